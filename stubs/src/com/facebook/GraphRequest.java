// Stand-in for the Facebook Android SDK's com.facebook.GraphRequest: a "me" request answered,
// on the main thread, with the profile of the token's stand-in account (FacebookSdk.STANDIN_*).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * The parameters, such as a fields list, are stored but never read, unlike the SDK, where they
     * choose the returned fields.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * No network call is made and nothing is returned, unlike the SDK, which returns a
     * GraphRequestAsyncTask.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject me = me();
                    callback.onCompleted(me, new GraphResponse(me, null));
                } catch (FacebookException e) {
                    callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(e.getMessage())));
                }
            }
        });
    }

    private JSONObject me() {
        try {
            JSONObject me = new JSONObject();
            me.put("id", accessToken.getUserId());
            if (FacebookSdk.STANDIN_USER_ID.equals(accessToken.getUserId())) {
                me.put("first_name", FacebookSdk.STANDIN_FIRST_NAME);
                me.put("last_name", FacebookSdk.STANDIN_LAST_NAME);
                me.put("email", FacebookSdk.STANDIN_EMAIL);
                me.put("picture", new JSONObject().put("data",
                        new JSONObject().put("url", FacebookSdk.STANDIN_PICTURE_URL)));
            }
            return me;
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
