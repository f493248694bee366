/*
 * Lets the logged-in user register a recovery email with the backend. The view is built with the
 * current email prefilled from the logged-in user, then submitting runs validate() and, if it
 * passes, UppdateEmailAddress() posts the recovery address through a Volley queue owned by this
 * fragment. The reply comes back in onTaskCompleted, matched by service code 17, and is shown in a
 * dialog. Back presses and the back button remove the fragment by its tag and record which screen
 * is shown next.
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

import com.android.volley.Request;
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

public class EmailAddressFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    private String mParam1, mParam2;
    EditText edCurrentEmailtxt, edRecoveryEmailtxt;

    Button btnBack;
    TextView tvSubmittxt;

    ParseContent mParseContent;
    private VolleyJsonRequest mVolleyJsonRequest;
    private RequestQueue mRequestQueue;

    /**
     * The caller's FROM value is stored under the key "FROM" and read back into mParam1 in
     * onCreate, where onResume uses it to decide whether the back button is shown.
     */
    public static EmailAddressFragment newInstance(String FROM) {
        EmailAddressFragment fragment = new EmailAddressFragment();
        Bundle args = new Bundle();
        args.putString("FROM", FROM);
        fragment.setArguments(args);
        return fragment;
    }

    public EmailAddressFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("FROM");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The queue sends over HTTP connections built with Utility's socket factory. It needs the
        // base class's activity reference, so the fragment must already be attached; onDestroy
        // stops this queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_email_address, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        edCurrentEmailtxt = view.findViewById(R.id.edCurrentEmailtxt);
        // Prefilling this field means validate() usually passes its match check unless the user
        // edits the field.
        edCurrentEmailtxt.setText(Constants.loggedInUser.getEmail());
        edRecoveryEmailtxt = view.findViewById(R.id.edRecoveryEmailtxt);
        tvSubmittxt = view.findViewById(R.id.tvSubmittxt);
        tvSubmittxt.setOnClickListener(this);
        mParseContent = new ParseContent(getActivity());
        // Records this screen by the same tag that removeFragment later looks up.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_email_address";

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The back button stays hidden only when the fragment was opened with FROM equal to
        // "main", compared ignoring case.
        if (!mParam1.equalsIgnoreCase("main")) {
            activity.showBackButton(true);
        }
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
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            // Removes the fragment found under this tag, which may be another instance than this
            // one if tags are reused.
            removeFragment("fragment_email_address");
        }

        if (v == tvSubmittxt) {
            if (validate()) {
                UppdateEmailAddress();
            }
        }
    }

    public void removeFragment(String tag) {
        try {
            // A missing tag gives null and nothing happens; any failure, such as having no
            // fragment manager, is only logged.
            Fragment frag = getFragmentManager().findFragmentByTag(tag);
            if (frag != null) {
                getFragmentManager().beginTransaction().remove(frag).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    boolean validate() {
        boolean valid = true;

        // Each check runs in turn, so both fields can show an error from a single submit instead
        // of stopping at the first.
        try {

            if (TextUtils.isEmpty(edCurrentEmailtxt.getText().toString()) || !Utility.eMailValidation(edCurrentEmailtxt.getText().toString())) {
                edCurrentEmailtxt.setError(getString(R.string.text_enter_valid_email));
                valid = false;
            }

            if (TextUtils.isEmpty(edRecoveryEmailtxt.getText().toString()) || !Utility.eMailValidation(edRecoveryEmailtxt.getText().toString())) {
                edRecoveryEmailtxt.setError(getString(R.string.text_enter_valid_email));
                valid = false;
            }

            // the entered current email has to be the logged-in user's email
            if (!TextUtils.isEmpty(edCurrentEmailtxt.getText().toString()) && Utility.eMailValidation(edCurrentEmailtxt.getText().toString()) && !edCurrentEmailtxt.getText().toString().equalsIgnoreCase(Constants.loggedInUser.getEmail())) {
                edCurrentEmailtxt.setError(getString(R.string.text_enter_valid_email));
                edCurrentEmailtxt.setText("");
                Utility.showOkDialog(getActivity(), getString(R.string.app_name), getString(R.string.email_notmatch));
                valid = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A Throwable inside the checks is only logged, so the result keeps whatever was decided
        // before it was thrown.
        return valid;
    }

    void UppdateEmailAddress() {

        try {
            // prepare parameters
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 17);

            HashMap<String, String> param = new HashMap<String, String>();
            // The same user id is sent under both "id" and "appUserId"; only the recovery field's
            // text is sent, while the current email is checked on the device only.
            param.put("id", String.valueOf(Constants.loggedInUser.getId()));
            param.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            param.put("personalEmail", edRecoveryEmailtxt.getText().toString());

            // hit the server
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuserotherinfo/createpersonalemail", param, false, 17, this, this, getActivity());

            // The tag has to match the service code given to the progress dialog, because
            // onProgressCancel(int) cancels queued requests by that code.
            mVolleyJsonRequest.setTag(17);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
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
        // Cancels every request in this queue tagged with the given code, so a cancelled submit
        // does not deliver a result later.
        mRequestQueue.cancelAll(service_code);
    }

    @Override
    public void onTaskCompleted(String response, int service_code) {
        // The dialog is dismissed before the code check, so any completed request ends the
        // spinner.
        Utility.removeCustomProgressDialog();
        if (service_code == 17) {
            if (mParseContent.isSuccess(response)) {

                try {
                    JSONObject js = new JSONObject(response);
                    if (js.has("message") && !js.isNull("message")) {
                        // The server's own non-null "message" is preferred; the generic success
                        // text appears only when it is missing or null.
                        Utility.showCustomBox(js.getString("message"), getActivity());
                    } else {

                        Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Error handling runs parseErrorCode first and then parseMessage, and shows the
                // resulting text in an OK dialog.
                mParseContent.parseErrorCode(response);
                String errMsg = mParseContent.parseMessage(response);
                Utility.showOkDialog(getActivity(), getString(R.string.app_name), errMsg);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Besides removing itself, this sets the last-shown tag to the profile screen and returns
        // true so the press counts as handled here.
        removeFragment("fragment_email_address");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }
}
