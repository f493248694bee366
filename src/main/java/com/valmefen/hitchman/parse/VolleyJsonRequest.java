/*
 * Builds Volley JSON requests whose body is a JSON object made from a parameter map, with the
 * app's common client fields added by CreateVolleyHttpRequest. Service code 65 gets only the
 * application id and device token, while other codes also get user, device and OS fields.
 * Responses are parsed as JSON, and any Authorization header returned is stored in Constants.AUTH.
 * getHeaders then sends that value on later requests, so the token carries from one request to the
 * next. The parsed object is delivered as a string, with its service code, to the completion
 * listener.
 */
package com.valmefen.hitchman.parse;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest extends JsonObjectRequest 
{
	
	private static final String TAG = VolleyJsonRequest.class.getSimpleName();


	private AsyncTaskCompleteListener listener;


	/** Servicecode for acting at response side. */
	private int serviceCode;



	private Map<String, String> params;


	/**
	 * The JSON body is built from params here, so for GET it comes from the map the factory
	 * already cleared. The superclass gets a null success listener because deliverResponse is
	 * overridden to call the app listener instead.
	 */
	private VolleyJsonRequest(int method, String url,Map<String, String> params, int serviceCode,
			AsyncTaskCompleteListener azAsyncTaskNotifier,ErrorListener errorListener)
	{
		super(method, url, new JSONObject(params), null, errorListener);

		// Logging Request parameter.
		for (String key : params.keySet()) 
		{
			if(!key.equalsIgnoreCase("password") && !key.equalsIgnoreCase("old_password") && !key.equalsIgnoreCase("new_password")
					&& !key.equalsIgnoreCase("loginToken") && !key.equalsIgnoreCase("deviceImei"))
				AppLog.Log(TAG, key + "  < === >  " + params.get(key));
		}

		setRetryPolicy(new DefaultRetryPolicy(Constants.HTTP_REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		this.listener = azAsyncTaskNotifier;
		this.params = params;
		this.serviceCode = serviceCode;
	}

 
	public static VolleyJsonRequest CreateVolleyHttpRequest(int methodType,String url, Map<String, String> params,
			boolean isAllHeadersRequired,int serviceCode, AsyncTaskCompleteListener AsyncTaskCompleteListener,
			ErrorListener errorListener, Context context) 
	{

		PreferenceHelper pref = new PreferenceHelper(context);		
		if (params == null)
			params = new HashMap<String, String>();

		// Service code 65 skips the user and device parameters.
		boolean isSigninAPI = serviceCode != 65 ;

		if(isSigninAPI)
		{
			if(Constants.loggedInUser != null)
			{
				// Non-empty values from the caller win; only missing or empty user fields are
				// filled from the logged-in user.
				if(params.get("userId") == null || TextUtils.isEmpty(params.get("userId")))
					params.put("userId",String.valueOf(Constants.loggedInUser.getId()));
				if(params.get("loginToken") == null || TextUtils.isEmpty(params.get("loginToken")))
					params.put("loginToken", Constants.loggedInUser.getUserSessionId());
				if(params.get("userTypeId") == null || TextUtils.isEmpty(params.get("userTypeId")))
					params.put("userTypeId",String.valueOf(Constants.loggedInUser.getType()));
				if(params.get("appUserId") == null || TextUtils.isEmpty(params.get("appUserId")))
					params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
			}

			params.put("applicationId",String.valueOf(1));
			params.put("applicationVersion",Constants.APP_VERSION);
			params.put("osVersion",Build.VERSION.RELEASE);
			params.put("countryCode",Constants.COUNTRYCODE);
			params.put("device_model", Build.MANUFACTURER +" " + Build.MODEL);
			params.put("deviceType", "android");
			
			String imeinumber = Utility.getDeviceImei(context);
			if(!TextUtils.isEmpty(imeinumber))
				params.put("deviceImei", imeinumber);
			
			params.put("tid", Utility.getTid(context));
		}

		// These two fields are added for every service code, 65 included.
		params.put("applicationId",String.valueOf(1));
		if(!TextUtils.isEmpty(pref.getDeviceToken()))
			params.put("deviceToken", pref.getDeviceToken());

		// Same encoding as the form request: {a=1, b=x y} turns into url?a=1&b=x%20y, and the
		// cleared map leaves an empty JSON body.
		if (methodType == Request.Method.GET && !params.isEmpty()) 
		{
			StringBuilder getUrl = new StringBuilder();
			for (String key : params.keySet()) 
				getUrl.append(Uri.encode(key) + "=" + Uri.encode(params.get(key)) + "&");
			url = url + "?" + getUrl.toString().substring(0, getUrl.toString().length() - 1);
			params.clear();
		}

		return new VolleyJsonRequest(methodType, url, params, serviceCode, AsyncTaskCompleteListener, errorListener);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError 
	{
		return params;
	}
	
	/**
	 * Built fresh for each request. Authorization is added only once Constants.AUTH holds a
	 * non-empty value, such as one stored by parseNetworkResponse.
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError 
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json; charset=utf-8");
		if(!TextUtils.isEmpty(Constants.AUTH))
			headers.put("Authorization", Constants.AUTH);
		headers.put("countryCode",Constants.COUNTRYCODE);
		headers.put("applicationId",String.valueOf(1));
		headers.put("applicationVersion",Constants.APP_VERSION);
		return headers;
	}

	/**
	 * Logs the body, then passes its string form to the listener with the service code used on the
	 * response side.
	 */
	@Override
	public void deliverResponse(JSONObject response) 
	{
		Log.e("responce", response.toString());
		listener.onTaskCompleted(response.toString(), serviceCode);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) 
	{
		try 
		{
			// Here we grab for headers
			Map<String,String> responseHeaders = response.headers;
			
			// The body is parsed before the header is read. A response that is not valid JSON
			// therefore leaves Constants.AUTH unchanged and is reported as a ParseError.
			JSONObject object = new JSONObject(new String(response.data,HttpHeaderParser.parseCharset(response.headers)));
			
			// Keep the authorization token sent by the server
			if(responseHeaders.get("Authorization") != null)
				Constants.AUTH = responseHeaders.get("Authorization");
			
			return Response.success(object,
					getCacheEntry());
			
		} 
		catch (UnsupportedEncodingException e) 
		{
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}
