/*
 * Shows fine and delay charge text fetched from the server on a screen with a back button.
 * onCreate builds the request queue, parser and Gson. onCreateView inflates the layout and at once
 * posts the request with service code 69, which is also the progress dialog code and the request
 * tag. onTaskCompleted turns each entry of the data array into a DelayChargesModel and hands the
 * list to generateUI, while transport failures go to onErrorResponse. onCreate must run before
 * onCreateView, because the request uses the queue created there, and onDestroy stops that queue.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.DelayChargesModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinesFragment extends AppBaseFragment implements OnProgressCancelListener, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, Response.ErrorListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnBack;
    private String mParam1;
    private String mParam2;
    View view;
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;
    private Gson gson;
    LinearLayout MainLayout;
    /**
     * Stores both strings in the arguments bundle under param1 and param2 so they are kept when
     * the framework recreates the fragment; onCreate reads them back.
     */
    public static FinesFragment newInstance(String param1, String param2) {
        FinesFragment fragment = new FinesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment, so arguments go
     * through newInstance instead.
     */
    public FinesFragment() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Requests go through an HurlStack built with the socket factory from
        // Utility.createSslSocketFactory; this fragment owns the queue until onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder builder = new GsonBuilder();
        // Date fields in the returned JSON are parsed with this pattern: unpadded month and day,
        // two-digit year and 12-hour time with an AM or PM marker.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are no longer sent once the
        // fragment is gone.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fines, container, false);
        MainLayout=view.findViewById(R.id.MainLayout);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        // The fetch runs on every view creation, so a recreated view reloads the charges; it
        // relies on mRequestQueue from onCreate.
        GetCancellatioDelayCharges();
        activity.showBackButton(true);
        activity.showLogo(false);
        return view;
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int i) {
        Utility.removeCustomProgressDialog();
        // The progress dialog is opened with code 69 and the request is tagged 69, so a cancel
        // that reports that code also removes the request from the queue.
        mRequestQueue.cancelAll(i);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // The dialog is closed first, so it goes away whichever branch below runs.
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {
            case 69:
                if (mParseContent.isSuccess(response)) {
                    ArrayList<DelayChargesModel> arrCancellationDelayCharges = new ArrayList<>();
                    try {
                        JSONObject objJson = new JSONObject(response);
                        // getJSONArray throws if data is missing or is not an array; the catch
                        // only prints it, generateUI is skipped and the layout stays as it was.
                        JSONArray jsonArray = objJson.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject objJE = jsonArray.getJSONObject(i);
                            // Each element is reserialised and given to the configured Gson, so
                            // its date fields follow the pattern set in onCreate.
                            DelayChargesModel user = gson.fromJson(objJE.toString(), DelayChargesModel.class);
                            arrCancellationDelayCharges.add(user);
                        }
                        generateUI(arrCancellationDelayCharges);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    // The server message is shown in the custom box after two leading line breaks.
                    String finalMsg = "\n\n" + msg;
                    Utility.showCustomBox(finalMsg, getActivity());
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        NetworkResponse errorRes = error.networkResponse;
        // Only server errors that carry a body are decoded: the body is read with the charset from
        // the response headers, UTF-8 if none is given, and logged if it parses as JSON.
        if (error instanceof ServerError && errorRes != null) {
            try {
                String res = new String(errorRes.data,
                        HttpHeaderParser.parseCharset(errorRes.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Log.e("error", obj.toString());
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If building or showing the message throws, the fallback toast shows the exception text
        // after "Error! ".
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception ex) {
            Utility.showToast("Error! " + ex.getMessage(), getActivity());
        }
    }

    /**
     * Looks up a fragment by tag in the manager that holds this fragment and removes it if found;
     * an unknown tag does nothing, and any exception, such as committing after state is saved, is
     * only printed.
     */
    public void removeFragment(String Tag) {
        try {
            Fragment frag = getFragmentManager().findFragmentByTag(Tag);
            if (frag != null) {
                getFragmentManager().beginTransaction().remove(frag).commit();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the back button has this listener, so other views do nothing here.
        if (view == btnBack) {
            activity.onBackPressed();
        }
    }

    /**
     * Posts the content page request with staticContentPageId 2 under service code 69; the answer
     * returns through onTaskCompleted or onErrorResponse.
     */
    void GetCancellatioDelayCharges() {
        try {
            String url = "https://backend.example/hitchman/api/static_content_page_topics/list_post";
            // The dialog is shown before the request is queued and is closed by onTaskCompleted,
            // onErrorResponse or a cancel.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 69);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("staticContentPageId", "2");
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url,
                    params, false, 69, this, this, getActivity());
            // The tag matches the service code, so onProgressCancel(69) can remove the request
            // with cancelAll.
            mVolleyHttpRequest.setTag(69);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }
    void generateUI(ArrayList<DelayChargesModel> arrCancellationDelayCharges)
    {try {
        // Old rows are cleared first, so a repeated load replaces the rows instead of adding more.
        MainLayout.removeAllViews();
        for (int i = 0; i < arrCancellationDelayCharges.size(); i++) {
            // only the first entry is shown
            if(i==0) {
                // With a null parent the row root's own layout attributes are ignored, and addView
                // gives it MainLayout's default layout parameters.
                View rowView = getActivity().getLayoutInflater().inflate(R.layout.fines_row, null);

                final DelayChargesModel model = arrCancellationDelayCharges.get(i);

                TextView tv = rowView.findViewById(R.id.tvHeadinginner);
                // The id is replaced by the index, which is 0 in this branch, so
                // R.id.tvHeadinginner no longer finds this view.
                tv.setId(i);

                if (model.getFontCustomSize() != null && model.getTextHexColor() != null
                        && !TextUtils.isEmpty(model.getTextHexColor())
                        && model.getTextHexColor().contains("\t")) {
                    model.setTextHexColor(model.getTextHexColor().replace("\t", ""));
                }

                if (model.getBackgourndHexColor() != null && model.getBackgourndHexColor().contains("\t")) {
                    model.setBackgourndHexColor(model.getBackgourndHexColor().replace("\t", ""));
                }

                // Carriage returns and NL markers become line breaks. The double marker is
                // replaced before the single one, so "A<NL><NL>B" becomes A, one newline, B rather
                // than two newlines. A "\r\n" pair still yields two newlines.
                if (model.getContent() != null)
                    tv.setText((model.getContent().replaceAll("\r", "\n")
                            .replaceAll("<NL><NL>", "\n")
                            .replaceAll("<NL>", "\n")));
                MainLayout.addView(rowView);
            }
        }
    }catch (Throwable th)
    {
        // A failure is only printed, and the layout keeps whatever rows were added before it.
        th.printStackTrace();
    }
    }
}
