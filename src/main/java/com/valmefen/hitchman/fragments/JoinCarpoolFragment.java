/*
 * Shows a carpool invitation opened from a notification and lets the logged-in user accept or
 * reject it. onCreateView starts a carpool-list request with tag 40. Its reply in onTaskCompleted
 * fills the rider list, the heading and a cost and timing panel, and the top card comes either
 * from the reply's driver or from a user lookup with tag 65. The two buttons post an answer with
 * tag 45, and a success reply shows a dialog that can close the screen. All requests share one
 * Volley queue, report to this fragment as both success and error listener, and the tag picks the
 * branch that handles the reply. Leaving through onBackPressed pops this fragment's back-stack
 * entry and calls the listener registered through setTripDetailActionListener.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.JoinCarpoolAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.models.AppUserNotifications;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.models.DriverAppUserDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link JoinCarpoolFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class JoinCarpoolFragment extends AppBaseFragment implements BackFragment,
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener
{
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Created anew in each onCreateView and stopped in onDestroyView. Requests carry integer tags
     * (40, 65, 45), so onProgressCancel(int) can cancel them by tag.
     */
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    /**
     * Holds only the most recently built request. Each sender method overwrites it before
     * queueing.
     */
    private VolleyJsonRequest mVolleyHttpRequest;
    View view;
    /**
     * Built in onCreateView with the date pattern M/d/yy hh:mm a. Every reply is turned into model
     * objects through it.
     */
    private Gson gson;
    RecyclerView carpoolList;
    /**
     * Carpool parsed from the tag-40 reply. Only the last element of the reply's data array is
     * kept.
     */
    CarpoolVO vo;
    /**
     * User parsed from the tag-65 reply, keeping the last array element in the same way.
     */
    AppUserDTO vouser;
    Button SendInviteButton,CancelButton;
    LinearLayout TopView;
    TextView tvHeadingCarpoolId;
    /**
     * Cleared in onCreateView. getAppUserData sets it, so the user lookup goes out at most once
     * per created view.
     */
    boolean isFirstTime;
    /**
     * Read from the arguments in onCreate. It supplies the sender id for both lookups, the
     * invitation id for the accept/reject post and the requested pickup times shown in the panel.
     */
    AppUserNotifications notificationvo;
    int notificationid;
    /**
     * Set through setTripDetailActionListener and called from onBackPressed.
     */
    JoinCarpooolActionListener actionlistener;

    /**
     * Container that inflateRiderDriverView clears and refills on each tag-40 reply.
     */
    LinearLayout RiderDriverInfoView;
    /**
     * Panel text views. They are re-bound to the freshly inflated layout on every call to
     * inflateRiderDriverView, so they always point at the latest panel only.
     */
    TextView tvRiderCountCarpool, txtMorningVal, txtMorningPickUpAfterVal;
    TextView txtEveningPickUpVal, txtEveningPickUpAfterVal,riderpaymentVal
            ,driverhomepickupVal,morningpickupafterVal,officepickupVal,
            eveningpickupafterVal,txtheadingtwo,txtheadingthree;
    TextView peopleincarpoolVal;


    public JoinCarpoolFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JoinCarpoolFragment.
     */
    public static JoinCarpoolFragment newInstance(String param1, String param2, AppUserNotifications vo, int notificationid)
    {
        // Packs the two strings, the serializable notification and its id into the argument
        // bundle. onCreate reads them back under the same keys, so the values survive fragment
        // re-creation.
        JoinCarpoolFragment fragment = new JoinCarpoolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable("AppUserNotifications", vo);
        args.putInt("notification_id", notificationid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, the strings and the notification stay null and the id stays 0.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            notificationid = getArguments().getInt("notification_id");
            notificationvo = (AppUserNotifications) getArguments().getSerializable("AppUserNotifications");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_join_carpool, container, false);
        // The HTTPS stack is built with the socket factory from Utility. Every request this screen
        // sends goes through this queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null,
                Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        // Records this screen in shared state. onBackPressed switches it back to the notifications
        // tag.
        Constants.LAST_SHOWN_FRAGMENT= "fragment_joincarpool";


        carpoolList = view.findViewById(R.id.carpoolList);
        RiderDriverInfoView = view.findViewById(R.id.RiderDriverInfoView);
        carpoolList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SendInviteButton = view.findViewById(R.id.SendInviteButton);
        SendInviteButton.setOnClickListener(this);

        CancelButton = view.findViewById(R.id.CancelButton);
        CancelButton.setOnClickListener(this);

        tvHeadingCarpoolId = view.findViewById(R.id.tvHeadingCarpoolId);
        TopView = view.findViewById(R.id.TopView);
        // Cleared on each new view, so getAppUserData may send its single lookup again after the
        // view is re-created.
        isFirstTime=false;

        GsonBuilder builder = new GsonBuilder();
        // Date fields in replies must match this pattern, for example hour and minute followed by
        // an AM/PM marker.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();

        // Users of type 1 and type 2 both send the same list request, and getCarpoolRiders chooses
        // the parameters by type. Any other type sends nothing, so the screen stays unfilled.
        if (Constants.loggedInUser.getType().intValue()==1){
            getCarpoolRiders();
        }
        else if (Constants.loggedInUser.getType().intValue()==2){
            getCarpoolRiders();

        }

        activity.showBackButton(true); /// pass value true to show back button

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view teardown that happens before the queue was created.
        // Stopping halts the queue's dispatchers once the view is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestTag) {
        // Tag-aware variant: besides closing the dialog, it cancels every queued request carrying
        // that tag, for example 40 for the list load.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestTag);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed first, so an error never leaves it on screen.
        Utility.removeCustomProgressDialog();
        NetworkResponse response = error.networkResponse;
        // Only server errors that carry a body are decoded. The body is read with the charset
        // named in the response headers, or UTF-8 if none is named, and then logged as JSON. A
        // body that is not a JSON object just prints a stack trace.
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data, HttpHeaderParser.parseCharset(response.headers,
                        "utf-8"));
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
        // Every error, whether from the server or not, ends in a toast with the helper's message.
        // If building that message throws, the toast shows the exception text instead.
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()),getActivity());
        } catch (Exception exception) {
            Utility.showToast("Error! "+exception.getMessage(), getActivity());

        }


    }

    @Override
    public void onTaskCompleted(String response, int serviceCode)
    {
        // Removed before branching, so each reply closes the progress dialog. Service codes other
        // than 40, 65 and 45 do nothing else.
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {

            // Joined carpool data
            case 40:
                // Tag-40 reply: the carpool list loaded by getCarpoolRiders.
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // Each element overwrites vo, so only the last carpool is kept. An empty
                        // array leaves vo as it was, which is null on the first load.
                        for (int x = 0; x < dataArray.length(); x++) {
                            JSONObject jsonObjectCategory = (JSONObject) dataArray.get(x);
                            vo = gson.fromJson(jsonObjectCategory.toString(), CarpoolVO.class);
                        }
                        // Chooses the source for the top card. A type-2 user whose reply includes
                        // a driver gets that driver rendered directly. Every other case looks up
                        // the notification's sender with the tag-65 request, including a reply
                        // without a driver or with no carpool at all.
                        if (vo!=null && vo.getDriverAppUserDTO()!=null){

                            if (Constants.loggedInUser.getType().intValue()==2){
                                InflateloginUserDetails(vo.getDriverAppUserDTO(),null);
                            }
                            else {
                                getAppUserData(""+notificationvo.getSenderAppUserId());
                            }
                        }
                        else {
                            getAppUserData(""+notificationvo.getSenderAppUserId());
                        }

                        // Everything below runs only when a carpool was parsed, so an empty data
                        // array leaves the list, heading and panel untouched.
                        if (vo!=null){
                            // The adapter is set only for a non-empty rider list. An empty list
                            // leaves the current adapter, if any, in place.
                            if (vo.getCarpoolRidersDTOList()!=null && vo.getCarpoolRidersDTOList().size()>0){
                                JoinCarpoolAdapter adapter= new JoinCarpoolAdapter(getActivity(), vo.getCarpoolRidersDTOList());
                                carpoolList.setAdapter(adapter);
                            }
                            if (vo.getId()!=null){
                                tvHeadingCarpoolId.setText("Carpool ID "+vo.getId());
                            }

                            // Missing distance and per-rider cost are replaced with the string 1
                            // before the panel is built.
                            if (vo.getTripDistance()==null){
                                vo.setTripDistance("1");
                            }
                            if (vo.getPerRiderKmCost()==null){
                                vo.setPerRiderKmCost("1");
                            }
                            inflateRiderDriverView(vo,notificationvo);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unsuccessful reply: its error code is parsed and its message is shown in an
                    // OK dialog titled with the app name.
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
            break;

            // App user data
            case 65:

                // Tag-65 reply: the user lookup from getAppUserData, parsed like tag 40 with the
                // last element kept. An empty data array renders nothing.
                try {
                    if (mParseContent.isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        if (dataArray.length() > 0) {


                            for (int x = 0; x < dataArray.length(); x++) {
                                JSONObject jsonObjectCategory = (JSONObject) dataArray.get(x);
                                vouser = gson.fromJson(jsonObjectCategory.toString(), AppUserDTO.class);
                            }

                            if (vouser != null) {
                                // Passed as the rider. InflateloginUserDetails renders it only for
                                // a type-1 user, so for a type-2 user this call leaves the top
                                // card unchanged.
                                InflateloginUserDetails(null,vouser);
                            }
                        }

                    } else {
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            // Accept / reject response
            case 45:

                // Tag-45 reply. On success the dialog is built with isclose true, so its OK button
                // also leaves this screen.
                if (mParseContent.isSuccess(response)) {
                    showSuccessExitBox("Response has been submitted successfully", getActivity(), true);
                }
                else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;

            default:

                break;
        }
    }


    @Override
    public void onClick(View v)
    {
        // Send Invite posts status 1 and Cancel posts status 3. Clicks on any other view do
        // nothing.
        if (v==SendInviteButton){
            AcceptReject("1");
        }
        if (v== CancelButton){
            AcceptReject("3");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Menu selections are not handled here.
        return false;
    }

    @Override
    protected boolean isValidate()
    {
        return false;
    }

    /**
     * Callback that lets the notifications screen refresh when this fragment leaves.
     */
    public interface JoinCarpooolActionListener
    {
        public void NotificationFragmentResume();
    }

    // To get Carpool riders data
    void getCarpoolRiders(){
        try {
            // The dialog is registered with this fragment and tag 40, the same tag the request
            // carries, so onProgressCancel(int) can cancel the request.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true,
                    this, 40);
            HashMap<String, String> params = new HashMap<String, String>();
            // The two ids are swapped by user type. For type 2, the logged-in user goes under
            // inviteAppUserId and the sender goes under driverAppUserId. For type 1 it is the
            // reverse, and inviteAppUserId is left out when the notification or its sender id is
            // missing.
            if (Constants.loggedInUser.getType().intValue()==2){
                params.put("inviteAppUserId", ""+Constants.loggedInUser.getId());
                params.put("driverAppUserId", ""+notificationvo.getSenderAppUserId());
            }else if (Constants.loggedInUser.getType().intValue()==1){
                if (notificationvo!=null && notificationvo.getSenderAppUserId()!=null){
                    params.put("inviteAppUserId", ""+notificationvo.getSenderAppUserId());
                }
                params.put("driverAppUserId", ""+Constants.loggedInUser.getId());
            }
            // Sent as a POST. The reply arrives in onTaskCompleted with code 40, or in
            // onErrorResponse.
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://backend.example/hitchman/api/carpool/list_post",
                    params, false,40, this, this,getActivity());
            // The tag is what lets cancelAll in onProgressCancel(int) find this request.
            mVolleyHttpRequest .setTag(40);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    // To get Driver and Rider data
    void getAppUserData(String id){
        try
        {
            // Only the first call per view sends anything. Later calls, including a second tag-40
            // reply, are ignored until onCreateView resets the flag.
            if (!isFirstTime){
                isFirstTime=true;
                Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 65);
                HashMap<String, String> params = new HashMap<String, String>();
                // The id is the notification sender's id, turned into a string by the caller.
                params.put("id", id.toString());

                mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuser/list",
                        params, false, 65, this, this,getActivity());
                mVolleyHttpRequest.setTag(65);
                mRequestQueue.add(mVolleyHttpRequest);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Accept or Reject Carpool Invite
    void AcceptReject(String status){
        try
        {
            // Tag 45 links the dialog, the request and the success branch in onTaskCompleted.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 45);
            HashMap<String, String> params = new HashMap<String, String>();
            // The logged-in user's id is sent under both userId and appUserId. The invitation's
            // own id is added below from the notification.
            params.put("userId", String.valueOf(Constants.loggedInUser.getId()));
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            params.put("invitationStatus", status);
            // matches is a whole-string regex match, so only the exact status 3 adds the rejection
            // reason, which is always 1.
            if (status.matches("3")){
                params.put("rejectionReasonId", "1");
            }
            params.put("id", ""+notificationvo.getId());


            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/invitations/accept_reject_invite",
                    params, false, 45, this, this,getActivity());
            mVolleyHttpRequest.setTag(45);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the top card in a fresh layout and swaps it into TopView. A type-2 user with a driver
     * sees the driver labelled Car Owner, with NIC and license badges. A type-1 user sees the
     * rider with the NIC badge only. When neither branch matches, TopView is left as it was.
     * Location and time fields are skipped when their value is the literal text null, so the
     * layout's default text stays.
     */
    void InflateloginUserDetails(DriverAppUserDTO driver, AppUserDTO rider) {
        try {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View layout = inflater.inflate(R.layout.accept_carpool_invitation_view, null);

            CircularImageView ivrowPersonPhoto;
            TextView tvStatus, tvLicenseStatus, tvRiderNo, tvHomeLocation, tvHomePickupTime, tvOfficeLocation, tvEveningPickupTime;
            RatingBar ratingBar;

            ivrowPersonPhoto = layout.findViewById(R.id.ivrowPersonPhoto);
            tvStatus = layout.findViewById(R.id.tvStatus);
            tvLicenseStatus = layout.findViewById(R.id.tvLicenseStatus);
            ratingBar = layout.findViewById(R.id.ratingBar);
            tvRiderNo = layout.findViewById(R.id.tvRiderNo);
            tvHomeLocation = layout.findViewById(R.id.tvHomeLocationVal);
            tvHomePickupTime = layout.findViewById(R.id.tvHomePickupTimeVal);
            tvOfficeLocation = layout.findViewById(R.id.tvOfficeLocationVal);
            tvEveningPickupTime = layout.findViewById(R.id.tvEveningPickupTimeVal);

            // Separate drawables give the NIC badge and the license badge independent fills. Both
            // get a 10-pixel corner radius.
            GradientDrawable shape = new GradientDrawable();
            GradientDrawable shape3 = new GradientDrawable();
            // Square bounding box with rounded corners
            shape.setCornerRadius(10);

            // Square bounding box with rounded corners
            shape3.setCornerRadius(10);

            if (driver != null && Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType().intValue() == 2) {
                try {
                    tvRiderNo.setText("Car Owner");
                    // The photo loads asynchronously by user id through getPhoto, with an empty
                    // image URL.
                    getPhoto("" + driver.getId(), ivrowPersonPhoto, 55, "");
                    // The server may send the text null instead of a missing value. The check is
                    // on that string, so a real null location name would throw and end the block.
                    if (driver.getAppUserHomeInfoDTO() != null && !driver.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvHomeLocation.setText(driver.getAppUserHomeInfoDTO().getLocationName());
                    }
                    if (driver.getAppUserCommuteTimingsDTO() != null && !driver.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")) {

                        // The time goes through convertTo12Hours, so 07:15:00 shows as 07:15 AM in
                        // an English locale. Text that cannot be parsed is shown unchanged.
                        tvHomePickupTime.setText(this.convertTo12Hours(driver.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
                    }
                    if (driver.getAppUserOfficeInfoDTO() != null && !driver.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvOfficeLocation.setText(driver.getAppUserOfficeInfoDTO().getLocationName());
                    }
                    if (driver.getAppUserCommuteTimingsDTO() != null && !driver.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr().equalsIgnoreCase("null")) {
                        // For the driver, the evening field shows the leave-office-early time. The
                        // rider branch uses the office evening pick time instead.
                        tvEveningPickupTime.setText(this.convertTo12Hours(driver.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr()));
                    }
                    // The NIC badge is decided in two steps. Status 1 sets its own text and fill.
                    // Then the chain below handles 5, then 2, 4 or 6, then 3 or 7. Any other
                    // status leaves the badge text as in the layout, with no fill set.
                    if (driver != null && driver.getNicVerifyStatus() != null && driver.getNicVerifyStatus().equalsIgnoreCase("1")) {
                        tvStatus.setText("   NIC: " + driver.getNicVerifyStatusStr() + "   ");
                        shape.setColor(Color.parseColor("#4AA35A"));
                    }

                    if (driver != null && driver.getNicVerifyStatus() != null && driver.getNicVerifyStatus().equalsIgnoreCase("5")) {
                        tvStatus.setText("  " + driver.getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (driver != null && driver.getNicVerifyStatus() != null && (driver.getNicVerifyStatus().equalsIgnoreCase("2") ||
                            driver.getNicVerifyStatus().equalsIgnoreCase("4") || driver.getNicVerifyStatus().equalsIgnoreCase("6"))) {
                        tvStatus.setText("  " + driver.getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (driver != null && driver.getNicVerifyStatus() != null && (driver.getNicVerifyStatus().equalsIgnoreCase("3") ||
                            driver.getNicVerifyStatus().equalsIgnoreCase("7"))) {
                        tvStatus.setText("  " + driver.getNicVerifyStatusStr() + "  ");
                        shape.setColor(Color.parseColor("#FF0000"));
                    }

                    // The license badge has one style for statuses 2, 8 and 9 and another for
                    // status 1. Other statuses keep the layout's text on an unfilled rounded
                    // background.
                    if (driver != null && driver.getLicenseVerifyStatus() != null && (driver.getLicenseVerifyStatus().equalsIgnoreCase("2") ||
                            driver.getLicenseVerifyStatus().equalsIgnoreCase("8") || driver.getLicenseVerifyStatus().equalsIgnoreCase("9"))) {
                        tvLicenseStatus.setText("   License: " + driver.getLicenseVerifyStatusStr() + "   ");
                        tvLicenseStatus.setTextColor(Color.parseColor("#000000"));
                        shape3.setColor(Color.parseColor("#FDD943"));
                    } else if (driver != null && driver.getLicenseVerifyStatus() != null && driver.getLicenseVerifyStatus().equalsIgnoreCase("1")) {
                        tvLicenseStatus.setText("   License: " + driver.getLicenseVerifyStatusStr() + "   ");
                        tvLicenseStatus.setTextColor(Color.parseColor("#FFFFFF"));
                        shape3.setColor(Color.parseColor("#4AA35A"));
                    }
                    // Both backgrounds are set even when no status matched, so each badge always
                    // gets the rounded shape.
                    tvLicenseStatus.setBackground(shape3);
                    tvStatus.setBackground(shape);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Replacing TopView's children keeps only one card visible, even if the method
                // runs more than once.
                TopView.removeAllViews();
                TopView.addView(layout);

            } else if (Constants.loggedInUser != null && Constants.loggedInUser.getType().intValue() == 1) {
                try {
                    tvRiderNo.setText("New Rider Information");
                    // Riders show no license badge. The view is removed from the layout entirely,
                    // not just made invisible.
                    tvLicenseStatus.setVisibility(View.GONE);
                    getPhoto("" + rider.getId(), ivrowPersonPhoto, 55, "");

                    if (rider.getAppUserHomeInfoDTO() != null && !rider.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvHomeLocation.setText(rider.getAppUserHomeInfoDTO().getLocationName());
                    }
                    if (rider.getAppUserCommuteTimingsDTO() != null && !rider.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")) {

                        tvHomePickupTime.setText(this.convertTo12Hours(rider.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
                    }
                    if (rider.getAppUserOfficeInfoDTO() != null && !rider.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvOfficeLocation.setText(rider.getAppUserOfficeInfoDTO().getLocationName());
                    }
                    // Riders show their office evening pick time, unlike the driver branch above.
                    if (rider.getAppUserCommuteTimingsDTO() != null && !rider.getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr().equalsIgnoreCase("null")) {
                        tvEveningPickupTime.setText(this.convertTo12Hours(rider.getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr()));
                    }


                    // Same two-step NIC decision as in the driver branch, applied to the rider's
                    // status.
                    if (rider != null && rider.getNicVerifyStatus() != null && rider.getNicVerifyStatus().equalsIgnoreCase("1")) {
                        tvStatus.setText("   NIC: " + rider.getNicVerifyStatusStr() + "   ");
                        shape.setColor(Color.parseColor("#4AA35A"));
                    }

                    if (rider != null && rider.getNicVerifyStatus() != null && rider.getNicVerifyStatus().equalsIgnoreCase("5")) {
                        tvStatus.setText("  " + rider.getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (rider != null && rider.getNicVerifyStatus() != null && (rider.getNicVerifyStatus().equalsIgnoreCase("2") ||
                            rider.getNicVerifyStatus().equalsIgnoreCase("4") || rider.getNicVerifyStatus().equalsIgnoreCase("6"))) {
                        tvStatus.setText("  " + rider.getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (rider != null && rider.getNicVerifyStatus() != null && (rider.getNicVerifyStatus().equalsIgnoreCase("3") ||
                            rider.getNicVerifyStatus().equalsIgnoreCase("7"))) {
                        tvStatus.setText("  " + rider.getNicVerifyStatusStr() + "  ");
                        shape.setColor(Color.parseColor("#FF0000"));
                    }

                    // Only the NIC badge receives a background here, because the license badge is
                    // hidden.
                    tvStatus.setBackground(shape);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                TopView.removeAllViews();
                TopView.addView(layout);

            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    // To get Rider and Driver Image Photos
    void getPhoto(String id, CircularImageView imgView, int type, String imgUrl){
        try
        {
            // The downloader is created and run for each call. Any failure to start it is only
            // printed.
            new GlideImageDownloader(imgView, getActivity(),type,imgUrl).execute(""+id);
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a one-button message dialog. With isclose true, OK dismisses the dialog and then calls
     * onBackPressed on the fragment's own activity field rather than on the activity parameter.
     * With isclose false, OK only dismisses.
     */
    public void showSuccessExitBox(String Message, final Activity activity, final boolean isclose) {
        try {

            final Dialog dialogs = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vieww = inflater.inflate(R.layout.success_message_box, null, false);

            TextView lblMessage = vieww.findViewById(R.id.lblMessage);
            Button btnOk = vieww.findViewById(R.id.btnOk);
            lblMessage.setText(Message);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vv) {

                    if (isclose)
                    {
                        dialogs.dismiss();
                        JoinCarpoolFragment.this.activity.onBackPressed();

                    } else {
                        dialogs.dismiss();
                    }

                }
            });
            // Changes the host window's soft-input mode. Nothing restores it after the dialog
            // closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialogs.setContentView(vieww);
            dialogs.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops the back stack up to and including the entry named tag, but only when a fragment with
     * that tag is currently found. It relies on the same string being both the fragment tag and
     * the back-stack entry name. Otherwise nothing changes, and errors are only printed.
     */
    public void removeFragment(String tag)
    {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if(fragment != null) {
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // The order is: pop this screen, reset the shared screen tag, then notify the listener.
        // Returning true marks the back press as handled. actionlistener must have been set before
        // this runs.
        this.removeFragment("fragment_joincarpool");
        Constants.LAST_SHOWN_FRAGMENT= "fragment_notifications";
        actionlistener.NotificationFragmentResume();
        return true;
    }

    /**
     * Registers the callback that onBackPressed notifies.
     */
    public void setTripDetailActionListener(JoinCarpooolActionListener l) {
        actionlistener = l;
    }

    /**
     * Rebuilds the cost and timing panel from the carpool and the notification. Type-1 users get
     * the driver layout, with a per-km heading and a per-trip total in the user's currency. Type-2
     * users get the rider layout. A missing amount becomes empty text, so a missing per-km rate
     * leaves the heading as the currency followed by per one way trip / Km. Any other user type
     * leaves the container empty.
     */
    void inflateRiderDriverView(CarpoolVO vo, AppUserNotifications notification)
    {
        try {
            RiderDriverInfoView.removeAllViews();
            LayoutInflater inflater = getActivity().getLayoutInflater();

            if (Constants.loggedInUser != null && Constants.loggedInUser.getType().intValue() == 1) {

                View driverview = inflater.inflate(R.layout.joincarpool_driver_view, null);
                tvRiderCountCarpool = driverview.findViewById(R.id.tvRiderCountCarpool);
                txtheadingtwo = driverview.findViewById(R.id.txtheadingtwo);
                txtheadingthree = driverview.findViewById(R.id.txtheadingthree);
                txtMorningVal = driverview.findViewById(R.id.txtMorningVal);
                txtMorningPickUpAfterVal = driverview.findViewById(R.id.txtMorningPickUpAfterVal);
                txtEveningPickUpVal = driverview.findViewById(R.id.txtEveningPickUpVal);
                txtEveningPickUpAfterVal = driverview.findViewById(R.id.txtEveningPickUpAfterVal);


                if (vo.getCarpoolRidersDTOList() != null) {
                    // The count is the rider-list size, so 3 riders show as 3 Rider(s). A null
                    // list keeps the layout's text.
                    tvRiderCountCarpool.setText(vo.getCarpoolRidersDTOList().size() + " Rider(s)");
                }

                String  TripCostStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getRiderPaymentPerKm() != null)
                {
                    TripCostStr = "" + vo.getInviteAppUserDto().getRiderPaymentPerKm();
                }

                String  TripDistStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getTripTotalDistance() != null)
                {
                    TripDistStr = "" + vo.getInviteAppUserDto().getTripTotalDistance();
                }


                String  TotalCostStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getRiderPaymentPerTrip() != null)
                {
                    TotalCostStr = "" + vo.getInviteAppUserDto().getRiderPaymentPerTrip();
                }

                // With a per-km value of 12 and the user's currency code, this reads as the
                // currency, then 12, then per one way trip / Km, padded with spaces.
                txtheadingtwo.setText("  " + Constants.loggedInUser.getCurrency() + " " + TripCostStr + " per one way trip / Km  ");
                txtheadingthree.setText("  You will get a total of " +  Constants.loggedInUser.getCurrency() + " " + TotalCostStr + " from trip  ");


                // The requested pickup times come from the notification, not from the carpool.
                if (notification.getHomeMorningPickTimeClockStr() != null && !notification.getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")) {
                    txtMorningVal.setText("  Requested time: " + this.convertTo12Hours(notification.getHomeMorningPickTimeClockStr()) + "  ");
                }
                if (vo.getCarpoolRidersDTOList() != null) {
                    txtMorningPickUpAfterVal.setText(vo.getCarpoolRidersDTOList().size() + " Riders(s)");
                }

                if (notification.getOfficeEveningPickTimeClockStr() != null && !notification.getOfficeEveningPickTimeClockStr().equalsIgnoreCase("null")) {
                    txtEveningPickUpVal.setText("  Requested time: " + this.convertTo12Hours(notification.getOfficeEveningPickTimeClockStr()) + "  ");
                }
                if (vo.getCarpoolRidersDTOList() != null) {
                    txtEveningPickUpAfterVal.setText(vo.getCarpoolRidersDTOList().size() + " Riders(s)");
                }


                RiderDriverInfoView.addView(driverview);

            } else if (Constants.loggedInUser != null && Constants.loggedInUser.getType().intValue() == 2) {
                // This local view hides the fragment's root view field inside this branch.
                View view = inflater.inflate(R.layout.joincarpool_rider_view, null);

                peopleincarpoolVal = view.findViewById(R.id.peopleincarpoolVal);
                riderpaymentVal = view.findViewById(R.id.riderpaymentVal);
                driverhomepickupVal = view.findViewById(R.id.driverhomepickupVal);
                morningpickupafterVal = view.findViewById(R.id.morningpickupafterVal);
                officepickupVal = view.findViewById(R.id.officepickupVal);
                eveningpickupafterVal = view.findViewById(R.id.eveningpickupafterVal);
                txtheadingtwo = view.findViewById(R.id.txtheadingtwo);
                txtheadingthree = view.findViewById(R.id.txtheadingthree);



                if (vo.getCarpoolRidersDTOList() != null) {
                    peopleincarpoolVal.setText((vo.getCarpoolRidersDTOList().size()) + " Rider(s)");
                }

                String  TripCostStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getRiderPaymentPerKm() != null)
                {
                   TripCostStr = "" + vo.getInviteAppUserDto().getRiderPaymentPerKm();
                }

                String  TripDistStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getTripTotalDistance() != null)
                {
                   TripDistStr = "" + vo.getInviteAppUserDto().getTripTotalDistance();
                }

                String  TotalCostStr = "";
                if (vo.getInviteAppUserDto() != null && vo.getInviteAppUserDto().getRiderPaymentPerTrip() != null)
                {
                   TotalCostStr = "" + vo.getInviteAppUserDto().getRiderPaymentPerTrip();
                }

                riderpaymentVal.setText(""+TotalCostStr);
                // This text replaces the one set just above. The label ends up showing the
                // currency, the per-km amount and per / KM, for example the currency followed by
                // 12 per / KM.
                riderpaymentVal.setText(Constants.loggedInUser.getCurrency()+" "+TripCostStr+" per / KM");


                // Same null-text check as in the type-1 branch. Times are shown without the
                // Requested time prefix.
                if (notification.getHomeMorningPickTimeClockStr() != null && !notification.getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")) {
                    driverhomepickupVal.setText(this.convertTo12Hours(notification.getHomeMorningPickTimeClockStr()));
                }
                if (vo.getCarpoolRidersDTOList()!= null) {
                    morningpickupafterVal.setText(vo.getCarpoolRidersDTOList().size() + " Riders(s)");
                }


                if (notification.getOfficeEveningPickTimeClockStr() != null && !notification.getOfficeEveningPickTimeClockStr().equalsIgnoreCase("null")) {
                    officepickupVal.setText(this.convertTo12Hours(notification.getOfficeEveningPickTimeClockStr()));
                }
                if (vo.getCarpoolRidersDTOList() != null) {
                    eveningpickupafterVal.setText(vo.getCarpoolRidersDTOList().size() + " Riders(s)");
                }


                RiderDriverInfoView.addView(view);

            }
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }

    // Returns the input unchanged when it cannot be parsed
    static String convertTo12Hours(String time){

        // Parses 24-hour HH:mm:ss and reformats it as hh:mm a in the default locale, for example
        // 17:30:00 becomes 05:30 PM. Parsing is lenient and reads from the start, so 25:00:00
        // rolls over to 01:00 AM and trailing text after the seconds is ignored. A null input
        // throws inside the try, so null is returned.
        String result=time;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            Date date = formatter.parse(time);
            SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a");

            result = formatter2.format(date);
        }
        catch (Throwable e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getBackPriority()
    {
        // Fixed priority reported to the fragment-back library for this fragment.
        return 2000;
    }
}
