/*
 * Shows the logged-in user's open carpool posts one at a time and lets the user either step to the
 * next post or send an invite for the one on screen. onCreateView builds a Volley queue and
 * requests page 1 with one row per page. onTaskCompleted reads the paging block and the data
 * array, then fills the card views and the riders list from the first CarpoolVO. The Cancel button
 * advances pageno and requests that page until pageno reaches the total record count, when an exit
 * dialog appears instead. The Submit button passes the current carpoolVO on to
 * SendCarpoolInviteFragment. The shared fields pageno, totalno, allCarpoolsDetails and carpoolVO
 * carry state from each server response to the next click.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.FindCarpoolAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the Volley error listener and as the AsyncTaskCompleteListener for its own POST, so both
 * results of findCarpoolDetils come back here. It also takes progress-dialog cancels and back
 * presses, and is the click listener for its two buttons.
 */
public class FindCarpoolFragment extends AppBaseFragment implements BackFragment, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener {

    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    private Gson gson;
    /**
     * Argument keys read in onCreate and written again by loadFragment into the invite fragment's
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Holds the most recent POST built by findCarpoolDetils; each call replaces it.
     */
    private VolleyJsonRequest mVolleyHttpRequest;

    ImageButton CancelButton, SubmitButton;
    CircularImageView ivPersonPhoto;
    TextView tvCarpoolID, tvDriverRiderText, tvStatus, tvLicenseStatus;
    TextView tvCarDetails, tvHomeLocationVal, tvOfficeLocationVal;
    TextView tvTripRate, tvTripDistance;
    TextView tvTripCost, tvToolParking, tvCarpoolCharges;
    TextView tvCarpoolChargesVal;

    RatingBar ratingBar;

    RecyclerView RidersList;

    /**
     * Rows of the latest data array, kept only when the server reports more than one row per page;
     * the Cancel handler reads from it by page index.
     */
    JSONArray allCarpoolsDetails;

    /**
     * The post currently on screen; Submit forwards it and loadFragment parcels it, so it must be
     * set before either runs.
     */
    CarpoolVO carpoolVO;
    View view;
    /**
     * Page and page size sent with each request; pagerow stays 1, so each response carries one
     * post and pageno counts posts.
     */
    int pageno = 1,pagerow = 1;
    /**
     * totalno keeps its last value when a response has no pagingTotalRecords; pagingRowToDisplay
     * is whatever page size the server echoes back.
     */
    int totalno = 0,pagingRowToDisplay;
    /**
     * Cleared after the first successful render.
     */
    Boolean isFirstTime = true;

    public FindCarpoolFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so mParam1 and mParam2 stay null unless a caller sets arguments itself.
     */
    public static FindCarpoolFragment newInstance() {
        FindCarpoolFragment fragment = new FindCarpoolFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_carpool, container, false);
        // A fresh queue per view, built on an HurlStack with the app's SSL socket factory;
        // onDestroyView stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder builder = new GsonBuilder();
        // Date fields in the carpool JSON are parsed with this pattern, e.g. "3/7/24 09:15 AM"; a
        // date in another shape makes fromJson throw, and the surrounding catch then leaves the
        // card unchanged.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();

        CancelButton = view.findViewById(R.id.CancelButton);
        CancelButton.setOnClickListener(this);

        SubmitButton = view.findViewById(R.id.SubmitButton);
        SubmitButton.setOnClickListener(this);

        ivPersonPhoto = view.findViewById(R.id.ivPersonPhoto);
        tvCarpoolID = view.findViewById(R.id.tvCarpoolID);
        tvDriverRiderText = view.findViewById(R.id.tvDriverRiderText);
        tvStatus = view.findViewById(R.id.tvStatus);
        tvLicenseStatus = view.findViewById(R.id.tvLicenseStatus);
        tvCarDetails = view.findViewById(R.id.tvCarDetails);
        tvHomeLocationVal = view.findViewById(R.id.tvHomeLocationVal);
        tvOfficeLocationVal = view.findViewById(R.id.tvOfficeLocationVal);
        tvTripRate = view.findViewById(R.id.tvTripRate);
        tvTripDistance = view.findViewById(R.id.tvTripDistance);
        tvTripCost = view.findViewById(R.id.tvTripCost);
        tvToolParking = view.findViewById(R.id.tvToolParking);
        tvCarpoolCharges = view.findViewById(R.id.tvCarpoolCharges);

        tvCarpoolChargesVal = view.findViewById(R.id.tvCarpoolChargesVal);

        RidersList = view.findViewById(R.id.RidersList);
        // The riders list needs a layout manager before any adapter set in onTaskCompleted can
        // draw rows.
        RidersList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // First fetch with pagerow 1 and pageno 1; the card stays empty until onTaskCompleted
        // runs.
        findCarpoolDetils(pagerow,pageno);
        // Recorded on create and again on resume so the shared marker names this screen whenever
        // it is visible.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_find_carpool";
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.LAST_SHOWN_FRAGMENT = "fragment_find_carpool";
        // `activity` comes from AppBaseFragment and must already be attached here.
        activity.showBackButton(true);
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Stopping the queue halts its dispatchers, so no further request from this screen is
        // processed after its views are gone.
        mRequestQueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    protected boolean isValidate() {
        // Reports no valid input; this screen has no form to check.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == CancelButton) {
            // Reaching the last post ends paging: with totalno 3 and pageno 3 the dialog appears,
            // and its OK button leaves the screen.
            if(pageno >= totalno){
                showSuccessExitBox("No more drivers(s) available. Try again later", getActivity(), true);
            }else{
                // Example: pageno 1 becomes 2, row index 1 is rendered from the cached array, and
                // page 2 is then requested.
                pageno += 1;

                try {
                    // Reads the cached array, which is filled only when the server's page size
                    // exceeds 1.
                    JSONObject carpoolDetails = (JSONObject) allCarpoolsDetails.get(pageno - 1);
                    // Renders the same fields in the same order as onTaskCompleted; a change to
                    // one copy needs the same change in the other.
                    carpoolVO = gson.fromJson(carpoolDetails.toString(), CarpoolVO.class);
                    if (carpoolVO != null) {
                        if(carpoolVO.getId() != null) {
                            tvCarpoolID.setText("ID  " + carpoolVO.getId());
                        }

                        // The driver id is passed as a string to the image downloader at size 55.
                        getPhoto("" + carpoolVO.getDriverAppUserDTO().getId(), ivPersonPhoto, 55, "");

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getEmail() != null){
                            if(carpoolVO.getDriverAppUserDTO().getUserTypeId() == 1){
                                tvDriverRiderText.setText("Driver");
                            }else if(carpoolVO.getDriverAppUserDTO().getUserTypeId() == 2){
                                tvDriverRiderText.setText("Rider");
                            }
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null){
                            verifiedSettings(carpoolVO);
                        }

                        if(carpoolVO.getDriverAppUserDTO().getAppUserVehicleInfoDTO() != null){
                            tvCarDetails.setText(carpoolVO.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getVehicleNo());
                        }

                        if(carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO() != null){
                            tvHomeLocationVal.setText(carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
                        }

                        if(carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO() != null){
                            tvOfficeLocationVal.setText(carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                        }

                        // Each trip value falls back to an empty string, so a missing rate shows
                        // "Trip rate: <currency>  / Km".
                        String tripRate = "";
                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm() != null){
                            tripRate = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm();
                        }

                        String tripDistance = "";
                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getTripTotalDistance() != null){
                            tripDistance = "" + carpoolVO.getInviteAppUserDto().getTripTotalDistance();
                        }

                        String tripCost = "";
                        if (carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip() != null) {
                            tripCost = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip();
                        }

                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip() != null){
                            tripCost = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip();
                        }

                        // Every amount takes its currency from the logged-in user, not from the
                        // carpool record.
                        tvTripRate.setText ("Trip rate: " + Constants.loggedInUser.getCurrency() + " " + tripRate + " / Km");
                        tvTripCost.setText("Trip cost: " + Constants.loggedInUser.getCurrency() + " " + tripCost + " ");
                        tvCarpoolChargesVal.setText("One way: " + Constants.loggedInUser.getCurrency() + " " + tripCost);
                        tvTripDistance.setText("Trip distance: " + tripDistance + " Km");

                        if (carpoolVO.getTripDistance() != null && carpoolVO != null) {
                            tvToolParking.setText("Tool & Parking");
                        }

                        tvCarpoolCharges.setText("Your carpool charges");

                        // The old rows are cleared and a new adapter is built from this post's
                        // riders list, so no rows from the previous post remain.
                        RidersList.removeAllViewsInLayout();
                        FindCarpoolAdapter rcAdapter = new FindCarpoolAdapter(getActivity(), carpoolVO.getCarpoolRidersDTOList());
                        RidersList.setAdapter(rcAdapter);
                        RidersList.getAdapter().notifyDataSetChanged();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Requests the new pageno; onTaskCompleted then overwrites pageno and the card
                // with the server's answer.
                findCarpoolDetils(pagerow,pageno);
            }

        } else if (view == SubmitButton) {
            // Does nothing until a response has produced a post to invite.
            if(carpoolVO != null) {
                Bundle args = new Bundle();
                args.putParcelable("RIDER_OBJ", carpoolVO);
                // The bundle built here goes to gotoCarpoolInvite under the key "RIDER_OBJ".
                gotoCarpoolInvite(args);
            }
        }
    }

    public void gotoCarpoolInvite(Bundle args) {
        SendCarpoolInviteFragment fragment2 = SendCarpoolInviteFragment.newInstance();
        fragment2.setArguments(args);
        // Passes no history clearing, adds the transaction to the back stack under the tag, and
        // keeps the slide animations.
        loadFragment(fragment2, "fragment_send_carpool_invite", false, true, false);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog opened by findCarpoolDetils is closed first, whatever the error.
        Utility.removeCustomProgressDialog();
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            // The same readable message is logged and shown as a toast.
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e) {
            // If building the message fails, the exception text is shown instead.
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        // Only responses tagged 63 are handled, the code findCarpoolDetils sends; others are
        // ignored.
        if (serviceCode == 63) {
            if (mParseContent.isSuccess(response)) {
                // Cleared first so that a failed parse below leaves no stale post for Submit.
                carpoolVO = null;
                if (RidersList.getAdapter() != null) {
                    RidersList.removeAllViewsInLayout();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray carpoolDetails = jsonObject.getJSONArray("data");

                    JSONObject jGroup = jsonObject.getJSONObject("paging");
                    // The server's page number replaces the local one, so the Cancel handler
                    // continues from the page the server actually returned.
                    pageno = jGroup.getInt("pagingPageNumber");
                    pagingRowToDisplay = jGroup.getInt("pagingRowsToDisplay");

                    Log.e("Count pageno", ""+ pageno);

                    // pagingTotalRecords is optional; without it the previous total stays.
                    if(jGroup.has("pagingTotalRecords")){
                        totalno = jGroup.getInt("pagingTotalRecords");
                    }
                    // With one row per page the array is not cached and the Cancel handler reads
                    // from the earlier cache; with more rows, every row of this page becomes
                    // available by index.
                    if(pagingRowToDisplay > 1){
                        allCarpoolsDetails = carpoolDetails;
                    }

                    // Only the first row is shown; an empty data array throws here and the catch
                    // leaves the card blank.
                    JSONObject carpoolDetails1 = (JSONObject) carpoolDetails.get(0);
                    carpoolVO = gson.fromJson(carpoolDetails1.toString(), CarpoolVO.class);
                    if (carpoolVO != null) {
                        if(carpoolVO.getId() != null) {
                            tvCarpoolID.setText("ID  " + carpoolVO.getId());
                        }

                        // Unlike the Cancel path, every driver field is guarded by a null check on
                        // the driver object.
                        if(carpoolVO.getDriverAppUserDTO() != null) {
                            getPhoto("" + carpoolVO.getDriverAppUserDTO().getId(), ivPersonPhoto, 55, "");
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getEmail() != null){
                            if(carpoolVO.getDriverAppUserDTO().getUserTypeId() == 1){
                                tvDriverRiderText.setText("Driver");
                            }else if(carpoolVO.getDriverAppUserDTO().getUserTypeId() == 2){
                                tvDriverRiderText.setText("Rider");
                            }
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null){
                            verifiedSettings(carpoolVO);
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getAppUserVehicleInfoDTO() != null){
                            tvCarDetails.setText(carpoolVO.getDriverAppUserDTO().getAppUserVehicleInfoDTO().getVehicleNo());
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO() != null){
                            tvHomeLocationVal.setText(carpoolVO.getDriverAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
                        }

                        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO() != null){
                            tvOfficeLocationVal.setText(carpoolVO.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                        }

                        String tripRate = "";
                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm() != null){
                            tripRate = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerKm();
                        }

                        String tripDistance = "";
                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getTripTotalDistance() != null){
                            tripDistance = "" + carpoolVO.getInviteAppUserDto().getTripTotalDistance();
                        }

                        String tripCost = "";
                        if (carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip() != null) {
                            tripCost = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip();
                        }

                        if(carpoolVO.getInviteAppUserDto() != null && carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip() != null){
                            tripCost = "" + carpoolVO.getInviteAppUserDto().getRiderPaymentPerTrip();
                        }

                        tvTripRate.setText ("Trip rate: " + Constants.loggedInUser.getCurrency() + " " + tripRate + " / Km");
                        tvTripCost.setText("Trip cost: " + Constants.loggedInUser.getCurrency() + " " + tripCost + " ");
                        tvCarpoolChargesVal.setText("One way: " + Constants.loggedInUser.getCurrency() + " " + tripCost);
                        tvTripDistance.setText("Trip distance: " + tripDistance + " Km");

                        if (carpoolVO.getTripDistance() != null && carpoolVO != null) {
                            tvToolParking.setText("Tool & Parking");
                        }

                        tvCarpoolCharges.setText("Your carpool charges");

                        RidersList.removeAllViewsInLayout();
                        FindCarpoolAdapter rcAdapter = new FindCarpoolAdapter(getActivity(), carpoolVO.getCarpoolRidersDTOList());
                        RidersList.setAdapter(rcAdapter);
                        RidersList.getAdapter().notifyDataSetChanged();

                        // Flips once after the first post is rendered and stays false from then
                        // on.
                        if(isFirstTime == true){
                            isFirstTime = false;
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Colours the NIC and license badges from the driver's status codes; each badge gets a rounded
     * shape whose fill and text colour depend on the code.
     */
    void verifiedSettings(CarpoolVO carpoolVO){
        GradientDrawable shapeNIC =  new GradientDrawable();
        GradientDrawable shapeLicence =  new GradientDrawable();

        // Both badges get rounded corners of radius 10 px.
        shapeNIC.setCornerRadius(10);
        shapeLicence.setCornerRadius(10);

        // NIC code "1" gets white text on #4AA35A with a "NIC:" prefix. This check is separate
        // from the chain below, but since "1" matches none of its codes the earlier result stands.
        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("1")){
            tvStatus.setText("   NIC: " + carpoolVO.getDriverAppUserDTO().getNicVerifyStatusStr() + "   ");
            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            shapeNIC.setColor(Color.parseColor("#4AA35A"));
        }
        // Codes "5", "2", "4" and "6" all give black text on #FDD943 and show only the status
        // text; "3" and "7" give white text on #FF0000.
        if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("5")) {
            tvStatus.setText("  " + carpoolVO.getDriverAppUserDTO().getNicVerifyStatusStr() + "  ");
            tvStatus.setTextColor(Color.parseColor("#000000"));
            shapeNIC.setColor(Color.parseColor("#FDD943"));
        }else if(carpoolVO.getDriverAppUserDTO() != null && ((carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("2")) ||
                (carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("4")) ||
                (carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("6"))) ){
            tvStatus.setText("  " + carpoolVO.getDriverAppUserDTO().getNicVerifyStatusStr() + "  ");
            tvStatus.setTextColor(Color.parseColor("#000000"));
            shapeNIC.setColor(Color.parseColor("#FDD943"));
        } else if(carpoolVO.getDriverAppUserDTO() != null && ((carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("3")) ||
                (carpoolVO.getDriverAppUserDTO().getNicVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("7")))){
            tvStatus.setText("  " + carpoolVO.getDriverAppUserDTO().getNicVerifyStatusStr() + "  ");
            tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            shapeNIC.setColor(Color.parseColor("#FF0000"));
        }

        // License codes "2", "8" and "9" give black text on #FDD943; "1" gives white text on
        // #4AA35A; any other code leaves the text as it was.
        if(carpoolVO.getDriverAppUserDTO() != null && ((carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus().equalsIgnoreCase("2")) ||
                (carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus().equalsIgnoreCase("8")) ||
                (carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus().equalsIgnoreCase("9")))) {
            tvLicenseStatus.setText("   License: " + carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatusStr() + "   ");
            tvLicenseStatus.setTextColor(Color.parseColor("#000000"));
            shapeLicence.setColor(Color.parseColor("#FDD943"));
        } else if(carpoolVO.getDriverAppUserDTO() != null && carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus() != null && carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatus().equalsIgnoreCase("1")){
            tvLicenseStatus.setText("   License: " + carpoolVO.getDriverAppUserDTO().getLicenseVerifyStatusStr() + "   ");
            tvLicenseStatus.setTextColor(Color.parseColor("#FFFFFF"));
            shapeLicence.setColor(Color.parseColor("#4AA35A"));
        }

        // Both backgrounds are replaced even when no branch matched, leaving a shape with no fill
        // colour set.
        tvLicenseStatus.setBackground(shapeLicence);
        tvStatus.setBackground(shapeNIC);
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // Cancels by tag, which matches because findCarpoolDetils tags each request with the same
        // code it passes to the progress dialog.
        mRequestQueue.cancelAll(requestCode);
    }

    // Requests one page of open carpool posts for the logged-in user.
    void findCarpoolDetils(int totalRows, int pageno){
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 63);
            HashMap<String, String> params = new HashMap<>();

            params.put("inviteAppUserId", "" + Constants.loggedInUser.getId());
            // All paging values go as strings: pagingRowsToDisplay from totalRows,
            // pagingPageNumber from pageno.
            params.put("pagingRowsToDisplay", "" + totalRows);
            params.put("pagingPageNumber", "" + pageno);

            // Asks only for posts with completeBooked set to "N".
            params.put("completeBooked", "N");
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool-api.example/app/api/carpool/list_post", params, false, 63, this, this, getActivity());
            // The tag lets mRequestQueue.cancelAll(63) find this request.
            mVolleyHttpRequest.setTag(63);
            mRequestQueue.add(mVolleyHttpRequest);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    // view photo helper method.
    void getPhoto(String id, CircularImageView view, int imgSize, String fileName){
        try {
            // A new downloader per call; it runs with the id as its only input and draws into the
            // given view.
            GlideImageDownloader downloader = new GlideImageDownloader(view, getActivity(), imgSize, fileName);
            downloader.execute("" + id);
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

    private void loadFragment(Fragment fragment, String tag, boolean clearHistory, boolean clearBackStack, boolean b) {
        // The child manager is used only for clearing history; the transaction below runs on the
        // parent fragment manager.
        FragmentManager fm = getChildFragmentManager();
        // The transaction shows this newly built SendCarpoolInviteFragment, whose arguments carry
        // the current carpoolVO under "RIDER_OBJ" plus empty param strings.
        Fragment SelectLocationOnMapFragment = new SendCarpoolInviteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, "");
        args.putString(ARG_PARAM2, "");
        args.putParcelable("RIDER_OBJ", carpoolVO);
        SelectLocationOnMapFragment.setArguments(args);
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (clearHistory) {
            try {
                // Pops every entry from the child back stack; an IllegalStateException, such as
                // after state has been saved, is ignored.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException ex) {
            }
        }
        // Add the animate fragment changes
        if (!b) {
            // Animations are set only when b is false; they also run on pop because all four are
            // given.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (clearBackStack) {
            // With clearBackStack true the replacement joins the back stack under its tag, so Back
            // returns to this screen.
            ft.addToBackStack(tag);
        }
        // Replaces whatever occupies R.id.FragmentContainer in the parent manager's host.
        ft.replace(R.id.FragmentContainer, SelectLocationOnMapFragment, tag);
        ft.commit();
    }

    public void removeFragment(String tag) {
        try {
            // Looks up the tag in the parent fragment manager and does nothing if no fragment has
            // that tag.
            Fragment Fragment = getFragmentManager().findFragmentByTag(tag);
            if (Fragment != null) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(Fragment);
                ft.commit();
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is passed on to the activity, and returning true tells the back library it was
        // handled here.
        activity.onBackPressed();
        return true;
    }

    /**
     * Called when an item in the navigation menu is selected.
     *
     * @param item The selected item
     * @return true to display the item as the selected item
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false means the selected item is never shown as selected.
        return false;
    }

    @Override
    public int getBackPriority() {
        // Priority given to the back-handling library when it picks which fragment receives Back.
        return 1000;
    }

    public void showSuccessExitBox(String message, final Activity activity, final boolean isTODO) {
        try {
            // Built with the given activity rather than getActivity(), so a caller must pass one
            // that is still alive.
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View msgView = li.inflate(R.layout.success_message_box, null, false);
            TextView lblMessage = msgView.findViewById(R.id.lblMessage);
            Button btnOk = msgView.findViewById(R.id.btnOk);
            //adding text dynamically
            lblMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With isTODO true the OK button also leaves the screen through the host
                    // activity's back handling, as after the last post.
                    if (isTODO) {
                        dialog.dismiss();
                        FindCarpoolFragment.this.activity.onBackPressed();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Changes the soft-input mode of the whole activity window, not just the dialog's.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(msgView);
            dialog.show();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }
}
