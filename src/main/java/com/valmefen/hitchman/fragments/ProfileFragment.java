/*
 * Shows the logged-in user's profile screen and opens a child editor for each profile row.
 * onCreateView inflates the layout, builds the Volley queue and fills name, number and ID from the
 * static Constants.loggedInUser and the default SharedPreferences. Each onResume reloads the photo
 * and posts a request under code 65; onTaskCompleted writes the returned verification fields into
 * loggedInUser inside a Realm transaction, then verifiedSettings recolors the NIC and license
 * badges. Row taps go through onClick to a goto method, which calls loadFragment to place a child
 * fragment in FragmentContainer. Image results with code 203 are forwarded to whichever stored
 * child has its static upload flag set. The queue exists only between onCreateView and
 * onDestroyView.
 */
package com.valmefen.hitchman.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment passes itself to VolleyJsonRequest as the completion and error listener, and to the
 * progress dialog as its cancel listener, so all network callbacks land back in this class.
 */
public class ProfileFragment extends AppBaseFragment implements BackFragment,AsyncTaskCompleteListener,View.OnClickListener,OnProgressCancelListener,Response.ErrorListener {
    /**
     * These argument keys are read only in onCreate; newInstance attaches no arguments bundle, so
     * mParam1 and mParam2 stay null when the fragment is built through it.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    View view;
    FrameLayout FragmentContainer;
    Realm mRealmDB;
    TextView tvUserId,tvOfficeInfo, tvHomeInfo, tvHomePinInfo, tvCarInfo, tvTimings,
            tvName,tvNumber,tvMobileNo,tvEmailAddressInfo,tvCorporateEmail,
            tvOfficePinInfo,tvCNICInfo,tvBusinessCard,tvEmergencyCard,tvCarpoolType,
            tvDriverLicence,tvProfilePhoto,tvPaymentPlan,tvUtilityBill,tvStatus,tvLicenseStatus;
    AppUserDTO user;
    RatingBar ratingBar;
    static Context context;
    CircularImageView ivPersonPhoto;
    /**
     * The child fragments below are kept in fields so that onActivityResult can forward picker
     * results to them; each stays null until its goto method has run at least once.
     */
    CarDetailsFragment carDetailsFragment;
    ProfilePhotoFragment profilePhotoFragment;
    PaymentPlanFragment paymentplan;
    NICInfoFragment nicfragment;
    DriverLicenceFragment driverlicenceFrag;
    UtilityBillsFragment utilityFrag;
    RelativeLayout divider3,divider4,divider5,divider7,divider10,divider12,divider13,divider15;
    Button btnBack;
    ConfigurationFragment configFrag;

    private PreferenceHelper mPreferenceHelper;
    /**
     * Built fresh in each onCreateView and stopped in onDestroyView; getAppUserData adds to it and
     * onProgressCancel cancels from it by tag.
     */
    private RequestQueue mRequestQueue;
    BusinessCardFragment businesscard;
    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;


    private Gson gson;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set here, so the null check in onCreate skips both reads.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreateView, so ivPersonPhoto and mRequestQueue already exist;
        // because it runs on every resume, returning from another screen reloads both the photo
        // and the verification data.
        getPhoto(""+Constants.loggedInUser.getId(),ivPersonPhoto,55,"");
        getAppUserData(""+Constants.loggedInUser.getId());

        // While the profile is visible, the host activity shows the back button in place of the
        // logo.
        activity.showBackButton(true);
        activity.showLogo(false);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    @Override
    public void onDestroyView() {
        // The queue is stopped before the view goes away so its dispatchers halt; the next
        // onCreateView builds a new queue, so a stopped one is never reused.
        mRequestQueue.stop();
        super.onDestroyView();

    }

    @Override
    public void onDetach() {

        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_profile, container, false);


        // The HTTP stack takes the socket factory from Utility.createSslSocketFactory for its
        // connections; the first HurlStack argument is null, so no URL rewriter is applied.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        FragmentContainer= view.findViewById(R.id.FragmentContainer);

        ivPersonPhoto = view.findViewById(R.id.ivPersonPhoto);
        ivPersonPhoto.setOnClickListener(this);

        // Only type 1 users see the car row. For any other type the row is hidden but keeps its
        // listener, and onClick checks the type again before opening the car editor.
        if(Constants.loggedInUser.getType() == 1){
            tvCarInfo = view.findViewById(R.id.tvCarInfo);
            tvCarInfo.setOnClickListener(this);
        }else {
            tvCarInfo = view.findViewById(R.id.tvCarInfo);
            tvCarInfo.setOnClickListener(this);
            tvCarInfo.setVisibility(View.GONE);
        }

        tvMobileNo = view.findViewById(R.id.tvMobileNo);
        tvMobileNo.setOnClickListener(this);

        tvEmailAddressInfo = view.findViewById(R.id.tvEmailAddressInfo);
        tvEmailAddressInfo.setOnClickListener(this);

        tvHomeInfo = view.findViewById(R.id.tvHomeInfo);
        tvHomeInfo.setOnClickListener(this);

        tvOfficeInfo = view.findViewById(R.id.tvOfficeInfo);
        tvOfficeInfo.setOnClickListener(this);

        tvCorporateEmail = view.findViewById(R.id.tvCorporateEmail);
        tvCorporateEmail.setOnClickListener(this);

        divider3 = view.findViewById(R.id.divider3);
        divider4 = view.findViewById(R.id.divider4);
        divider5 = view.findViewById(R.id.divider5);
        divider7 = view.findViewById(R.id.divider7);
        divider10 = view.findViewById(R.id.divider10);
        divider12 = view.findViewById(R.id.divider12);
        divider13 = view.findViewById(R.id.divider13);
        divider15 = view.findViewById(R.id.divider15);
        // These rows and dividers start hidden. divider10 is looked up but its visibility is left
        // as the layout sets it.
        tvMobileNo.setVisibility(View.GONE);
        tvEmailAddressInfo.setVisibility(View.GONE);
        tvHomeInfo.setVisibility(View.GONE);
        tvOfficeInfo.setVisibility(View.GONE);
        tvCorporateEmail.setVisibility(View.GONE);
        divider3.setVisibility(View.GONE);
        divider4.setVisibility(View.GONE);
        divider5.setVisibility(View.GONE);
        divider7.setVisibility(View.GONE);
        divider12.setVisibility(View.GONE);
        divider13.setVisibility(View.GONE);
        divider15.setVisibility(View.GONE);



        tvHomePinInfo = view.findViewById(R.id.tvHomePinInfo);
        tvHomePinInfo.setOnClickListener(this);

        tvOfficePinInfo = view.findViewById(R.id.tvOfficePinInfo);
        tvOfficePinInfo.setOnClickListener(this);

        tvTimings = view.findViewById(R.id.tvTimings);
        tvTimings.setOnClickListener(this);

        tvCNICInfo = view.findViewById(R.id.tvCNICInfo);
        tvCNICInfo.setOnClickListener(this);

        tvBusinessCard = view.findViewById(R.id.tvBusinessCard);
        tvBusinessCard.setOnClickListener(this);

        tvUtilityBill = view.findViewById(R.id.tvUtilityBill);
        tvUtilityBill.setOnClickListener(this);

        tvEmergencyCard = view.findViewById(R.id.tvEmergencyCard);
        tvEmergencyCard.setOnClickListener(this);

        tvCarpoolType = view.findViewById(R.id.tvCarpoolType);
        tvCarpoolType.setOnClickListener(this);
        tvDriverLicence = view.findViewById(R.id.tvDriverLicence);
        tvLicenseStatus = view.findViewById(R.id.tvLicenseStatus);
        tvDriverLicence.setOnClickListener(this);
        // This check uses getUserTypeId, a different field from the getType used for the car row;
        // the licence row shows only when it equals 1.
        if(Constants.loggedInUser.getUserTypeId()==1){
            tvDriverLicence.setVisibility(View.VISIBLE);
        }else{
            tvDriverLicence.setVisibility(View.GONE);
        }
        tvProfilePhoto = view.findViewById(R.id.tvProfilePhoto);
        tvProfilePhoto.setOnClickListener(this);

        // Records the profile as the last shown screen; the same value is written again just
        // before the view is returned.
        Constants.LAST_SHOWN_FRAGMENT="fragment_profile";

        String email=Constants.loggedInUser.getEmail();
        String[] emailParts=email.split("@");
        tvName=view.findViewById(R.id.tvName);
        tvName.setText(emailParts[0].toUpperCase());

        tvStatus=view.findViewById(R.id.tvStatus);


        tvPaymentPlan=view.findViewById(R.id.tvPaymentPlan);
        tvPaymentPlan.setOnClickListener(this);

        tvNumber=view.findViewById(R.id.tvNumber);
        // A missing msisdn and the literal text "null", in any letter case, both leave the number
        // field empty.
        if(Constants.loggedInUser!=null && Constants.loggedInUser.getMsisdn()!=null && !Constants.loggedInUser.getMsisdn().equalsIgnoreCase("null")) {
            tvNumber.setText(Constants.loggedInUser.getMsisdn());
        }else{
            tvNumber.setText("");
        }

        tvUserId=view.findViewById(R.id.tvUserId);
        if(Constants.loggedInUser!=null && Constants.loggedInUser.getEmail()!=null) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            tvUserId.setText("ID : "+Constants.loggedInUser.getEmail());

            // For emails containing "@hitchman", the ID and name are taken from the saved
            // "emailfb" and "emailexistsfb" preferences, and the name falls back to "emailfb" when
            // "emailexistsfb" is empty. If "emailfb" is empty too, the "ID : email" text and the
            // split name set above remain.
            if(Constants.loggedInUser.getEmail().contains("@hitchman")){
                String emailfb = prefs.getString("emailfb", "");
                String emailexistsfb = prefs.getString("emailexistsfb", "");
                if("".equals(emailexistsfb)){
                    emailexistsfb=emailfb;
                }
                if(!emailfb.equalsIgnoreCase("")){
                    tvUserId.setText(emailfb);
                    tvName.setText(emailexistsfb);
                }
            }
        }

        ratingBar = view.findViewById(R.id.ratingBar);
        // The rating bar always shows 5.0 and is not tied to any fetched value.
        ratingBar.setRating(5.0f);

        if(Constants.loggedInUser!=null && Constants.loggedInUser.getType()!=null) {
            int access = Constants.loggedInUser.getType();
        }

        Constants.LAST_SHOWN_FRAGMENT="fragment_profile";

        return view;
    }

    /**
     * Shows a cancelable progress dialog under code 65, then POSTs the user id as a form
     * parameter. The request is tagged 65 so that onProgressCancel(65) can cancel it with
     * cancelAll. The response comes back through onTaskCompleted with request code 65.
     */
    void getAppUserData(String id){
        try{
            String url= "https://carpool.example/hitchman/api/appuser/list";
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 65);
            HashMap<String,String> map=new HashMap<>();
            map.put("id",id);
            mVolleyHttpRequest=VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url, map,
                    false, 65, this, this, getActivity());
            mVolleyHttpRequest.setTag(65);
            mRequestQueue.add(mVolleyHttpRequest);
        }catch( Throwable e )
        {
            e.printStackTrace();
        }
    }


    /**
     * Builds two drawables with rounded corners and picks the text and fill of each badge from the
     * numeric status strings on loggedInUser. A status that is null or matches no listed code
     * leaves that badge's text unchanged and its drawable with no fill.
     */
    void verifiedSettings(){
        GradientDrawable nicDrawable = new GradientDrawable();
        GradientDrawable licenseDrawable = new GradientDrawable();
        nicDrawable.setCornerRadius(10);
        licenseDrawable.setCornerRadius(10);

        Log.e("getLicenseVerifyStatus",Constants.loggedInUser.getLicenseVerifyStatus().toString());
        // Users of user type 2 never see the license badge; every other user type shows it.
        if(Constants.loggedInUser.getUserTypeId()==2){
            tvLicenseStatus.setVisibility(View.GONE);
        }else {
            tvLicenseStatus.setVisibility(View.VISIBLE);
        }
        //NIC verification statuses

        if(Constants.loggedInUser!=null && Constants.loggedInUser.getNicVerifyStatus()!=null && Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("1")){
            // NIC status "1" uses fill #4AA35A. This branch is separate from the chain below, but
            // none of that chain's codes match "1", so only this branch applies.
            tvStatus.setText("   NIC: "+Constants.loggedInUser.getNicVerifyStatusStr()+"   ");
            nicDrawable.setColor(Color.parseColor("#4AA35A"));
        }
        // Codes "5", "2", "4" and "6" share black text on fill #FDD943. Codes "3" and "7" below
        // use fill #FF0000 and keep the current text color.
        if(Constants.loggedInUser!=null && Constants.loggedInUser.getNicVerifyStatus()!=null && Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("5")){
            tvStatus.setText("   NIC: "+Constants.loggedInUser.getNicVerifyStatusStr()+"   ");
            tvStatus.setTextColor(Color.parseColor("#000000"));
            nicDrawable.setColor(Color.parseColor("#FDD943"));
        }else if(Constants.loggedInUser!=null && Constants.loggedInUser.getNicVerifyStatus()!=null &&
                (Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("2")||Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("4")||Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("6"))){
            tvStatus.setText("   NIC: "+Constants.loggedInUser.getNicVerifyStatusStr()+"   ");
            tvStatus.setTextColor(Color.parseColor("#000000"));
            nicDrawable.setColor(Color.parseColor("#FDD943"));
        }else if(Constants.loggedInUser!=null && Constants.loggedInUser.getNicVerifyStatus()!=null &&
                (Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("3")||Constants.loggedInUser.getNicVerifyStatus().equalsIgnoreCase("7"))){
            tvStatus.setText("   NIC: "+Constants.loggedInUser.getNicVerifyStatusStr()+"   ");
            nicDrawable.setColor(Color.parseColor("#FF0000"));
        }
        //License verification statuses
        if(Constants.loggedInUser!=null && Constants.loggedInUser.getLicenseVerifyStatus()!=null &&(Constants.loggedInUser.getLicenseVerifyStatus().equalsIgnoreCase("2")||Constants.loggedInUser.getLicenseVerifyStatus().equalsIgnoreCase("8")||Constants.loggedInUser.getLicenseVerifyStatus().equalsIgnoreCase("9"))){
            // License codes "2", "8" and "9" get black text on fill #FDD943. Codes "1" and "5" in
            // the next branch get white text on fill #4AA35A.
            tvLicenseStatus.setText("   License: "+Constants.loggedInUser.getLicenseVerifyStatusStr()+"   ");
            tvLicenseStatus.setTextColor(Color.parseColor("#000000"));
            licenseDrawable.setColor(Color.parseColor("#FDD943"));
        }else if(Constants.loggedInUser!=null && Constants.loggedInUser.getLicenseVerifyStatus()!=null &&(Constants.loggedInUser.getLicenseVerifyStatus().equalsIgnoreCase("1")||Constants.loggedInUser.getLicenseVerifyStatus().equalsIgnoreCase("5"))){
            tvLicenseStatus.setText("   License: "+Constants.loggedInUser.getLicenseVerifyStatusStr()+"   ");
            tvLicenseStatus.setTextColor(Color.parseColor("#FFFFFF"));
            licenseDrawable.setColor(Color.parseColor("#4AA35A"));
        }
        // Both backgrounds are set on every call, so a new status always replaces the badge color
        // drawn earlier, even when no branch matched.
        tvLicenseStatus.setBackground(licenseDrawable);
        tvStatus.setBackground(nicDrawable);

    }

    @Override
    public void onTaskCompleted(String urlResponse, int requestCode) {
        // The progress dialog is removed before the request code is checked, so it closes for
        // every completed request.
        Utility.removeCustomProgressDialog();
        if(requestCode==65){
            try {
                // isSuccess decides the branch. On failure, parseErrorCode runs and parseMessage
                // supplies the text of an OK dialog.
                if (mParseContent.isSuccess(urlResponse)) {
                    JSONObject object = new JSONObject(urlResponse);
                    JSONArray dataArr = object.getJSONArray("data");
                    JSONObject obj = new JSONObject();
                    // The loop only reassigns obj, so the last array entry is the one used; with
                    // three entries, index 2 is read. An empty array updates nothing and skips
                    // verifiedSettings.
                    if (dataArr.length() > 0) {
                        for (int i = 0; i < dataArr.length(); i++) {
                            obj = (JSONObject) dataArr.get(i);

                        }

                        // All six values are read before anything is written, so a missing key
                        // makes getString throw into the catch below and loggedInUser stays
                        // unchanged.
                        String nicVerifyId = obj.getString("nicVerifyId");
                        String nicVerifyStatus = obj.getString("nicVerifyStatus");
                        String nicVerifyStatusStr = obj.getString("nicVerifyStatusStr");

                        String licenseVerifyId = obj.getString("licenseVerifyId");
                        String licenseVerifyStatus = obj.getString("licenseVerifyStatus");
                        String licenseVerifyStatusStr = obj.getString("licenseVerifyStatusStr");



                        // The setters run inside a write transaction on the default Realm, which
                        // Realm requires for changes to a managed object. The instance is closed
                        // as soon as the commit is done.
                        mRealmDB = Realm.getDefaultInstance();
                        mRealmDB.beginTransaction();
                        Constants.loggedInUser.setNicVerifyId(nicVerifyId);
                        Constants.loggedInUser.setNicVerifyStatus(nicVerifyStatus);
                        Constants.loggedInUser.setNicVerifyStatusStr(nicVerifyStatusStr);

                        Constants.loggedInUser.setLicenseVerifyId(licenseVerifyId);
                        Constants.loggedInUser.setLicenseVerifyStatus(licenseVerifyStatus);
                        Constants.loggedInUser.setLicenseVerifyStatusStr(licenseVerifyStatusStr);
                        mRealmDB.commitTransaction();
                        mRealmDB.close();


                        // The badges are redrawn only after the new statuses are committed, so
                        // they show the fetched values.
                        verifiedSettings();
                    }
                } else {
                    mParseContent.parseErrorCode(urlResponse);
                    String errorMessage = mParseContent.parseMessage(urlResponse);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), errorMessage);
                }
            } catch (Throwable  e) {
                // Any parse or Realm error is only printed; the badges keep their previous state
                // and no dialog is shown.
                e.printStackTrace();
            }

        }
    }



    @Override
    protected boolean isValidate() {
        // Always reports the profile as not valid.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and each check is a separate if, so one tap runs exactly
        // one branch. The photo and the profile-photo row both open the same editor. Rows hidden
        // in onCreateView keep their listeners but cannot be tapped while hidden.
        if (v == ivPersonPhoto) {

            gotoProfileInfoFragment();

        }
        if (v == tvCarInfo) {

            // The car row is clickable for any user, so the type is checked again here; non-type-1
            // users get a message box instead of the editor.
            if(Constants.loggedInUser.getType() == 1) {
                gotoCarInfoFragment();
            }else{
                Utility.showCustomBox(getString(R.string.rider_access_message),getActivity());
            }
        }
        if (v == tvMobileNo) {
            gotoMobileNumberFragment();
        }
        if (v == tvEmailAddressInfo) {
            gotoEmailAddressFragment();
        }
        if (v == tvHomeInfo) {
            gotoHomeInfoFragment();
        }
        if (v == tvHomePinInfo) {
            gotoHomePINFragment();
        }

        if (v == tvOfficeInfo) {
            gotoOfficeFragment();
        }
        if (v == tvOfficePinInfo) {
            gotoPinOfficeFragment();
        }
        if (v == tvTimings) {
            gotoCommuteTimingFragment();
        }
        if(v == tvCNICInfo){
            gotoNICInformationFragment();
        }
        if(v == tvCorporateEmail){
            gotoCorporateEmailFragment();
        }

        if(v == tvBusinessCard){
            gotoBusinessCardFragment();
        }
        if(v == tvEmergencyCard){
            gotoEmergencyContactFragment();
        }
        if(v == tvCarpoolType){
            gotoCarpoolFragment();
        }
        if(v == tvDriverLicence){
            gotodriverlicenceFrag();
        }

        if(v == tvUtilityBill){
            gotoutilitybillFrag();
        }

        if(v == tvProfilePhoto){
            gotoProfileInfoFragment();
        }
        if(v == tvPaymentPlan){
            gotoPaymentplanFragment();
        }

    }

    /* Profile photo upload Fragment Navigation */
    public void gotoProfileInfoFragment() {
        // Every goto method builds a new child instance and calls loadFragment with the back stack
        // cleared, the new entry added, and animation enabled. The photo, car, NIC, business card,
        // licence and bill children are also stored in fields so they can receive forwarded image
        // results.
        profilePhotoFragment = ProfilePhotoFragment.newInstance();
        loadFragment(profilePhotoFragment, "fragment_pic_profile", true, true, false);

    }
    /* Car details Fragment Navigation */
    public void gotoCarInfoFragment() {
        // The "profile" argument is passed to the car editor's factory; PinHome, HomeInfo,
        // OfficeInfo, PinOffice, CommuteTiming and Configuration below get "Profile" instead.
        carDetailsFragment = CarDetailsFragment.newInstance("profile");
        loadFragment(carDetailsFragment, "fragment_car_details", true, true, false);

    }

    /* Mobile Number Fragment Navigation */
    public void gotoMobileNumberFragment() {
        loadFragment(MobileNoFragment.newInstance(), "fragment_mobile_info", true, true, false);

    }
    /* Email Address Fragment Navigation */
    public void gotoEmailAddressFragment(){
        loadFragment(EmailAddressFragment.newInstance("profile"), "fragment_email_address", true, true, false);

    }
    /* Home Info Fragment Navigation */
    public void gotoHomeInfoFragment(){
        loadFragment(HomeInfoFragment.newInstance("Profile",null), "fragment_home_info", true, true, false);

    }

    /* Home PIN Fragment Navigation */
    public void gotoHomePINFragment(){
        loadFragment(PinHomeFragment.newInstance("Profile",""), "fragment_pin_home", true, true, false);

    }
    /* Office Info Fragment Navigation */
    public void gotoOfficeFragment(){
        loadFragment(OfficeInfoFragment.newInstance("Profile",null), "fragment_office_info", true, true, false);

    }
    /* Office PIn Fragment Navigation */
    public void gotoPinOfficeFragment(){
        loadFragment(PinOfficeFragment.newInstance("Profile",null), "fragment_pin_office", true, true, false);

    }
    /* Timings Info Fragment Navigation */
    public void gotoCommuteTimingFragment(){
        loadFragment(CommuteTimingFragment.newInstance("Profile",null), "fragment_commute_timings", true, true, false);

    }
    /* NIC Info Fragment Navigation */
    public void gotoNICInformationFragment(){
        nicfragment = NICInfoFragment.newInstance();
        loadFragment(nicfragment, "fragment_nic_details", true, true, false);

    }

    /* Corporate Email */
    public void gotoCorporateEmailFragment(){
        loadFragment(CorporateEmailFragment.newInstance(), "fragment_corporate_email", true, true, false);

    }

    /* Business Card Fragment Navigation */
    public void gotoBusinessCardFragment(){
        businesscard = BusinessCardFragment.newInstance();
        loadFragment(businesscard, "fragment_business_card", true, true, false);

    }
    /* Emergency Contact Fragment Navigation */
    public void gotoEmergencyContactFragment(){
        loadFragment(EmergencyContactFragment.newInstance(), "fragment_emergency_contact", true, true, false);

    }
    /* Carpool Type Fragment Navigation */
    public void gotoCarpoolFragment(){
        configFrag = ConfigurationFragment.newInstance("Profile");
        loadFragment(configFrag, "fragment_configuration", true, true, false);

    }
    /* License Fragment Navigation */
    public void gotodriverlicenceFrag(){
        driverlicenceFrag = DriverLicenceFragment.newInstance();
        loadFragment(driverlicenceFrag, "fragment_driver_licence", true, true, false);

    }
    /**
     * Stored in utilityFrag so that results for either utility bill side can be forwarded to this
     * instance.
     */
    public void gotoutilitybillFrag(){
        utilityFrag = UtilityBillsFragment.newInstance();
        loadFragment(utilityFrag, "fragment_utility_bill", true, true, false);

    }
    public void gotoPaymentplanFragment(){
        // The payment plan screen is created with two empty strings for its two arguments.
        paymentplan = PaymentPlanFragment.newInstance("","");
        loadFragment(paymentplan, "fragmentpaymentplan", true, true, false);

    }

    /**
     * Uses the child fragment manager, so editors live inside this fragment's FragmentContainer
     * and are removed along with it. When popBackStack is true, the whole child back stack is
     * popped first. Since every caller passes true and adds one entry, the child stack holds at
     * most one editor, and back leaves it rather than an earlier one.
     */
    private void loadFragment(Fragment fragment, String tag, boolean popBackStack, boolean addToBackStack, boolean isAnimation) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


            if (popBackStack) {
                try{
                // popBackStackImmediate throws IllegalStateException once state has been saved;
                // that case is ignored and the transaction goes ahead with the old entries still
                // stacked.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (IllegalStateException e) {
                }
            }



        // Slide animations are applied when the flag is false, and every caller here passes false,
        // so every child opens and closes with a slide.
        if (!isAnimation) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (addToBackStack)
            fragmentTransaction.addToBackStack(tag);
        // replace removes any child already in the container before adding the new one under the
        // given tag, which removeFragment later uses for lookup.
        fragmentTransaction.replace(R.id.FragmentContainer, fragment, tag);

        // commit is asynchronous, so the new child is attached on a later pass of the main thread,
        // not when this method returns.
        fragmentTransaction.commit();

    }

    /**
     * Removes a child by its loadFragment tag. An unknown tag is a no-op, and any failure is
     * printed, not thrown.
     */
    public void removeFragment(String fragment_tag){
        try {
            FragmentManager manager = getChildFragmentManager();
            Fragment frag = manager.findFragmentByTag(fragment_tag);
            if (frag != null) {
                manager.beginTransaction().remove(frag).commit();
            }
        }catch(Throwable e){e.printStackTrace();}
    }

    /**
     * Shared by every child upload flow, so the static flags, not the code, tell which child
     * started the picker.
     */
    private static final int REQUEST_CODE_IMAGE_PHOTO=203;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The upload flags are checked in this order and the first true one picks the target. The
        // result is forwarded only for request code 203 and only when that child fragment has been
        // created by its goto method. The photo flag is cleared as its result is taken.
        if (ProfilePhotoFragment.UPLOAD_PROFILE_PHOTO) {
            ProfilePhotoFragment.UPLOAD_PROFILE_PHOTO = false;
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (profilePhotoFragment != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        profilePhotoFragment.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        } else if (AddCarDetailsFragment.UPLOAD_CAR_PHOTO) {
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (carDetailsFragment != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        carDetailsFragment.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }
        else if(NICInfoFragment.FRONT_NIC_IMAGE){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (nicfragment != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        nicfragment.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }else if(NICInfoFragment.BACK_NIC_IMAGE){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (nicfragment != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        nicfragment.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }else if(BusinessCardFragment.UPLOAD_BUSINESSCARD_PHOTO){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (businesscard != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        businesscard.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }else if(DriverLicenceFragment.UPLOAD_LICENCE_FRONT){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (driverlicenceFrag != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        driverlicenceFrag.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }
        else if(DriverLicenceFragment.UPLOAD_LICENCE_BACK){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (driverlicenceFrag != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        driverlicenceFrag.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }else if(UtilityBillsFragment.UPLOAD_BILL_FRONT){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (utilityFrag != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        utilityFrag.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }
        else if(UtilityBillsFragment.UPLOAD_BILL_BACK){
            if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                if (utilityFrag != null) {
                    if (requestCode == REQUEST_CODE_IMAGE_PHOTO) {
                        utilityFrag.onActivityResult(requestCode,resultCode,data);
                    }
                }
            }
        }


    }

    void getPhoto(String id, CircularImageView ivPerson, int position, String radius){
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            if(Constants.loggedInUser.getEmail().contains("@hitchman")){
                String picturefb = prefs.getString("picturefb", "");
                String emailexistsfb = prefs.getString("emailexistsfb", "");
                if(!picturefb.equalsIgnoreCase("")){
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true);
                    // The later skipMemoryCache(false) replaces the true set when the options were
                    // built, so Glide reads from both its memory cache and its disk cache.
                    Glide.with(this)
                            .load(picturefb)
                            .apply(options.skipMemoryCache(false))
                            .into(ivPerson);
                }
            }else {
                GlideImageDownloader glideImageDownloader = new GlideImageDownloader(ivPerson, getActivity(), position, radius);
                glideImageDownloader.execute("" + id);
            }
        }catch( Throwable e )
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is handed to the host activity, and returning true tells the back handler that the
        // press was consumed.
        activity.onBackPressed();
        return true;
    }

    @Override
    public int getBackPriority() {
        // Each time its priority is queried, the fragment reloads the profile photo, then returns
        // a fixed priority of 1000.
        getPhoto(""+Constants.loggedInUser.getId(),ivPersonPhoto,55,"");
        return 1000;
    }

    @Override
    public void onProgressCancel() {
        // Without a request code, only the dialog is dismissed and any running request is left to
        // finish.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // Cancels every queued request whose tag equals the code; for 65 this drops the
        // getAppUserData request, so onTaskCompleted is not reached for it.
        mRequestQueue.cancelAll(requestCode);
    }
}
