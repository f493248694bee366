/*
 * Shows the logged-in user's emergency contacts and adds new ones through the backend. Each
 * onResume fetches the list with service code 31, and the save button validates the name and
 * number before posting a new contact with code 30. Both replies arrive in onTaskCompleted, which
 * branches on the code, turns the "data" array into EmergencyContact objects with a shared Gson,
 * and swaps a fresh adapter into the RecyclerView. The Volley queue, parser and Gson are created
 * once in onCreate and used for the fragment's whole life.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.EmergencyContactAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.EmergencyContact;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmergencyContactFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, EmergencyContactAdapter.ActionListener, View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;

    private String mParam1, mParam2;
    EditText tvNametxt, tvNumbertxt;
    TextView tvHeadingRemoveContacts, tvCardSavetxt;
    Button btnBack;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    ParseContent mParseContent;

    RecyclerView ContactsList;
    EmergencyContactAdapter contactAdapter;

    /**
     * The Bundle is left empty, so mParam1 and mParam2 stay null after onCreate reads them.
     */
    public static EmergencyContactFragment newInstance() {
        EmergencyContactFragment fragment = new EmergencyContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public EmergencyContactFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The queue belongs to this fragment, sends through connections built with Utility's
        // socket factory, and is shut down in onDestroy; it needs the base class's activity
        // reference, so the fragment must be attached first.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in the contact JSON have to follow this pattern, a one- or two-digit month
        // and day, a two-digit year and a 12-hour time with AM or PM, or Gson fails on them and
        // the whole list parse ends in the catch block.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    private Gson gson;

    /**
     * Replaced rather than appended to on every successful reply, so it holds only the latest list
     * from the server.
     */
    ArrayList<EmergencyContact> contactlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_emergency_contact, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        ContactsList = view.findViewById(R.id.ContactsList);
        ContactsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvHeadingRemoveContacts = view.findViewById(R.id.tvHeadingRemoveContacts);
        tvCardSavetxt = view.findViewById(R.id.tvCardSavetxt);
        tvCardSavetxt.setOnClickListener(this);
        tvNametxt = view.findViewById(R.id.tvNametxt);
        tvNumbertxt = view.findViewById(R.id.tvNumbertxt);
        Constants.LAST_SHOWN_FRAGMENT = "fragment_emergency_contact";
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == tvCardSavetxt) {
            // Here isValidate doubles as the form check, so only a named contact with a number is
            // sent.
            if (isValidate()) {
                addEmergencyContact();
            }
        }

        if (v == btnBack) {
            removeFragment("fragment_emergency_contact");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the list current after returning from another screen, at
        // the price of one request and progress dialog each time.
        getEmergencyContact();
        activity.showBackButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mRequestQueue != null) {
            // Cancelling both tags before stopping keeps a pending list or create reply from
            // reaching onTaskCompleted after the views are gone.
            mRequestQueue.cancelAll(30);
            mRequestQueue.cancelAll(31);
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isValidate() {
        // Checks stop at the first empty field, so at most one error is shown per tap; for an
        // empty name and number, only the name gets an error.
        if (TextUtils.isEmpty(tvNametxt.getText().toString())) {
            tvNametxt.setError(getString(R.string.enter_name));
            return false;
        }
        if (TextUtils.isEmpty(tvNumbertxt.getText().toString())) {
            tvNumbertxt.setError(getString(R.string.text_enter_number));
            return false;
        }

        return true;
    }

    @Override
    public void onProgressCancel() {

        //  cancel custom dialog
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int service_code) {

        //  cancel custom dialog
        Utility.removeCustomProgressDialog();
        // Cancels queued requests by the code given to the progress dialog, which matches the tags
        // set by getEmergencyContact and addEmergencyContact.
        mRequestQueue.cancelAll(service_code);
    }

    public void removeFragment(String tag) {
        try {
            // An unknown tag gives null and nothing happens; any other failure is only logged.
            Fragment frag = getFragmentManager().findFragmentByTag(tag);
            if (frag != null) {
                getFragmentManager().beginTransaction().remove(frag).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void getEmergencyContact() {

        try {

            // prepare parameters
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 31);

            HashMap<String, String> param = new HashMap<String, String>();
            // Only the user id is sent; the server decides which contacts belong to that user.
            param.put("id", String.valueOf(Constants.loggedInUser.getId()));

            // hit the server
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuseremergencycontactinfo/list_post", param, true, 31, this, this, getActivity());

            mVolleyJsonRequest.setTag(31);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void addEmergencyContact() {

        try {
            // prepare parameters
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 30);

            HashMap<String, String> param = new HashMap<String, String>();
            // The contact is filed under the logged-in user's id, with the raw text of both fields
            // and no trimming or number format check.
            param.put("id", String.valueOf(Constants.loggedInUser.getId()));
            param.put("name", tvNametxt.getText().toString());
            param.put("mobileNumber", tvNumbertxt.getText().toString());

            // hit the server
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuseremergencycontactinfo/create", param, true, 30, this, this, getActivity());

            // The tag must equal the code given to the progress dialog so that cancelling it
            // cancels this request.
            mVolleyJsonRequest.setTag(30);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskCompleted(String response, int service_code) {
        // The dialog is dismissed before branching, so an unmatched code still clears it.
        Utility.removeCustomProgressDialog();

        if (service_code == 30) {
            if (mParseContent.isSuccess(response)) {

                try {
                    JSONObject js = new JSONObject(response);
                    // Only when the reply carries a non-null "message" is the list rebuilt from
                    // its "data" array and the input fields cleared; without it the generic
                    // success text appears and the list and fields stay as they were.
                    if (js.has("message") && !js.isNull("message")) {

                        Utility.showCustomBox(js.getString("message"), getActivity());

                        contactlist = new ArrayList<>();

                        JSONArray data = js.getJSONArray("data");
                        EmergencyContact obj;
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = (JSONObject) data.get(i);
                            // Each array entry is turned back into a string and mapped with the
                            // shared Gson, so its date format applies to every contact.
                            obj = gson.fromJson(object.toString(), EmergencyContact.class);
                            contactlist.add(obj);
                        }

                        // A new adapter is built and attached on each reply instead of updating
                        // the old one, and this fragment is set again as its action listener.
                        contactAdapter = new EmergencyContactAdapter(getActivity(), contactlist);
                        contactAdapter.setActionListener(this);
                        ContactsList.setAdapter(contactAdapter);
                        tvNametxt.setText("");
                        tvNumbertxt.setText("");

                    } else {

                        Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                mParseContent.parseErrorCode(response);
                String errMsg = mParseContent.parseMessage(response);
                // The leading blank lines push the server's error text down inside the custom box.
                Utility.showCustomBox("\n\n" + errMsg, getActivity());
            }
        } else if (service_code == 31) {
            try {
                // A missing "data" array or a bad entry throws and is only logged, leaving the
                // earlier adapter, if any, on screen.
                if (mParseContent.isSuccess(response)) {
                    JSONObject json = new JSONObject(response);
                    contactlist = new ArrayList<>();

                    JSONArray data = json.getJSONArray("data");
                    EmergencyContact obj;
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = (JSONObject) data.get(i);
                        obj = gson.fromJson(object.toString(), EmergencyContact.class);
                        contactlist.add(obj);
                    }

                    contactAdapter = new EmergencyContactAdapter(getActivity(), contactlist);
                    contactAdapter.setActionListener(this);
                    ContactsList.setAdapter(contactAdapter);
                } else {
                    mParseContent.parseErrorCode(response);

                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showCustomBox("\n\n" + errMsg, getActivity());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClicked(EmergencyContact emergencyContact) {

    }

    @Override
    public void onChecked(EmergencyContact emergencyContact, boolean mIsChecked) {

    }

    @Override
    public boolean onBackPressed() {
        // Removes the fragment by its tag, points the last-shown tag at the profile screen, and
        // returns true so the press counts as handled.
        removeFragment("fragment_emergency_contact");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }
}
