/*
 * Shows the signed-in user's cars in a list, lets the user pick one as primary, and opens a child
 * screen to add or edit a car. A list POST is sent once the activity exists and again whenever the
 * child screen calls setonResume. Its JSON "data" array is mapped by Gson into FleetCarDetails
 * rows for a new FleetCarAdapter. The adapter reports row taps (edit) and check changes (primary
 * choice) back here. The save button sends the checked car, and a successful update triggers a
 * fresh list load. Request codes 19 and 20 tie each progress dialog, request tag and response
 * branch together, so onTaskCompleted and onProgressCancel rely on the same numbers.
 */
package com.valmefen.hitchman.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.FleetCarAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.FleetCarDetails;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarDetailsFragment extends AppBaseFragment implements View.OnClickListener, AddCarDetailsFragment.OnResumeListener, BackFragment, OnProgressCancelListener, FleetCarAdapter.ActionListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView CarListView;
    FleetCarAdapter fleetCarAdapter;
    FleetCarDetails fleetCarDetails;
    ArrayList<FleetCarDetails> fleetList;
    FrameLayout FragementContainer;
    AddCarDetailsFragment addCarDetails;
    View view;
    /**
     * Origin screen passed as the first argument; "profile" in any case makes back remove this
     * fragment instead of going to the main screen. It stays empty when the fragment has no
     * arguments bundle.
     */
    String FROM = "";
    private String mParam1, mParam2;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private Gson gson;
    Button btnBack;
    TextView tvAddCartxt, tvSavetxt;


    public static CarDetailsFragment newInstance(String param1) {
        CarDetailsFragment fragment = new CarDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            FROM = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // One queue per fragment instance, built with an SSL socket factory from Utility;
        // onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(activity);

        GsonBuilder builder = new GsonBuilder();
        // Dates in each car's JSON must match this 12-hour month/day/two-digit-year pattern.
        // Otherwise Gson throws, and the catch in onTaskCompleted abandons the whole list load.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_car_details, container, false);

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        tvAddCartxt = view.findViewById(R.id.tvAddCartxt);
        tvAddCartxt.setOnClickListener(this);

        tvSavetxt = view.findViewById(R.id.tvSavetxt);
        tvSavetxt.setOnClickListener(this);

        FragementContainer = view.findViewById(R.id.FragementContainer);
        CarListView = view.findViewById(R.id.CarListView);
        CarListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Records the showing screen in shared static state; onBackPressed overwrites it when
        // going back to the profile.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_car_info";

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is loaded only after the host activity exists, because getCarDetails uses
        // activity for both the progress dialog and the request.
        getCarDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("resume", "resume");
        activity.showBackButton(true);
        activity.showLogo(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers so no further requests are processed for a destroyed
        // fragment.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        if (view == btnBack) {
            // Uses equalsIgnoreCase, so "profile" here and "Profile" in onBackPressed behave
            // alike.
            if (FROM.equalsIgnoreCase("profile")) {
                removeFragment("fragment_car_details");
            } else {
                activity.gotoMainFragment();
            }
        }
        
        if (view == tvAddCartxt) {

            // Null means a new car. The tap does nothing until the first list response has set
            // fleetList.
            AddCarFragment(null);
        }

        if (view == tvSavetxt) {
            // Sends whichever car was last checked; if none was ever checked, UpdatePrimaryCar
            // returns without a request.
            UpdatePrimaryCar(fleetCarDetails);

        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // cancelAll(Object) autoboxes the code to an Integer, which equals the Integer tag set
        // with setTag. So code 19 or 20 cancels exactly the matching request.
        mRequestQueue.cancelAll(requestCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {

            // car list loaded
            case 19:

                if (mParseContent.isSuccess(response)) {
                    try {

                        // A fresh list and adapter replace the old ones on every load, so each
                        // reload rebuilds all rows.
                        fleetList = new ArrayList<>();
                        JSONArray array = new JSONObject(response).getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject dataObj = (JSONObject) array.get(i);
                            // Each element is re-serialised and mapped by Gson. A malformed
                            // element throws into the catch below, and the adapter is left as it
                            // was.
                            FleetCarDetails fleetCarObj = gson.fromJson(dataObj.toString(), FleetCarDetails.class);
                            fleetList.add(fleetCarObj);
                        }

                        fleetCarAdapter = new FleetCarAdapter(getActivity(), fleetList);
                        fleetCarAdapter.setActionListener(this);
                        CarListView.setAdapter(fleetCarAdapter);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {

                    mParseContent.parseErrorCode(response);
                    String message = "\n\n" + mParseContent.parseMessage(response);
                    Utility.showCustomBox(message, activity);
                }
                break;

            // primary car updated
            case 20:
                if (mParseContent.isSuccess(response)) {
                    try {
                        // A successful primary-car update is followed by a full list reload, so
                        // the rows come from the server's new state.
                        getCarDetails();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {

                    mParseContent.parseErrorCode(response);
                    String message = "\n\n" + mParseContent.parseMessage(response);
                    Utility.showCustomBox(message, activity);
                }
                break;
        }
    }

    void getCarDetails() {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading),
                    true, this, 19);
            final Map<String, String> parms = new HashMap<String, String>();
            // Constants.loggedInUser must be set before loading; if it is not, the exception is
            // caught below and no request is queued.
            parms.put("appUserId", "" + Constants.loggedInUser.getId());

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST,
                    "https://api.carpool.example/hitchman/api/appuservehicleinfo/list_post", parms, Constants.ENABLE_PARAMS,
                    19, this, this, activity);
            // The tag matches the progress-dialog code, so onProgressCancel(19) can cancel this
            // request.
            mVolleyJsonRequest.setTag(19);
            mRequestQueue.add(mVolleyJsonRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeFragment(String tag) {
        try {

            // Looks the tag up in the manager holding this fragment, not the child manager that
            // loadFragment uses, even though the child screen gets the same tag.
            Fragment frag = getFragmentManager().findFragmentByTag(tag);
            if (frag != null) {
                getFragmentManager().beginTransaction()
                        .remove(frag)
                        .commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void removeCar() {
    }

    public void AddCarFragment(FleetCarDetails obj) {

        if (fleetList == null) {
            return;
        }
        // Passes the car (null for a new one), the origin screen and the current number of cars.
        addCarDetails = AddCarDetailsFragment.newInstance(obj, this.FROM,fleetList.size());
        // Lets the child call setonResume, which reloads this list.
        addCarDetails.setOnResumeListener(this);
        // Adds the child to the child back stack with slide animations, after clearing any earlier
        // child entries.
        loadFragment(addCarDetails, "fragment_car_details", true, true, false);
    }

    private void loadFragment(Fragment fragment, String tag, boolean isMainFragment, boolean mShouldAdd, boolean isSet) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (isMainFragment) {
            //remove all the fragments from back stack
            try {
                // Pops every entry on the child back stack so only the new screen remains. An
                // IllegalStateException, thrown for example once state has been saved, is ignored
                // and the replace still runs.
                fm.popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException ish) {
                // Unable to remove all MainFragments from backstack
            }

        }

        if (!isSet) {
            // The first pair animates entering and exiting; the second pair is used when this
            // transaction is popped off the back stack.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }

        //add to backstack only when requested
        if (mShouldAdd)
            ft.addToBackStack(tag);

        // Replaces whatever is in FragementContainer with the new fragment under the given tag.
        ft.replace(R.id.FragementContainer, fragment, tag);
        ft.commit();
    }

    @Override
    public void onClicked(FleetCarDetails obj) {
        AddCarFragment(obj);

    }

    @Override
    public void onChecked(FleetCarDetails obj, boolean isChecked) {
        // Unchecking does not clear the selection, so the last checked car stays the one the save
        // button sends.
        if (isChecked) {
            fleetCarDetails = obj;
        }

    }

    void UpdatePrimaryCar(FleetCarDetails obj) {

            if (obj == null) {
                return;
            }
            try {
                Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading),
                        true, this, 20);
                final Map<String, String> parms = new HashMap<String, String>();
                parms.put("id", String.valueOf(obj.getId()));
                // Always marks the chosen car as primary. This request passes false where the list
                // request passes Constants.ENABLE_PARAMS.
                parms.put("isPrimary", String.valueOf(true));

                mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                        Request.Method.POST,
                        "https://api.carpool.example/hitchman/api/appuservehicleinfo/update", parms, false,
                        20, this, this, activity);
                mVolleyJsonRequest.setTag(20);
                mRequestQueue.add(mVolleyJsonRequest);

            } catch (Throwable e) {
                e.printStackTrace();
            }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Activity results arrive at this fragment. Only crop results are forwarded, and only
        // while the child's static photo-upload flag is set and the child exists; other codes are
        // dropped.
        if (AddCarDetailsFragment.UPLOAD_CAR_PHOTO) {
            if (addCarDetails != null) {
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    addCarDetails.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so back is consumed here. Only when opened from the profile does it
        // also remove this fragment and mark the profile as shown.
        if (FROM.equalsIgnoreCase("Profile")) {
            removeFragment("fragment_car_details");
            Constants.LAST_SHOWN_FRAGMENT="fragment_profile";
        }
        return true;
    }

    @Override
    public void setonResume() {
        // Called back by the child screen; reloads the list from the server.
        getCarDetails();
    }


    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }
}
