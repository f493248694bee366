/*
 * Shows and edits one user's commute settings: the time they leave home, the earliest time they
 * leave the office, a flexible flag for each, driver or rider type, their own gender and the
 * gender they will carpool with. On creation it posts request 17 to load the user record, and its
 * reply fills the widgets and notes whether a timing record exists. Save validates both times and
 * first posts the type change as request 37. That reply updates the logged-in user (outside FnF
 * mode) and then posts the times as request 16, whose reply stores the timing id and either shows
 * a result dialog or moves onboarding on. Every reply arrives in onTaskCompleted keyed by request
 * code, and shares the mode string, the timing id, accountType and the global logged-in user.
 */
package com.valmefen.hitchman.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserCommuteTimingsDTO;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles every click itself through onClick and takes back presses through onBackPressed.
 * Cancelling the progress dialog comes back through onProgressCancel and cancels the queued
 * requests with that tag. Replies to the requests it queues, built with this fragment as listener,
 * are routed by request code in onTaskCompleted.
 */
public class CommuteTimingFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener{

    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    View view;
    Button btnBack; Button btnSave;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;
    private PreferenceHelper mPreference;
    AppUserDTO appUserDto;
    /**
     * Timing record parsed from the last element of a code 16 or 17 reply's data array, so when
     * the array has several entries only the last one survives.
     */
    AppUserCommuteTimingsDTO vo;
    CheckBox checkBoxFlexibleHome;
    CheckBox checkBoxFlexibleOffice;
    /**
     * Mode string from the FROM argument: "FnF" edits a friend, "Profile" edits the logged-in user
     * from the profile, and any other value is the onboarding flow.
     */
    String FROM = "";
    /**
     * Set from the first record of a code 17 reply and cleared when that reply fails; after the
     * type update, empty leads to saveInfo and non-empty to updateInfo.
     */
    String COMMUTE_TIMINGS_ID = "";
    /**
     * String mirrors of the radio choices: driver "1" or rider "0", male "1" or female "0", and
     * carpool gender male "1", female "0" or both "2". "2" is the starting value set in onCreate.
     */
    String isDriverStr, isGenderStr, isCanCarpoolGender;
    /**
     * "1" while the matching flexible box is checked and "0" otherwise; the save requests read the
     * boxes themselves.
     */
    String isFlexibleHomeStr;
    String isFlexibleOfficeStr;
    /**
     * FROM selects the mode. "FnF" and "Profile" show the back button, and FnF also loads the user
     * given by FNF_ID instead of the logged-in user, and saves to it.
     */
    public static CommuteTimingFragment newInstance(String param1, String param2) {
        CommuteTimingFragment fragment = new CommuteTimingFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back.
        args.putString("FROM", param1);
        args.putString("FNF_ID", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments are recreated by the framework through this public no-argument constructor, so
     * arguments must go through newInstance.
     */
    public CommuteTimingFragment() {

    }
    RadioButton driveChkbx, chkBxMale, chkBoxFemale, rideChkbx, chkBxMaleCan, chkBxFemaleCan, chkBxBoth;
    TextView tvPickupTimeValueHome, tvLeaveOfficeEarliestValue;
    Spinner tvTimeToOfficeValue;
    Realm mRealmDB;
    /**
     * User type id sent by updateUserType: 1 driver, 2 rider, or 3 when the loaded record had type
     * 3 and neither radio is checked.
     */
    private int accountType;
    /**
     * Friend's user id from FNF_ID; it stays null when the argument is absent, and editedUserId
     * and getinfo use it only in FnF mode.
     */
    String fnfriderid = null;
    /**
     * Gson used for every reply; Date fields in the parsed DTOs are read with the pattern "M/d/yy
     * hh:mm a".
     */
    private Gson gson;

    /**
     * Gender as last loaded from the server or set after a save. The gender radios refuse to move
     * away from "Male" or "Female"; empty, or any other text, lets either choice stand.
     */
    String gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            FROM = getArguments().getString("FROM");
            // FNF_ID is copied only when present, so fnfriderid keeps its null default otherwise.
            if(getArguments().getString("FNF_ID") != null){
                fnfriderid = getArguments().getString("FNF_ID");
            }
        }
        // Single queue for all requests of this screen, built over HurlStack with the socket
        // factory from Utility; onDestroy stops it.
        mRequestQueue =  Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        // Get Shared Preferences instance
        mPreference = new PreferenceHelper(activity);
        // Init ParseContent
        mParseContent = new ParseContent(activity);
        final GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
        // Realm instance used for the write transactions on loggedInUser in the 16 and 37 replies;
        // it is closed in onDestroy.
        mRealmDB = Realm.getDefaultInstance();
        // Starting flag values before the user taps anything; the code 17 reply sets the widgets
        // but not these strings.
        isDriverStr = "2";// Default Value
        isGenderStr = "2";
        isCanCarpoolGender = "2";
        isFlexibleHomeStr = "0";
        isFlexibleOfficeStr = "0";
        gender = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_commute_timing, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvPickupTimeValueHome = view.findViewById(R.id.tvPickupTimeValueHome);
        tvPickupTimeValueHome.setOnClickListener(this);
        tvLeaveOfficeEarliestValue = view.findViewById(R.id.tvLeaveOfficeEarliestValue);
        tvLeaveOfficeEarliestValue.setOnClickListener(this);
        btnSave = view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        // The button label becomes "Back" in FnF mode; the same label is set again inside the
        // visibility check below.
        if (FROM.equalsIgnoreCase("FnF")){
            btnBack.setText("Back");
        }
        // The in-screen back button appears only from Profile or FnF. During onboarding both it
        // and the activity's back button are hidden, so the user cannot leave this step that way.
        if(getArguments().getString("FROM") != null && (getArguments().getString("FROM").equalsIgnoreCase("Profile")||getArguments().getString("FROM").equalsIgnoreCase("FnF"))) {
            view.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            if (FROM.equalsIgnoreCase("FnF")){
                ((Button) view.findViewById(R.id.btnBack)).setText("Back");
            }
        }
        else{
            btnBack.setVisibility(View.GONE);
            activity.showBackButton(false, null);
        }
        // Marks this screen as the last one shown; onBackPressed sets it back to the profile when
        // leaving.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_commute_timings";
        // Starts loading the record right away; the code 17 reply later writes into the radios and
        // check boxes bound below.
        getinfo();
        driveChkbx = view.findViewById(R.id.driveChkbx);
        rideChkbx = view.findViewById(R.id.rideChkbx);
        chkBxMale = view.findViewById(R.id.chkBxMale);
        chkBoxFemale = view.findViewById(R.id.chkBoxFemale);
        chkBxMaleCan = view.findViewById(R.id.chkBxMaleCan);
        chkBxFemaleCan = view.findViewById(R.id.chkBxFemaleCan);
        chkBxBoth = view.findViewById(R.id.chkBxBoth);
        checkBoxFlexibleHome = view.findViewById(R.id.checkBoxFlexibleHome);
        // The office flexible box has the id checkBoxFlexibleHome2, and the CheckBox switch in
        // onClick matches on that id.
        checkBoxFlexibleOffice = view.findViewById(R.id.checkBoxFlexibleHome2);
        checkBoxFlexibleHome.setOnClickListener(this);
        checkBoxFlexibleOffice.setOnClickListener(this);
        driveChkbx.setOnClickListener(this);rideChkbx.setOnClickListener(this);chkBxMale.setOnClickListener(this);chkBoxFemale.setOnClickListener(this);chkBxMaleCan.setOnClickListener(this);chkBxFemaleCan.setOnClickListener(this);chkBxBoth.setOnClickListener(this);
        // Drive is preselected and accountType starts at 1 until the code 17 reply sets the loaded
        // type.
        driveChkbx.setChecked(true);
        rideChkbx.setChecked(false);
        accountType = 1;

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's back button each time this screen resumes, in every mode.
        activity.showBackButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers and closes the Realm opened in onCreate; both were created
        // only in onCreate.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        if (mRealmDB != null) {
            mRealmDB.close();
        }
    }

    @Override
    public void onClick(View view){
        // The checks are separate ifs rather than else-ifs, so a radio button or check box falls
        // through to its type-based switch below.
        if(view == btnBack){
            removeFragment("fragment_commute_timings");
        }
        if(view == tvPickupTimeValueHome){
            showTimePicker(tvPickupTimeValueHome);
        }
        if(view == tvLeaveOfficeEarliestValue){
            showTimePicker(tvLeaveOfficeEarliestValue);
        }
        // Both branches validate and start the type update; the choice between saveInfo and
        // updateInfo is made later, in the code 37 reply.
        if (view == btnSave){
            if (TextUtils.isEmpty(COMMUTE_TIMINGS_ID)){
                if (validateForm()){
                    updateUserType();
                }
            }else{
                if (validateForm()){
                    updateUserType();
                }
            }

        }
        // The radio buttons are kept exclusive by hand here: each branch checks its own button and
        // unchecks its partners.
        if ((view instanceof RadioButton)){
            final boolean checked = ((RadioButton) view).isChecked();
            switch (view.getId()) {
                case R.id.driveChkbx:
                    if (checked) {
                        // A logged-in user of type 2 (rider) cannot pick Drive: a dialog appears
                        // and Ride is restored. Type 1 or a null type may pick it. The check reads
                        // the logged-in user's type in every mode, FnF included.
                        if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
                            Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Rider can't be changed to Driver.");
                            isDriverStr = "0";
                            driveChkbx.setChecked(false);
                            rideChkbx.setChecked(true);

                        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
                            isDriverStr = "1";
                            driveChkbx.setChecked(true);
                            rideChkbx.setChecked(false);
                        }else{
                            isDriverStr = "1";
                            driveChkbx.setChecked(true);
                            rideChkbx.setChecked(false);
                        }
                    }
                    break;
                case R.id.rideChkbx:
                    if (checked) {
                        // Mirror of the Drive rule: a type 1 user (driver) tapping Ride gets a
                        // dialog and Drive is checked again.
                        if (Constants.loggedInUser.getType()!= null && Constants.loggedInUser.getType() == 1) {
                            Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Driver can't be changed to Rider.");
                            isDriverStr = "1";
                            driveChkbx.setChecked(true);
                            rideChkbx.setChecked(false);
                        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
                            isDriverStr = "0";
                            driveChkbx.setChecked(false);
                            rideChkbx.setChecked(true);
                        }else{
                            isDriverStr = "0";
                            driveChkbx.setChecked(false);
                            rideChkbx.setChecked(true);
                        }
                    }
                    break;
                case R.id.chkBxMale:
                    // Example: with gender "Female" loaded, tapping Male shows the dialog and puts
                    // the check back on Female; with gender still "", either choice is kept.
                    if (checked) {
                        if (gender.equalsIgnoreCase("Female")) {
                            Utility.showOkDialog(getActivity(), getString(R.string.app_name), "You can't update your gender.");
                            isGenderStr = "0";
                            chkBxMale.setChecked(false);
                            chkBoxFemale.setChecked(true);
                        }else{
                            isGenderStr = "1";
                            chkBxMale.setChecked(true);
                            chkBoxFemale.setChecked(false);
                        }
                    }
                    break;
                case R.id.chkBoxFemale:
                    if (checked) {
                        if (gender.equalsIgnoreCase("Male")) {
                            Utility.showOkDialog(getActivity(), getString(R.string.app_name), "You can't update your gender.");
                            isGenderStr = "1";
                            chkBxMale.setChecked(true);
                            chkBoxFemale.setChecked(false);
                        }else{
                            isGenderStr = "0";
                            chkBxMale.setChecked(false);
                            chkBoxFemale.setChecked(true);
                        }
                    }
                    break;
                case R.id.chkBxMaleCan:
                    // Carpool-gender choices have no lock; the three buttons map to "1" male, "0"
                    // female and "2" both.
                    if (checked) {
                        isCanCarpoolGender = "1";
                        chkBxMaleCan.setChecked(true);
                        chkBxFemaleCan.setChecked(false);
                        chkBxBoth.setChecked(false);
                    }
                    break;
                case R.id.chkBxFemaleCan:
                    if (checked) {
                        isCanCarpoolGender = "0";
                        chkBxMaleCan.setChecked(false);
                        chkBxFemaleCan.setChecked(true);
                        chkBxBoth.setChecked(false);
                    }
                    break;
                case R.id.chkBxBoth:
                    if (checked) {
                        isCanCarpoolGender = "2";
                        chkBxMaleCan.setChecked(false);
                        chkBxFemaleCan.setChecked(false);
                        chkBxBoth.setChecked(true);
                    }
                    break;
            }


        }
        if (view instanceof CheckBox){
            final boolean checked = ((CheckBox) view).isChecked();
            switch (view.getId()) {
                case R.id.checkBoxFlexibleHome:
                    // The flag follows the box state after the click, so each tap toggles between
                    // "1" and "0".
                    if (checked) {
                        isFlexibleHomeStr = "1";
                    }else{
                        isFlexibleHomeStr = "0";
                    }
                    break;
                case R.id.checkBoxFlexibleHome2:
                    if (checked) {
                        isFlexibleOfficeStr = "1";
                    }else{
                        isFlexibleOfficeStr = "0";
                    }
                    break;
            }

        }
    }
    public void removeFragment(String TAG){
        // Removes the fragment with the given tag if the fragment manager holds one; a missing tag
        // does nothing, and any exception is printed and dropped.
        try {
            Fragment _frag2 = getFragmentManager().findFragmentByTag(TAG);
            if (_frag2 != null) {
                getFragmentManager().beginTransaction().remove(_frag2).commit();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * Opens a 24-hour time picker starting at the current time and writes the chosen time into the
     * given text view in 12-hour form.
     */
    void showTimePicker(final TextView textView){
        try {
            // Getting Current Time
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            String am_pm = "";

                            // Examples: 15:05 gives "3:05 PM", 0:10 gives "12:10 AM", 12:30 gives
                            // "12:30 PM" and 9:30 gives "9:30 AM".
                            if (hourOfDay > 12){
                                hourOfDay = hourOfDay - 12;
                                am_pm = "PM";
                            }else if (hourOfDay == 0){
                                hourOfDay += 12;
                                am_pm = "AM";
                            }
                            else if (hourOfDay == 12){
                             am_pm = "PM";
                            }else {am_pm = "AM";}
                            // Minutes are padded to two digits but the hour is not, so 9:05
                            // becomes "9:05 AM"; convertto24Hours still parses that.
                            String strMinute = minute < 10 ? "0"+minute : String.valueOf(minute);
                            String time = ""+hourOfDay+":"+strMinute+" "+am_pm;
                            textView.setText(time);
                            // Logs the 24-hour form that will be sent, for example "3:05 PM" gives
                            // "15:05".
                            Log.e("TIME", ""+convertto24Hours(time));
                        }
                    }, mHour, mMinute, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * Clears old errors first, then checks both fields without stopping at the first one, so both
     * errors show when both times are empty.
     */
    boolean validateForm(){
        boolean valid = true;
        tvPickupTimeValueHome.setError(null);
        tvLeaveOfficeEarliestValue.setError(null);
        if (TextUtils.isEmpty(tvPickupTimeValueHome.getText().toString())){
            tvPickupTimeValueHome.setError("Enter Pickup Time");
            valid = false;
        }
        if (TextUtils.isEmpty(tvLeaveOfficeEarliestValue.getText().toString())){
            tvLeaveOfficeEarliestValue.setError("Enter Leave Office ");
            valid = false;
        }
        return valid;
    }

    /**
     * Posts the times in 24-hour form, the flags as "Y" or "N", and the gender fields. A gender
     * key is left out when none of its radios is checked. Both id keys carry the edited user's id;
     * the reply arrives as code 16.
     */
    void saveInfo() {
        try {
            String url= "";
            // The progress dialog carries tag 16, the same tag set on the request, so cancelling
            // the dialog cancels this request.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 16);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("id", editedUserId());
            params.put("appUserId", editedUserId());

            url = "https://carpool.example/app/api/appuser/save_with_commute_time";
            params.put("leaveHomeClockStr", convertto24Hours(tvPickupTimeValueHome.getText().toString()));
            params.put("leaveOfficeClockStr", convertto24Hours(tvLeaveOfficeEarliestValue.getText().toString()));
            if (checkBoxFlexibleHome.isChecked()) {
                params.put("isLeaveHomeFlexible", "Y");
            }else{
                params.put("isLeaveHomeFlexible", "N");
            }
            if (checkBoxFlexibleOffice.isChecked()) {
                params.put("isLeaveOfficeFlexible", "Y");
            }else{
                params.put("isLeaveOfficeFlexible", "N");
            }
            if(chkBxMale.isChecked()){
                params.put("gender", "Male");
            }else if(chkBoxFemale.isChecked()){
                params.put("gender", "Female");
            }
            if(chkBxMaleCan.isChecked()){
                params.put("interestedCarpoolGender", "Male");
            }else if(chkBxFemaleCan.isChecked()){
                params.put("interestedCarpoolGender", "Female");
            }else if(chkBxBoth.isChecked()){
                params.put("interestedCarpoolGender", "Both");
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url, params,
                    false, 16, CommuteTimingFragment.this, CommuteTimingFragment.this, getActivity());
            mVolleyJsonRequest.setTag(16);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /** The user whose times and type this screen saves: the friend in FnF mode, else the logged-in user. */
    private String editedUserId() {
        return FROM.equalsIgnoreCase("FnF") ? fnfriderid : String.valueOf(Constants.loggedInUser.getId());
    }

    /**
     * Takes the type from the radios. When neither is checked accountType keeps its last value: 3
     * if the loaded record had it, otherwise the 1 set in onCreateView. No progress dialog is
     * shown for this request; the reply is code 37.
     */
    private void updateUserType() {
        if (driveChkbx.isChecked()) {
            accountType = 1;
        } else if (rideChkbx.isChecked()) {
            accountType = 2;
        }
        String url = "";
        url = "https://carpool.example/app/api/appuser/update_user_type";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", editedUserId());
        params.put("userTypeId", String.valueOf(accountType));
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url, params,
                false, 37,
                CommuteTimingFragment.this, CommuteTimingFragment.this, activity);
        mVolleyJsonRequest.setTag(37);
        mRequestQueue.add(mVolleyJsonRequest);
    }
    /**
     * Builds the same request as saveInfo, to the same endpoint and with the same parameters, and
     * its reply is handled by the same code 16 case.
     */
    void updateInfo() {
        try {
            String url= "";
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 16);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("id", editedUserId());
            params.put("appUserId", editedUserId());

            url = "https://carpool.example/app/api/appuser/save_with_commute_time";
            params.put("leaveHomeClockStr", convertto24Hours(tvPickupTimeValueHome.getText().toString()));
            params.put("leaveOfficeClockStr", convertto24Hours(tvLeaveOfficeEarliestValue.getText().toString()));
            if (checkBoxFlexibleHome.isChecked()) {
                params.put("isLeaveHomeFlexible", "Y");
            }else{
                params.put("isLeaveHomeFlexible", "N");
            }
            if (checkBoxFlexibleOffice.isChecked()) {
                params.put("isLeaveOfficeFlexible", "Y");
            }else{
                params.put("isLeaveOfficeFlexible", "N");
            }
            if(chkBxMale.isChecked()){
                params.put("gender", "Male");
            }else if(chkBoxFemale.isChecked()){
                params.put("gender", "Female");
            }
            if(chkBxMaleCan.isChecked()){
                params.put("interestedCarpoolGender", "Male");
            }else if(chkBxFemaleCan.isChecked()){
                params.put("interestedCarpoolGender", "Female");
            }else if(chkBxBoth.isChecked()){
                params.put("interestedCarpoolGender", "Both");
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url, params,
                    false, 16, CommuteTimingFragment.this, CommuteTimingFragment.this, getActivity());
            mVolleyJsonRequest.setTag(16);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the record to edit: FnF mode sends the friend's id as appUserId, the other modes send
     * the logged-in user's id as id. The reply is code 17.
     */
    public void getinfo(){
        try {
            String url = "";
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 17);
            HashMap<String, String> params = new HashMap<String, String>();
            if (!FROM.equalsIgnoreCase("FnF")){
                params.put("id", String.valueOf(Constants.loggedInUser.getId()));
            }else{
                params.put("appUserId", fnfriderid);
            }
            url = "https://carpool.example/app/api/appuser/list";

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url, params,
                    false, 17, CommuteTimingFragment.this, CommuteTimingFragment.this, getActivity());
            mVolleyJsonRequest.setTag(17);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressCancel() {
        // Only closes the dialog; the requests stay queued.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestTag) {
        Utility.removeCustomProgressDialog();
        // Also cancels every queued request carrying that tag, which matches the tags 16 and 17
        // set on the requests.
        mRequestQueue.cancelAll(requestTag);
    }

    @Override
    public void onTaskCompleted(String response, int requestCode) {
        switch (requestCode) {
            case 16:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                        // Each element replaces vo, so the last element of data is the one used.
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            vo = gson.fromJson(jsonObject.toString(),AppUserCommuteTimingsDTO.class);
                        }
                        if(vo != null) {
                            // Changing loggedInUser goes through a Realm write transaction, so the
                            // setter must stay between begin and commit. A friend's timing (FnF)
                            // is not the logged-in user's.
                            if (!FROM.equalsIgnoreCase("FnF")) {
                                mRealmDB.beginTransaction();
                                Constants.loggedInUser.setUserCommuteTimingId(vo.getId());
                                mRealmDB.commitTransaction();
                                AppLog.Log("commute_timing_id: ", "" + Constants.loggedInUser.getUserCommuteTimingId());
                                //Storing commute timing id in SharedPreference
                                if (Constants.loggedInUser.getUserCommuteTimingId() != null && Constants.loggedInUser.getUserCommuteTimingId() != 0) {
                                    activity.sEditor.putInt("getUserCommuteTimingId", Constants.loggedInUser.getUserCommuteTimingId());
                                    activity.sEditor.commit();
                                }
                            }
                            // Records the gender just saved so that later taps treat it as locked.
                            if(chkBxMale.isChecked()){
                                gender = "Male";
                            }else if(chkBoxFemale.isChecked()){
                                gender = "Female";
                            }
                        }
                        // From Profile or FnF a result dialog is shown. During onboarding the user
                        // is sent to the first missing step: office info first, then commute
                        // timing, then the carpool role.
                        if (FROM.equalsIgnoreCase("Profile")||FROM.equalsIgnoreCase("FnF")) {
                            // Server message "Success" is shown as a fixed confirmation; any other
                            // message is shown as sent.
                            if(mParseContent.parseMessage(response).equalsIgnoreCase("Success"))
                                Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Commute Timings Updated");
                            else Utility.showOkDialog(getActivity(), getString(R.string.app_name), mParseContent.parseMessage(response));
                        } else {
                            if (Constants.loggedInUser.getUserOfficeInfoId() == null || Constants.loggedInUser.getUserOfficeInfoId() == 0)
                                activity.gotoOfficeInfoFragment();
                            else if (Constants.loggedInUser.getUserCommuteTimingId() == null ||
                                    Constants.loggedInUser.getUserCommuteTimingId() == 0) {
                                activity.gotoCommuteTimingFragment();
                            } else {
                                activity.gotoConfigurationFragment();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Failed save: the error code is parsed and the server message is shown; no
                    // navigation happens.
                    mParseContent.parseErrorCode(response);
                    String errorMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), errorMessage);
                }
                break;
            case 17:
                Utility.removeCustomProgressDialog();
                try {
                    if (mParseContent.isSuccess(response)) {
                        // An empty data array makes getJSONObject(0) throw; the outer catch then
                        // leaves the form unfilled.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                        // The first record supplies id, userTypeId, gender and
                        // interestedCarpoolGender, while the timing fields come from each record's
                        // nested appUserCommuteTimingsDTO, with the last one winning.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        for(int i = 0; i < jsonArray.length(); i++){
                            JSONObject jsonObjectChild = (JSONObject) jsonArray.get(i);
                            JSONObject jobj = jsonObjectChild.getJSONObject("appUserCommuteTimingsDTO");

                            vo = gson.fromJson(jobj.toString(),AppUserCommuteTimingsDTO.class);
                        }
                        // A record without "id" leaves COMMUTE_TIMINGS_ID as it was.
                        if(jsonObject.has("id"))
                            COMMUTE_TIMINGS_ID = jsonObject.getString("id");
                        // The server sends "HH:mm:ss", and the text "null" counts as missing.
                        // Example: "17:45:00" is shown as "05:45 PM", which convertto24Hours turns
                        // back into "17:45" on save.
                        if (vo.getHomeMorningPickTimeClockStr() != null && !vo.getHomeMorningPickTimeClockStr().equalsIgnoreCase("null")){
                            tvPickupTimeValueHome.setText(convertTo12Hours(vo.getHomeMorningPickTimeClockStr()));
                        }
                        if (vo.getLeaveOfficeEarlyClockStr() != null && !vo.getLeaveOfficeEarlyClockStr().equalsIgnoreCase("null")){
                            tvLeaveOfficeEarliestValue.setText(convertTo12Hours(vo.getLeaveOfficeEarlyClockStr()));
                        }
                        // "Y" checks the box, "N" unchecks it, null or "null" unchecks it, and any
                        // other value leaves it as it was.
                        if (vo.getIsLeaveHomeFlexible() != null && !vo.getIsLeaveHomeFlexible().equalsIgnoreCase("null")){
                            if (vo.getIsLeaveHomeFlexible().equalsIgnoreCase("Y")){
                                checkBoxFlexibleHome.setChecked(true);
                            }else if(vo.getIsLeaveHomeFlexible().equalsIgnoreCase("N")){
                                checkBoxFlexibleHome.setChecked(false);
                            }
                        }else{
                            checkBoxFlexibleHome.setChecked(false);
                        }
                        if (vo.getIsLeaveOfficeFlexible() != null && !vo.getIsLeaveOfficeFlexible().equalsIgnoreCase("null")){
                            if (vo.getIsLeaveOfficeFlexible().equalsIgnoreCase("Y")){
                                checkBoxFlexibleOffice.setChecked(true);
                            }else if(vo.getIsLeaveOfficeFlexible().equalsIgnoreCase("N")){
                                checkBoxFlexibleOffice.setChecked(false);
                            }
                        } else{
                            checkBoxFlexibleOffice.setChecked(false);
                        }

                        // A null or "null" type clears both radio buttons. "3" (both) has no
                        // radio button: both are cleared and Save keeps that type. Other values
                        // leave them as they were.
                        if(jsonObject.getString("userTypeId") != null && !jsonObject.getString("userTypeId").equalsIgnoreCase("null")){
                            if (jsonObject.getString("userTypeId").equalsIgnoreCase("1")){
                                driveChkbx.setChecked(true);
                                rideChkbx.setChecked(false);
                            }else if(jsonObject.getString("userTypeId").equalsIgnoreCase("2")){
                                driveChkbx.setChecked(false);
                                rideChkbx.setChecked(true);
                            }else if(jsonObject.getString("userTypeId").equalsIgnoreCase("3")){
                                driveChkbx.setChecked(false);
                                rideChkbx.setChecked(false);
                                accountType = 3;
                            }
                        }else{
                            driveChkbx.setChecked(false);
                            rideChkbx.setChecked(false);
                        }
                        // A JSON null comes back from getString as the text "null", which the
                        // checks below treat as missing and which leaves the gender radios
                        // unlocked.
                        gender = jsonObject.getString("gender");
                        if(jsonObject.getString("gender") != null && !jsonObject.getString("gender").equalsIgnoreCase("null")){
                            if (jsonObject.getString("gender").equalsIgnoreCase("Male")){
                                chkBxMale.setChecked(true);
                                chkBoxFemale.setChecked(false);
                            }else if(jsonObject.getString("gender").equalsIgnoreCase("Female")){
                                chkBxMale.setChecked(false);
                                chkBoxFemale.setChecked(true);
                            }
                        }else{
                            chkBxMale.setChecked(false);
                            chkBoxFemale.setChecked(false);
                        }

                        // "Male", "Female" or "Both" selects one radio; any other text leaves the
                        // group unchanged, while null or "null" clears all three.
                        if(jsonObject.getString("interestedCarpoolGender") != null && !jsonObject.getString("interestedCarpoolGender").equalsIgnoreCase("null")){
                            if (jsonObject.getString("interestedCarpoolGender").equalsIgnoreCase("Male")){
                                chkBxMaleCan.setChecked(true);
                                chkBxFemaleCan.setChecked(false);
                                chkBxBoth.setChecked(false);
                            }else if(jsonObject.getString("interestedCarpoolGender").equalsIgnoreCase("Female")){
                                chkBxMaleCan.setChecked(false);
                                chkBxFemaleCan.setChecked(true);
                                chkBxBoth.setChecked(false);
                            }
                            else if(jsonObject.getString("interestedCarpoolGender").equalsIgnoreCase("Both")){
                                chkBxMaleCan.setChecked(false);
                                chkBxFemaleCan.setChecked(false);
                                chkBxBoth.setChecked(true);
                            }
                        }else{
                            chkBxMaleCan.setChecked(false);
                            chkBxFemaleCan.setChecked(false);
                            chkBxBoth.setChecked(false);
                        }
                    } else {
                        // A failed load clears the id, so the next save goes through saveInfo.
                        COMMUTE_TIMINGS_ID = "";
                        mParseContent.parseErrorCode(response);
                        String errorMessage = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), errorMessage);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 37: {
                if (mParseContent.isSuccess(response)) {
                    try {
                        // In FnF mode the reply is the friend's record, so the logged-in user
                        // is left as it is.
                        if (Constants.loggedInUser != null && !FROM.equalsIgnoreCase("FnF")) {

                            mRealmDB.beginTransaction();
                            // The type is written inside the Realm transaction because
                            // loggedInUser is changed through Realm.
                            Constants.loggedInUser.setType(accountType);
                            mRealmDB.commitTransaction();

                        }
                        //Parsing Data...
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                        // Outside FnF mode, the logged-in user is replaced by a fresh Gson-built
                        // object from each element of data, so the last element wins.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            if (!FROM.equalsIgnoreCase("FnF"))
                                Constants.loggedInUser = gson.fromJson(jsonObject.toString(), AppUserDTO.class);
                        }
                        //Storing userType in SharedPreference
                        if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() != 0) {
                            activity.sEditor.putInt("getType", Constants.loggedInUser.getType());
                            activity.sEditor.commit();
                        }
                        // Second step of Save: the form is validated again, then the times are
                        // posted. A failed type update skips this step, so no times are sent.
                        if (TextUtils.isEmpty(COMMUTE_TIMINGS_ID)){
                            if (validateForm()){
                                saveInfo();
                            }
                        }else{
                            if (validateForm()){
                                updateInfo();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected boolean isValidate() {
        // Returns false in every case; this screen checks its input through validateForm instead.
        return false;
    }

    /**
     * Back is always consumed here. From Profile or FnF it closes this screen and the last shown
     * fragment is set back to the profile; during onboarding the screen stays.
     */
    @Override
    public boolean onBackPressed() {
        // Onboarding has no branch here, so the press is consumed and the screen stays.
        if (FROM.equalsIgnoreCase("Profile") || FROM.equalsIgnoreCase("FnF")) {
            removeFragment("fragment_commute_timings");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }
        return true;
    }
    @Override
    public int getBackPriority() {
        // Priority this fragment declares for its back handling in the BackFragment scheme.
        return 2000;
    }
    /**
     * Turns "h:mm AM/PM" text into "HH:mm", for example "12:10 AM" gives "00:10" and "3:05 PM"
     * gives "15:05". Text that does not parse, such as an empty string, is returned unchanged.
     */
    String convertto24Hours(String time){

        SimpleDateFormat df_h_mm_ss = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            Date date1 = df_h_mm_ss.parse(time);
            SimpleDateFormat df_H_mm_ss = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            time = df_H_mm_ss.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Turns a server "HH:mm:ss" value such as "08:30:00" into "08:30 AM". If parsing fails, the
     * input is returned unchanged.
     */
    String convertTo12Hours(String time){
        try {
            // Parses with the default locale; only the output pattern is pinned to English so the
            // AM/PM marker stays in English.
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
            Date d = fmt.parse(time);

            fmt = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            time = fmt.format(d);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return time;
    }
}
