/*
 * Shows a screen where the logged-in user enters the code sent to their phone, and calls two
 * server endpoints. The resend button posts the phone number and user id under request code 4. The
 * verify button first runs isValidate, then posts the entered code under request code 5. Each code
 * also tags its Volley request and keys the progress dialog, so onProgressCancel cancels the
 * matching request and onTaskCompleted routes the reply. Network failures go to onErrorResponse
 * instead.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

public class VerificationCodeFragment extends AppBaseFragment implements View.OnClickListener, OnProgressCancelListener {
    private static final String TAG = VerificationFragment.class.getSimpleName();
    private View mView;
    /**
     * Only etDigit1 is read: isValidate checks it, and validatePin sends its text as the whole
     * code.
     */
    private EditText etDigit1, etDigit2, etDigit3,etDigit4;
    private Button btnVerify, btnResendCode;
    private ImageView ivDigit0, ivDigit1, ivDigit2, ivDigit3, ivDigit4;
    private ImageView ivDigit5, ivDigit6, ivDigit7, ivDigit8, ivDigit9;
    private TextView tvSubCaption;

    private FirebaseAuth mAuth;
    String mVerificationId;

    private RequestQueue mRequestQueue;
    private PreferenceHelper mPreference;
    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyJsonRequest;


    public VerificationCodeFragment() {
        // Required empty public constructor
    }

    public static VerificationCodeFragment newInstance() {
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance builds its own queue over Utility's SSL socket factory, and onDestroy
        // stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
        mAuth = FirebaseAuth.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_verification_code, container, false);
        tvSubCaption = mView.findViewById(R.id.tvSubCaption);
        etDigit1 = mView.findViewById(R.id.etCodeDigit1);
        etDigit2 = mView.findViewById(R.id.etCodeDigit2);
        etDigit3 = mView.findViewById(R.id.etCodeDigit3);
        etDigit4 = mView.findViewById(R.id.etCodeDigit4);
        // Focus starts in the first field, which is the only one whose text is submitted.
        etDigit1.requestFocus();

        ivDigit1 = mView.findViewById(R.id.ivDigit1);
        ivDigit2 = mView.findViewById(R.id.ivDigit2);
        ivDigit3 = mView.findViewById(R.id.ivDigit3);
        ivDigit4 = mView.findViewById(R.id.ivDigit4);
        ivDigit5 = mView.findViewById(R.id.ivDigit5);
        ivDigit6 = mView.findViewById(R.id.ivDigit6);
        ivDigit7 = mView.findViewById(R.id.ivDigit7);
        ivDigit8 = mView.findViewById(R.id.ivDigit8);
        ivDigit9 = mView.findViewById(R.id.ivDigit9);
        ivDigit0 = mView.findViewById(R.id.ivDigit0);

        btnVerify = mView.findViewById(R.id.btnVerify);
        btnResendCode = mView.findViewById(R.id.btnResendCode);

        ivDigit1.setOnClickListener(this);
        ivDigit2.setOnClickListener(this);
        ivDigit3.setOnClickListener(this);
        ivDigit4.setOnClickListener(this);
        ivDigit5.setOnClickListener(this);
        ivDigit6.setOnClickListener(this);
        ivDigit7.setOnClickListener(this);
        ivDigit8.setOnClickListener(this);
        ivDigit9.setOnClickListener(this);
        ivDigit0.setOnClickListener(this);

        btnVerify.setOnClickListener(this);
        btnResendCode.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The number is shown only when a user is logged in. generatePin makes the same check
        // before resending.
        if (Constants.loggedInUser != null) {
            tvSubCaption.setText(getString(R.string.text_verification_note) + " " + Constants.loggedInUser.getPhoneNumber());
        }

        etDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button stays hidden while this screen is showing.
        activity.showBackButton(false);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this fragment's queue, so requests still pending from it are not processed
        // further.
        mRequestQueue.stop();

    }

    @Override
    public void onClick(View v) {
        // Only the resend and verify ids are handled. Any other view that uses this listener,
        // including the digit images, falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnResendCode:
                generatePin();
                break;
            case R.id.btnVerify:
                if (isValidate()) {
                    validatePin();
                }
                break;

        }
    }

    @Override
    protected boolean isValidate() {
        // Only the first field is checked. If it is empty, a toast is shown and validatePin is not
        // called.
        if (TextUtils.isEmpty(etDigit1.getText().toString())) {
            Utility.showToast(getString(R.string.text_verification_code_required), activity);
            return false;
        }
        return true;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int reqId) {
        Utility.removeCustomProgressDialog();
        // Requests are tagged with their request code (4 or 5), and the same code is given to the
        // progress dialog. Cancelling the dialog therefore cancels the matching request.
        mRequestQueue.cancelAll(reqId);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismisses the dialog for any failed request. If building the error message throws, the
        // toast shows the exception's own text after "Error! ".
        Utility.removeCustomProgressDialog();
        try {
            AppLog.Log(TAG, VolleyErrorHelper.getMessage(error, activity));
            Utility.showToast(VolleyErrorHelper.getMessage(error, activity), activity);
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), activity);
        }
    }

    @Override
    public void onTaskCompleted(String response, int requestCode) {
        // Each case dismisses the progress dialog. A successful resend shows nothing; only a
        // failure opens a dialog.
        switch (requestCode) {
            case 4:
                AppLog.Log(TAG, "Generate Pin Response: " + response);
                Utility.removeCustomProgressDialog();
                if (!mParseContent.isSuccess(response)) {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseError(response);
                    // The error code is parsed first, then parseError's text is shown under the
                    // text_error title.
                    Utility.showOkDialog(activity, getString(R.string.text_error), message);
                }
                break;
            case 5:
                AppLog.Log(TAG, "Validate Pin Response: " + response);
                Utility.removeCustomProgressDialog();
                // A valid code only clears the entry field. A rejected code shows the parsed error
                // instead.
                if (mParseContent.isSuccess(response)) {
                    etDigit1.setText("");
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseError(response);
                    Utility.showOkDialog(activity, getString(R.string.text_error), message);
                }
                break;

        }

    }

    private void generatePin() {
        // Without a logged-in user, no request is sent and no dialog appears.
        if (Constants.loggedInUser == null) {
            return;
        }
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 4);
        HashMap<String, String> map = new HashMap<String, String>();
        // The server receives the stored phone number as msisdn, together with the user id.
        map.put("msisdn", Constants.loggedInUser.getPhoneNumber());
        map.put("id", String.valueOf(Constants.loggedInUser.getId()));

        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuser/generate_pin",
                map, false, 4,
                this, this, activity);
        mVolleyJsonRequest.setTag(4);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    private void validatePin() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 5);
        // The code is the first field's text alone, and it is sent without the user id.
        String verificationCode = etDigit1.getText().toString();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("msisdnOtp", verificationCode);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuser/validate_pin",
                map, false, 5,
                this, this, activity);
        mVolleyJsonRequest.setTag(5);
        mRequestQueue.add(mVolleyJsonRequest);
    }

}
