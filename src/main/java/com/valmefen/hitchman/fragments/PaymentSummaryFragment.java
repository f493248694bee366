/*
 * Shows a payment summary screen with today's date, total earnings and the amount due, and fills
 * the totals from a carpool list request. onCreate builds the request queue and a Gson parser.
 * onCreateView binds the views, writes zero placeholders, adjusts the layout by user type and then
 * calls getCarpool. That request carries service code and tag 40 and reports back through
 * onTaskCompleted or onErrorResponse. Tag 40 also lets onDestroy and a cancelled progress dialog
 * drop the request. The history button opens another fragment in a child container, and the other
 * two buttons only show a toast.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing the listener interfaces lets the fragment pass itself as request callback, error
 * listener and progress-cancel listener.
 */
public class PaymentSummaryFragment extends AppBaseFragment implements BackFragment,View.OnClickListener ,NavigationView.OnNavigationItemSelectedListener,AsyncTaskCompleteListener,OnProgressCancelListener,Response.ErrorListener {
    View view;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnPaymentHistory,btnPaymentHitchman;
    CarpoolVO vo;
    private String mParam1;
    private String mParam2;
    TextView totalEarningDate,totalHitchmanDueVal,totalEarningVal,PayNowHitchman,HowToPayHitchman;
    private Gson gson;
    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    /**
     * Both values are stored in the arguments bundle and read back in onCreate, so they survive
     * re-creation of the fragment.
     */
    public static PaymentSummaryFragment newInstance(String param1, String param2) {
        PaymentSummaryFragment fragment = new PaymentSummaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The queue must exist before onCreateView, because that method calls getCarpool, which
        // adds a request to this queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        Constants.LAST_SHOWN_FRAGMENT = "fragment_payment_summary";
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This pattern parses dates with an unpadded month and day, a two-digit year and a 12-hour
        // clock with an AM/PM marker.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payment_summary, container, false);
btnPaymentHistory = view.findViewById(R.id.btnPaymentHistory);
btnPaymentHistory.setOnClickListener(this);
btnPaymentHitchman = view.findViewById(R.id.btnPaymentHitchman);
        btnPaymentHitchman.setOnClickListener(this);
        totalEarningDate = view.findViewById(R.id.totalEarningDate);
        totalHitchmanDueVal = view.findViewById(R.id.totalHitchmanDueVal);
        totalEarningVal = view.findViewById(R.id.totalEarningVal);
        PayNowHitchman = view.findViewById(R.id.PayNowHitchman);
        HowToPayHitchman = view.findViewById(R.id.HowToPayHitchman);
        PayNowHitchman.setOnClickListener(this);
        // These placeholders show the currency followed by 0 until the carpool response replaces
        // them.
        totalHitchmanDueVal.setText(Constants.loggedInUser.getCurrency()+" 0 ");
        totalEarningVal.setText(Constants.loggedInUser.getCurrency()+" 0 ");
        totalEarningDate.setText(getDate());
        // Any exception is swallowed here; for example, a null COUNTRYCODE makes equals throw, and
        // the label then keeps its layout text.
        try {
            if (Constants.COUNTRYCODE.equals("MY")||Constants.COUNTRYCODE.equals("US")){
                HowToPayHitchman.setText(R.string.howtopaymal);
            }else { HowToPayHitchman.setText(R.string.howtopay); }
        }catch (Exception e){}

// The null checks come before each == comparison to stop a null type from failing. Type 2 hides
// the scroll view and the hitchman button, and type 1 shows both. Any other type leaves the layout
// as inflated.
if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
    view.findViewById(R.id.scrollview).setVisibility(View.GONE);
    btnPaymentHitchman.setVisibility(View.GONE);
    ((TextView) view.findViewById(R.id.tvHeading)).setText("Rider Payment Summary");
} else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
    view.findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
    btnPaymentHitchman.setVisibility(View.VISIBLE);
    ((TextView) view.findViewById(R.id.tvHeading)).setText("Driver Payment Summary");
}
        // This runs on every view creation, so returning to this screen fetches the totals again.
        getCarpool();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.showBackButton(true);
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Tag 40 matches the tag set in getCarpool, and stop halts the queue's dispatch threads
        // before the fragment goes away.
        mRequestQueue.cancelAll(40);
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first so it never stays open after a failed request.
        Utility.removeCustomProgressDialog();
        try {
            // If building the message throws, for example once the activity is gone, the catch
            // shows the exception's own message instead.
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {
            case 40:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jobj = new JSONObject(response);
                        JSONArray jsonArray = jobj.getJSONArray("data");
                        // Each pass overwrites vo, so only the last array element is displayed. An
                        // empty array leaves vo at its previous value.
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject j = (JSONObject) jsonArray.get(x);
                            vo = gson.fromJson(j.toString(), CarpoolVO.class);
                        }
                        if (vo != null) {
                            // A missing total becomes 0 so the label reads "0" rather than "null".
                            // A null driver object throws here, the Throwable catch stops it, and
                            // the placeholders remain.
                            if (vo.getDriverAppUserDTO().getDriverTotalPendingAmountHitchmanShare() == null) vo.getDriverAppUserDTO().setDriverTotalPendingAmountHitchmanShare(0);
                            if (vo.getDriverAppUserDTO().getDriverTotalEarnings() == null) vo.getDriverAppUserDTO().setDriverTotalEarnings(0);
                            totalHitchmanDueVal.setText(Constants.loggedInUser.getCurrency() + " " + vo.getDriverAppUserDTO().getDriverTotalPendingAmountHitchmanShare());
                            totalEarningVal.setText(Constants.loggedInUser.getCurrency() + " " + vo.getDriverAppUserDTO().getDriverTotalEarnings());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the parser handles the error code, and the server's message is
                    // then shown in a dialog.
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            case 56:
                // Exceptions in this branch are caught and ignored, so parse failures show nothing
                // to the user.
                try {
                    if (mParseContent.isSuccess(response)) {
                        JSONObject jobj = new JSONObject(response);
                        JSONArray jsonArray = jobj.getJSONArray("data");
                        jsonArray.length();
                    } else {
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable e) {
                }
                break;
        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int tag) {
        Utility.removeCustomProgressDialog();
        // Cancelling the dialog opened in getCarpool passes tag 40, which drops the carpool
        // request.
        mRequestQueue.cancelAll(tag);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared by identity against each stored button, and at most one of
        // these branches matches.
        if (view == btnPaymentHistory){
            // The child back stack is cleared, then the new fragment is added to it with the slide
            // animations.
            loadFragment(DriverPaymentSummaryFragment.newInstance("paymentsummary",""), "fragment_payment_driver_summary", true, true, false);
        }
        if (view == btnPaymentHitchman){
           Toast.makeText(getActivity(),"Coming soon",Toast.LENGTH_SHORT).show();
        }

        if (view == PayNowHitchman){
            Toast.makeText(getActivity(),"Coming soon",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The child fragment manager is used, so FragmentContainer has to be inside this fragment's
     * own layout. The four animations are the enter, exit, pop-enter and pop-exit transitions.
     */
    private void loadFragment(Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack, boolean isInstant) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //removing all pop-up backstacked fragments.
        if (clearBackStack) {
            try {
                // POP_BACK_STACK_INCLUSIVE with a null name pops every entry. This throws
                // IllegalStateException once state is saved, and that case is ignored.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                //eats IllegalStateException
            }
        }

        //animations are skipped for an instant replacement
        if (!isInstant) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(R.id.FragmentContainer, fragment, tag);
        // commit is asynchronous, so the replacement happens on a later main-thread pass, not
        // before this method returns.
        transaction.commit();
    }
    /**
     * Does nothing when no child fragment has this tag; any error is printed instead of thrown.
     */
    public void removeFragment(String tag) {
        try {
            Fragment frag = getChildFragmentManager().findFragmentByTag(tag);
            if (frag != null)
                getChildFragmentManager().beginTransaction()
                        .remove(frag)
                        .commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Formats the current time as an abbreviated month, a two-digit day and a four-digit year in
     * the default locale. It returns null if formatting throws.
     */
    String getDate() {
        String date = null;
        try {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);

            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
             date = df.format(currentTime);
        } catch (Throwable e) { e.printStackTrace();}
        return date;
    }

    @Override
    public boolean onBackPressed() {
        // Back handling goes to the activity, and returning true reports the press as consumed.
        activity.onBackPressed();
        return true;
    }
    private void getCarpool() {
        try {
            // The dialog gets tag 40 and this fragment as its cancel listener, which links a user
            // cancel to onProgressCancel(int).
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 40);
            Map<String, String> params = new HashMap<String, String>();
            params.put("driverAppUserId", String.valueOf(Constants.loggedInUser.getId()));

            // Service code 40 sends the response to the case 40 branch of onTaskCompleted, and
            // this serves as the error listener too.
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/carpool/list_post", (HashMap<String, String>) params, false, 40, this, this, getActivity());
            // This tag is what cancelAll(40) in onDestroy and onProgressCancel match against.
            mVolleyHttpRequest.setTag(40);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    @Override
    public int getBackPriority() {
        // Returns a fixed priority to the back-handling library used through BackFragment.
        return 1000;
    }
}
