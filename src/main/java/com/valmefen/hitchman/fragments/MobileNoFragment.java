/*
 * A form for adding another mobile number to the logged-in user. onCreate builds the Volley queue
 * and parser, and onCreateView wires the back and submit clicks and records this screen's tag in
 * Constants.LAST_SHOWN_FRAGMENT. Submit runs validateForm, then UpdateMobileNumber posts the
 * request with service code 18, and onTaskCompleted shows the server's message or a fallback. The
 * back button and BackFragment.onBackPressed both remove the fragment by the tag
 * "fragment_mobile_info", and onBackPressed also sets LAST_SHOWN_FRAGMENT to "fragment_profile".
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONObject;

public class MobileNoFragment extends AppBaseFragment implements BackFragment,OnProgressCancelListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    ParseContent mParseContent;

    View view;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;

    EditText edCurrentNotxt, edNewNumbertxt;
    TextView tvSubmittxt;
    Button btnBack;

    /**
     * No arguments are set, so mParam1 and mParam2 stay null in onCreate.
     */
    public static MobileNoFragment newInstance() {
        MobileNoFragment fragment = new MobileNoFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The queue sends every request through Utility's SSL socket factory. onDestroy stops it
        // without a null check, so it relies on this line having run.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mobile_no, container, false);

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        edCurrentNotxt = view.findViewById(R.id.edCurrentNotxt);
        edNewNumbertxt = view.findViewById(R.id.edNewNumbertxt);
        tvSubmittxt = view.findViewById(R.id.tvSubmittxt);
        tvSubmittxt.setOnClickListener(this);

        // Recorded each time the view is created, before any back handling reads it.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_mobile_info";

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Returning true consumes back key events delivered to this view, so they go no
                // further than the log; any other key passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("Back pressed", "back");

                    return true;

                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.showBackButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The two checks are separate, but a given view matches at most one of them.
        if (view == btnBack) {
            removeFragment("fragment_mobile_info");
        }
        if (view == tvSubmittxt) {
            if (validateForm()) {
                UpdateMobileNumber();
            }
        }
    }

    /**
     * Removes the fragment directly instead of popping the back stack, so any back stack entry
     * that added it stays. The commit is asynchronous, and any Throwable is printed.
     */
    public void removeFragment(String fragment_tag) {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(fragment_tag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields are checked before returning, so two blank fields show two errors and return
     * false. Only emptiness is tested, and the current number is never sent in the request.
     */
    boolean validateForm(){
        boolean valid=true;
        if (TextUtils.isEmpty(edCurrentNotxt.getText().toString())) {
            valid = false;
            edCurrentNotxt.setError(getString(R.string.text_enter_number));
        }
        if (TextUtils.isEmpty(edNewNumbertxt.getText().toString())) {
            valid = false;
            edNewNumbertxt.setError(getString(R.string.text_enter_number));
        }
        return valid;
    }

    /**
     * The new number is sent as otherMobileNo. Both "id" and "appUserId" carry the
     * logged-in user's id.
     */
    void UpdateMobileNumber() {
        try {
            // The dialog is opened with request number 18, the same as the tag set below, which
            // onProgressCancel(int) passes to cancelAll.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 18);

            HashMap<String, String> jsonParams = new HashMap<>();

            jsonParams.put("id", String.valueOf(Constants.loggedInUser.getId()));
            jsonParams.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            jsonParams.put("otherMobileNo", edNewNumbertxt.getText().toString());

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST,
                    "https://backend.example/hitchman/api/appuserotherinfo/createothermobile", jsonParams, true, 18,
                    this, this, getActivity());

            mVolleyJsonRequest.setTag(18);
            mRequestQueue.add(mVolleyJsonRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }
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
    public void onProgressCancel(int requestNo) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestNo);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();

        switch (serviceCode) {

            case 18:

                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The server's message is used when the key is present and not null;
                        // otherwise the generic updated_success text is shown. A JSON parse
                        // failure is printed and no box appears.
                        if (object.has("message") && !object.isNull("message")) {
                            Utility.showCustomBox(object.getString("message"), getActivity());
                        } else {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                }
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        // The fragment is removed before the tag is switched back to the profile screen. Returning
        // true marks the back press as handled.
        removeFragment("fragment_mobile_info");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }
}
