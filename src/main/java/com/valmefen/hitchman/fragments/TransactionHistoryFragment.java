/*
 * Shows the signed-in user's ride history as a paged list with swipe-to-refresh, and opens a
 * detail screen when a row is tapped. A type 1 user posts straight to the history list endpoint
 * (service code 68). A type 2 user first fetches the carpool list (code 17) and then posts for
 * history using the driver found there. Both replies arrive in onTaskCompleted and are told apart
 * by service code, while failures arrive in onErrorResponse. The scroll listener, the reply
 * handler and onRefresh share one paging state (currentPage, isLoading, isLastPage, totalPage).
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valmefen.hitchman.adapter.TransactionHistoryAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.models.HistoryAPIModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PaginationScrollListener;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for network replies, network errors, progress cancellation, adapter row
 * actions and pull-to-refresh, so every callback reads and writes the same paging fields.
 */
public class TransactionHistoryFragment extends AppBaseFragment implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener, TransactionHistoryAdapter.ActionListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView transHistoryList;
    View view;

    private String mParam1;
    private String mParam2;
    @BindView (R.id.mRecyclerView)

    RecyclerView mRecyclerView;

    private TransactionHistoryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyHttpRequest;
    @BindView (R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private ParseContent mParseContent;
    private Gson gson;
    ArrayList<HistoryAPIModel> carpoolList;
    HistoryAPIModel vo;
    CarpoolRidingVO vocarpool;
    /**
     * Rows requested per page, sent as pagingRowsToDisplay.
     */
    int pagerow = 4;
    int pageNo = 1;
    /**
     * Page number sent with the next history request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int currentPage = PAGE_START;

    private boolean isLastPage = false;
    /**
     * Replaced by the server's pagingTotalPages when present; the value 10 is used only until the
     * first reply that carries it.
     */
    private int totalPage = 10;
    /**
     * Set while a load-more request is in flight, so the scroll listener does not start a second
     * one and a failure handler knows to roll the page back.
     */
    private boolean isLoading = false;
    public static final int PAGE_START = 1;
    int itemCount = 0;

    public static TransactionHistoryFragment newInstance(String param1, String param2) {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TransactionHistoryFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Requests run through a HurlStack built with the socket factory from
        // Utility.createSslSocketFactory, and every request of this fragment shares this queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in HistoryAPIModel and CarpoolRidingVO are parsed by Gson with this pattern,
        // so a server date in another layout fails deserialization.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        activity.showBackButton(true);
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_transaction_history, container, false);

        // Binding must come before the lines below, because mRecyclerView and swipeRefresh are
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TransactionHistoryAdapter(getActivity(), new ArrayList<>());
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // When the list nears its end and neither isLoading nor isLastPage is set, loadMoreItems
        // raises currentPage and repeats the user-type request; for example, page 1 shown with 3
        // total pages leads to a request for page 2.
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;

                currentPage += 1;
                if(Constants.loggedInUser.getType() == 1) {
                    getTransactionRecords();
                }else if (Constants.loggedInUser.getType() == 2) {
                    getCarpool();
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
        // First load for page 1; a type 2 user goes through the carpool request first, because the
        // history request needs the carpool's driver id.
        if(Constants.loggedInUser.getType() == 1) {
            getTransactionRecords();
        }else if (Constants.loggedInUser.getType() == 2) {
            getCarpool();
        }
        return view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps pending requests from being dispatched after the fragment is
        // destroyed.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        // Undoes the page increment of a failed load-more; for example, currentPage 3 falls back
        // to 2, so the next scroll asks for page 3 again.
        if (isLoading) {
            currentPage -= 1;
            isLoading = false;
        }
        swipeRefresh.setRefreshing(false);
        NetworkResponse networkResponse = error.networkResponse;
        // For a server error with a body, the body is decoded with the charset from the response
        // headers (utf-8 if none) and logged as JSON; a body that is not a JSON object is only
        // printed as a stack trace.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String res = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                Log.e("error", new JSONObject(res).toString());
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            } catch (JSONException e2) {
                // returned data is not JSONObject?
                e2.printStackTrace();
            }
        }
        // The user-facing message comes from VolleyErrorHelper; if building it throws, a toast
        // with the exception message is shown instead.
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());

        } catch (Exception exception) {
            Utility.showToast("Error! " + exception.getMessage(),
                    getActivity());
        }
    }

    @Override
    public void onTaskCompleted(final String response, final int serviceCode) {
        switch (serviceCode) {
            // History page reply: parses each "data" entry into a HistoryAPIModel, updates paging
            // from the "paging" object and appends the rows to the adapter.
            case 68: {
                try {
                    swipeRefresh.setRefreshing(false);
                    if (mParseContent.isSuccess(response)) {
                        // A fresh list per reply, so only this page's rows are passed to addAll
                        // and earlier pages already in the adapter are not added twice.
                        carpoolList = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObjectPage = jsonObject.getJSONObject("paging");
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        for (int i = 0; i< jsonArrayData.length(); i++){
                            JSONObject jsonObjectData = (JSONObject) jsonArrayData.get(i);
                            vo = gson.fromJson(jsonObjectData.toString(), HistoryAPIModel.class);
                            carpoolList.add(vo);
                        }
                        if(jsonObject.has("paging")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("paging");
                            if (jsonObject1.has("pagingPageNumber")) {
                                pageNo = jsonObject1.getInt("pagingPageNumber");
                            }
                        }
                        // The server's page number overrides the local counter; if it is absent,
                        // the page is treated as the first.
                        if (jsonObjectPage.has("pagingPageNumber")) {
                            currentPage = jsonObjectPage.getInt("pagingPageNumber");
                        } else {
                            currentPage = PAGE_START;
                        }
                        Log.e("Count pageno", pageNo+"");
                        if (jsonObjectPage.has("pagingTotalPages")) {
                            totalPage = jsonObjectPage.getInt("pagingTotalPages");
                        }
                        // Past page 1 the adapter still holds the loading row added after the
                        // previous page, so it is removed before the new rows are appended.
                        if (currentPage != PAGE_START) mAdapter.removeLoading();
                        mAdapter.addAll(carpoolList);
                        // A loading row is shown only while more pages remain; for example, page 2
                        // of 2 sets isLastPage, which stops further load-more calls until a
                        // refresh.
                        if (currentPage < totalPage) {
                            mAdapter.addLoading();
                        } else {
                            isLastPage = true;
                        }
                        // Cleared only after the adapter is updated, so the scroll listener cannot
                        // request the next page from a half-built list.
                        isLoading = false;
                        Utility.removeCustomProgressDialog();
                    }
                    else {
                        Utility.removeCustomProgressDialog();
                        // A rejected page is rolled back the same way as a network error.
                        if (isLoading) {
                            currentPage -= 1;
                            isLoading = false;
                        }
                        mParseContent.parseErrorCode(response);
                        String errormessage = mParseContent.parseMessage(response);
                        // The message dialog is skipped when the parsed message is null or the
                        // literal text "null".
                        if (errormessage != null && ! errormessage.equalsIgnoreCase("null")){
                            Utility.showOkDialog(getActivity(),getString(R.string.app_name),errormessage);
                        }
                    }
                } catch (final Throwable e) {
                    Utility.removeCustomProgressDialog();
                    e.printStackTrace();
                }
                break;
            }
            // Carpool list reply: a successful parse with a carpool entry leads straight to the
            // history request; an empty result or a failure shows the empty-carpool dialog
            // instead.
            case 17:{ try {
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");

                        // The last entry of the carpool list decides the driver used for the history request
                        for (int i = 0; i< jsonArrayData.length(); i++){
                            JSONObject jsonObjectData = (JSONObject) jsonArrayData.get(i);
                            vocarpool = gson.fromJson(jsonObjectData.toString(), CarpoolRidingVO.class);
                        }
                        Utility.removeCustomProgressDialog();
                        // vocarpool stays null only if no carpool entry has ever been parsed, and
                        // getTransactionRecords needs it for a type 2 user.
                        if (vocarpool == null) {
                            Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Your carpool is empty right now please add someone to carpool first");
                        } else {
                            getTransactionRecords();
                        }
                    } catch (final Throwable e) {
                        Utility.removeCustomProgressDialog();
                        e.printStackTrace();
                    }
                } else {
                    Utility.removeCustomProgressDialog();
                    Log.e("error","error ");
                    mParseContent.parseErrorCode(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), "Your carpool is empty right now please add someone to carpool first");
                }

            } catch (final Throwable e) {
                Utility.removeCustomProgressDialog();
                e.printStackTrace();
            }
                break;

            }
        }

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(final int serviceCode) {
        Utility.removeCustomProgressDialog();
        // Requests are tagged with their service code, so cancelling the progress dialog for code
        // 68 or 17 cancels only the matching requests.
        mRequestQueue.cancelAll(serviceCode);
    }

    void getTransactionRecords() {
        try {
            // Passing this with code 68 routes a cancelled dialog to onProgressCancel(68).
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 68);
            HashMap<String, String> params = new HashMap<>();
            if(Constants.loggedInUser.getType() == 1) {
                params.put("carpoolDriverAppUserId", String.valueOf(Constants.loggedInUser.getId()));
            }else if(Constants.loggedInUser.getType() == 2) {
                params.put("carpoolRiderAppUserId", String.valueOf(Constants.loggedInUser.getId()));
                // Reads vocarpool, so for a type 2 user this must run after a code 17 reply has
                // set it.
                params.put("carpoolDriverAppUserId", String.valueOf(vocarpool.getDriverAppUserId()));
            }
            params.put("pagingRowsToDisplay",pagerow+"");
            // The current page number goes with the request, so a load-more call sends the value
            // loadMoreItems just raised.
            params.put("pagingPageNumber",currentPage+"");
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool-api.example/app/api/carpool_riding/list_post", params, true, 68, this, this, getActivity());
            // The tag matches the service code and is what cancelAll uses.
            mVolleyHttpRequest.setTag(68);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeFragment(String fragmentTag) {
        try {
            Fragment fragmentToRemove = getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragmentToRemove != null) {
                getFragmentManager().beginTransaction().remove(fragmentToRemove).commit();
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a fragment in this fragment's own child container, optionally clearing that
     * container's back stack first, animating the change and recording it on the back stack.
     */
    private void loadFragment(final Fragment fragment, final String tag, final boolean isRootFragment, final boolean addBackStack,
                              final boolean isAddFragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // For a root fragment the whole child back stack is popped first; an
        // IllegalStateException, such as one thrown after the state has been saved, is ignored.
        if (isRootFragment)
            try {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException ignored) {
            }

        // Slide animations are used only when isAddFragment is false; the last two animations run
        // when the change is popped.
        if (!isAddFragment) {
            fragmentTransaction
                    .setCustomAnimations(R.anim.slide_in_right,
                            R.anim.slide_out_left, R.anim.slide_in_left,
                            R.anim.slide_out_right);
        }
        if (addBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // replace removes any fragment already in the container, so only one detail screen is
        // shown at a time.
        fragmentTransaction.replace(R.id.FragmentContainer, fragment, tag);
        fragmentTransaction.commit();
    }
    @Override
    public void onClicked(HistoryAPIModel transaction) {
        TripDetailsFragment(transaction);
    }

    @Override
    public void onChecked(final HistoryAPIModel transaction, final boolean isChecked) {
        TripDetailsFragment(transaction);

    }
    /**
     * Both a row click and a check change open the detail screen for that record, as a root
     * fragment added to the back stack.
     */
    void TripDetailsFragment(HistoryAPIModel vo){
        HistoryTripDetailsFragment merchantsFragment = HistoryTripDetailsFragment.newInstance("", "",vo);
        loadFragment(merchantsFragment, "fragment_trip_history_details", true, true, false);


    }
    /**
     * Step one for a type 2 user: a code 17 request for the carpool list, whose reply then starts
     * the history request.
     */
    void getCarpool() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 17);
            HashMap<String, String> params = new HashMap<>();
            // Other user types send an empty parameter map.
            if (Constants.loggedInUser.getType() == 2) {
                params.put("id", String.valueOf(Constants.loggedInUser.getId()));
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool-api.example/app/api/appuser/list", params, true, 17, this, this, getActivity());
            mVolleyHttpRequest.setTag(17);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {

            // Resets the paging state and empties the adapter before reloading page 1, so the list
            // is rebuilt from scratch instead of appended to.
            itemCount = 0;
            currentPage = PAGE_START;
            isLastPage = false;
            mAdapter.clear();
            if(Constants.loggedInUser.getType() == 1) {
                getTransactionRecords();
            }else if (Constants.loggedInUser.getType() == 2) {
                getCarpool();
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
