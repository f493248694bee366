/*
 * Edits one friend-or-family rider for the logged-in driver. It pre-fills the name, the
 * relationship text and the info checkboxes from the rider passed in, loads the relationship
 * choices from the server, and posts create, update or delete requests. Every request goes through
 * one Volley queue and is tagged with its service code: 57 for save, 58 for the relation list and
 * 61 for delete. Replies come back through onTaskCompleted or onErrorResponse, which switch on
 * that code. The add icons open the commute, office and home screens for the rider in a child
 * container.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.RelationAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.FNFRidersDTO;
import com.valmefen.hitchman.models.RelationsDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.NonScrollListView;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own buttons and icons, to progress-dialog cancellation and to relation picks made
 * inside RelationAdapter rows.
 */
public class AddFriendsFamilyFragment extends AppBaseFragment  implements OnProgressCancelListener,  View.OnClickListener,RelationAdapter.ActionListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Screen mode from newInstance. The value NEW_RIDER hides the rider's info section and the
     * delete button.
     */
    private String mParam1;
    private String mParam2;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * Holds whichever request was built last; save, delete and the relation list all reuse it.
     */
    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;
    private Gson gson;
    View view;

    EditText edEnterNametxt,edEnterRelationtxt;
    NonScrollListView RGRelation;
    ArrayList<RelationsDTO> relationList;
    RelationAdapter relationadapter;
    /**
     * Relation picked in the list. It is null until a pick is made, and isValidate refuses to save
     * while it is null.
     */
    RelationsDTO selectedrelation;
    ImageView CTimingAddIcon,OfficeInfoAddIcon,HomeInfoAddIcon;
    Button btnSaverider,btnDeleterider,btnAddrider,btnBack;
    CheckBox CTimingSaveIcon,OfficeInfoSaveIcon,HomeInfoSaveIcon;
    TextView tvStopOverLocation;
    /**
     * Rider being edited, or null for a new rider. Its id decides between create and update on
     * save.
     */
    FNFRidersDTO riderdto;
    /**
     * riderid is the rider's app user id as text, passed to the commute, office and home screens.
     * It stays null when the rider has no app user.
     */
    String relationid = "",riderid;

    public AddFriendsFamilyFragment() {
        // Required empty public constructor
    }

    /**
     * param1 sets the screen mode. The rider is stored as a Serializable under FNF_RIDER and may
     * be null for a new rider.
     */
    public static AddFriendsFamilyFragment newInstance(String param1, FNFRidersDTO riderdto) {
        AddFriendsFamilyFragment fragment = new AddFriendsFamilyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable("FNF_RIDER", riderdto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Only a non-null rider is copied, so riderdto stays null when none was stored.
            if (getArguments().getSerializable("FNF_RIDER") != null) {
                riderdto = (FNFRidersDTO) getArguments().getSerializable("FNF_RIDER");
            }
        }
        // Pan the window so the focused field stays visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            view = inflater.inflate(R.layout.fragment_friends_family, container, false);

            edEnterNametxt = view.findViewById(R.id.edEnterNametxt);
            edEnterRelationtxt = view.findViewById(R.id.edEnterRelationtxt);
            tvStopOverLocation = view.findViewById(R.id.tvStopOverLocation);
            CTimingAddIcon = view.findViewById(R.id.CTimingAddIcon);
            CTimingAddIcon.setOnClickListener(this);
            OfficeInfoAddIcon = view.findViewById(R.id.OfficeInfoAddIcon);
            OfficeInfoAddIcon.setOnClickListener(this);
            HomeInfoAddIcon = view.findViewById(R.id.HomeInfoAddIcon);
            HomeInfoAddIcon.setOnClickListener(this);
            CTimingSaveIcon = view.findViewById(R.id.CTimingSaveIcon);
            OfficeInfoSaveIcon = view.findViewById(R.id.OfficeInfoSaveIcon);
            HomeInfoSaveIcon = view.findViewById(R.id.HomeInfoSaveIcon);

            RGRelation = view.findViewById(R.id.RGRelation);
            // Single choice mode lets the list mark one relation as checked.
            RGRelation.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            RGRelation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A tap stores the row's RelationsDTO as the selection that the save buttons
                    // send.
                    selectedrelation = (RelationsDTO) adapterView.getItemAtPosition(i);
                    Log.e("selectedrelation", "" + selectedrelation.getId());
                }
            });
            btnSaverider = view.findViewById(R.id.btnSaverider);
            btnSaverider.setOnClickListener(this);
            btnDeleterider = view.findViewById(R.id.btnDeleterider);
            btnDeleterider.setOnClickListener(this);

            btnAddrider = view.findViewById(R.id.btnAddrider);
            btnAddrider.setOnClickListener(this);

            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(this);

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Dates in the server JSON are parsed with this month/day/two-digit-year, 12-hour
            // pattern.
            gsonBuilder.setDateFormat("M/d/yy hh:mm a");
            gson = gsonBuilder.create();

            if (mRequestQueue == null) {
                // The queue is built once, with an SSL socket factory from Utility, and is stopped
                // in onDestroy.
                mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
            }
            mParseContent = new ParseContent(getActivity());
            // mParam1 comes from newInstance's first argument. A null value would throw here and
            // skip the rest of the setup.
            if (mParam1.equalsIgnoreCase("NEW_RIDER")) {
                ConstraintLayout MainView = view.findViewById(R.id.MainView);
                MainView.setVisibility(View.GONE);
                btnDeleterider.setVisibility(View.GONE);
            }

            // An existing rider fills the form and shows the info section. Each checkbox is ticked
            // only when the matching home, office or commute record exists.
            if (riderdto != null){

                edEnterNametxt.setText(riderdto.getName());
                edEnterRelationtxt.setText(riderdto.getRelationship());
                if (riderdto.getAppUserDTO() != null) {
                    riderid = String.valueOf(riderdto.getAppUserDTO().getId());
                }
                ConstraintLayout MainView = view.findViewById(R.id.MainView);
                MainView.setVisibility(View.VISIBLE);
                if (riderdto.getAppUserDTO() != null) {
                    if (riderdto.getAppUserDTO().getAppUserHomeInfoDTO() != null) {
                        HomeInfoSaveIcon.setChecked(true);
                    }
                }
                if (riderdto.getAppUserDTO() != null) {
                    if (riderdto.getAppUserDTO().getAppUserOfficeInfoDTO() != null) {
                        OfficeInfoSaveIcon.setChecked(true);
                    }
                }
                if (riderdto.getAppUserDTO() != null) {
                    if (riderdto.getAppUserDTO().getAppUserCommuteTimingsDTO() != null) {
                        CTimingSaveIcon.setChecked(true);
                    }
                }

            }
            // Fills the relation list asynchronously; the reply arrives as service code 58.
            getRelationship();


            activity.showBackButton(true);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void onClick(View v) {

        // Each add icon opens an editor for this rider in the FragmentContainer, passing "FnF" and
        // riderid. The editor is added to the back stack, so back returns here.
        if (v == CTimingAddIcon){
            try {
                CommuteTimingFragment commTimingFragment = CommuteTimingFragment.newInstance("FnF",riderid);
                loadFragment(commTimingFragment, "fragment_commute_timings", false, true, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (v == OfficeInfoAddIcon){
            try {
                PinOfficeFragment pinOfficeFragment = PinOfficeFragment.newInstance("FnF",riderid);
                loadFragment(pinOfficeFragment, "fragment_pin_office", false, true, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (v == HomeInfoAddIcon){
            try {
                PinHomeFragment pinHomeFragment = PinHomeFragment.newInstance("FnF",riderid);
                loadFragment(pinHomeFragment, "fragment_pin_home", false, true, false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
            // Save and add run the same validation and request; the id sent decides whether the
            // server creates or updates.
            if (v == btnSaverider){

            try {
                if (isValidate()) {
                    // isValidate has already returned false if no relation was chosen, so
                    // selectedrelation is set at this point.
                    savefnfRider(edEnterNametxt.getText().toString(), edEnterRelationtxt.getText().toString(), "" + selectedrelation.getId());
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Sends the edited rider's id for deletion; the button is hidden in NEW_RIDER mode.
        if (v == btnDeleterider){
            deleteFnFRider();
        }
        if (v == btnAddrider){

            try {
                if (isValidate()) {
                    savefnfRider(edEnterNametxt.getText().toString(), edEnterRelationtxt.getText().toString(), "" + selectedrelation.getId());
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (v == btnBack){
            activity.onBackPressed();
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // The progress dialog is dismissed for every service code before the reply is handled.
        Utility.removeCustomProgressDialog();


        switch (serviceCode) {
            // Rebuilds the relation list from "data". The adapter gets the row of the rider's
            // relation to preselect, or 0 when there is none.
            case 58://relationship
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        relationList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject relobj = (JSONObject)jsonArray.get(i);
                            RelationsDTO relationdto=gson.fromJson(relobj.toString(),RelationsDTO.class);
                            relationList.add(relationdto);
                        }
                        // Row to preselect. If the rider's relationshipId is 4 and the list's
                        // third entry has id 4, Relationid becomes 2. A later match overwrites an
                        // earlier one, and no match leaves 0.
                        int Relationid = 0;
                        for (int i = 0; riderdto != null && i < relationList.size(); i++){
                            if (relationList.get(i).getId().equals(riderdto.getRelationshipId()))
                                Relationid = i;
                        }
                        // The system single-choice layout is passed as the row resource, together
                        // with the row to preselect.
                        relationadapter = new RelationAdapter(getActivity(), android.R.layout.simple_list_item_single_choice, relationList, Relationid);
                        relationadapter.setActionListener(this);
                        RGRelation.setAdapter(relationadapter);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Save result: a non-null message field sends the user back; otherwise a success box
            // is shown and the screen stays open.
            case 57:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jobjDoc = new JSONObject(response);
                        if (jobjDoc.has("message") && !jobjDoc.isNull("message")) {
                            activity.onBackPressed();
                        }else{
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {
                    // On failure the error code is parsed and the server's message is shown in a
                    // dialog.
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            // Delete result: the server message, or a generic success text, is shown in a box and
            // the screen stays open.
            case 61:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jobjDoc = new JSONObject(response);
                        if (jobjDoc.has("message") && !jobjDoc.isNull("message")) {
                            Utility.showCustomBox(jobjDoc.getString("message"), getActivity());
                        }else{
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;

        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        NetworkResponse networkResponse = error.networkResponse;
        // A server error that carries a body has that body decoded with its declared charset,
        // defaulting to UTF-8, and logged as JSON. A body that is not JSON is only printed.
        if (error instanceof ServerError && networkResponse != null) {
            try {
                String responseBody = new String(networkResponse.data, HttpHeaderParser.parseCharset(
                        networkResponse.headers, "utf-8"));
                JSONObject errors = new JSONObject(responseBody);
                Log.e("error", errors.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every error, whether from the server or not, also ends in a toast with a readable
        // message. If building that message throws, the exception's text is shown instead.
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    /**
     * Removes a child fragment by tag if one is attached; an unknown tag does nothing.
     */
    public void removeFragment(String tag) {
        try {
            Fragment langFragment = (Fragment) getChildFragmentManager().findFragmentByTag(tag);
            if (langFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(langFragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        // The back button is shown again on each resume, for example after returning from a child
        // screen.
        activity.showBackButton(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The queue exists only if onCreateView got far enough to build it, hence the null check.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Checks, in order, the name, the relationship text and the chosen relation, stopping at the
     * first failure. The first two set an error on their field, while a missing relation returns
     * false with no message.
     */
    @Override
    protected boolean isValidate() {
        if (TextUtils.isEmpty(edEnterNametxt.getText().toString())) {
            edEnterNametxt.setError("Please enter name");
            return false;
        }
        if (TextUtils.isEmpty(edEnterRelationtxt.getText().toString())) {
            edEnterRelationtxt.setError("Please enter relationship");
            return false;
        }
        if (selectedrelation == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        // Requests are tagged with their service code, so cancelling by requestCode drops only the
        // requests sent under the code the dialog was shown for.
        mRequestQueue.cancelAll(requestCode);
    }



    /**
     * Shows a progress dialog tied to code 57, then posts the rider's fields; the reply is handled
     * under case 57.
     */
    void savefnfRider(String name,String relationship,String relid) {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 57);
            HashMap<String, String> params = new HashMap<>();

            // An empty id (a new rider) makes this a create call, the rider's id an update.
            // Constants.loggedInUser must be set before saving, as it is sent as the driver.
            params.put("id", riderdto == null ? "" : "" + riderdto.getId());

            params.put("name", name);
            params.put("relationship", relationship);
            params.put("relationshipId", relid);
            params.put("driverAppUserId", "" + Constants.loggedInUser.getId());
            // The stopover location is always sent empty from this screen.
            params.put("stopoverLocation", "");

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuserrelations/create", params, true, 57, this, this, getActivity());
            // The tag equals the service code so that onProgressCancel(57) can cancel this
            // request.
            mVolleyHttpRequest.setTag(57);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    void deleteFnFRider() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 61);
            HashMap<String, String> params = new HashMap<>();

            // riderdto must be non-null here; the id sent is the rider's own id.
            params.put("id", "" + riderdto.getId());

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuserrelations/delete", params, true, 61, this, this, getActivity());
            mVolleyHttpRequest.setTag(61);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts with no parameters; the list arrives under "data" in the code 58 reply.
     */
    void getRelationship() {

        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 58);
            HashMap<String, String> params = new HashMap<>();
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/relationship/list_post", params, false, 58, this, this, getActivity());
            mVolleyHttpRequest.setTag(58);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs a transaction on the child fragment manager. clearBackStack first pops every back-stack
     * entry. overrides set to false adds slide animations for enter, exit and pop. addToBackStack
     * records the transaction under the tag before the fragment replaces FragmentContainer.
     */
    private void loadFragment(Fragment frg, String tag, boolean clearBackStack, boolean addToBackStack, boolean overrides) {

        FragmentManager frgManager = getChildFragmentManager();
        FragmentTransaction ft = frgManager.beginTransaction();
        if (clearBackStack) {
            try {
                // An IllegalStateException from popping, such as after state has been saved, is
                // ignored and the transaction continues.
                frgManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
        if (!overrides) ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.replace(R.id.FragmentContainer, frg, tag);
        ft.commit();
    }

    /**
     * Callback from RelationAdapter rows; it sets the same selection as a list item click.
     */
    @Override
    public void clicked(RelationsDTO model) {
        selectedrelation = model;

    }
}
