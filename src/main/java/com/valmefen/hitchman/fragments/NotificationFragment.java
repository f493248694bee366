/*
 * Loads the logged-in user's invitations from the server with one POST request and shows them in a
 * list. Tapping an entry opens a join screen in this fragment's own child container. onCreateView
 * sets up the request queue, Gson and the list, then calls getNotifications, which shows a
 * progress dialog and queues a request tagged 43. The reply comes back to onTaskCompleted on
 * success or to onErrorResponse on failure, and both close the dialog. The notification_id
 * argument is handed to the adapter, and when the join screen calls NotificationFragmentResume the
 * list is reloaded.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.AppUserNotificationAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserNotifications;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends AppBaseFragment implements View.OnClickListener, BackFragment, NavigationView.OnNavigationItemSelectedListener
        , AppUserNotificationAdapter.ActionListener, AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener,
        JoinCarpoolFragment.JoinCarpooolActionListener {

    /**
     * Bundle key for the first factory argument; onCreate reads it back into notification_id.
     */
    private static final String ARG_PARAM1 = "notification_id";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView NotificationList;
    View view;
    List<AppUserNotifications> notiflist;
    private ParseContent mParseContent;
    private Gson gson;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyHttpRequest;
    /**
     * Stays "" when no arguments were given; it is passed to each new adapter and set to null in
     * NotificationFragmentResume.
     */
    private String notification_id = "";
    private String mParam2;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle, not into fields, because the framework restores
     * arguments when it recreates the fragment through the empty constructor.
     */
    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            notification_id = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        Constants.LAST_SHOWN_FRAGMENT = "fragment_notifications";
        // A new queue is built each time the view is created, using Utility's SSL socket factory;
        // onDestroyView stops it, so each view has its own queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        NotificationList = view.findViewById(R.id.NotificationList);
        NotificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date strings in the notification JSON must match this pattern, or Gson fails on that
        // element and the whole list load is abandoned in onTaskCompleted's catch.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        // The request is sent from onCreateView, so returning to this view through the back stack
        // also reloads the list.
        getNotifications();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.showBackButton(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        NetworkResponse networkResponse = error.networkResponse;
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Log.e("error", obj.toString());
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        try {
            // The user sees VolleyErrorHelper's message; if building it throws, an "Error! " toast
            // with the exception message is shown instead.
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }

    }

    @Override
    public void onTaskCompleted(String response, int flag) {
        Utility.removeCustomProgressDialog();
        // Only flag 43, the code getNotifications uses, is handled; any other flag just closes the
        // dialog.
        if (flag == 43) {
            if (mParseContent.isSuccess(response)) {

                try {
                    // A fresh list is built for every reply, so a reload replaces the old rows
                    // instead of adding to them.
                    notiflist = new ArrayList<>();
                    JSONObject mainJson = new JSONObject(response);
                    JSONArray jsonArray = mainJson.getJSONArray("data");

                    // With an empty "data" array a dialog is shown, but the code still falls
                    // through and sets an adapter over the empty list, which clears any earlier
                    // rows.
                    if (jsonArray.length() == 0) {
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Notification is Empty");
                    } else {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            AppUserNotifications appUserNotifications = gson.fromJson(jsonObject.toString(), AppUserNotifications.class);
                            notiflist.add(appUserNotifications);
                        }
                    }
                    AppUserNotificationAdapter appUserNotificationAdapter = new AppUserNotificationAdapter(getActivity(), notiflist, notification_id);
                    appUserNotificationAdapter.setActionListener(this);
                    NotificationList.setAdapter(appUserNotificationAdapter);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // The server reported failure: parseErrorCode runs first, then the parsed message
                // is shown in an OK dialog.
                mParseContent.parseErrorCode(response);
                String mess = mParseContent.parseMessage(response);
                Utility.showOkDialog(getActivity(), getString(R.string.app_name), mess);
            }
        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // cancelAll compares tags with equals, so request code 43 removes the request
        // getNotifications tagged with the Integer 43.
        mRequestQueue.cancelAll(requestCode);
    }

    /**
     * Uses the parent fragment manager and does nothing when no fragment has the tag; any error,
     * such as having no manager, is only printed.
     */
    public void removeFragment(String tag) {

        try {
            FragmentManager fm = getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the user id and invitationStatus "2". invitationType is the opposite of the user's
     * type: type 1 sends "2", type 2 sends "1", and any other type sends no invitationType.
     */
    void getNotifications() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 43);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("receiverAppUserId", "" + Constants.loggedInUser.getId());
            params.put("invitationStatus", "2");
            // String.valueOf works whether getType returns an int or an Integer; a null type
            // becomes "null", which matches neither branch.
            if (String.valueOf(Constants.loggedInUser.getType()).equalsIgnoreCase("1")) {
                params.put("invitationType", "2");
            } else if (String.valueOf(Constants.loggedInUser.getType()).equalsIgnoreCase("2")) {
                params.put("invitationType", "1");
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST, "https://api.example/hitchman/api/invitations/invitations_list", params, false, 43, this, this, getActivity());
            // The tag 43 must match both the flag checked in onTaskCompleted and the code given to
            // the progress dialog, so that a cancel finds this request.
            mVolleyHttpRequest.setTag(43);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClicked(AppUserNotifications item) {
        if (item != null) {
            try {
                JoinCarpoolFragment joinCarpoolFragment = JoinCarpoolFragment.newInstance("", "", item, -1);
                joinCarpoolFragment.setTripDetailActionListener(this);
                loadFragment(joinCarpoolFragment, "fragment_joincarpool", true, true, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the child fragment manager, so R.id.FragmentContainer is looked up inside this
     * fragment's view. Clearing pops every child entry (null name, inclusive) before the replace
     * is added under the tag.
     */
    private void loadFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack, boolean noAnimation) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (clearBackStack) {
            try {
                // This pop throws IllegalStateException once the state has been saved; the error
                // is caught so the new fragment is still loaded.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                // There's no way to avoid getting this if saveInstanceState has already been called.
            }
        }
        if (!noAnimation)
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(R.id.FragmentContainer, fragment, tag);
        transaction.commit();
    }

    @Override
    public boolean onBackPressed() {
        // Back is passed to the activity, and returning true marks it as handled for the back
        // library.
        activity.onBackPressed();
        return true;
    }

    @Override
    public int getBackPriority() {
        return 1000;
    }

    @Override
    public void NotificationFragmentResume() {

        try {
            getNotifications();
            notification_id = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
