/*
 * Serves as the shared base for the app's fragments. onCreate casts the host to MainActivity,
 * builds a Volley request queue over an HTTPS stack that uses the app's SSL socket factory, and
 * loads stored preferences, and onDestroy stops that queue. login and loginSocial each check
 * connectivity, build form parameters and post them to the same login endpoint with service code
 * 2. The reply goes to onTaskCompleted or onErrorResponse, which do nothing here, so subclasses
 * override them to act on it.
 */
package com.valmefen.hitchman.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.GoogleMap;
import com.valmefen.hitchman.MainActivity;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.parse.VolleyHttpRequest;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

public abstract class AppBaseFragment extends Fragment implements AsyncTaskCompleteListener, Response.ErrorListener {

    /**
     * Package-private so subclasses can use the host directly; it is null until onCreate runs.
     */
    MainActivity activity;
    private RequestQueue requestQueue;
    private PreferenceHelper pHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity is not a MainActivity, this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        // The null argument means HurlStack rewrites no URLs; every request from this queue goes
        // through the custom SSL socket factory.
        requestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        pHelper = new PreferenceHelper(activity);
    }

    @Override
    public void onDestroy() {
        // requestQueue stays null if onCreate never got as far as building it, so stop is only
        // called on a queue that exists.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    protected abstract boolean isValidate();

    /** Shows the map's my-location layer; without location permission the map goes on without it. */
    protected void enableMyLocation(GoogleMap map) {
        try {
            map.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty default, so a subclass that does not override it drops network errors silently.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * Empty default; login replies arrive here with service code 2, and subclasses override this
     * to read them.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Call the login service
     */
    protected void login() {
        // When offline, only a toast is shown, and nothing reaches the preferences or the queue.
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("email", pHelper.getEmail());
        // The user name is the stored country code written directly in front of the stored phone
        // number.
        params.put("userName", pHelper
                .getCountryCode() + pHelper.getPhone());
        params.put("password", pHelper.getPassword());
        params.put("deviceType", "android");
        params.put("deviceToken", pHelper.getDeviceToken());
        params.put("loginBy", "manual");
        // The value 2 is the service code handed back to onTaskCompleted, and this fragment is
        // both the success and the error listener.
        VolleyHttpRequest requestParams = VolleyHttpRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://api.carpool.example/hitchman/api/appuser/login",
                params, 2, this, this, activity);

        requestQueue.add(requestParams);
    }

    /**
     * Sends the social id and the login method instead of stored credentials, to the same endpoint
     * and with the same code 2, so a reply handler cannot tell from the code which login was used.
     */
    protected void loginSocial(String socialCode, String loginBy) {
        if (!Utility.isNetworkAvailable(activity)) {
            Utility.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("socialId", socialCode);
        params.put("deviceType", "android");
        params.put("deviceToken", pHelper.getDeviceToken());
        params.put("loginBy", loginBy);

        VolleyHttpRequest requestParams = VolleyHttpRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://api.carpool.example/hitchman/api/appuser/login",
                params, 2, this, this, activity);
        requestQueue.add(requestParams);

    }
}
