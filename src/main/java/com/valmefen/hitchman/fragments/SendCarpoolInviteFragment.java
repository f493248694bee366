/*
 * Shows a driver's carpool details to a rider and sends that driver a carpool invitation. The
 * carpool arrives as the "RIDER_OBJ" parcelable argument, and onCreateView copies its locations,
 * pickup times and rider list into the views. The two pickup-time fields can be changed through a
 * time picker, which writes 12-hour text back into the same TextViews. Pressing send checks both
 * fields, converts them to 24-hour form and posts them through this fragment's Volley queue. The
 * reply comes back to onTaskCompleted or onErrorResponse under service code 64, and closing pops
 * the back stack entry named "fragment_send_carpool_invite".
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.CarpoolInviteAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.models.RidersDetailsVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.skoumal.fragmentback.BackFragment;

public class SendCarpoolInviteFragment extends AppBaseFragment implements BackFragment,
        View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Not read or written by any code in this class.
     */
    RidersDetailsVO ridersDetails;
    /**
     * Carpool being viewed. It is filled from the "RIDER_OBJ" argument in onCreate and again in
     * onResume, and cleared in onPause, so click handlers always see the copy re-read on resume.
     */
    CarpoolVO carpoolVO;

    /**
     * RidersHomeList gets adapter mode 1 and RidersListEvening gets mode 2, both built over the
     * same rider list.
     */
    RecyclerView RidersHomeList,RidersListEvening;
    Button SendInviteButton,CancelButton;
    TextView tvHomeLocationDriverVal,tvHomeLocationDriverValEvening,tvHomePickupLocationTime,tvOfficePickupTime,
            txtheadingtwo,tvRiderCountCarpool,tvHomeLocationDriverMap,tvHomeLocationDriverMapEvening;
    View view;

    /**
     * Created once with the cached view, used for the invite request and for cancelling it by tag,
     * and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;
    private Gson gson;

    /**
     * Sets no arguments, so carpoolVO stays null unless the caller attaches a Bundle holding
     * "RIDER_OBJ" before the fragment is created.
     */
    public static SendCarpoolInviteFragment newInstance() {
        SendCarpoolInviteFragment fragment = new SendCarpoolInviteFragment();
        return fragment;
    }

    public SendCarpoolInviteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Without this value every display block in onCreateView is skipped and sending fails
            // inside sendCarpoolInviteRequest's catch.
            carpoolVO=getArguments().getParcelable("RIDER_OBJ");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused, so all wiring below runs once per
        // fragment instance; a later call also skips setting LAST_SHOWN_FRAGMENT.
        if (view != null) {
            return view;
        }
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_send_carpool_invite, container, false);

        // Requests go through a HurlStack built on Utility's SSL socket factory, not the default
        // stack.
        mRequestQueue = Volley.newRequestQueue(
                activity, new HurlStack(null, Utility.createSslSocketFactory()));

        mParseContent = new ParseContent(getActivity());

        tvRiderCountCarpool = view.findViewById(R.id.tvRiderCountCarpool);
        txtheadingtwo = view.findViewById(R.id.txtheadingtwo);
        tvHomeLocationDriverVal = view.findViewById(R.id.tvHomeLocationDriverVal);
        tvHomePickupLocationTime = view.findViewById(R.id.tvHomePickupLocationTime);
        tvHomePickupLocationTime.setOnClickListener(this);
        tvHomeLocationDriverValEvening = view.findViewById(R.id.tvHomeLocationDriverValEvening);
        tvOfficePickupTime = view.findViewById(R.id.tvOfficePickupTime);
        tvOfficePickupTime.setOnClickListener(this);
        tvHomeLocationDriverMap = view.findViewById(R.id.tvHomeLocationDriverMap);
        tvHomeLocationDriverMap.setOnClickListener(this);
        tvHomeLocationDriverMapEvening = view.findViewById(R.id.tvHomeLocationDriverMapEvening);
        tvHomeLocationDriverMapEvening.setOnClickListener(this);
        SendInviteButton = view.findViewById(R.id.SendInviteButton);
        SendInviteButton.setOnClickListener(this);
        CancelButton = view.findViewById(R.id.CancelButton);
        CancelButton.setOnClickListener(this);
        RidersHomeList = view.findViewById(R.id.RidersHomeList);
        RidersHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RidersListEvening = view.findViewById(R.id.RidersListEvening);
        RidersListEvening.setLayoutManager(new LinearLayoutManager(getActivity()));

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        if(carpoolVO!=null) {
            // A null rider list is shown as " 0 rider(s)" rather than hiding the count.
            if(carpoolVO.getCarpoolRidersDTOList()!=null) {
                tvRiderCountCarpool.setText(carpoolVO.getCarpoolRidersDTOList().size() + " rider(s)");
            }else
                tvRiderCountCarpool.setText(" 0 rider(s)");
            // Server values may be the literal text "null", so both a Java null and that string
            // leave the layout's default text in place.
            if(carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO() != null &&
                    carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLocationName() !=null && !carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                tvHomeLocationDriverVal.setText(carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
            }
            if(carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO() != null &&
                    carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName() !=null && !carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                tvHomeLocationDriverValEvening.setText(carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
            }
            // Times arrive as "HH:mm:ss" and are shown in 12-hour form; for example "08:30:00"
            // becomes "08:30 AM". Text that fails to parse is shown unchanged.
            if(carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO() != null &&
                    carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()!=null && !carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")) {
                tvHomePickupLocationTime.setText(convertTo12Hours(carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
            }
            if(carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO() != null &&
                    carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr()!=null && !carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr().equalsIgnoreCase("null")) {
                tvOfficePickupTime.setText(convertTo12Hours(carpoolVO.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr()));
            }
            // Rider adapters and the per-km heading are built only when at least one rider exists;
            // otherwise the heading falls back to a fixed rate of 8.
            if(carpoolVO.getCarpoolRidersDTOList()!=null && carpoolVO.getCarpoolRidersDTOList().size()>0) {
                final CarpoolInviteAdapter mAdapter = new CarpoolInviteAdapter(getActivity(), carpoolVO.getCarpoolRidersDTOList(), 1);
                RidersHomeList.setAdapter(mAdapter);

                // The evening list adapter is posted 100 ms later on the looper of the thread
                // running onCreateView, so it is attached after the morning list, not in the same
                // pass.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        final CarpoolInviteAdapter mAdapter = new CarpoolInviteAdapter(getActivity(), carpoolVO.getCarpoolRidersDTOList(), 2);
                        RidersListEvening.setAdapter(mAdapter);
                    }
                };
                handler.postDelayed(r, 100);

                // A missing trip distance is set to "1" on the shared carpool object in both
                // branches.
                if (carpoolVO.getTripDistance() == null) {
                    carpoolVO.setTripDistance("1");
                }
                String amount = "";
                // amount stays an empty string when there is no invite user or no per-km payment,
                // so the heading then reads just the currency followed by the fixed wording.
                if (carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm() != null) {
                    amount = amount + carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm();
                }
                if (carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getTripTotalDistance() != null) {
                    String distance = "" + carpoolVO.getInviteAppUserDto().getTripTotalDistance();
                }
                if (carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip() != null) {
                    String perTrip = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip();
                }
                txtheadingtwo.setText(Constants.loggedInUser.getCurrency() + " " + amount + " per one way trip / Km");
            }else {
                if(carpoolVO!=null && carpoolVO.getTripDistance()==null) {
                    carpoolVO.setTripDistance("1");
                }
                txtheadingtwo.setText(Constants.loggedInUser.getCurrency()+" 8 per one way trip / Km");
            }
        }

        Constants.LAST_SHOWN_FRAGMENT = "fragment_send_carpool_invite";

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume re-reads the object from the arguments, so this null only lasts while the
        // fragment is paused.
        carpoolVO = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            carpoolVO=getArguments().getParcelable("RIDER_OBJ");
        }
        // The shown "activity" field comes from AppBaseFragment and is assumed to be set by the
        // time the fragment resumes.
        activity.showBackButton(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            // Stopping the queue means responses still pending are not delivered once the fragment
            // is destroyed.
            mRequestQueue.stop();
        }
    }

    @Override
    protected boolean isValidate() {
        // Any field whose text still contains "Select" counts as unset. Text written by the picker
        // or by convertTo12Hours, such as "1:05 PM", never contains it.
        if(tvHomePickupLocationTime.getText().toString().contains("Select")) {
            Toast.makeText(getActivity(),"Select Home Pickup Time",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tvOfficePickupTime.getText().toString().contains("Select")) {
            Toast.makeText(getActivity(),"Select Office Pickup Time",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs rather than else-ifs, but a view can match only one of
        // them, so at most one action runs per click.
        if(view==SendInviteButton) {
            if(!isValidate())
                return;
            // Both displayed 12-hour times are converted to "HH:mm" before sending; for example
            // "1:05 PM" becomes "13:05".
            sendCarpoolInviteRequest(convertto24Hours(tvHomePickupLocationTime.getText().toString()),convertto24Hours(tvOfficePickupTime.getText().toString()));

        }
        if(view==CancelButton) {
            removeFragment("fragment_send_carpool_invite");
        }if(view== tvHomePickupLocationTime) {
            showTimePicker(tvHomePickupLocationTime);
        }if(view== tvOfficePickupTime) {
            showTimePicker(tvOfficePickupTime);
        }if(view== tvHomeLocationDriverMap && carpoolVO!=null && carpoolVO.getDriverAppUserDTO()!=null && carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO()!=null) {
            loadFragment(SeeLocationFragment.newInstance("carpoolinvite",carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLatitude()+"",carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLongitude()+""), "fragment_map_location", true, true, false);
        }if(view== tvHomeLocationDriverMapEvening && carpoolVO!=null && carpoolVO.getDriverAppUserDTO()!=null && carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO()!=null) {
            loadFragment(SeeLocationFragment.newInstance("carpoolinvite",carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLatitude()+"",carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLongitude()+""), "fragment_map_location", true, true, false);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is removed first so it does not stay open on failure.
        Utility.removeCustomProgressDialog();
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception exc) {
            // If building the message itself throws, the exception text is shown instead so the
            // user still sees feedback.
            Utility.showToast("Error! " + exc.getMessage(), getActivity());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {

        Utility.removeCustomProgressDialog();

        // Only service code 64, the invite request, is handled; other codes just close the
        // progress dialog.
        switch (serviceCode) {
            case 64:
                try {
                    if (mParseContent.isSuccess(response)) {
                        String message = "Invitation has been sent successfully. You will be notified after approval.";

                        // Passing true makes the dialog's OK button also pop this fragment.
                        showSuccessExitBox(message,getActivity(),true);
                    } else {
                        // The error code is parsed before the message is shown, and the parsed
                        // code's result is discarded here.
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }


    @Override
    public void onProgressCancel(int serviceCode) {
        Utility.removeCustomProgressDialog();

        // Cancels queued requests tagged with this code. It works because sendCarpoolInviteRequest
        // tags its request with the same 64 it hands to the progress dialog.
        mRequestQueue.cancelAll(serviceCode);
    }

    /**
     * tStart and tEnd are expected in "HH:mm". Any null along the carpool, driver or vehicle chain
     * throws, is caught below, and closes the progress dialog without sending.
     */
    void sendCarpoolInviteRequest(String tStart, String tEnd) {
        try {
            // Registers this fragment as the cancel listener with service code 64, which reaches
            // onProgressCancel(int) and then cancelAll(64).
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 64);

            // Keys are the names the request builder receives. The map goes to VolleyJsonRequest
            // together with the method, code and listeners.
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("homeMorningPickTimeClockStr", tStart);
            headers.put("officeEveningPickTimeClockStr", tEnd);
            headers.put("carpoolId", carpoolVO.getId()+"");
            headers.put("appUserVehicleId", carpoolVO.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getId()+"");
            headers.put("senderAppUserId", Constants.loggedInUser.getId()+"");
            headers.put("receiverAppUserId", carpoolVO.getDriverAppUserDTO().getId()+"");

            // Both listener arguments are this fragment: replies go to onTaskCompleted with code
            // 64 and failures go to onErrorResponse.
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool-api.example/app/api/invitations/send_invitation_fromrider", headers, true, 64, this, this, getActivity());

            // The tag must match the code given to the progress dialog, or cancelling from the
            // dialog would miss this request.
            mVolleyHttpRequest.setTag(64);

            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
            Utility.removeCustomProgressDialog();
        }

    }

    public void removeFragment(String tag) {
        try {
            // Pops only when a fragment with this tag is found, and then removes the back stack
            // entry of the same name plus everything above it. The tag and the entry name must
            // therefore be the same string.
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a custom untitled dialog from success_message_box. Any failure while building or
     * showing it is printed and dropped, so no dialog appears.
     */
    public void showSuccessExitBox(String LoadMessage, final Activity activity, final boolean isclose) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater factory = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = factory.inflate(R.layout.success_message_box, null, false);
            TextView lblMessage = view.findViewById(R.id.lblMessage);
            Button btnOk = view.findViewById(R.id.btnOk);
            lblMessage.setText(LoadMessage);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches dismiss the dialog; only isclose also closes this fragment.
                    if (isclose){
                        dialog.dismiss();
                        removeFragment("fragment_send_carpool_invite");
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            // Changes the soft input mode of the host activity's whole window, not just this
            // dialog.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(view);
            dialog.show();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Works on the child fragment manager. With clearBackStack, every child back stack entry is
     * popped first, and an IllegalStateException from that pop is ignored so the replace still
     * runs.
     */
    private void loadFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack, boolean noAnimation) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (clearBackStack) {
            try {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
        if (!noAnimation)
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        // The new fragment replaces whatever the child manager holds in R.id.FragmentContainer,
        // under the given tag.
        ft.replace(R.id.FragmentContainer, fragment, tag);
        ft.commit();
    }

    void showTimePicker(final TextView textView) {
        try {
            // Get Current Time
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            String am_pm = "AM";
                            // Maps the 0–23 hour to 12-hour form. 13:05 gives "1:05 PM", 0:07
                            // gives "12:07 AM", 12:30 stays "12:30 PM", and 9:00 stays "9:00 AM".
                            if(hourOfDay>12) {
                                hourOfDay = hourOfDay - 12;
                                am_pm = "PM";
                            }else if(hourOfDay==0){
                                hourOfDay = 12;
                                am_pm = "AM";
                            }else if(hourOfDay==12){
                                am_pm = "PM";
                            }
                            // Minutes are zero-padded to two digits, but the hour is not. For
                            // example 9:05 gives "9:05 AM", which convertto24Hours still parses as
                            // "09:05".
                            String address = hourOfDay + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute))+" "+am_pm;
                            textView.setText(address);
                            Log.e("TIME", "" + convertto24Hours(address));
                        }
                    }, mHour, mMinute, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "hh:mm a" text in English and reformats it as "HH:mm"; for example "12:07 AM" gives
     * "00:07". If parsing fails, the input is returned unchanged.
     */
    String convertto24Hours(String time){
        SimpleDateFormat inSDF, outSDF;
        try {
            inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            outSDF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date oneWayTripDate = inSDF.parse(time);
            time = outSDF.format(oneWayTripDate);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Parses "HH:mm:ss" with the device's default locale and formats it as English "hh:mm a". Any
     * failure returns the input as it was.
     */
    String convertTo12Hours(String time){
        try {
            SimpleDateFormat inSDF;
            Date inA = new SimpleDateFormat("HH:mm:ss").parse(time);
            inSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            time = inSDF.format(inA);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false, so no navigation item is ever marked as selected from here.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press by popping this fragment's own back stack entry.
        removeFragment("fragment_send_carpool_invite");
        return true;
    }

    @Override
    public int getBackPriority() {
        // Reports a fixed priority of 2000 to the back-press library, which compares it with other
        // BackFragment instances.
        return 2000;
    }

}
