/*
 * Collects a corporate email address, checks it, and posts it to the server marked as not yet
 * verified. The submit button runs isValidate, and only when that passes does UpdateCorporateEmail
 * send the request under request code 26. onTaskCompleted then shows the server's message or a
 * default success text, or an error dialog when the call fails. The back button and the system
 * back press both remove the fragment by its tag, and a back press also records the profile screen
 * as the last one shown.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CorporateEmailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CorporateEmailFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button btnBack;
    EditText edCorporateEmailtxt;
    TextView tvSubmittxt;
    TextView tvStatustxt;
    private String mParam1;
    private String mParam2;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    View view;
    private ParseContent mParseContent;


    public static CorporateEmailFragment newInstance() {
        CorporateEmailFragment fragment = new CorporateEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The queue lives for the whole fragment and is stopped only in onDestroy.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_corporate_email, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        edCorporateEmailtxt = view.findViewById(R.id.edCorporateEmailtxt);

        tvSubmittxt = view.findViewById(R.id.tvSubmittxt);
        tvSubmittxt.setOnClickListener(this);

        tvStatustxt = view.findViewById(R.id.tvStatustxt);

        mParseContent = new ParseContent(getActivity());
        // Matches the tag that removeFragment and onBackPressed look up, so the fragment is
        // expected to be added under that tag.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_corporate_email";

        return view;

    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the fields set in onCreateView, so only those two
        // views trigger an action.
        if (v == btnBack) {
            removeFragment("fragment_corporate_email");
        }
        if (v == tvSubmittxt) {
            if (isValidate()) {
                UpdateCorporateEmail();
            }
        }

    }


    public void removeFragment(String tag) {
        try {
            // If no fragment has that tag, nothing happens; any Throwable is printed and
            // swallowed.
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null)
                getFragmentManager().beginTransaction().remove(fragment).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void UpdateCorporateEmail() {

        try {
            // Code 26 is shared by the dialog, the service code and the Volley tag, so cancelling
            // the dialog cancels this request through onProgressCancel(int).
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 26);
            HashMap<String, String> hm = new HashMap<>();
            hm.put("id", String.valueOf(Constants.loggedInUser.getId()));
            // The same trimmed text that isValidate checked is sent, and the address always goes
            // out with the verified flag "N".
            hm.put("corporateEmail", edCorporateEmailtxt.getText().toString().trim());
            hm.put("corporateEmailVerified", "N");

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/appuserotherinfo/createcorporateemail", hm, false, 26, this, this, getActivity());
            mVolleyJsonRequest.setTag(26);
            mRequestQueue.add(mVolleyJsonRequest);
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
    protected boolean isValidate() {
        // Text is trimmed first, so "   " counts as empty. Empty and badly formed addresses both
        // set the same error on the field and block submission.
        if (TextUtils.isEmpty((edCorporateEmailtxt.getText().toString().trim()))) {
            edCorporateEmailtxt.setError(getString(R.string.enter_corporate_email));
            return false;
        } else if (!Utility.eMailValidation(edCorporateEmailtxt.getText().toString().trim())) {
            edCorporateEmailtxt.setError(getString(R.string.enter_corporate_email));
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
        mRequestQueue.cancelAll(requestCode);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        // Only responses to the request this fragment sent under code 26 are handled.
        if (serviceCode == 26) {
            try {
                if (mParseContent.isSuccess(response)) {
                    JSONObject jMsg = new JSONObject(response);
                    // A present, non-null "message" field is shown as the server sent it;
                    // otherwise the app's own success string is used.
                    if (jMsg.has("message") && !jMsg.isNull("message")) {
                        Utility.showCustomBox(jMsg.getString("message"), getActivity());
                    } else {
                        Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                    }
                } else {
                    // On failure the error code is parsed first, and then the message is shown in
                    // an OK dialog; any JSON parse error is printed and swallowed.
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean onBackPressed() {
        // Unlike ConfigurationFragment, this always removes itself on back, whatever screen it was
        // opened from.
        removeFragment("fragment_corporate_email");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        // Same priority that ConfigurationFragment returns.
        return 2000;
    }


}
