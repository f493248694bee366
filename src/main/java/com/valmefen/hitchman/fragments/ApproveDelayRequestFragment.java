/*
 * Shows another user's request to delay a ride and lets the current user accept or reject it.
 * newInstance packs the ride detail and ride into the arguments and keeps the listener on the
 * instance, and onCreate reads them back. onCreateView fills in the requester and the delay and
 * builds this fragment's own request queue. A button press sets isaccepted and calls
 * ApproveRequest, which shows a progress dialog and posts the chosen status with service code 54.
 * onTaskCompleted then either shows a success box, whose OK button notifies the listener and
 * removes this fragment by tag, or shows the server's error message, while Volley failures end in
 * onErrorResponse as a toast.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDelayRequestFragment extends AppBaseFragment implements BackFragment,
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener,
        OnProgressCancelListener, Response.ErrorListener {
    /**
     * Argument keys; onCreate reads the strings back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    /**
     * Kept on this instance, not in the arguments bundle. A fragment that the system builds again
     * gets it from onCreate.
     */
    ApproveDelayActionListener approveDelaylistener;
    TextView tvHeading, tvDelayTime, tvreasonId;
    CarpoolRidingVO vo;
    /**
     * Records which button was pressed: 0 for accept, 1 for reject. onTaskCompleted uses it to
     * pick the success message.
     */
    int isaccepted = 0;

    private String mParam1, mParam2;
    /**
     * Ride detail holding the requester, the requested delay and the id sent to the server. If no
     * arguments were set it stays null, and the getId call in ApproveRequest then throws inside
     * its catch.
     */
    CarpoolRidingDetailDTList datavo;

    private Gson gson;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    /**
     * Holds the last request sent; it is tagged 54 so onProgressCancel can cancel it.
     */
    private VolleyJsonRequest mVolleyHttpRequest;
    Button CancelButton, SendButton;

    public ApproveDelayRequestFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ApproveDelayRequestFragment.
     */
    public static ApproveDelayRequestFragment newInstance(String param1, String param2, CarpoolRidingDetailDTList vo, CarpoolRidingVO vomain,
                                                          ApproveDelayActionListener _approveDelaylistener) {
        ApproveDelayRequestFragment fragment = new ApproveDelayRequestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The listener goes into this instance's field, not the arguments.
        fragment.approveDelaylistener = _approveDelaylistener;
        // These keys must match the ones onCreate reads, or the fields come back null.
        args.putSerializable("CarpoolRidingVOList", vo);
        args.putSerializable("vomain", vomain);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets a caller attach the listener again, for example after the system has rebuilt the
     * fragment without it.
     */
    public void setApproveDelayActionListener(ApproveDelayActionListener approveDelaylistener_) {
        approveDelaylistener = approveDelaylistener_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built again by the system, this fragment reports to the parent that opened it.
        if (approveDelaylistener == null)
            approveDelaylistener = (ApproveDelayActionListener) getParentFragment();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            datavo = (CarpoolRidingDetailDTList) getArguments().getSerializable("CarpoolRidingVOList");
            vo = (CarpoolRidingVO) getArguments().getSerializable("vomain");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_approve_delay_request, container, false);
        // Marks this screen as the one showing; onBackPressed resets the value to
        // "fragment_mycarpool".
        Constants.LAST_SHOWN_FRAGMENT = "ApproveDelayRequestFragment";
        tvDelayTime = view.findViewById(R.id.tvDelayTime);
        tvHeading = view.findViewById(R.id.tvHeading);
        tvreasonId = view.findViewById(R.id.tvreasonId);

        CancelButton = view.findViewById(R.id.CancelButton);
        CancelButton.setOnClickListener(this);

        SendButton = view.findViewById(R.id.SendButton);
        SendButton.setOnClickListener(this);

        // This queue is separate from the base class's queue. It relies on activity, which the
        // base onCreate set, and it is stopped in onDestroyView, not onDestroy.
        mRequestQueue = Volley.newRequestQueue(this.activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());

        if (datavo != null) {
            // A requested delay of 15 displays as "15 minutes" under a sentence naming the
            // requester's email.
            tvreasonId.setText("The " + datavo.getAppUserDTO().getEmail() + " has requested to delay ride by ");
            tvDelayTime.setText(datavo.getDelayRequestedTimeMinutes() + " minutes");
        }
        GsonBuilder builder = new GsonBuilder();
        // Pattern with month and day unpadded, a two-digit year and a 12-hour clock with an AM/PM
        // marker.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
        activity.showBackButton(true);
        return view;
    }

    @Override
    public void onClick(View view_) {
        // isaccepted is set before the request goes out, so the reply picks the right message.
        // Accept sends status "1" and reject sends "3".
        if (view_ == SendButton) {
            isaccepted = 0;
            ApproveRequest("1");
        }
        if (view_ == CancelButton) {
            isaccepted = 1;
            ApproveRequest("3");

        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The progress dialog is closed first so it never stays up after a failure.
        Utility.removeCustomProgressDialog();

        NetworkResponse networkResponse = volleyError.networkResponse;
        // Only server errors that carry a response body are decoded and logged, using the charset
        // from the headers or utf-8 by default.
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                // Now you can use any deserializer to make sense of data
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

        // If building the message throws, the toast shows "Error! " followed by that exception's
        // message instead.
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(volleyError, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(volleyError, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        // Only service code 54 is handled; replies with any other code are ignored once the dialog
        // is gone.
        if (serviceCode == 54) {

            if (mParseContent.isSuccess(response)) {

                try {
                    if (isaccepted == 0) {
                        showSuccessExitBox("Delay Request Accepted ", getActivity(), true);
                    } else if (isaccepted == 1) {
                        showSuccessExitBox("Delay Request Cancelled ", getActivity(), true);
                    }

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            } else {
                mParseContent.parseErrorCode(response);
                String errorMessage = mParseContent
                        .parseMessage(response);


                // The server's message is shown after two blank lines, under the app name as the
                // title.
                Utility.showOkDialog(getActivity(), getString(R.string.app_name),
                        "\n\n" + errorMessage);
            }
        }

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int serviceCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(serviceCode);
    }

    public void removeFragment(String fragmentName_) {
        try {
            // The tag must match the one used when this fragment was added; if nothing is found,
            // no removal happens.
            Fragment obj = getFragmentManager().findFragmentByTag(fragmentName_);
            if (obj != null) {
                // Remove through the same manager the fragment was found in
                FragmentManager fragMan = getFragmentManager();
                FragmentTransaction fragTransaction = fragMan.beginTransaction();
                Fragment prev = obj;
                if (prev != null) {
                    fragTransaction.remove(prev);
                }
                // commit only schedules the removal. If state has already been saved it throws,
                // and the catch below logs that.
                fragTransaction.commit();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    void ApproveRequest(String status) {
        try {
            // Passes this fragment as the cancel listener with code 54, which ties the dialog to
            // the request tagged below.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 54);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("delayRequestStatus", status);
            // The location comes from shared static values, not from a fix taken here.
            parms.put("delayAccpetRejectLocationLat", Constants.CURRENT_LATITUDE);
            parms.put("delayAccpetRejectLocationLong", Constants.CURRENT_LONGITUDE);
            // Concatenating with an empty string turns the id into a string for the form map.
            parms.put("id", "" + datavo.getId());
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST,
                    "https://api.carpool.example/hitchman/api/carpool_riding_detail/save_delay_accept_reject_by_driver",
                    parms, false, 54,
                    this, this, getActivity());
            mVolleyHttpRequest.setTag(54);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable throwable) {
            Utility.removeCustomProgressDialog();
            throwable.printStackTrace();
        }
    }

    /**
     * When isclose is true, pressing OK closes the dialog, notifies the listener and removes this
     * fragment; otherwise it only closes the dialog.
     */
    public void showSuccessExitBox(String message, Activity activity, boolean isclose) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater li = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptsView = li.inflate(R.layout.success_message_box, null,
                    false);

            final TextView messageTextView = (TextView) promptsView
                    .findViewById(R.id.lblMessage);
            Button okButton = (Button) promptsView
                    .findViewById(R.id.btnOk);
            messageTextView.setText(message);
            okButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The listener is told before the fragment is removed, while the fragment is
                    // still attached.
                    if (isclose) {
                        dialog.dismiss();
                        approveDelaylistener.DelayAcceptedFragmentResume();
                        removeFragment("ApproveDelayRequestFragment");
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Changes the host activity's window, not the dialog's, and the change stays after the
            // dialog closes.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(promptsView);
            dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Implemented by whoever opened this fragment: either passed to newInstance or the setter, or
     * found as the parent fragment.
     */
    public interface ApproveDelayActionListener {
        void DelayAcceptedFragmentResume();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the back library this press was handled, after the fragment's
        // removal has been scheduled and the last-shown name reset.
        removeFragment("ApproveDelayRequestFragment");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_mycarpool";
        return true;
    }

    @Override
    public int getBackPriority() {
        // Fixed priority value given to the back-handling library to order this fragment among
        // other back handlers.
        return 2000;
    }

    @Override
    public void onDestroyView() {
        // Stops the queue made in onCreateView; a new queue is built if the view is created again.
        mRequestQueue.stop();
        super.onDestroyView();
    }
}
