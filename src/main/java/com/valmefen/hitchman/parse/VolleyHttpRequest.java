/*
 * Builds Volley string requests that carry the app's common client fields alongside the caller's
 * parameters. CreateVolleyHttpRequest fills the map, moves everything into the query string for
 * GET, and stores the target URL under the "url" key. The private constructor takes the URL back
 * out for the superclass and keeps the rest as form parameters. The raw body is decoded to a
 * String and passed with the service code to the completion listener, while failures go to the
 * Volley error listener.
 */
package com.valmefen.hitchman.parse;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class VolleyHttpRequest extends Request<String> 
{
	private static final String TAG = VolleyHttpRequest.class.getSimpleName();


	private AsyncTaskCompleteListener listener;


	/** Servicecode for acting at response side. */
	private int serviceCode;

	private Map<String, String> params;


	/**
	 * The params map must hold "url". It is read for the superclass before being removed, so it
	 * appears in the log but is never sent as a parameter. Values under the password, token and
	 * IMEI keys are kept out of the log.
	 */
	private VolleyHttpRequest(int method, Map<String, String> params, int serviceCode,
			AsyncTaskCompleteListener azAsyncTaskNotifier,
			ErrorListener errorListener, Context context)
	{
		super(method, params.get("url"), errorListener);

		// Logging Request parameter.
		for (String key : params.keySet()) 
		{
			if(!key.equalsIgnoreCase("password") && !key.equalsIgnoreCase("old_password") && !key.equalsIgnoreCase("new_password")
					&& !key.equalsIgnoreCase("loginToken") && !key.equalsIgnoreCase("deviceImei"))
				AppLog.Log(TAG, key + "  < === >  " + params.get(key));
		}
		params.remove("url");

		// Timeout comes from the app constant, while retry count and backoff multiplier are
		// Volley's defaults.
		setRetryPolicy(new DefaultRetryPolicy(Constants.HTTP_REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		this.listener = azAsyncTaskNotifier;
		this.params = params;
		this.serviceCode = serviceCode;
	}

 
	/**
	 * Fills the caller's map in place when one is given. Values already under the common keys are
	 * overwritten, and the user fields are added only while someone is logged in.
	 */
	public static VolleyHttpRequest CreateVolleyHttpRequest(int methodType,String url, Map<String, String> params,
			int serviceCode, AsyncTaskCompleteListener AsyncTaskCompleteListener,
			ErrorListener errorListener, Context context) 
	{

		PreferenceHelper pref = new PreferenceHelper(context);		
		if (params == null)
			params = new HashMap<String, String>();

		params.put("applicationId", String.valueOf(1));
		params.put("applicationVersion", Constants.APP_VERSION);
		params.put("osVersion", Build.VERSION.RELEASE);
		params.put("device_model", Build.MANUFACTURER +" " + Build.MODEL);

		if(!TextUtils.isEmpty(pref.getDeviceToken()))
			params.put("deviceToken", pref.getDeviceToken());

		if(Constants.loggedInUser != null)
		{
			params.put("userId",String.valueOf(Constants.loggedInUser.getId()));
			params.put("loginToken", Constants.loggedInUser.getUserSessionId());
			params.put("userTypeId",String.valueOf(Constants.loggedInUser.getType()));
		}
		
		String imeinumber = Utility.getDeviceImei(context);
		if(!TextUtils.isEmpty(imeinumber))
			params.put("deviceImei", imeinumber);
		
		params.put("tid", Utility.getTid(context));

		// For GET each entry is URL-encoded into key=value pairs ending in '&', e.g. {a=1, b=x y}
		// gives url?a=1&b=x%20y once the trailing '&' is cut. The map is then cleared, so only
		// "url" reaches the constructor. Pair order follows the map's iteration order.
		if (methodType == Request.Method.GET && !params.isEmpty()) 
		{
			StringBuilder getUrl = new StringBuilder();
			for (String key : params.keySet()) 
				getUrl.append(Uri.encode(key) + "=" + Uri.encode(params.get(key)) + "&");
			url = url + "?" + getUrl.toString().substring(0, getUrl.toString().length() - 1);
			params.clear();
		}

		params.put("url", url);
		return new VolleyHttpRequest(methodType, params, serviceCode, AsyncTaskCompleteListener, errorListener, context);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError 
	{
		// Empty for GET requests, since their values were already moved into the URL.
		return params;
	}

	@Override
	protected void deliverResponse(String response) 
	{
		listener.onTaskCompleted(response, serviceCode);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) 
	{
		try 
		{
			// The charset is taken from the response headers. An unsupported one becomes a
			// ParseError for the error listener.
			return Response.success(new String(response.data,HttpHeaderParser.parseCharset(response.headers)),
					getCacheEntry());
		} 
		catch (UnsupportedEncodingException e) 
		{
			return Response.error(new ParseError(e));
		}
	}
}
