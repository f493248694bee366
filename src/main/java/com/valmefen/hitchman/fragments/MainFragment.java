/*
 * Home screen that lists static text content fetched from the backend. onActivityCreated creates
 * the request queue and parser, then checks for an active network: without one it shows an error
 * dialog, and with one getWelcomeContent posts a request with service code 82. onTaskCompleted
 * keeps entries meant for every user or for the logged-in user's type, and shows their content
 * strings through MainInfoAdapter in InfoList. The queue is created only when absent and is
 * stopped and set to null in onDestroy. Constants.loggedInUser must be set before the request is
 * built.
 */
package com.valmefen.hitchman.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.MapsInitializer;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.MainInfoAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyHttpRequest;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFragment extends AppBaseFragment implements
        OnProgressCancelListener, View.OnClickListener {
    private static final String TAG = MainFragment.class.getSimpleName();

    private RequestQueue mRequestQueue;
    private VolleyHttpRequest mVolleyHttpRequest;
    private VolleyJsonRequest mVolleyJsonRequest;
    private PreferenceHelper mPreference;
    private ParseContent mParseContent;
    private View mView;
    RecyclerView InfoList;
    String[] relatedTypeID;
    /**
     * Created fresh only in onCreateView. Each successful code 82 response appends to it.
     */
    List<String> textToShow;
    MainInfoAdapter infoAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        try {
            mView = inflater.inflate(R.layout.fragment_main, container, false);
            try {
                // Prepares the Maps SDK classes before any map is used. A failure is printed and
                // inflation goes on.
                MapsInitializer.initialize(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            textToShow=new ArrayList<>();
            InfoList = mView.findViewById(R.id.InfoList);
            InfoList.setLayoutManager(new LinearLayoutManager(getActivity()));

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.Log("Main Fragment onActivityCreated", "yes");

        // The null check reuses an existing queue. onDestroy sets the field back to null, so the
        // next creation builds a new one.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        }
        mParseContent = new ParseContent(activity);

        // A null active network means there is no default connection. Only in that case is the
        // dialog shown and no request sent.
        NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork == null) {
            Utility.showOkDialog(getActivity(), getString(R.string.app_name), getString(R.string.internet_error));
        } else {
            getWelcomeContent();
        }

        // The home screen shows the logo in place of the title.
        activity.showLogo(true);
        activity.showTitle(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so the toolbar state and login details are restored each time
            // the screen returns to the front. A failure in any of these calls is printed.
            activity.showBackButton(false);
            activity.showMenuBtn(true);
            activity.getLoginDetails();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnMenu) {
            activity.showMenu();
        }
    }

    @Override
    public void onProgressCancel(int requestNo) {

    }

    @Override
    public void onProgressCancel() {

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {

            // Only a failure is reported here; a successful code 36 response is silent.
            case 36:

                if (!mParseContent.isSuccess(response)) {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), msg);
                }
                break;
            // Example: for data [{userTypeId:"3", topics:[{content:"A"}]}, {userTypeId:"2",
            // topics:[]}] and a logged-in type of 2, "A" is added and the second entry is skipped
            // for having no topics, giving ["A"].
            case 82:

                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jobj = new JSONObject(response);

                        JSONArray jsonArray = jobj.getJSONArray("data");
                        relatedTypeID=new String[jsonArray.length()];

                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jobjData = (JSONObject) jsonArray.get(i);

                            String type_id=jobjData.getString("userTypeId");
                            // Only the first topic of each entry is read. An entry with an empty
                            // topic list is skipped.
                            JSONArray topics=jobjData.getJSONArray("staticContentPageTopicsDTOList");
                            // Show content meant for all users (type 3) or for the logged-in user's type
                            if((type_id.matches("3") || type_id.matches(String.valueOf(Constants.loggedInUser.getUserTypeId()))) && topics.length() > 0){
                                    JSONObject j2=topics.getJSONObject(0);
                                    String textString=j2.getString("content");
                                textToShow.add(textString);
                            }

                        }
                        // A new adapter is built over the same list on each response.
                        infoAdapter=new MainInfoAdapter(getActivity(),textToShow);
                        InfoList.setAdapter(infoAdapter);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), "Info", msg);
                }
                break;

        }
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    void getWelcomeContent() {
        try {
            // The progress dialog carries request number 82, matching the tag set below, and has
            // the activity as its cancel listener.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, activity, 82);

            HashMap<String, String> jsonParams = new HashMap<>();

            // The logged-in user's type is sent as a string, and displayScreen is sent with the
            // fixed value "1".
            jsonParams.put("userTypeId", String.valueOf(Constants.loggedInUser.getUserTypeId()));
            jsonParams.put("displayScreen", "1");


            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST,
                    "https://backend.example/hitchman/api/static_content_page/list_post", jsonParams, true, 82,
                    this, this, getActivity());

            // Tagging the request with 82 lets the queue cancel it with cancelAll(82).
            mVolleyJsonRequest.setTag(82);
            mRequestQueue.add(mVolleyJsonRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
