/*
 * Shows the details of one past carpool trip. newInstance packs an origin string and a serialized
 * HistoryAPIModel into the arguments, onCreate reads them back and builds a Volley queue, and
 * onCreateView fills the text views and rider list from that model. Volley results arrive through
 * onTaskCompleted for parsed responses and onErrorResponse for failures, and both first remove the
 * shared progress dialog. The back button pops this screen's back stack entry by tag. The request
 * queue lives from onCreate until onDestroy stops it.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.HistoryTripDetailsAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.HistoryAPIModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTripDetailsFragment extends AppBaseFragment implements OnProgressCancelListener, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, Response.ErrorListener {

    View view;
    CarpoolRidingDetailDTList listRider;
    String From = null;
    /**
     * Stays null when there are no arguments or no "CARPOOL_DTO" entry; onCreateView then leaves
     * every view unfilled.
     */
    HistoryAPIModel carpoolDto = null;
    TextView tvDateTime, tvPickAddress, tvDropAddress, tvTripCost, tvRiderName, tvStatus;
    RecyclerView RiderList;
    Button btnBack;

    /**
     * Created in onCreate. onProgressCancel(int) cancels requests by tag on it, and onDestroy
     * stops it.
     */
    private RequestQueue mRequestQueue;

    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;
    private Gson gson;


    /**
     * Values go through a Bundle so they survive the framework recreating the fragment;
     * putSerializable requires HistoryAPIModel to be Serializable.
     */
    public static HistoryTripDetailsFragment newInstance(String from, String param2, HistoryAPIModel carpoolDto) {
        HistoryTripDetailsFragment fragment = new HistoryTripDetailsFragment();
        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("", param2);
        args.putSerializable("CARPOOL_DTO", carpoolDto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, so From and
        // carpoolDto keep their null defaults.
        if (getArguments() != null) {
            From = getArguments().getString("FROM");
            if (getArguments().getSerializable("CARPOOL_DTO") != null) {
                carpoolDto = (HistoryAPIModel) getArguments().getSerializable("CARPOOL_DTO");
            }

        }

        // `activity` comes from AppBaseFragment. The HurlStack has no URL rewriter and uses
        // Utility's SSL socket factory, so every request on this queue goes through that factory.
        // Volley.newRequestQueue also starts the queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
    }

    @Override
    public void onDestroy() {
        if (mRequestQueue != null) {
            // stop() halts the queue's dispatcher threads so it does no more work after the
            // fragment is destroyed.
            mRequestQueue.stop();
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the view itself.
        view = inflater.inflate(R.layout.fragment_history_trip_details, container, false);

        tvDateTime = view.findViewById(R.id.tvDateTime);
        tvPickAddress = view.findViewById(R.id.tvPickAddress);
        tvDropAddress = view.findViewById(R.id.tvDropAddress);
        tvTripCost = view.findViewById(R.id.tvTripCost);
        tvRiderName = view.findViewById(R.id.tvRiderName);
        tvStatus = view.findViewById(R.id.tvStatus);

        RiderList = view.findViewById(R.id.RiderList);
        RiderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        btnBack = view.findViewById(R.id.btnBack);
        // A single listener serves the fragment, and onClick tells views apart by comparing
        // references.
        btnBack.setOnClickListener(this);

        if (carpoolDto != null) {
            // Keeps the text before the first "T", so a timestamp such as "A T B" shows only "A".
            // A value with no "T" is shown whole.
            tvDateTime.setText(carpoolDto.getCreatedDate().split("T")[0]);
            tvStatus.setText("Status: "+"Dropped");
            tvPickAddress.setText("Pick Address: "+carpoolDto.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr());
            tvDropAddress.setText("Drop Address: "+carpoolDto.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr());
            tvTripCost.setText("Cost: "+carpoolDto.getDriverAppUserDTO().getTripTotalCost());

            if (listRider != null) {
                tvRiderName.setText(listRider.getAppUserDTO().getEmail());
            }

            // The adapter is set only when the rider list has entries; with an empty list the
            // RecyclerView has no adapter and shows nothing.
            if (carpoolDto != null && carpoolDto.getCarpoolRidingDetailDTList().size() > 0) {
                HistoryTripDetailsAdapter adapter = new HistoryTripDetailsAdapter(getActivity(), carpoolDto.getCarpoolRidingDetailDTList());
                RiderList.setAdapter(adapter);
            }
        }

        return view;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * The request number is also used as the Volley tag, so cancelAll(requestNo) drops the queued
     * request that opened this dialog.
     */
    @Override
    public void onProgressCancel(int requestNo) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestNo);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();

        // Service codes other than 66 only close the progress dialog.
        switch (serviceCode) {

            case 66:
                // On failure, parseErrorCode runs first, and then the parsed message is shown in
                // an OK dialog titled with the app name.
                if (mParseContent.isSuccess(response)) {
                    try {
                        Utility.showCustomBox("Details Updated Successfully", getActivity());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                }
                break;

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        NetworkResponse response = error.networkResponse;

        // Only server errors that carry a response body are decoded. The charset comes from the
        // response headers with "utf-8" as the fallback, and the body is parsed as JSON only so it
        // can be logged. Decode or parse failures are printed, and the toast below still follows.
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Log.e("error", obj.toString());
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            } catch (JSONException e2) {
                // returned data is not JSONObject?
                e2.printStackTrace();
            }
        }
        // The helper's message is both logged and shown as a toast. If building it throws, the
        // toast falls back to "Error! " plus the exception message.
        try {

            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());

        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }

    }

    /**
     * Pops the tag's back stack entry from the manager that holds this screen. Any Throwable is
     * swallowed.
     */
    public void removeFragment(String fragment_tag) {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(fragment_tag);
            if (fragment != null) {
                // POP_BACK_STACK_INCLUSIVE pops the named entry together with every entry above
                // it. If no fragment carries the tag, nothing is popped.
                getFragmentManager().popBackStack(fragment_tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            removeFragment("fragment_trip_history_details");
        }
    }

    /**
     * Uses the child fragment manager, so the new fragment goes into R.id.FragmentContainer inside
     * this fragment's own view rather than the activity's.
     */
    private void loadFragment(Fragment fragment, String tag, boolean isClearBackStack, boolean isAddingToHistory, boolean isWithoutAnimation) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (isClearBackStack) {
            try {
                // Passing a null name with INCLUSIVE pops every child back stack entry at once. An
                // IllegalStateException, such as one thrown after the state has been saved, is
                // ignored and the replace goes ahead.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }

        if (!isWithoutAnimation) {


            // The four animations are, in order, enter, exit, pop-enter and pop-exit, so a back
            // press slides the screens the opposite way.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (isAddingToHistory) {
            // Only when the transaction is added to history can a back press undo the replace.
            transaction.addToBackStack(tag);
        }

        transaction.replace(R.id.FragmentContainer, fragment,
                tag);
        // commit() is asynchronous, so the new fragment is not in place as soon as this method
        // returns.
        transaction.commit();
    }

    /**
     * Concatenating with "" turns a null URL into the string "null" before it is passed to
     * execute. Any Throwable from building or starting the downloader is printed and otherwise
     * ignored.
     */
    void getPhoto(String image_url, CircularImageView civImageView, int defaultiImage, String profileImageFile) {
        try {
            GlideImageDownloader imageDownloader = new GlideImageDownloader(civImageView, getActivity(), defaultiImage, profileImageFile);
            imageDownloader.execute("" + image_url);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Returning false tells the NavigationView that this fragment consumed no menu item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    protected boolean isValidate() {
        return false;
    }
}
