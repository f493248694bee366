/*
 * Builds a Volley request that posts a multipart form and hands the decoded reply text to a
 * listener. The static factory fills the parameter map with app, device and session fields and
 * puts the target URL in it under "url". The private constructor takes that URL back out, logs the
 * other fields except password keys, and turns the map into a MultipartEntity once. Volley reads
 * both the body and the content type from that entity, and the reply goes to the listener with the
 * caller's service code.
 */
package com.valmefen.hitchman.parse;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultiPartRequester extends Request<String> {
    private static String TAG = MultiPartRequester.class.getSimpleName();
    /**
     * Filled only by buildMultipartEntity during construction. Because getBody and
     * getBodyContentType share it, the boundary in the header matches the one in the body.
     */
    private MultipartEntity entity = new MultipartEntity();
    private Map<String, String> map;
    private int serviceCode;
    private 	AsyncTaskCompleteListener mAsynclistener;

    private MultiPartRequester(int method, Map<String, String> map, int serviceCode, AsyncTaskCompleteListener mAsynclistener, Response.ErrorListener errorListener, Context mContext) {
        // super must run first, so the URL is read from the map, where the factory always puts it.
        super(method, map.get("url"), errorListener);

        // This loop runs before "url" is removed, so the URL is logged along with the other
        // fields.
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            // Password values are never written to the log
            if (key.equalsIgnoreCase("password") ||
                    key.equalsIgnoreCase("old_password") ||
                    key.equalsIgnoreCase("new_password")) {
                continue;
            } else {
                AppLog.Log(TAG, key + "  < === >  " + map.get(key));
            }


        }
        // Taking "url" out keeps it from being sent as a form part.
        map.remove("url");
        setRetryPolicy(new DefaultRetryPolicy(Constants.HTTP_REQUEST_TIMEOUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mAsynclistener = mAsynclistener;
        this.map = map;
        this.serviceCode = serviceCode;
        // Must follow the assignment of this.map, because buildMultipartEntity iterates the field,
        // not the parameter.
        buildMultipartEntity();
    }

    /**
     * The request's map is the caller's own map, changed in place, or a new HashMap when map is
     * null. Fixed keys written here replace caller values with the same names; device_model, for
     * instance, becomes the manufacturer and the model joined by one space.
     */
    public static MultiPartRequester CreateMultiPartRequester(int method, String url, Map<String, String> map, int serviceCode, AsyncTaskCompleteListener mAsynclistener, Response.ErrorListener errorListener, Context mContext) {

        PreferenceHelper mPreferenceHelper = new PreferenceHelper(mContext);
        if (map == null)
            map = new HashMap<String, String>();
        map.put("applicationId", String.valueOf(1));
        map.put("applicationVersion", Constants.APP_VERSION);
        map.put("osVersion", android.os.Build.VERSION.RELEASE);
        map.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);

        // deviceToken, deviceImei and the three session keys are added only when available, so
        // they can be absent from the form.
        if (!TextUtils.isEmpty(mPreferenceHelper.getDeviceToken()))
            map.put("deviceToken", mPreferenceHelper.getDeviceToken());

        if (Constants.loggedInUser != null) {
            map.put("userId", String.valueOf(Constants.loggedInUser.getId()));
            map.put("loginToken", Constants.loggedInUser.getUserSessionId());
            map.put("userTypeId", String.valueOf(Constants.loggedInUser.getType()));
        }

        String deviceId = Utility.getDeviceImei(mContext);

        if (!TextUtils.isEmpty(deviceId))
            map.put("deviceImei", deviceId);

        map.put("tid", Utility.getTid(mContext));
        map.put("url", url);

        return new MultiPartRequester(method, map, serviceCode, mAsynclistener, errorListener, mContext);

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // getBody is overridden, so Volley does not encode this map. The body comes from the
        // entity built in the constructor, and later changes to the map are not sent.
        return map;
    }

    @Override
    protected void deliverResponse(String response) {
        mAsynclistener.onTaskCompleted(response, serviceCode);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with Volley's default when none is
            // given.
            return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), getCacheEntry());
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    private void buildMultipartEntity() {
        try {
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                // A "picture" value, matched in any case, is a file path sent as a file part. An
                // empty or missing value adds nothing, and the path is never sent as text.
                if (key.equalsIgnoreCase("picture")) {
                    if (!TextUtils.isEmpty(map.get(key))) {
                        try {
                            File file = new File(map.get(key));
                            entity.addPart(key, new FileBody(file));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                // Null values are skipped rather than sent as empty parts.
                if (map.get(key) != null)
                    entity.addPart(key, new StringBody(map.get(key)));
            }
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public String getBodyContentType() {
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            entity.writeTo(bos);
        } catch (IOException e) {
            AppLog.Log(TAG, "IOException writing to ByteArrayOutputStream");
            // getBody may only throw AuthFailureError, so the IOException is wrapped in one.
            throw new AuthFailureError("Could not write multipart body", e);
        }
        return bos.toByteArray();
    }

}
