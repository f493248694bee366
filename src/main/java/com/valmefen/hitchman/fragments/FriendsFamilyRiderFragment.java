/*
 * Lists the riders linked to the logged-in user's carpool and opens an editor for adding or
 * changing one. Each onResume posts the carpool id with service code 59. onTaskCompleted turns the
 * data array into FNFRidersDTO objects and installs a new FNFRidersAdapter, whose row taps come
 * back through onClicked. The add link and row taps both load AddFriendsFamilyFragment into
 * R.id.FragmentContainer through the child fragment manager, the first with NEW_RIDER and the
 * second with the chosen rider. The request queue lives from onCreateView to onDestroyView, and
 * onResume needs it to have been created.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.FNFRidersAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.FNFRidersDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// fragment_friends_family_rider.xml

public class FriendsFamilyRiderFragment extends AppBaseFragment implements OnProgressCancelListener, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, Response.ErrorListener, FNFRidersAdapter.ActionListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button ProfileInfoButton;
    /**
     * Replaced by a new list on each successful load and handed to the adapter.
     */
    ArrayList<FNFRidersDTO> fnf_riders_list;
    private String mParam1;
    private String mParam2;
    View view;
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;
    private Gson gson;
    RecyclerView riderlist;
    TextView tvAddRider;
    /**
     * Stores both strings in the arguments bundle under param1 and param2; onCreate reads them
     * back.
     */
    public static FriendsFamilyRiderFragment newInstance(String param1, String param2) {
        FriendsFamilyRiderFragment fragment = new FriendsFamilyRiderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FriendsFamilyRiderFragment() {
        // Required empty public constructor
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If any step throws, the exception is printed and the steps after it are skipped, so
            // later fields such as mRequestQueue can stay null; onDestroyView checks for that.
            view = inflater.inflate(R.layout.fragment_friends_family_rider, container, false);
            tvAddRider = view.findViewById(R.id.tvAddRider);
            tvAddRider.setOnClickListener(this);
            riderlist = view.findViewById(R.id.riderlist);
            riderlist.setLayoutManager(new LinearLayoutManager(getActivity()));
            ProfileInfoButton = view.findViewById(R.id.ProfileInfoButton);
            ProfileInfoButton.setOnClickListener(this);
            // The queue is built per view to match onDestroyView, which stops it, so a recreated
            // view gets a fresh queue.
            mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
            mParseContent = new ParseContent(getActivity());
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("M/d/yy hh:mm a");
            gson = builder.create();
            activity.showBackButton(true);
        }catch (Throwable th)
        {
            th.printStackTrace();
        }
        return view;
    }
    @Override
    public void onResume() {
        // Fetching here reloads the list each time the fragment resumes, for example when the
        // activity returns to the foreground.
        getFnFRiders();
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        // The null check covers an onCreateView that failed before the queue was built.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroyView();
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
        // The progress dialog and the request share code 59, so a cancel reporting that code also
        // drops the pending list request.
        mRequestQueue.cancelAll(i);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {
            case 59:
                // A response that is not a success is not reported to the user, and the list keeps
                // its current adapter.
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject objJson = new JSONObject(response);
                        JSONArray jsonArray = objJson.getJSONArray("data");

                        // A fresh list and adapter are built on each load, so entries from earlier
                        // loads don't pile up.
                        fnf_riders_list = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject objJE = jsonArray.getJSONObject(i);
                            FNFRidersDTO user = gson.fromJson(objJE.toString(), FNFRidersDTO.class);
                            fnf_riders_list.add(user);
                        }

                        FNFRidersAdapter nearMeAdapter = new FNFRidersAdapter(getActivity(), fnf_riders_list);
                        // The fragment registers itself so that adapter events reach onClicked and
                        // onChecked.
                        nearMeAdapter.setActionListener(this);
                        riderlist.setAdapter(nearMeAdapter);

                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        NetworkResponse errorRes = error.networkResponse;
        // Only server errors that carry a body are decoded, with the header charset or UTF-8, and
        // logged if the body parses as JSON.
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

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View view) {
        // These are two separate checks: the add link opens the editor, and ProfileInfoButton goes
        // back through the activity.
        if (view == tvAddRider) {
            try {
                // The editor gets NEW_RIDER and no rider, unlike onClicked, which passes an empty
                // first argument and the tapped rider.
                loadFragment(AddFriendsFamilyFragment.newInstance("NEW_RIDER", null), "fragment_add_friendfamily_rider", false, true, false);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (view == ProfileInfoButton) {
            activity.onBackPressed();
        }
    }

    void getFnFRiders() {
        try {
            String url = "https://backend.example/hitchman/api/appuserrelations/list_post";
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 59);
            HashMap<String, String> params = new HashMap<>();

            // Concatenation sends the carpool id as text, so an id of 12 goes out as "12"; if no
            // user is logged in the call throws and the catch only prints it.
            params.put("carpoolId", "" + Constants.loggedInUser.getCarpoolId());

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, url,
                    params, true, 59, this, this, getActivity());
            mVolleyHttpRequest.setTag(59);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }
    /**
     * Swaps a child fragment into R.id.FragmentContainer through this fragment's child manager.
     * Both callers pass no clearing, a back stack entry and animation.
     */
    private void loadFragment(Fragment fragment, String backStackStateName, boolean clearBackStack,
                              boolean addToBackStack, boolean skipAnimation) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        if (clearBackStack) {
            try {
                // popBackStackImmediate throws IllegalStateException once state is saved; that
                // case is ignored and the transaction still goes ahead.
                manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }

        if (!skipAnimation) {
            // The animations are given in enter, exit, pop-enter and pop-exit order, so going back
            // slides the other way.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }

        if (addToBackStack) fragmentTransaction.addToBackStack(backStackStateName);


        // The tag equals the back stack name, so removeFragment can find the editor with the same
        // string.
        fragmentTransaction.replace(R.id.FragmentContainer, fragment, backStackStateName);
        fragmentTransaction.commit();

    }

    @Override
    public void onClicked(FNFRidersDTO fNFRidersDTO) {

        try {
            loadFragment(AddFriendsFamilyFragment.newInstance("", fNFRidersDTO), "fragment_add_friendfamily_rider", false, true, false);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onChecked(FNFRidersDTO fNFRidersDTO, boolean isChecked) {

    }
    /**
     * Removes a child fragment by tag if one is attached; an unknown tag does nothing and any
     * exception is only printed.
     */
    public void removeFragment(String Tag) {
        try {
            Fragment frag = getChildFragmentManager().findFragmentByTag(Tag);
            if (frag != null) {
                getChildFragmentManager().beginTransaction().remove(frag).commit();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
