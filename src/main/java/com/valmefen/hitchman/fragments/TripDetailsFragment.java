/*
 * Shows one finished carpool trip, seen by either a driver or a rider, and lets the driver record
 * whether that rider paid. newInstance puts the trip, the rider entry and the drop time into the
 * arguments, and puts the pickup type in a static field. onCreate reads the arguments back and
 * builds a Volley queue. onCreateView fills the labels and then posts a payment-list request.
 * Replies return to onTaskCompleted by service code: 73 draws the paid or not-paid state from the
 * fetched record, and 66 reflects a status just saved with the Paid or Not Paid button. Report
 * taps open a screen in a child container, and back press removes this fragment and notifies the
 * TripDetailActionListener.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.valmefen.hitchman.adapter.TripDetailsRiderAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.models.PaymentDetailsVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, progress-cancel, task-complete and Volley error listener, so button
 * taps, network replies and failures all arrive at methods of this class.
 */
public class TripDetailsFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, Response.ErrorListener, TripDetailsRiderAdapter.ActionListener
{
    String From = null;
    /**
     * The single rider entry this screen is about; its id keys both the payment fetch and the
     * payment save.
     */
    CarpoolRidingDetailDTList listRider;
    TextView tvReportIssue,tvDateTime,tvPickAddress,tvDropAddress,tvTripCost,tvRiderName,tvStatus,PaidNotPaid;
    /**
     * Static, so all instances share it and it holds whatever the latest newInstance call set; it
     * is not kept in the arguments bundle.
     */
    static  String pickUpType;
    View view;
    CircularImageView ivPersonPhoto;
    /**
     * The whole carpool; while it is null, onCreateView leaves the date, status, addresses, rider
     * list and initial cost unset.
     */
    CarpoolRidingVO carpoolDto = null;
    String id = "";
    /**
     * Shown verbatim in tvDateTime, with no reformatting.
     */
    String dropDateTime = "";
    TripDetailActionListener tripdetaillistener;
    /**
     * A queue owned by this fragment; requests are tagged with their service code so
     * onProgressCancel can cancel them, and onDestroy stops it.
     */
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    RecyclerView OtherRiders;
    private VolleyJsonRequest mVolleyHttpRequest;
    /**
     * The last record parsed from the payment list reply; it stays null until a reply with at
     * least one entry arrives.
     */
    PaymentDetailsVO paymentsvo;
    private Gson gson;
    Button NotPaidButton,PaidButton;
    LinearLayout ButtonView;
    /**
     * "Y" after Paid is tapped and "N" after Not Paid is tapped; the save reply (code 66) checks
     * it to decide whether to switch the label to the paid state.
     */
    String ispaidclick ="N";


    /**
     * carpoolRidingDetailDTList must be non-null, because its pickup type is read here. That value
     * goes to the static pickUpType, while the other four values go into the bundle.
     */
    public static TripDetailsFragment newInstance(String from, String id, CarpoolRidingVO carpoolDto, CarpoolRidingDetailDTList carpoolRidingDetailDTList, String dropDateTime) {
        TripDetailsFragment frag = new TripDetailsFragment();

        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("ID", id);
        args.putString("DROP_DATE_TIME", dropDateTime);

        args.putSerializable("CARPOOL_DTO", carpoolDto);
        args.putSerializable("CARPOOL_LIST_DATA", carpoolRidingDetailDTList);


        frag.setArguments(args);
        pickUpType=""+carpoolRidingDetailDTList.getPickupType();


        return frag;
    }



    /**
     * Restores the trip data from the arguments and only keeps non-null values, so id and
     * dropDateTime fall back to empty strings. If the parent fragment does not implement
     * TripDetailActionListener, the cast throws.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built again by the system, this fragment reports to the parent that opened it.
        if (tripdetaillistener == null)
            tripdetaillistener = (TripDetailActionListener) getParentFragment();

        if (getArguments() != null) {
            this.From = getArguments().getString("FROM");
            if (getArguments().getSerializable("CARPOOL_DTO") != null) {
                carpoolDto = (CarpoolRidingVO) getArguments().getSerializable("CARPOOL_DTO");

            }
            if (getArguments().getSerializable("CARPOOL_LIST_DATA") != null) {
                listRider = (CarpoolRidingDetailDTList) getArguments().getSerializable("CARPOOL_LIST_DATA");

            }
            if (getArguments().getString("ID") != null) {
                id = getArguments().getString("ID");
            }
            if (getArguments().getString("DROP_DATE_TIME") != null) {
                dropDateTime = getArguments().getString("DROP_DATE_TIME");
            }

        }

        // HurlStack is given the socket factory from Utility.createSslSocketFactory, so every
        // HTTPS call from this queue opens its connection through that factory.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in the payment JSON are parsed with this pattern when gson builds
        // PaymentDetailsVO objects.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();



        // onBackPressed resets this marker to "fragment_mycarpool".
        Constants.LAST_SHOWN_FRAGMENT = "fragment_trip_details";

    }
    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers, so requests still pending from this screen are no longer
        // handled after it is gone.
        mRequestQueue.stop();
        super.onDestroy();
    }
    /**
     * Binds the views and fills them from carpoolDto and listRider; what is shown depends on
     * Constants.loggedInUser.getType(). It ends by requesting the payment record, whose reply can
     * overwrite the cost and the button state set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_trip_details, container, false);
        tvReportIssue =view.findViewById(R.id.tvReportIssue);
        tvReportIssue.setOnClickListener(this);
        OtherRiders=view.findViewById(R.id.OtherRiders);
        OtherRiders.setLayoutManager(new LinearLayoutManager(getActivity()));
        ButtonView=view.findViewById(R.id.ButtonView);
        tvDateTime =view.findViewById(R.id.tvDateTime);
        tvPickAddress =view.findViewById(R.id.tvPickAddress);
        tvDropAddress =view.findViewById(R.id.tvDropAddress);
        tvTripCost =view.findViewById(R.id.tvTripCost);
        tvRiderName =view.findViewById(R.id.tvRiderName);
        tvStatus =view.findViewById(R.id.tvStatus);
        ivPersonPhoto=view.findViewById(R.id.ivPersonPhoto);
        NotPaidButton=view.findViewById(R.id.NotPaidButton);
        NotPaidButton.setOnClickListener(this);
        PaidButton=view.findViewById(R.id.PaidButton);
        PaidButton.setOnClickListener(this);
        PaidNotPaid=view.findViewById(R.id.PaidNotPaid);

        // The rider reports the driver shown here (given the carpool, the report screen files it
        // against the driver); the driver reports this rider (without it, against the rider).
        tvReportIssue.setVisibility(View.VISIBLE);

        // Inside this block listRider is dereferenced before the null check further down, so
        // callers pass the rider entry whenever they pass a carpool.
        if(carpoolDto!=null)



        {
            tvDateTime.setText(dropDateTime);
            tvStatus.setText("Status: Dropped");

            // The pickup type decides the direction of the trip. With "1", pickup is the home
            // location and drop is the office location; with any other value the two are swapped.
            if(listRider.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName()!=null)
            {
                if(pickUpType.equals("1"))
                {
                    tvPickAddress.setText("*   "+listRider.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName().trim());

                }
                else {
                    tvPickAddress.setText("*   "+listRider.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName().trim());

                }
            }
            if(listRider.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName()!=null)
            {
                if(pickUpType.equals("1"))
                {
                    tvDropAddress.setText("*   "+listRider.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName().trim());
                }
                else {
                    tvDropAddress.setText("*   "+listRider.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName().trim());
                }
            }



            // Type 2 sees everyone in the carpool; each row's report action comes back through
            // reportClick.
            if(Constants.loggedInUser.getType()==2)
            {
                OtherRiders.setVisibility(View.VISIBLE);
                TripDetailsRiderAdapter mAdapter = new TripDetailsRiderAdapter(getActivity(), carpoolDto.getCarpoolRidingDetailDTList());
                mAdapter.setActionListener(this);
                OtherRiders.setAdapter(mAdapter);
            }
            if(listRider!=null)
            {

                // A missing per-trip payment shows as 0. A later payment reply with a tripCost
                // replaces this text.
                if(listRider.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()!=null)
                {
                    tvTripCost.setText("Trip Cost: "+Constants.loggedInUser.getCurrency()+" "+listRider.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                }
                else {
                    tvTripCost.setText("Trip Cost: "+Constants.loggedInUser.getCurrency()+" "+0);
                }
            }

        }

        if(listRider!=null)
        {

            // Type 1 is the user the payment buttons are for (onClick lets only this type use
            // them); this branch shows the rider's email and photo.
            if(Constants.loggedInUser.getType()==1)
            {
                OtherRiders.setVisibility(View.GONE);


                if(listRider!=null)
                {
                    tvRiderName.setText(listRider.getAppUserDTO().getEmail());
                    getPhoto(""+listRider.getAppUserDTO().getId(), ivPersonPhoto, 55, "");
                }
            }
            else  if(Constants.loggedInUser.getType()==2)
            {
                // Type 2 gets greyed, disabled payment buttons and sees the driver's details. A
                // payment reply may re-enable the buttons, but onClick still refuses this type.
                NotPaidButton.setEnabled(false);
                PaidButton.setEnabled(false);
                NotPaidButton.setTextColor(Color.parseColor("#999999"));
                PaidButton.setTextColor(Color.parseColor("#999999"));

                if(listRider!=null)
                {
                    tvRiderName.setText(carpoolDto.getDriverAppUserDTO().getEmail());
                    getPhoto(""+carpoolDto.getDriverAppUserDTO().getId(), ivPersonPhoto, 55, "");
                }

            }

        }

        // Runs on every view creation, so returning to this screen fetches the payment state
        // again.
        GetCarpoolPaymentDetails();
        return view;
    }




    /**
     * Both formats use the default locale. When inputDate does not match inputFormat, the
     * ParseException is logged and an empty string is returned.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){

        String outputDate = "";
        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, Locale.getDefault());
        java.util.Date date = null;

        try {

            date = df_input.parse(inputDate);
            outputDate = df_output.format(date);

        } catch (ParseException e) {
            AppLog.Log("", "ParseException - dateFormat");
        }

        return outputDate;

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Tags are set to the same integer as the service code, so cancelling with 66 or 73 drops that
     * pending request. The autoboxed Integer tags compare equal by value.
     */
    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestCode);
    }





    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode)
    {

        Utility.removeCustomProgressDialog();

        // The progress dialog is dismissed first, so it closes whichever branch runs, including
        // codes not listed here.
        switch (serviceCode)
        {

            // payment details loaded
            case 73:

                String responsePaymentNew = response;
                // A reply the parser does not accept goes to the else branch, which shows the
                // server's message in an OK dialog.
                if (mParseContent.isSuccess(responsePaymentNew))

                {

                    try

                    {
                        JSONObject jsonObj = new JSONObject(responsePaymentNew);
                        JSONArray array = jsonObj.getJSONArray("data");
                        // Each entry overwrites paymentsvo, so only the last record in "data"
                        // counts. An empty array leaves any earlier value in place.
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject objResponse = (JSONObject) array.get(i);
                            paymentsvo = gson.fromJson(objResponse.toString(), PaymentDetailsVO.class);
                        }

                        if(paymentsvo!=null)
                        {
                            // Status "1" is paid, and the buttons are hidden. Every other status,
                            // including "3" sent by Not Paid or a null status, shows "Not Paid"
                            // with the buttons enabled.
                            if(paymentsvo.getStatus()!=null&&paymentsvo.getStatus().equalsIgnoreCase("1"))
                            {
                                NotPaidButton.setEnabled(false);
                                PaidButton.setEnabled(false);
                                ButtonView.setVisibility(View.GONE);

                                if(paymentsvo.getPaidAmount()!=null)
                                {
                                    // The amount is only shown when present; otherwise the label
                                    // keeps its previous text and just turns green.
                                    PaidNotPaid.setText("Paid : "+"RS "+paymentsvo.getPaidAmount());

                                }
                                PaidNotPaid.setVisibility(View.VISIBLE);
                                PaidNotPaid.setBackgroundColor(Color.parseColor("#02ad58"));
                                PaidNotPaid.setTextColor(Color.parseColor("#FFFFFF"));
                                NotPaidButton.setTextColor(Color.parseColor("#999999"));
                                PaidButton.setTextColor(Color.parseColor("#999999"));


                            }
                            else if(paymentsvo.getStatus()!=null&&paymentsvo.getStatus().equalsIgnoreCase("2"))
                            {
                                ButtonView.setVisibility(View.VISIBLE);
                                NotPaidButton.setEnabled(true);
                                PaidButton.setEnabled(true);
                                PaidNotPaid.setVisibility(View.VISIBLE);
                                PaidNotPaid.setText("Not Paid");
                                PaidNotPaid.setBackgroundColor(Color.parseColor("#FF0000"));
                                PaidNotPaid.setTextColor(Color.parseColor("#FFFFFF"));

                            }
                            else
                            {

                                // Covers status "3" saved by Not Paid. For example, after Not Paid
                                // is tapped and the screen is reopened, the fetched status "3"
                                // lands here and shows "Not Paid".
                                ButtonView.setVisibility(View.VISIBLE);
                                NotPaidButton.setEnabled(true);
                                PaidButton.setEnabled(true);
                                PaidNotPaid.setVisibility(View.VISIBLE);
                                PaidNotPaid.setText("Not Paid");
                                PaidNotPaid.setBackgroundColor(Color.parseColor("#FF0000"));
                                PaidNotPaid.setTextColor(Color.parseColor("#FFFFFF"));
                            }

                            // Here the currency and cost are joined without a space, unlike the
                            // text set in onCreateView.
                            if(paymentsvo.getTripCost()!=null)
                            {
                                tvTripCost.setText("Trip Cost: "+Constants.loggedInUser.getCurrency()+paymentsvo.getTripCost());
                            }

                        }

                    } catch (Throwable e) {
                        // Malformed JSON and any failure while updating the views end here,
                        // leaving the views as they were.
                        e.printStackTrace();

                    }
                }
                else {

                    mParseContent.parseErrorCode(responsePaymentNew);
                    String message = mParseContent.parseMessage(responsePaymentNew);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);

                }

                break;



            // payment status saved
            case 66:
                // Any non-null reply counts as a completed save; its content is not inspected.
                PaidNotPaid.setVisibility(View.VISIBLE);
                if(response!=null)
                {
                    // After a Not Paid save, only the visibility change above takes effect, and
                    // the label keeps the text from the last fetch.
                    if(ispaidclick.equalsIgnoreCase("Y")) {
                        // The paid amount comes from the local billing entry, not from the reply;
                        // if any link in that chain is null, only the colours and buttons change.
                        if (listRider != null && listRider.getCarpoolRidingBillingDTO() != null && listRider.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                            PaidNotPaid.setText("Paid : " + Constants.loggedInUser.getCurrency() + " " + listRider.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                        }
                        PaidNotPaid.setBackgroundColor(Color.parseColor("#02ad58"));
                        PaidNotPaid.setTextColor(Color.parseColor("#FFFFFF"));
                        NotPaidButton.setEnabled(false);
                        PaidButton.setEnabled(false);
                        ButtonView.setVisibility(View.GONE);

                    }
                }
                else {
                    // Only reached when the reply itself is null.
                    PaidNotPaid.setText("Not Paid");
                    PaidNotPaid.setBackgroundColor(Color.parseColor("#d51717"));
                    PaidNotPaid.setTextColor(Color.parseColor("#FFFFFF"));
                }

                break;
        }

    }






    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Runs for failures of both the fetch and the save, and dismisses the progress dialog
        // first as onTaskCompleted does.
        Utility.removeCustomProgressDialog();
        NetworkResponse response = volleyError.networkResponse;

        // For server errors, the body is decoded and logged as JSON; a non-JSON body only prints a
        // stack trace.
        if (volleyError instanceof ServerError && response != null) {
            try {
                // The charset comes from the response headers, falling back to UTF-8 when none is
                // given.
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

        try
        {
            // The same helper message is logged and toasted. If building it throws, a generic
            // "Error! " toast with the exception message is shown instead.
            AppLog.Log("", VolleyErrorHelper.getMessage(volleyError, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(volleyError, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    /**
     * Works on the manager that holds this fragment, not on the child manager, so only fragments
     * added there under this tag can be removed.
     */
    public void removeFragment(String tag)
    {
        try {

            Fragment frag = getFragmentManager().findFragmentByTag(tag);
            if (frag != null)


                getFragmentManager().beginTransaction().remove(frag).commit();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        // The three checks are independent; a view matches at most one of them.
        if(v == tvReportIssue)
        {
            // The carpool is passed only for type 2. Per the rule in onCreateView, that decides
            // whether the report is filed against the driver or against the rider.
            gotoReportRiderFragment(listRider,Constants.loggedInUser.getType() == 2 ? carpoolDto : null);
        }

        if(v == NotPaidButton)
        {
            // Only type 1 may change payment status; a missing logged-in user or any other type
            // gets the notice dialog, which leaves the screen open.
            if(Constants.loggedInUser!=null && Constants.loggedInUser.getType()==1)
            {
                // Set before the request so the save reply (code 66) knows which button started
                // it.
                ispaidclick="N";
                // "3" marks not paid; when the record is fetched again, onTaskCompleted shows
                // every status other than "1" as Not Paid.
                updatePaymentStatus("3");
            }

            else {
                showSuccessExitBox("This action is only allowed to driver",getActivity(),false);
            }


        }

        if(v == PaidButton)
        {
            if(Constants.loggedInUser!=null && Constants.loggedInUser.getType()==1)
            {
                ispaidclick="Y";

                updatePaymentStatus("1");
            }

            else {
                showSuccessExitBox("This action is only allowed to driver",getActivity(),false);
            }
        }

    }

    /**
     * The report screen replaces anything in this fragment's child container and is added to the
     * back stack under "fragment_report_issue".
     */
    void gotoReportRiderFragment(CarpoolRidingDetailDTList listRider,CarpoolRidingVO carpoolDto)
    {
        loadFragment(ReportRiderIssueFragment.newInstance(listRider,null,carpoolDto), "fragment_report_issue", true, true, false);
    }



    /**
     * Uses the child fragment manager, so the new screen goes into R.id.FragmentContainer inside
     * this fragment's own view.
     */
    private void loadFragment(Fragment fragment, String name, boolean removeSingleTopFragment, boolean addToBackStack, boolean customAnimation)
    {


        FragmentManager frgManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = frgManager.beginTransaction();


            if (removeSingleTopFragment)
                try {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops the whole child back stack.
                    // The IllegalStateException raised when state is already saved is ignored, and
                    // the transaction goes ahead.
                    frgManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (IllegalStateException ignored) {

                }

        // The slide animations apply when customAnimation is false; gotoReportRiderFragment passes
        // false, so the report screen slides in.
        if(!customAnimation)
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        if (addToBackStack)
            fragmentTransaction.addToBackStack(name);

        fragmentTransaction.replace(R.id.FragmentContainer, fragment, name);

        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }



    /**
     * GlideImageDownloader receives the view, the activity, roundCount and url, and the user id is
     * its only execute argument. Any failure is printed, and the image view keeps its current
     * content.
     */
    void getPhoto(String userId, CircularImageView iv, int roundCount, String url)
    {
        try
        {
            GlideImageDownloader lThumbNail = new GlideImageDownloader(iv, getActivity(), roundCount, url);
            lThumbNail.execute(new String[]{"" + userId});
        } catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * pStatus is "1" from Paid or "3" from Not Paid. The reply is routed with code 66, the code
     * handled by the save branch of onTaskCompleted.
     */
    void updatePaymentStatus(String pStatus){
        try{

            // The dialog is cancellable with code 66; cancelling it goes to onProgressCancel(66),
            // which drops this request through its tag.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 66);
            HashMap<String, String> map = new HashMap<>();
            // Identifies both the riding entry and the rider, so listRider must be set; otherwise
            // the NullPointerException is caught below and no request is queued.
            map.put("carpoolRidingDetailId",""+listRider.getId());
            map.put("status",pStatus);
            map.put("riderAppUserId",""+listRider.getRiderAppUserId());


            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://server.example/carpool/api/CarpoolRidingBilling/save", map, false, 66, this, this, getActivity());
            mVolleyHttpRequest.setTag(66);
            mRequestQueue.add(mVolleyHttpRequest);

        }catch (Throwable t){
            t.printStackTrace();
        }

    }


    /**
     * With closeOnOk true, the OK click also tells the listener (set through
     * setTripDetailActionListener, or else the parent fragment).
     */
    public void showSuccessExitBox(String message, final Activity activity,  final boolean closeOnOk)
    {
        // Any failure while building or showing the dialog is printed and nothing is shown.
        try {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.success_message_box, null, false);

            TextView lblMessage = v.findViewById(R.id.lblMessage);
            Button btnOk = v.findViewById(R.id.btnOk);
            lblMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if( closeOnOk ){
                        dialog.dismiss();
                        // With closeOnOk true, tripdetaillistener must be non-null when OK is
                        // tapped.
                        tripdetaillistener.TripDetailFragmentResume();
                    }
                    else{
                        dialog.dismiss();
                    }
                }
            });
            // This changes the soft input mode of the activity window, not the dialog's, and it
            // stays in effect after the dialog closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(v);
            dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fetches the payment record for listRider; the reply arrives as code 73 in onTaskCompleted,
     * and the dialog can be cancelled with code 73.
     */
    void GetCarpoolPaymentDetails()
    {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 73);
            HashMap<String, String> map = new HashMap<>();
            // The riding-detail id is the only key sent. If listRider is null, the exception is
            // swallowed by the empty catch and no request is queued.
            map.put("carpoolRidingDetailId",""+listRider.getId());


            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://server.example/carpool/api/CarpoolRidingBilling/list_post", map, false, 73, this, this, getActivity());
            mVolleyHttpRequest.setTag(73);
            mRequestQueue.add(mVolleyHttpRequest);
        }catch( Throwable t){

        }
    }

    @Override
    public int getBackPriority() {
        // The value is returned to the fragment-back library, which uses it to order this fragment
        // against other BackFragments.
        return 2000;
    }

    @Override
    public boolean onBackPressed()
    {

        // The listener is told that this screen closes. Returning true consumes the back event,
        // so nothing else handles it.
        removeFragment("fragment_trip_details");
        tripdetaillistener.TripDetailFragmentResume();
        // Resets the marker that onCreate set to "fragment_trip_details".
        Constants.LAST_SHOWN_FRAGMENT = "fragment_mycarpool";
        return true;

    }
    /**
     * Called from a row of the type 2 rider list. No carpool is passed, so the report concerns the
     * chosen rider entry.
     */
    @Override
    public void reportClick(CarpoolRidingDetailDTList driverAppUserDTO) {
        gotoReportRiderFragment(driverAppUserDTO,null);
    }

    /**
     * Replaces the listener that onCreate took from the parent fragment; it only takes effect if
     * called before onCreate, because onCreate only fills the field when it is null.
     */
    public void setTripDetailActionListener(TripDetailActionListener tripdetaillistener)
    {
        this.tripdetaillistener=tripdetaillistener;
    }

    /**
     * Told when this screen closes: on back press, and on OK in a dialog opened with closeOnOk
     * true.
     */
    public interface TripDetailActionListener
    {
        void TripDetailFragmentResume();
    }

    // The multiplier depends on how many riders share the carpool.
    int calculateTripDistance(CarpoolRidingVO carpoolRidingVO,CarpoolRidingDetailDTList item)
    {

            // Both values start at 1 and are returned unchanged if anything throws. For example,
            // with 2 riders in the carpool and a trip distance of 12.7, intValue gives 12, the
            // factor is 7, and 84 is returned.
            int multiplyfactor = 1;
            int totalCommission = 1;

        try
        {
            // An empty list, or one with four or more riders, keeps the factor at 1; lists of 1, 2
            // and 3 riders get 8, 7 and 6.
            if (carpoolRidingVO.getCarpoolRidingDetailDTList().size() != 0)
            {
                if (carpoolRidingVO.getCarpoolRidingDetailDTList().size() == 1)
                    multiplyfactor = 8;
                else if (carpoolRidingVO.getCarpoolRidingDetailDTList().size() == 2)
                    multiplyfactor = 7;
                else if (carpoolRidingVO.getCarpoolRidingDetailDTList().size() == 3)
                    multiplyfactor = 6;

            }
            else
            {
                multiplyfactor = 1;
            }

            // The distance comes from this fragment's listRider field; with no user or no
            // distance, the result stays 1.
            if (listRider.getAppUserDTO() != null)
            {
                if (listRider.getAppUserDTO().getTripTotalDistance() != null)
                    totalCommission = listRider.getAppUserDTO().getTripTotalDistance().intValue() * multiplyfactor;
            }
            else {
                totalCommission = 1;
            }

        }catch (Throwable e){}

        return totalCommission;

    }



}
