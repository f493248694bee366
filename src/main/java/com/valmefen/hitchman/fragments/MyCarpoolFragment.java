/*
 * Shows the signed-in user's current carpool ride, refreshes it from the server on a timer, and
 * lets a driver or rider act on each rider entry. onCreateView wires the buttons and starts the
 * first fetch. After that, a Timer posts message 1 to mHandler every 30 seconds, and mHandler
 * calls getCarpool. Each request is tagged with a service code, and onTaskCompleted switches on
 * that code; code 47 rebuilds the screen and the shared vo field from the fetched carpool. Picking
 * up, dropping, calling, delaying, cancelling and trip details either send a request or open a
 * child screen through loadFragment. Every path that opens a child screen stops polling, and the
 * child's resume callback starts it again. User type 1 is handled as driver and 2 as rider
 * throughout.
 */
package com.valmefen.hitchman.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.valmefen.hitchman.adapter.MyCarpoolAdapter;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCarpoolFragment extends AppBaseFragment implements BackFragment,
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener,
        OnProgressCancelListener, Response.ErrorListener, MyCarpoolAdapter.ActionListener, DelayFragment.DelayActionListener, ApproveDelayRequestFragment.ApproveDelayActionListener, TripDetailsFragment.TripDetailActionListener {

    /**
     * Argument keys written by newInstance; onCreate reads them back into notification_actionid
     * and notification_id.
     */
    private static final String ARG_PARAM1 = "ACTION_ID";
    private static final String ARG_PARAM2 = "ID";
    View view;
    Button CancelCarpoolRide, RequestDelayRide,LeaveHomeRider;
    /**
     * Phone number set by callClick and dialled by the code-51 response branch; it stays null
     * until a call is first requested.
     */
    String number;
    RecyclerView CarpoolList;
    TextView tvCarpoolId, tvVehicalNo, tvNumber, tvNoCarpool,tvDate;
    TextView tvVehicalHeading;
    /**
     * Box built by showOkDialog; onTaskCompleted and onDestroy dismiss it if it is still showing.
     */
    Dialog mDialog;
    String notification_actionid, notification_id;
    ConstraintLayout carpoolidview,TopView;
    /******************
     * Volley
     ********************/
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;
    /**
     * Built in onCreateView and used to turn each element of the response's data array into a
     * CarpoolRidingVO in cases 47 and 49.
     */
    private Gson gson;

    /**
     * Most recent delay or cancel screen opened; each opening replaces it.
     */
    DelayFragment delayFragment;
    /**
     * Carpool parsed by the latest successful code-47 response. The buttons, call, delay and
     * details actions all read it, so they act on the last fetch. It becomes null when the server
     * returns an empty data array.
     */
    CarpoolRidingVO vo;
    /**
     * Rider entries last acted on: droppedClick sets droppedrider, which the code-49 response
     * needs to open trip details, and pickedClick sets pickedrider.
     */
    CarpoolRidingDetailDTList droppedrider, pickedrider;
    /**
     * Box from showSuccessExitBox. onTaskCompleted dismisses it at the start of every response, so
     * a repeated cancelled status replaces the box instead of stacking a second one.
     */
    Dialog dialog;
    public static boolean iscancelled;
    /**
     * Most recent delay-approval screen, opened by AcceptDelayFragment.
     */
    ApproveDelayRequestFragment approveDelay;


    /**
     * Both strings are stored in the argument Bundle so onCreate can read them after the fragment
     * is re-created; either may be null.
     */
    public static MyCarpoolFragment newInstance(String param1, String param2) {
        MyCarpoolFragment fragment = new MyCarpoolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyCarpoolFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance; the notification fields then stay null.
        if (getArguments() != null) {
            notification_actionid = getArguments().getString(ARG_PARAM1);
            notification_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_carpool, container, false);
        // Records this screen in the shared Constants field each time its view is created.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_mycarpool";


        tvCarpoolId = view.findViewById(R.id.tvCarpoolId);
        tvDate= view.findViewById(R.id.tvDate);

        CarpoolList = view.findViewById(R.id.CarpoolList);
        // Riders are listed vertically; the adapter itself is set by each successful code-47
        // response.
        CarpoolList.setLayoutManager(new LinearLayoutManager(getActivity()));

        CancelCarpoolRide = view.findViewById(R.id.CancelCarpoolRide);
        CancelCarpoolRide.setOnClickListener(this);

        RequestDelayRide = view.findViewById(R.id.RequestDelayRide);
        RequestDelayRide.setOnClickListener(this);

        LeaveHomeRider = view.findViewById(R.id.LeaveHomeRider);
        LeaveHomeRider.setOnClickListener(this);


        tvVehicalNo = view.findViewById(R.id.tvVehicalNo);
        tvNoCarpool = view.findViewById(R.id.tvNoCarpool);
        tvNumber = view.findViewById(R.id.tvNumber);

        TopView=view.findViewById(R.id.TopView);
        carpoolidview=view.findViewById(R.id.carpoolidview);
        // The request queue is built once per fragment, using a HurlStack with the socket
        // factory from Utility.
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null,
                    Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());

        // getType can be null, so each branch checks it first; a null or other type leaves both
        // buttons as the layout defines them. A rider (2) loses the leave-home button, and a
        // driver (1) gets it back.
        if (Constants.loggedInUser.getType()!=null&&Constants.loggedInUser.getType()==2) {
            LeaveHomeRider.setVisibility(View.GONE);
            RequestDelayRide.setText("Request Delay to Driver");
        }
        else if(Constants.loggedInUser.getType()!=null&&Constants.loggedInUser.getType()==1)
        {
            LeaveHomeRider.setVisibility(View.VISIBLE);
            RequestDelayRide.setText("Delay Carpool Ride");
        }

        // The placeholder stays up until the code-47 response hides it or replaces it with the
        // empty-carpool text.
        tvNoCarpool.setText("Fetching Data...");
        tvNoCarpool.setVisibility(View.VISIBLE);
        getCarpool();

        // gson is built after getCarpool is called. That is still in time, because getCarpool only
        // enqueues the request and Volley delivers the response later on the main thread, where
        // case 47 first uses gson. The date pattern only matters for java.util.Date values in the
        // parsed models.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        activity.showBackButton(true);


        return view;
    }

    @Override
    public void onResume() {

        // Any failure while resuming, including one from super.onResume, is only printed.
        try {
            Utility.removeCustomProgressDialog();
            super.onResume();
            activity.showLogo(false);
            // A fresh timer is started on each resume. The first poll comes after 3 * 1000 = 3000
            // ms, then one every 30 * 1000 = 30000 ms. The task only posts message 1, so
            // getCarpool runs on mHandler's thread and not on the timer thread.
            _Request_Trip_Timer = new Timer();
            _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    Log.e("getcarpool", "getcarpool service");
                    mHandler.sendEmptyMessage(1);
                }

            }, 3 * 1000, 30 * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        try {
            super.onPause();

            // Cancelling and nulling the timer stops polling while the fragment is paused, and
            // lets the later null checks see that no timer is active.
            if (_Request_Trip_Timer != null) {
                _Request_Trip_Timer.cancel();
                _Request_Trip_Timer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == CancelCarpoolRide) {
            // Cancel and delay act only after a fetch has produced a carpool with at least one
            // rider entry; before that, taps are ignored.
            if (vo != null && vo.getCarpoolRidingDetailDTList() != null && vo.getCarpoolRidingDetailDTList().size() > 0) {
                // Polling stops while the cancel screen is open, as for a delay; DelayFragmentResume
                // restarts it.
                if (_Request_Trip_Timer != null) {
                    _Request_Trip_Timer.cancel();
                    _Request_Trip_Timer = null;
                }
                saveCancelRider();
            }
        }
        if (v == RequestDelayRide) {
            if (vo != null && vo.getCarpoolRidingDetailDTList() != null && vo.getCarpoolRidingDetailDTList().size() > 0) {
                if (_Request_Trip_Timer != null) {
                    _Request_Trip_Timer.cancel();
                    _Request_Trip_Timer = null;
                }
                // The delay screen gets the whole rider list and vo with a null single rider,
                // where delayedClicked passes one rider and a null list. This fragment is passed
                // to newInstance and also set as listener on the next line.
                delayFragment = DelayFragment.newInstance("", "", null, vo.getCarpoolRidingDetailDTList(), vo, this);
                delayFragment.setDelayActionListener(this);
                loadFragment(delayFragment, "fragment_delayrequest", true, true, false);
            }
        }
        if (v == LeaveHomeRider) {
            // No list check here; sendHomeLeaveAlert reads vo.getId(), so it relies on a fetched
            // carpool, and a null vo throws inside its try block, where it is only printed.
            sendHomeLeaveAlert();
        }
        if (v == tvVehicalHeading) {
        }

    }





    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The progress dialog is removed first, before any parsing below that might throw.
        Utility.removeCustomProgressDialog();
        NetworkResponse response = volleyError.networkResponse;
        // For a ServerError with a response, the body is decoded with the charset from the headers
        // (utf-8 when none is named) and logged as JSON. A body that is not JSON only prints the
        // JSONException, and the toast below is shown either way.
        if (volleyError instanceof ServerError && response != null) {
            try {
                String res = new String(volleyError.networkResponse.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.e("error", new JSONObject(res).toString());

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        try {
            // The VolleyErrorHelper message is both logged and shown as a toast; if building it
            // throws, a toast with the exception's own message is shown instead.
            AppLog.Log("", VolleyErrorHelper.getMessage(volleyError, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(volleyError, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // Every response, whatever its code, first clears the progress dialog and this fragment's
        // two dialogs. The switch then picks the branch by the service code the request was
        // created with.
        Utility.removeCustomProgressDialog();

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (serviceCode) {

            // Code 47 is the fetch from getCarpool, sent at start, on every poll and after codes
            // 48 and 50 succeed, so this branch redraws the whole screen each time.
            case 47: {
                try {
                    if (mParseContent.isSuccess(response)) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray jsonArray = object.getJSONArray("data");
                            // Only the last element of "data" is kept in vo. An empty array
                            // clears vo and shows the empty state.
                            vo = null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = (JSONObject) jsonArray.get(i);
                                vo = gson.fromJson(obj.toString(), CarpoolRidingVO.class);

                            }

                            // Returning here skips the button re-enable below, so the buttons keep
                            // whatever state the previous response left them in.
                            if (vo == null) {
                                tvNoCarpool.setText("Carpool Is Empty");
                                tvNoCarpool.setVisibility(View.VISIBLE);
                                carpoolidview.setVisibility(View.GONE);
                                TopView.setVisibility(View.GONE);
                                CarpoolList.setAdapter(null);
                                return;
                            }

                            // A failed fetch greyed the action buttons out; a good one gives them
                            // back, before the rider checks below.
                            CancelCarpoolRide.setEnabled(true);
                            CancelCarpoolRide.setTextColor(Color.WHITE);
                            RequestDelayRide.setEnabled(true);
                            RequestDelayRide.setTextColor(Color.WHITE);
                            LeaveHomeRider.setEnabled(true);
                            LeaveHomeRider.setTextColor(Color.WHITE);

                            // A carpool without an id shows the empty text, but still goes on to
                            // the vehicle, status and rider handling below.
                            if (vo.getCarpoolId() != null) {
                                tvNoCarpool.setVisibility(View.INVISIBLE);
                                carpoolidview.setVisibility(View.VISIBLE);
                                tvCarpoolId.setText("ID: " + vo.getCarpoolId());
                                // A created date containing T keeps only the part before it. That
                                // part is read as yyyy-MM-dd and shown as dd-MM-yyyy, so
                                // year-month-day becomes day-month-year. Text that does not parse
                                // yields an empty string and blanks the date view.
                                if (vo.getCreatedDate() != null) {
                                    if ( vo.getCreatedDate().contains("T") ){
                                        String date=vo.getCreatedDate().split("T")[0];
                                        String FormatedDate = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy",date);
                                        tvDate.setText(FormatedDate);
                                    }else {
                                        String date = vo.getCreatedDate();
                                        String FormatedDate = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy", date);
                                        tvDate.setText(FormatedDate);
                                    }
                                }
                            } else {
                                tvNoCarpool.setText("Carpool Is Empty");
                                tvNoCarpool.setVisibility(View.VISIBLE);
                            }

                            if(vo.getCarpoolDTO().getAppUserVehicleInfoDTO()!=null)
                            {
                                TopView.setVisibility(View.VISIBLE);
                                // A vehicle field that is null or holds the text null is replaced
                                // before display: the model with a single space, colour, company
                                // and registration with empty strings. This keeps the word null
                                // out of the label below.
                                if(vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getModelName()==null || vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getModelName().equalsIgnoreCase("null"))
                                {
                                    vo.getCarpoolDTO().getAppUserVehicleInfoDTO().setModelName(" ");
                                }
                                if(vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getColor()==null || vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getColor().equalsIgnoreCase("null"))
                                {
                                    vo.getCarpoolDTO().getAppUserVehicleInfoDTO().setColor("");
                                }
                                if(vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getCompanyName()==null || vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getCompanyName().equalsIgnoreCase("null"))
                                {
                                    vo.getCarpoolDTO().getAppUserVehicleInfoDTO().setCompanyName("");
                                }
                                if(vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getRegistrationNo()==null || vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getRegistrationNo().equalsIgnoreCase("null"))
                                {
                                    vo.getCarpoolDTO().getAppUserVehicleInfoDTO().setRegistrationNo("");
                                }


                                // The label joins colour, company and model with single spaces, so
                                // blank parts leave extra spaces in the text.
                                tvVehicalNo.setText( vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getColor()+" "+vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getCompanyName()+" "+vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getModelName());
                                // A missing vehicle number shows as empty.
                                tvNumber.setText( "" + (vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getVehicleNo() != null ? vo.getCarpoolDTO().getAppUserVehicleInfoDTO().getVehicleNo().toUpperCase() : ""));

                            }

                            // Status text 4 opens the exit box with isclose true, so its OK button
                            // stops polling and leaves through the activity's back handling. The
                            // rider list is still drawn below while the box is up.
                            if (vo.getStatus() != null && vo.getStatus().equalsIgnoreCase("4")) {
                                showSuccessExitBox("Today's carpool has been cancelled by Driver", getActivity(), true);
                            }

                            if (vo != null && vo.getCarpoolRidingDetailDTList() != null && vo.getCarpoolRidingDetailDTList().size() > 0) {

                                calculateTripDistance(vo, vo.getCarpoolRidingDetailDTList());

                                // A new adapter replaces the old one on each fetch with riders,
                                // and this fragment receives the row taps through ActionListener.
                                // When the list is null or empty, this block is skipped and the
                                // previous adapter stays in place.
                                MyCarpoolAdapter adapter = new MyCarpoolAdapter(getActivity(), vo.getCarpoolRidingDetailDTList());
                                adapter.setActionListener(this);
                                CarpoolList.setAdapter(adapter);

                                // For a rider, both buttons are greyed and disabled once the
                                // rider's own entry is picked, cancelled or dropped, on each
                                // fetch that says so.
                                if (Constants.loggedInUser.getType() != 1) {
                                    if (Constants.loggedInUser.getType() == 2) {   // 1 for driver 2 for rider
                                        for (int i = 0; i < vo.getCarpoolRidingDetailDTList().size(); i++) {
                                            CarpoolRidingDetailDTList rider = vo.getCarpoolRidingDetailDTList().get(i);
                                            // String.matches uses the logged-in id as the pattern.
                                            // For plain digit strings it holds only when both ids
                                            // are the same text, so only the logged-in rider's own
                                            // entry disables the buttons.
                                            if (rider.getPickupStatus() != null && rider.getPickupStatus() == 1 && String.valueOf(rider.getAppUserDTO().getId()).matches(String.valueOf(Constants.loggedInUser.getId()))) {
                                                CancelCarpoolRide.setEnabled(false);
                                                CancelCarpoolRide.setTextColor(Color.parseColor("#ACACAC"));
                                                RequestDelayRide.setEnabled(false);
                                                RequestDelayRide.setTextColor(Color.parseColor("#ACACAC"));
                                            }
                                            if (rider.getCancelStatus() != null && rider.getCancelStatus() == 1 && Constants.loggedInUser.getType() == 2 && String.valueOf(rider.getAppUserDTO().getId()).matches(String.valueOf(Constants.loggedInUser.getId()))) {
                                                CancelCarpoolRide.setEnabled(false);
                                                CancelCarpoolRide.setTextColor(Color.parseColor("#ACACAC"));
                                                RequestDelayRide.setEnabled(false);
                                                RequestDelayRide.setTextColor(Color.parseColor("#ACACAC"));
                                            }
                                            if (rider.getDropStatus() != null && rider.getDropStatus() == 1 && Constants.loggedInUser.getType() == 2 && String.valueOf(rider.getAppUserDTO().getId()).matches(String.valueOf(Constants.loggedInUser.getId()))) {
                                                CancelCarpoolRide.setEnabled(false);
                                                CancelCarpoolRide.setTextColor(Color.parseColor("#ACACAC"));
                                                RequestDelayRide.setEnabled(false);
                                                RequestDelayRide.setTextColor(Color.parseColor("#ACACAC"));
                                            }

                                        }
                                    }
                                }

                                // For a driver, the first rider with delayRequestStatus 2 stops
                                // polling and opens the approval screen. The break leaves any
                                // later such riders until polling restarts and fetches again.
                                for (int i = 0; i < vo.getCarpoolRidingDetailDTList().size(); i++) {
                                    CarpoolRidingDetailDTList rider = vo.getCarpoolRidingDetailDTList().get(i);
                                    if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                                        if (rider.getDelayRequestStatus() != null && rider.getDelayRequestStatus() == 2) {

                                            if (_Request_Trip_Timer != null) {
                                                _Request_Trip_Timer.cancel();
                                                _Request_Trip_Timer = null;
                                            }

                                            AcceptDelayFragment(rider, vo);
                                            break;
                                        }
                                    }
                                }
                            }

                            Utility.removeCustomProgressDialog();
                        } catch (Throwable e) {
                            Utility.removeCustomProgressDialog();
                            e.printStackTrace();
                        }
                    } else {
                        // A failed fetch keeps vo as it was, shows the empty text, and greys out
                        // the buttons the current type can see: all three for a driver, cancel and
                        // delay for a rider.
                        Utility.removeCustomProgressDialog();

                        tvNoCarpool.setText("Carpool Is Empty");
                        tvNoCarpool.setVisibility(View.VISIBLE);

                        Log.e("error", "error ");
                        mParseContent.parseErrorCode(response);

                        if(Constants.loggedInUser.getType() == 1)
                        {
                            CancelCarpoolRide.setEnabled(false);
                            CancelCarpoolRide.setTextColor(Color.parseColor("#ACACAC"));
                            RequestDelayRide.setEnabled(false);
                            RequestDelayRide.setTextColor(Color.parseColor("#ACACAC"));
                            LeaveHomeRider.setEnabled(false);
                            LeaveHomeRider.setTextColor(Color.parseColor("#ACACAC"));
                        }
                        else  if (Constants.loggedInUser.getType() == 2)
                        {
                            CancelCarpoolRide.setEnabled(false);
                            CancelCarpoolRide.setTextColor(Color.parseColor("#ACACAC"));
                            RequestDelayRide.setEnabled(false);
                            RequestDelayRide.setTextColor(Color.parseColor("#ACACAC"));
                        }
                    }
                } catch (Throwable e) {
                    Utility.removeCustomProgressDialog();
                    e.printStackTrace();
                }
            }
            break;

            // A success refetches the carpool so the list shows the new state; a failure shows the
            // server's message in an OK dialog.
            case 50:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {

                        getCarpool();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
                break;
            // Code 48 answers pickedClick. As with code 50, success refetches and redraws, and
            // failure shows the server's message.
            case 48:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {

                        getCarpool();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }

                break;
            // Code 49 answers droppedClick. As in case 47, only the last element of data is kept,
            // and an empty array passes a null carpool to the details screen. A missing data,
            // paging or dropDatetimeStr key throws JSONException, which is only printed and opens
            // nothing.
            case 49:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("data");
                        JSONObject paging= object.getJSONObject("paging");

                        CarpoolRidingVO droppedVo = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);
                            droppedVo = gson.fromJson(obj.toString(), CarpoolRidingVO.class);

                        }
                        // The drop time comes from the paging object. The details open for
                        // droppedrider, the entry stored by droppedClick before the request was
                        // sent, and polling stops only after the screen is loaded.
                        String DropDateTime=paging.getString("dropDatetimeStr");
                        TripDetailsFragment(droppedVo, droppedrider, "" + droppedrider.getId(),""+DropDateTime);

                        if (_Request_Trip_Timer != null) {
                            _Request_Trip_Timer.cancel();
                            _Request_Trip_Timer = null;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
                break;

            // Code 80 answers sendHomeLeaveAlert; success shows a fixed confirmation text instead
            // of the server's message.
            case 80:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        Utility.showOkDialog(getActivity(),
                                getString(R.string.app_name),
                                "Leaving Home Alert Sent To All Riders");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
                break;


            // Code 51 answers callClick. Its progress dialog was already removed at the top of
            // onTaskCompleted.
            case 51:
                if (mParseContent.isSuccess(response)) {
                    // Dialling happens only after a successful answer and only with a non-empty
                    // number. Without the CALL_PHONE permission the method returns without
                    // dialling and without asking for it.
                    if (number != null && !TextUtils.isEmpty(number)) {
                        Intent intent = new Intent(Intent.ACTION_CALL); //use ACTION_CALL class
                        intent.setData(Uri.parse("tel:" + number));    //this is the phone number calling
                        //check permission
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getActivity().startActivity(intent);

                    }

                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
                break;

            // Success reads the data array only to check that it exists, then shows a fixed
            // message. A response without data throws JSONException, which is printed, and nothing
            // is shown.
            case 41: {
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("data");

                        Utility.showCustomBox("Invitation sent to rider successfully ", getActivity());

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
            }
            break;
            // Success shows nothing, and a missing data key is only printed; a failure shows the
            // server's message. Unlike the other branches, this one and code 51 do not remove the
            // progress dialog again.
            case 73:
                if (mParseContent.isSuccess(response)) {
                    try {

                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("data");

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String err = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),
                            getString(R.string.app_name),
                            err);
                }
                break;

        }


    }

    /**
     * Reformats strDate from pattern fDate to pattern tDate, both in the default locale. With the
     * arguments used above, yyyy-MM-dd becomes dd-MM-yyyy, with the three fields reversed and the
     * hyphens kept.
     */
    public static String formateDateFromstring(String fDate, String tDate, String strDate) {
        String outputDate = "";
        SimpleDateFormat df_input = new SimpleDateFormat(fDate, java.util.Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(tDate, java.util.Locale.getDefault());


        Date date = null;

        try {
            // SimpleDateFormat.parse reads from the start of the text and may stop before its end,
            // so text after a matching prefix does not fail. Only ParseException is caught; it is
            // logged and leaves the empty result, and the callers above pass only non-null text.
            date = df_input.parse(strDate);
            outputDate = df_output.format(date);
        } catch (ParseException ex) {
            AppLog.Log("", "ParseException - dateFormat");
        }

        return outputDate;
    }


    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Cancelling the progress dialog also cancels queued requests whose tag equals serviceCode.
     * This matches because each request here is tagged with the same code it reports to
     * onTaskCompleted.
     */
    @Override
    public void onProgressCancel(int serviceCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(serviceCode);
    }


    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        return false;
    }


    /**
     * The fragment is looked up and removed through getFragmentManager.
     * Any error is only printed.
     */
    public void removeFragment(String fragmentTag) {

        try {
            // This searches the fragment manager that holds this fragment, while loadFragment puts
            // child screens in the child manager. Any failure is only printed.
            Fragment fragment = (Fragment) getFragmentManager()
                    .findFragmentByTag(fragmentTag);
            if (fragment != null) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.remove(fragment).commit();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the code-47 fetch. A driver (1) is sent as carpoolDriverAppUserId, a rider (2) as
     * riderAppUserId, and carpoolId is added only when the user has one. Other types send neither
     * user id, and no progress dialog is shown, so polls stay silent.
     */
    void getCarpool() {
        try {
            HashMap params = new HashMap<>();
            if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                params.put("carpoolDriverAppUserId", String.valueOf(Constants.loggedInUser.getId()));
            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("riderAppUserId", String.valueOf(Constants.loggedInUser.getId()));
            }

            if (Constants.loggedInUser.getCarpoolId()!= null)
                params.put("carpoolId", ""+Constants.loggedInUser.getCarpoolId());

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool-service.example/service/api/carpool_riding_detail/list_post_createif_notexist", params,
                    true, 47, MyCarpoolFragment.this, MyCarpoolFragment.this, getActivity());
            mVolleyHttpRequest.setTag(47);
            // Each poll adds a new request without cancelling one still in flight, and every
            // response redraws the screen in the order the responses arrive.
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void sendHomeLeaveAlert() {
        try {
            // The progress dialog is tied to code 80, so cancelling it cancels this request. The
            // alert carries the current carpool id and the device position from Constants.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 80);
            HashMap params = new HashMap<>();
            params.put("id", "" + vo.getId());
            params.put("leaveHomeAlertByDriverLocationLat", Constants.CURRENT_LATITUDE);
            params.put("leaveHomeAlertByDriverLocationLong", Constants.CURRENT_LONGITUDE);
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool-service.example/service/api/carpool_riding/send_leave_home_alert_by_driver", params,
                    false, 80, MyCarpoolFragment.this, MyCarpoolFragment.this, getActivity());
            mVolleyHttpRequest.setTag(80);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    @Override
    public void callClick(CarpoolRidingDetailDTList rider) {

        // Sends the call record for this rider entry with the device position, where the id key
        // and callerType follow the user type. Failures are swallowed without a log; if the number
        // lookup at the end throws, the request is already queued and number keeps its earlier
        // value.
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 51);
            HashMap params = new HashMap<>();
            params.put("callLocationLat", Constants.CURRENT_LATITUDE);
            params.put("callLocationLong", Constants.CURRENT_LONGITUDE);
            params.put("id", "" + rider.getId());
            if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                params.put("callerType", "1");
                params.put("carpoolDriverAppUserId", "" + Constants.loggedInUser.getId());

            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("callerType", "2");
                params.put("riderAppUserId", "" + Constants.loggedInUser.getId());

            }

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool-service.example/service/api/carpool_riding_detail/save_phone_call", params,
                    false, 51, MyCarpoolFragment.this, MyCarpoolFragment.this, getActivity());
            mVolleyHttpRequest.setTag(51);
            mRequestQueue.add(mVolleyHttpRequest);
            // Stored after enqueuing. This is still in time because the response cannot be
            // delivered on the main thread before this method returns. A rider calls from their
            // own row, so the number is the driver's.
            number = Constants.loggedInUser.getType() == 2 ? vo.getDriverAppUserDTO().getMsisdn() : rider.getAppUserDTO().getMsisdn();

        } catch (Throwable e) {
        }


    }

    @Override
    public void pickedClick(CarpoolRidingDetailDTList rider) {
        try {
            // Marks the entry picked (pickupStatus 1, dropStatus 0) at the current position.
            // pickupStatusChangerType is 1 for a driver user and 2 for a rider user. The code-48
            // response then refetches so the list reflects the change.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 48);
            pickedrider = rider;
            HashMap params = new HashMap<>();
            params.put("pickupStatus", "1");
            params.put("dropStatus", "0");
            params.put("pickupLocationLong", Constants.CURRENT_LONGITUDE);
            params.put("pickupLocationLat", Constants.CURRENT_LATITUDE);
            params.put("id", "" + rider.getId());


            if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                params.put("pickupStatusChangerType", "1");

            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("pickupStatusChangerType", "2");
            }

            params.put("id", "" + rider.getId());

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool-service.example/service/api//carpool_riding_detail/save_picked", params,
                    false, 48, MyCarpoolFragment.this, MyCarpoolFragment.this, getActivity());
            mVolleyHttpRequest.setTag(48);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable e) {
        }
    }

    @Override
    public void delayedClicked(CarpoolRidingDetailDTList rider) {
        // Opens the delay screen for one rider with a null list, then stops polling. The listener
        // reaches that screen only through newInstance, and any failure is swallowed.
        try {

            delayFragment = DelayFragment.newInstance("", "", rider, null, vo, this);
            loadFragment(delayFragment, "fragment_delayrequest", true, true, false);
            if (_Request_Trip_Timer != null) {
                _Request_Trip_Timer.cancel();
                _Request_Trip_Timer = null;
            }
        } catch (Throwable e) {
        }
    }


    @Override
    public void droppedClick(CarpoolRidingDetailDTList rider) {
        try {
            // A drop is sent only once the entry's pickupStatus is 1; a null or other status shows
            // a message box and sends nothing. droppedrider is stored before sending because the
            // code-49 response needs it.
            if (rider.getPickupStatus() != null && rider.getPickupStatus() == 1) {
                droppedrider = rider;
                Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 49);
                HashMap params = new HashMap<>();
                if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                    params.put("carpoolDriverAppUserId", "" + Constants.loggedInUser.getId());
                } else if (Constants.loggedInUser.getType() == 2) {
                    params.put("riderAppUserId", "" + Constants.loggedInUser.getId());
                }
                params.put("id", "" + rider.getId());
                params.put("dropStatus", "1");
                params.put("dropLocationLat", Constants.CURRENT_LATITUDE);
                params.put("dropLocationLong", Constants.CURRENT_LONGITUDE);
                if (Constants.loggedInUser.getType() == 1) {   // 1 for driver 2 for rider
                    params.put("dropStatusChangerType", "1");

                } else if (Constants.loggedInUser.getType() == 2) {
                    params.put("dropStatusChangerType", "2");
                }
                mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                        "https://carpool-service.example/service/api/carpool_riding_detail/save_dropped", params,
                        false, 49, MyCarpoolFragment.this, MyCarpoolFragment.this, getActivity());
                mVolleyHttpRequest.setTag(49);
                mRequestQueue.add(mVolleyHttpRequest);
            } else {
                Utility.showCustomBox("Rider Cannot Dropped Before Being Picked ", getActivity());
            }

        } catch (Throwable e) {
        }
    }

    @Override
    public void detailsClick(CarpoolRidingDetailDTList rider) {

        // Stops polling and opens trip details straight from the cached vo and the rider's own
        // drop time, with no request; case 49 reaches the same screen with freshly fetched data.
        if (_Request_Trip_Timer != null) {
            _Request_Trip_Timer.cancel();
            _Request_Trip_Timer = null;
        }
        String DropDateTime = rider.getDropDatetimeStr();

        TripDetailsFragment(vo, rider, "" + rider.getId(), DropDateTime);
    }

    private void loadFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack, boolean dontAnimate) {
        // Child screens go into this fragment's own child manager, replacing whatever is in
        // R.id.FragmentContainer.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // popBackStackImmediate with a null name and POP_BACK_STACK_INCLUSIVE pops every entry.
        // The IllegalStateException it throws once state is saved is ignored. Every call in this
        // class passes true, true, false, so each new screen animates in and leaves a single
        // back-stack entry named by its tag.
        if (clearBackStack) {
            try {
                fragmentManager.popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }

        if (!dontAnimate) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.replace(R.id.FragmentContainer, fragment, tag);
        fragmentTransaction.commit();
    }

    void saveCancelRider() {
        // Opens the delay screen with the first argument cancelreason, the full rider list and vo.
        // Unlike the delay path in onClick, setDelayActionListener is not called here.
        try {
            delayFragment = DelayFragment.newInstance("cancelreason", "", null, vo.getCarpoolRidingDetailDTList(), vo, this);
            loadFragment(delayFragment, "fragment_delayrequest", true, true, false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void saveCancelDriver() {
        // Opens the same screen with the same arguments as saveCancelRider.
        try {
            delayFragment = DelayFragment.newInstance("cancelreason", "", null, vo.getCarpoolRidingDetailDTList(), vo, this);
            loadFragment(delayFragment, "fragment_delayrequest", true, true, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void AcceptDelayFragment(CarpoolRidingDetailDTList rdto, CarpoolRidingVO vo_accept) {

        // This fragment is passed to newInstance and also set with setApproveDelayActionListener;
        // its DelayAcceptedFragmentResume restarts polling.
        approveDelay = ApproveDelayRequestFragment.newInstance("", "", rdto, vo_accept, this);
        approveDelay.setApproveDelayActionListener(this);
        loadFragment(approveDelay, "ApproveDelayRequestFragment", true, true, false);

    }

    void TripDetailsFragment(CarpoolRidingVO vo, CarpoolRidingDetailDTList rdto, String id,String DropDateTime) {

        // The rider id goes in as the second argument, and this fragment is registered so
        // TripDetailFragmentResume can restart polling.
        TripDetailsFragment accept_trip = TripDetailsFragment.newInstance("", id, vo, rdto,DropDateTime);
        accept_trip.setTripDetailActionListener(this);
        loadFragment(accept_trip, "fragment_trip_details", true, true, false);

    }

    @Override
    public void DelayFragmentResume() {
        // Restarts polling when the delay screen calls back. Any running timer is cancelled first,
        // so this call leaves one timer posting, on the same 3000 ms / 30000 ms schedule as
        // onResume.
        Utility.removeCustomProgressDialog();
        if (_Request_Trip_Timer != null) {
            _Request_Trip_Timer.cancel();
        }
        _Request_Trip_Timer = new Timer();
        _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Log.e("getcarpool", "getcarpool service");
                mHandler.sendEmptyMessage(1);
            }

        }, 3 * 1000, 30 * 1000);
    }

    @Override
    public void DelayAcceptedFragmentResume() {
        // Same restart as DelayFragmentResume, reached through the approval screen's listener.
        Utility.removeCustomProgressDialog();
        if (_Request_Trip_Timer != null) {
            _Request_Trip_Timer.cancel();
        }
        _Request_Trip_Timer = new Timer();
        _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Log.e("getcarpool", "getcarpool service");
                mHandler.sendEmptyMessage(1);
            }

        }, 3 * 1000, 30 * 1000);
    }

    @Override
    public void TripDetailFragmentResume() {
        // Same restart as DelayFragmentResume, reached through the trip-details screen's listener.
        Utility.removeCustomProgressDialog();
        if (_Request_Trip_Timer != null) {
            _Request_Trip_Timer.cancel();
        }
        _Request_Trip_Timer = new Timer();
        _Request_Trip_Timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Log.e("getcarpool", "getcarpool service");
                mHandler.sendEmptyMessage(1);
            }

        }, 3 * 1000, 30 * 1000);
    }

    /**
     * Polling timer shared by the lifecycle methods, the resume callbacks and every action that
     * opens a child screen; null means polling is stopped.
     */
    Timer _Request_Trip_Timer;
    /**
     * Created without a Looper argument, so it delivers on the looper of the thread that
     * constructs the fragment. Message 1 from any timer task runs getCarpool there, and other
     * codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {

                getCarpool();



            }
        }
    };

    @Override
    public boolean onBackPressed() {
        // Hands the back press to the activity, then stops polling; it returns true whether or not
        // that succeeds.
        try {
            activity.onBackPressed();
            if (_Request_Trip_Timer != null) {
                _Request_Trip_Timer.cancel();
                _Request_Trip_Timer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }



    public void showSuccessExitBox(String message, final Activity activity, final boolean isclose) {

        try {
            // The box is kept in the dialog field so onTaskCompleted and onDestroy can dismiss it.
            // With isclose true, OK also stops polling and sends a back press through this
            // fragment's activity field, not the activity parameter the box is built on.
            dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = layoutInflaterAndroid.inflate(R.layout.success_message_box, null, false);
            TextView lblMessage = mView.findViewById(R.id.lblMessage);
            Button btnOk = mView.findViewById(R.id.btnOk);

            lblMessage.setText(message);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isclose) {
                        dialog.dismiss();
                        if (_Request_Trip_Timer != null) {
                            _Request_Trip_Timer.cancel();
                            _Request_Trip_Timer = null;
                        }
                        MyCarpoolFragment.this.activity.onBackPressed();
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            // This sets the soft-input mode of the activity's window, not the dialog's, and it
            // stays set after the box closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(mView);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    void showOkDialog(Activity activity, String title, String content) {

        // The box cannot be cancelled by touch or back, so only its OK button closes it, apart
        // from the dismissals in onTaskCompleted and onDestroy. The response branches above call
        // Utility.showOkDialog instead.
        mDialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.custom_message_layout);
        TextView tvTitle = mDialog.findViewById(R.id.tvCaption);
        TextView tvContent = mDialog.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(content);
        mDialog.findViewById(R.id.btnDialogOK).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes both dialogs and stops the request queue's dispatchers; any error during this
        // cleanup is dropped without a log.
        try {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            if (mRequestQueue != null)
                mRequestQueue.stop();
        } catch (Throwable th) {
        }
    }

    void calculateTripDistance(CarpoolRidingVO vo, List<CarpoolRidingDetailDTList> tripDetailList) {
    }

    @Override
    public int getBackPriority() {
        // Fixed priority reported through BackFragment for back-press handling.
        return 1000;
    }

    void showcarpopup() {
    }

}
