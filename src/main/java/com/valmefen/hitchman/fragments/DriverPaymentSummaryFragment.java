/*
 * Shows the logged-in user's carpool payment history as a paged list that can be refreshed by
 * swiping, with one adapter for drivers (type 1) and another for riders (type 2). Drivers ask for
 * history pages at once. Riders first load their carpool record, and its driver id is sent with
 * each history request. Every network result arrives in onTaskCompleted, switched on the service
 * code given when the request was built, and every failure arrives in onErrorResponse. The scroll
 * listener, onRefresh and the response handler share carpoolList, currentPage, pageNo, isLoading,
 * isLastPage and isfirstcalled to decide which page is asked for next and when.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valmefen.hitchman.adapter.DriverPayementHistoryAdapter;
import com.valmefen.hitchman.adapter.RiderPaymentHistoryAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.models.HistoryAPIModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PaginationScrollListener;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own refresh listener, progress-cancel listener and request listener for both
 * success and error, so each result for this screen comes back to the methods below.
 */
public class DriverPaymentSummaryFragment extends AppBaseFragment
        implements BackFragment, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, DriverPayementHistoryAdapter.DriverActionListener {

    /**
     * Argument keys for newInstance; onBackPressed reads the first value as mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    ImageButton LeftButton, RightButton;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;
    /**
     * Rows per page, sent as pagingRowsToDisplay with each history request.
     */
    int pagerow = 6;
    /**
     * Page number actually sent. It goes up by one on every getTransactionRecords call and is
     * never set from the response; onRefresh starts it again.
     */
    int pageNo = 0;
    /**
     * Holds only the history row parsed most recently in onTaskCompleted.
     */
    HistoryAPIModel vo;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private DriverPayementHistoryAdapter mDriverAdapter;
    private RiderPaymentHistoryAdapter mRiderAdapter;
    /**
     * History rows loaded since the last refresh, in arrival order; the 68 response stops adding
     * once the list reaches pagingTotalRecords.
     */
    ArrayList<HistoryAPIModel> carpoolList = new ArrayList<>();
    /**
     * Set from the carpool responses (codes 17 and 47); a rider's history request reads its driver
     * id.
     */
    CarpoolRidingVO vocarpool;
    AppUserDTO appUserVO;
    /**
     * The logged-in rider's own entries from the latest history page only; it is cleared before
     * each page is filtered and in onResume.
     */
    List<CarpoolRidingDetailDTList> riderslist = new ArrayList<>();
    public static final int PAGE_START = 1;
    /**
     * Zero until the first history page reports a total, so loadMoreItems asks for nothing before
     * then.
     */
    private int pagingTotalPages;
    /**
     * Page number the server last reported; loadMoreItems moves it one ahead before it asks, and
     * onErrorResponse moves it back.
     */
    private int currentPage = PAGE_START;
    private boolean isLastPage = false;
    private int totalPage = 10;
    private boolean isLoading = false;
    int itemCount = 0;
    private Gson gson;
    ScrollView scrollview;
    private int pagingTotalRecords;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    LinearLayout ViewRider;
    /**
     * Set to true by the first load and by onRefresh; while it is true, the next loadMoreItems
     * call only clears it and sends no request.
     */
    boolean isfirstcalled = false;

    /**
     * A param1 of "Main" makes onBackPressed hand the back press to the activity instead of
     * popping this fragment.
     */
    public static DriverPaymentSummaryFragment newInstance(String param1, String param2) {
        DriverPaymentSummaryFragment fragment = new DriverPaymentSummaryFragment();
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
        // The queue belongs to this fragment, its HTTP stack uses the socket factory from Utility,
        // and onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        // Marks this screen as the one shown; onBackPressed points it back at the summary screen
        // when it pops this fragment.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_payment_driver_summary";
        GsonBuilder builder = new GsonBuilder();

        // Gson reads date fields in month/day/two-digit-year form with a 12-hour clock and AM/PM
        // marker.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();

    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_driver_payment_summary, container, false);
        ButterKnife.bind(this, view);//binding
        swipeRefresh.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The user type picks the heading and adapter; for any type other than 1 or 2 no adapter
        // is set and no load starts.
        if (Constants.loggedInUser.getType() == 1) {
            tvHeading.setText("Driver Payment History");

            mDriverAdapter = new DriverPayementHistoryAdapter(getActivity(), new ArrayList<HistoryAPIModel>());
            mDriverAdapter.setActionListener(this);
            mRecyclerView.setAdapter(mDriverAdapter);
        } else if (Constants.loggedInUser.getType() == 2) {
            tvHeading.setText("Rider Payment History");
            mRiderAdapter = new RiderPaymentHistoryAdapter(getActivity(), new ArrayList<CarpoolRidingDetailDTList>());
            mRecyclerView.setAdapter(mRiderAdapter);
        }

        // The overrides below give the pagination listener the isLastPage and isLoading flags, and
        // it asks for a new page through loadMoreItems.
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Example: when pagingTotalPages is 3 and currentPage is 1, currentPage becomes 2
                // and a request goes out; at 3 nothing happens.
                if (currentPage < pagingTotalPages) {
                    isLoading = true;
                    currentPage = currentPage + 1;


                    // If a scroll comes while the first load's flag is still set, that call spends
                    // only the flag. currentPage has already moved ahead and isLoading is already
                    // true, and the next 68 response sets both again from the server.
                    if (isfirstcalled == false) {
                        if (Constants.loggedInUser.getType() == 1) {
                            getTransactionRecords();
                        } else if (Constants.loggedInUser.getType() == 2) {
                            getTransactionRecords();
                        }
                    } else {
                        isfirstcalled = false;
                    }

                }

            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Drivers go straight to the history request, and riders go through getCarpool first,
        // because the rider request needs the driver id that response supplies.
        if (Constants.loggedInUser.getType() == 1) {

            isfirstcalled = true;
            getTransactionRecords();


        } else if (Constants.loggedInUser.getType() == 2) {

            isfirstcalled = true;
            getCarpool();

        }



        return view;
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Entries left from an earlier page are dropped, so the next history response adds only
        // its own matches.
        riderslist.clear();
        activity.showBackButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers so that no further requests from this fragment are
        // processed.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        // isLoading is set only by loadMoreItems, so only a failed next-page request rolls the
        // counters back. Example: pageNo 3 fails, becomes 2, and the next scroll sends 3 again. A
        // failed first load leaves pageNo at 1.
        if (isLoading) {
            pageNo = pageNo - 1;
            currentPage = currentPage - 1;
        }
        isLoading = false;
        // Stops the pull-to-refresh spinner whether the failed request came from a refresh or not.
        swipeRefresh.setRefreshing(false);
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception ex) {
            Utility.showToast("Error! " + ex.getMessage(), getActivity());
        }

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // The cases match the service codes given to the requests and progress dialogs; any other
        // code is ignored.
        switch (serviceCode) {
            case 17:    //getting carpool
                try {
                    if (mParseContent.isSuccess(response)) {

                        try {
                            JSONObject jobj1 = new JSONObject(response);

                            // Only the first element of data is used as the carpool record; a
                            // missing or empty array throws and is caught below.
                            JSONObject jObj = (JSONObject) jobj1.getJSONArray("data").get(0);
                            vocarpool = gson.fromJson(jObj.toString(), CarpoolRidingVO.class);
                            //after parsing the data calling carpool list here,
                            Utility.removeCustomProgressDialog();
                            // Starts the history request only after vocarpool is set, since a
                            // rider's request reads its driver id.
                            getTransactionRecords();
                        } catch (Throwable t) {
                            Utility.removeCustomProgressDialog();
                            t.printStackTrace();
                        }
                    } else {
                        Utility.removeCustomProgressDialog();
                        Log.e("error", "error ");
                        mParseContent.parseErrorCode(response);
                        // A response that is not a success shows the empty-carpool dialog, and no
                        // history request is made.
                        String message = "Your carpool is empty right now please add someone to carpool first";
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable t) {
                    Utility.removeCustomProgressDialog();
                    t.printStackTrace();
                }
                break;
            // Each element of data overwrites vocarpool, so the last one is used; the history
            // request follows only on success.
            case 47:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jobj1 = new JSONObject(response);
                        JSONArray jlistdata1 = jobj1.getJSONArray("data");
                        //parsing data here
                        for (int i = 0; i < jlistdata1.length(); i++) {
                            JSONObject jObj = (JSONObject) jlistdata1.get(i);
                            vocarpool = gson.fromJson(jObj.toString(), CarpoolRidingVO.class);
                        }
                        // When parsing fails, this call is skipped and only the dialog is removed.
                        getTransactionRecords();
                        Utility.removeCustomProgressDialog();
                    } catch (Throwable t) {
                        Utility.removeCustomProgressDialog();
                        t.printStackTrace();
                    }
                    Utility.removeCustomProgressDialog();
                }
                break;
            // Each element of data overwrites appUserVO, so the last one is kept. The history
            // request is made only when data is non-empty and the parsed user is not null.
            case 65:
                try {
                    if (mParseContent.isSuccess(response)) {

                        JSONObject jobj1 = new JSONObject(response);
                        JSONArray jlistdata1 = jobj1.getJSONArray("data");
                        if (jlistdata1.length() > 0) {
                            //parsing data here
                            for (int i = 0; i < jlistdata1.length(); i++) {
                                JSONObject jObj = (JSONObject) jlistdata1.get(i);
                                appUserVO = gson.fromJson(jObj.toString(), AppUserDTO.class);
                            }
                            if (appUserVO != null) {
                                Utility.removeCustomProgressDialog();
                                getTransactionRecords();
                            }
                        }
                    } else {
                        Utility.removeCustomProgressDialog();
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable t) {
                    Utility.removeCustomProgressDialog();
                    t.printStackTrace();
                }
                break;
            case 68:
                try {
                    if (mParseContent.isSuccess(response)) {

                        try {
                            JSONObject jobj1 = new JSONObject(response);
                            // getJSONObject throws when the paging object is absent, and the catch
                            // below then only removes the dialog.
                            JSONObject jobj2 = jobj1.getJSONObject("paging");
                            if (jobj2.has("pagingPageNumber")) {
                                // Without a page number the response is treated as the first page.
                                currentPage = jobj2.getInt("pagingPageNumber");
                            } else {
                                currentPage = PAGE_START;
                            }
                            if (jobj2.has("pagingTotalPages")) {
                                pagingTotalPages = jobj2.getInt("pagingTotalPages");
                            }
                            if (jobj2.has("pagingTotalRecords")) {
                                pagingTotalRecords = jobj2.getInt("pagingTotalRecords");
                            }
                            JSONArray jlistdata1 = jobj1.getJSONArray("data");
                            // Rows from this index on are the new page's.
                            int from = carpoolList.size();
                            //parsing data here
                            for (int i = 0; i < jlistdata1.length(); i++) {
                                JSONObject jObj = (JSONObject) jlistdata1.get(i);
                                vo = gson.fromJson(jObj.toString(), HistoryAPIModel.class);
                                // Caps the list at the server's total. Example: a total of 14 with
                                // 12 rows held adds 2 of a 6-row page. If a response lacks the
                                // total, the last known value is used, and it starts at zero, so
                                // such a first page adds nothing.
                                if (pagingTotalRecords > carpoolList.size()) {
                                    carpoolList.add(vo);
                                }
                            }

                            // carpoolList holds every page since the last refresh, so the else
                            // branch runs only when nothing has been loaded yet.
                            if (carpoolList != null && carpoolList.size() > 0) {
                                if (Constants.loggedInUser.getType() == 2) {
                                    // Only the rows at index from and later are scanned, so
                                    // riderslist ends up with the current page's matches alone.
                                    riderslist.clear();
                                    for (int i = from; i < carpoolList.size(); i++) {
                                        if (carpoolList.get(i).getCarpoolRidingDetailDTList() != null && carpoolList.get(i).getCarpoolRidingDetailDTList().size() > 0) {
                                            List<CarpoolRidingDetailDTList> ridersList = carpoolList.get(i).getCarpoolRidingDetailDTList();
                                            for (int j = 0; j < ridersList.size(); j++) {
                                                CarpoolRidingDetailDTList riderObj = ridersList.get(j);
                                                // Keeps the riding entries whose user id, as a
                                                // string, matches the logged-in user's id; matches
                                                // treats that second string as a regular expression.
                                                if (String.valueOf(riderObj.getAppUserDTO().getId()).matches(String.valueOf(Constants.loggedInUser.getId()))) {
                                                    riderslist.add(riderObj);
                                                }
                                            }
                                        }
                                    }

                                }

                                // Sets currentPage and pagingTotalPages again from the same paging
                                // object, with the same values as above.
                                if (jobj2.has("pagingPageNumber")) {
                                    currentPage = jobj2.getInt("pagingPageNumber");
                                } else {
                                    currentPage = PAGE_START;
                                }
                                Log.e("Size", "" + riderslist.size());
                                Log.e("Count pageno", "" + currentPage);

                                if (jobj2.has("pagingTotalPages")) {
                                    pagingTotalPages = jobj2.getInt("pagingTotalPages");
                                }
                                swipeRefresh.setRefreshing(false);

                                if (Constants.loggedInUser.getType() == 1) {
                                    // A page after the first has a loading footer left by the
                                    // previous page; it is removed before the new rows are added.
                                    if (currentPage != PAGE_START) {
                                        mDriverAdapter.removeLoading();
                                    }
                                    // Only the new page's rows go to the adapter, because earlier
                                    // rows are already there.
                                    mDriverAdapter.addAll(carpoolList.subList(from, carpoolList.size()));
                                    isfirstcalled = false;
                                    // Another footer is shown while pages remain. At the last
                                    // page, isLastPage turns true, and the listener reads it to
                                    // stop asking.
                                    if (currentPage < pagingTotalPages) {
                                        mDriverAdapter.addLoading();
                                    } else {
                                        isLastPage = true;
                                    }
                                    isLoading = false;

                                    if (carpoolList.size() <= 0) {
                                        String message = "Your carpool is empty right now please add someone to carpool first";
                                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                                    }
                                } else if (Constants.loggedInUser.getType() == 2) {
                                    // The rider adapter follows the same footer steps but receives
                                    // only the filtered riderslist, so pages with no matching
                                    // entries add no rows.
                                    if (currentPage != PAGE_START) {
                                        mRiderAdapter.removeLoading();
                                    }
                                    mRiderAdapter.addAll(riderslist);
                                    if (currentPage < pagingTotalPages) {
                                        mRiderAdapter.addLoading();
                                    } else {
                                        isLastPage = true;
                                    }
                                    isLoading = false;
                                    isfirstcalled = false;

                                    // Shown when the first page arrived but none of its entries
                                    // belong to this rider.
                                    if (riderslist.size() <= 0 && currentPage == PAGE_START) {
                                        String message = "You are not part of any carpool";
                                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                                    }
                                }
                                Utility.removeCustomProgressDialog();
                            } else {
                                swipeRefresh.setRefreshing(false);
                                isLoading = false;
                                String message = "Your carpool is empty right now please add someone to carpool first";
                                Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            Utility.removeCustomProgressDialog();
                        }
                        // The dialog is removed again here, which covers both the parsed path and
                        // the caught-failure path.
                        Utility.removeCustomProgressDialog();
                    } else {
                        Utility.removeCustomProgressDialog();
                        String message = "Your carpool is empty right now please add someone to carpool first";
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable t) {
                    Utility.removeCustomProgressDialog();
                    t.printStackTrace();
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
        mRequestQueue.cancelAll(serviceCode);
    }


    /**
     * Builds one history-page request whose result comes back to onTaskCompleted as code 68.
     * pageNo is raised before sending, so the first call after a refresh asks for page 1. For
     * riders, vocarpool must already be set.
     */
    void getTransactionRecords() {
        try {

            // Code 68 is passed so that cancelling this dialog cancels the history request tagged
            // with the same code.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 68);
            HashMap<String, String> params = new HashMap<String, String>();
            pageNo = pageNo + 1;

            // Drivers are filtered by their own id; riders send both their own id and their
            // carpool's driver id.
            if (Constants.loggedInUser.getType() == 1) {
                params.put("carpoolDriverAppUserId", String.valueOf(Constants.loggedInUser.getId()));
            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("carpoolRiderAppUserId", String.valueOf(Constants.loggedInUser.getId()));
                params.put("carpoolDriverAppUserId", String.valueOf(vocarpool.getDriverAppUserId()));
            }
            params.put("pagingRowsToDisplay", "" + pagerow);
            params.put("pagingPageNumber", "" + pageNo);

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool.example/hitchman/api/carpool_riding/list_post",
                    params, false, 68,
                    DriverPaymentSummaryFragment.this,
                    DriverPaymentSummaryFragment.this, getActivity());
            // The tag matches the service code, so onProgressCancel(int) can cancel this request.
            mVolleyHttpRequest.setTag(68);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Pops the back stack down to and including the entry with this tag, but only when a fragment
     * with that tag is currently found.
     */
    public void removeFragment(String fragmentTag) {
        try {
            Fragment objFragment = getFragmentManager()
                    .findFragmentByTag(fragmentTag);
            if (objFragment != null) {
                getFragmentManager().popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is consumed here whichever branch runs.
        if (mParam1.equalsIgnoreCase("Main")) {
            activity.onBackPressed();
        } else {
            removeFragment("fragment_payment_driver_summary");
            // Points the last-shown marker back at the payment summary screen that this fragment
            // was opened from.
            Constants.LAST_SHOWN_FRAGMENT = "fragment_payment_summary";
        }
        return true;
    }

    /**
     * Loads the rider's carpool record; the result comes back as code 17. The id parameter is
     * added only for type 2, which is the only type that calls this.
     */
    void getCarpool() {
        try {

            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 17);
            HashMap<String, String> params = new HashMap<String, String>();
            if (Constants.loggedInUser.getType() == 2) {
                params.put("id", String.valueOf(Constants.loggedInUser.getId()));
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://carpool.example/hitchman/api/appuser/list",
                    params, false, 17,
                    DriverPaymentSummaryFragment.this,
                    DriverPaymentSummaryFragment.this, getActivity());
            mVolleyHttpRequest.setTag(17);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Resets paging to the state before any load and clears both the list and the adapter. It then
     * starts the same chain as the first load: straight to history for drivers, and through the
     * carpool request for riders.
     */
    @Override
    public void onRefresh() {
        try {
            itemCount = 0;
            currentPage = PAGE_START;
            pageNo = 0;
            carpoolList.clear();
            isLastPage = false;
            // Marks the reload as a first load, so a scroll that fires before its response sends
            // no extra request.
            isfirstcalled = true;

            if (Constants.loggedInUser.getType() == 1) {

                mDriverAdapter.clear();
                getTransactionRecords();
            } else if (Constants.loggedInUser.getType() == 2) {

                mRiderAdapter.clear();
                getCarpool();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public void driverpaymentcliked(HistoryAPIModel vocarpoolObj) {

    }

    /**
     * Priority value this fragment reports to the fragment-back library when a back press is
     * handled.
     */
    @Override
    public int getBackPriority() {
        return 2000;
    }
}
