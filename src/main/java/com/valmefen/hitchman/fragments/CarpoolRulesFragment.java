/*
 * Loads the carpool rules text from a static-content POST and fills five text views with it.
 * onCreateView creates the request queue if needed, binds the views and starts the request each
 * time a view is built. onTaskCompleted fills the views by array position, and onErrorResponse
 * reports network failures as a toast. Code 56 links the progress dialog, the request tag and the
 * response branch.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Utility;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarpoolRulesFragment extends AppBaseFragment implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    private String mParam1;
    private String mParam2;
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;
    Button btnBack;
    TextView tvRulesHeading, tvDriverRulesHeading, tvRiderRulesHeading, tvDriverRulesData, tvRiderRulesData;
    private Gson gson;


    public static CarpoolRulesFragment newInstance(String param1, String param2) {
        CarpoolRulesFragment fragment = new CarpoolRulesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor; arguments travel
     * in the bundle set by newInstance.
     */
    public CarpoolRulesFragment() {
        // Required empty public constructor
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
    public void onDestroy() {
        // The null check covers a fragment destroyed before any view was built, since the queue is
        // created only in onCreateView.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_carpool_rules, container, false);

        // The queue is created once per fragment and reused by each new view; the parser is created in onCreateView.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        }
        mParseContent = new ParseContent(getActivity());

        btnBack = view.findViewById(R.id.btnBack);

        btnBack.setOnClickListener(this);

        tvRulesHeading = view.findViewById(R.id.tvRulesHeading);
        tvDriverRulesHeading = view.findViewById(R.id.tvDriverRulesHeading);
        tvRiderRulesHeading = view.findViewById(R.id.tvRiderRulesHeading);
        tvDriverRulesData = view.findViewById(R.id.tvDriverRulesData);
        tvRiderRulesData = view.findViewById(R.id.tvRiderRulesData);

        // Runs on every view creation, so coming back to this screen from the back stack fetches
        // the rules again.
        getRules();
        activity.showBackButton(true);
        activity.showLogo(false);

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Utility.removeCustomProgressDialog();
        try {
            // If building or showing the message throws, the catch shows a toast with the
            // exception's text instead.
            String msg = VolleyErrorHelper.getMessage(volleyError, getActivity());
            AppLog.Log("", msg);
            Utility.showToast(VolleyErrorHelper.getMessage(volleyError, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false tells the navigation view the item was not handled, so it is not shown
        // as selected.
        return false;
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {
            // carpool rules loaded
            case 56:
                try {
                    if (mParseContent.isSuccess(response)) {

                        // Items are read by position: 0 main heading, 1 driver heading, 2 driver
                        // rules, 3 rider heading, 4 rider rules. Positions from 5 on are ignored,
                        // and views for missing positions keep their layout text.
                        JSONArray dataArr = new JSONObject(response).getJSONArray("data");
                        if (dataArr.length() > 0) {
                            for (int dataCt = 0; dataCt < dataArr.length(); dataCt++) {
                                JSONObject dataObj = (JSONObject) dataArr.get(dataCt);
                                try {
                                    String content = URLDecoder.decode(dataObj.getString("content"));
                                    // "<NL>" markers in the server text become line breaks, e.g.
                                    // "Be on time<NL>No smoking" shows as two lines.
                                    content = dataObj.getString("content").replaceAll("<NL>", "\n");

                                    // An item without "content" never reaches these checks:
                                    // getString above throws, and the empty catch moves on to the
                                    // next position.
                                    if (dataCt == 0 && dataObj.has("content")) {
                                        tvRulesHeading.setText(content);
                                    }

                                    if (dataCt == 1 && dataObj.has("content")) {
                                        tvDriverRulesHeading.setText(content);
                                    }

                                    if (dataCt == 2 && dataObj.has("content")) {
                                        tvDriverRulesData.setText(content);
                                    }

                                    if (dataCt == 3 && dataObj.has("content")) {
                                        tvRiderRulesHeading.setText(content);
                                    }

                                    if (dataCt == 4 && dataObj.has("content")) {
                                        tvRiderRulesData.setText(content);
                                    }
                                } catch (Throwable t) {
                                }
                            }
                        }

                    } else {

                        // On a server-reported failure, its message is shown in an OK dialog
                        // titled with the app name.
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name),
                                message);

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
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // The int code is autoboxed to an Integer that equals the tag set in getRules, so
        // cancelling code 56 drops the rules request.
        mRequestQueue.cancelAll(requestCode);
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onClick(View view) {

        if (view == btnBack) {

            // Hands off to the host activity's back handling instead of removing this fragment
            // directly.
            activity.onBackPressed();
        }
    }

    void getRules() {
        try {

            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading),
                    true, this, 56);
            Map<String, String> parms = new HashMap<String, String>();
            parms.put("staticContentPageId", "1");

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST,
                    "https://api.carpool.example/hitchman/api/static_content_page_topics/list_post", parms, false, 56, this, this, getActivity());
            // The tag matches the progress-dialog code, so cancelling the dialog cancels this
            // request.
            mVolleyHttpRequest.setTag(56);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable t) {
        }

    }

    public void removeFragment(String tag) {
        try {

            // Searches the manager that holds this fragment; nothing happens when no fragment has
            // that tag.
            Fragment frag = getFragmentManager().findFragmentByTag(tag);
            if (frag != null) {
                getFragmentManager().beginTransaction().remove(frag).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
