/*
 * Registration screen that checks the typed email, password, confirmation and acknowledgement box,
 * then posts a multipart registration request through a Volley queue. onCreate builds the queue
 * and the preference and parse helpers, and reads the network country code. onCreateView binds the
 * fields and sends clicks to onClick. A sign-up click runs isValidate and calls register only when
 * it passes. register shows a cancellable progress dialog with id 1 and queues the request with
 * this fragment as callback. Errors close the dialog and show a toast; cancelling the dialog
 * closes it and cancels queued requests tagged with that id.
 */
package com.valmefen.hitchman.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.MultiPartRequester;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyHttpRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

public class SignUpFragment extends AppBaseFragment
        implements View.OnClickListener, OnProgressCancelListener {
    private static final String TAG = SignInFragment.class.getSimpleName();
    private View mView;
    private EditText etEmail, etPassword, etConfirmPassword;
    private Button btnSignUp;
    private RequestQueue mRequestQueue;
    private VolleyHttpRequest mVolleyHttpRequest;
    private PreferenceHelper mPreference;
    private ParseContent mParseContent;
    private CheckBox cbAcknowledgement;
    private ImageButton ibFacebook, ibGoogle, ibLinkedIn;
    /**
     * Registration mode. It starts as "manual", which makes register send the email and password;
     * any other value takes the socialId path instead.
     */
    private String type = "manual";
    /**
     * Null until assigned; it is added to the request only when type is not manual.
     */
    private String socialId;
    /**
     * Network country ISO code from TelephonyManager, or null if that lookup throws in onCreate.
     */
    private String country;

    public SignUpFragment() {
        super();
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(activity,
                new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
        // The lookup is wrapped so that a missing or failing telephony service only prints a stack
        // trace instead of ending onCreate with an exception.
        try {
            TelephonyManager tm = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            country = tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signup, container, false);
        etEmail = mView.findViewById(R.id.etEmail);
        etPassword = mView.findViewById(R.id.etPassword);
        etConfirmPassword = mView.findViewById(R.id.etConfirmPassword);
        cbAcknowledgement = mView.findViewById(R.id.cbAcknowledgement);
        btnSignUp = mView.findViewById(R.id.btnSignUp);
        ibFacebook = mView.findViewById(R.id.ibFacebook);
        ibGoogle = mView.findViewById(R.id.ibGoogle);
        ibLinkedIn = mView.findViewById(R.id.ibLinkedIn);

        btnSignUp.setOnClickListener(this);
        ibFacebook.setOnClickListener(this);
        ibGoogle.setOnClickListener(this);
        ibLinkedIn.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setTitle(getString(R.string.bredcrumb_signup));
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
        // The checks run as one if-else chain, so only the first failing rule sets an error and
        // takes focus. The result is true only when all three messages stay null.
        String mPasswordValidationMessage = null;
        String mEmailValidationMessage = null;
        String mErrorMessage = null;
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            mEmailValidationMessage = getString(R.string.text_enter_email);
            etEmail.setError(mEmailValidationMessage);
            etEmail.requestFocus();
        } else if (!TextUtils.isEmpty(etEmail.getText().toString())
                && !Utility.eMailValidation(etEmail.getText().toString())) {
                // Non-empty text that Utility.eMailValidation rejects gets the valid-email message
                // instead of the empty-email one.
                mEmailValidationMessage = getString(R.string.text_enter_valid_email);
                etEmail.setError(mEmailValidationMessage);
                etEmail.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(etPassword.getText().toString())) {
            // The password rules apply only while etPassword is VISIBLE; a hidden password field
            // skips the empty, length and match checks.
            mPasswordValidationMessage = getString(R.string.text_enter_password);
            etPassword.setError(mPasswordValidationMessage);
            etPassword.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE
                && etPassword.getText().toString().length() < 6) {
            // The minimum length is 6 characters: "abc12" (5) stops here, while "abc123" goes on
            // to the match check.
            mPasswordValidationMessage = getString(R.string.text_enter_password_valid);
            etPassword.setError(mPasswordValidationMessage);
            etPassword.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE
                && !TextUtils.equals(etPassword.getText().toString(),etConfirmPassword
                .getText().toString())) {

            mPasswordValidationMessage = getString(R.string.text_password_does_not_match);
            // The mismatch error is shown on the confirmation field, not on the password field.
            etConfirmPassword.setError(mPasswordValidationMessage);
            etConfirmPassword.requestFocus();
        }else if (!cbAcknowledgement.isChecked()) {
            mErrorMessage = getString(R.string.text_acknowledgement_required);
            cbAcknowledgement.requestFocus();
            // CheckBox is a TextView, so setError shows the error marker on the box itself.
            cbAcknowledgement.setError(mErrorMessage);

        }

        // For example, a valid email with password "secret1", confirmation "secret1" and an
        // unchecked box leaves only mErrorMessage set, so this returns false.
        return TextUtils.isEmpty(mEmailValidationMessage)
                && TextUtils.isEmpty(mPasswordValidationMessage) && TextUtils.isEmpty(mErrorMessage);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is removed first so it closes even if building the message throws.
        Utility.removeCustomProgressDialog();
        try {
            AppLog.Log(TAG, VolleyErrorHelper.getMessage(error, activity));
            Utility.showToast(VolleyErrorHelper.getMessage(error, activity), activity);
        } catch (Exception e) {
            // Fallback when VolleyErrorHelper itself throws: the toast shows "Error! " followed by
            // that exception's message.
            Utility.showToast("Error! " + e.getMessage(), activity);
        }

    }

    @Override
    public void onProgressCancel() {

        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestId) {
        Utility.removeCustomProgressDialog();
        // Volley's cancelAll(Object) matches request tags, so the int is boxed to an Integer and
        // only requests tagged with an equal Integer are cancelled. register uses id 1 for its
        // dialog.
        mRequestQueue.cancelAll(requestId);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignUp:
                Bundle bundle = new Bundle();
                bundle.putString("email", etEmail.getText().toString());
                bundle.putString("password", etPassword.getText().toString());
                if (!TextUtils.isEmpty(socialId)) {
                    bundle.putString("socialId", socialId);
                }
                // Nothing is sent unless every isValidate rule passes; a failure leaves the error
                // on the field that failed.
                if (isValidate()) {
                    register(type, socialId);
                }
                break;
            case R.id.ibFacebook:

                Utility.showToast("Coming Soon...", activity);
                break;
            case R.id.ibGoogle:
                Utility.showToast("Coming Soon...", activity);
                break;
            case R.id.ibLinkedIn:
                Utility.showToast("Coming Soon...", activity);
                break;
        }
    }

    private void register(String type, String socialId) {
        // The dialog is cancellable, with this fragment as listener and id 1, so cancelling it
        // calls onProgressCancel(1). It is shown before the branch, so registerSocial relies on it
        // as well.
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_registering), true,
                this, 1);
        // equalsIgnoreCase lets "MANUAL" take this path too; type must not be null here.
        if (type.equalsIgnoreCase("manual")) {
            HashMap<String, String> mRegisterMap = new HashMap<>();

            mRegisterMap.put("email", etEmail.getText().toString());
            mRegisterMap.put("password", etPassword.getText().toString());
            // Besides the credentials, each request carries the stored device token, a fixed
            // deviceType of android and loginBy.
            mRegisterMap.put("deviceToken", mPreference.getDeviceToken());
            mRegisterMap.put("deviceType", "android");
            mRegisterMap.put("loginBy", "manual");
            // device_model joins manufacturer and model with one space; for example, manufacturer
            // "Acme" and model "X1" give "Acme X1".
            mRegisterMap.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);

            // The 1 after the map is the same id used for the progress dialog, and this fragment
            // fills both callback slots.
            mRequestQueue.add(MultiPartRequester.CreateMultiPartRequester(
                    Request.Method.POST, "https://service.example/app/api/appuser/create", mRegisterMap, 1, this, this,
                    activity));
        } else {
            registerSocial(socialId, type);
        }

    }

    private void registerSocial(String socialId, String type) {
        // Builds the same map as the manual branch, but with socialId in place of password and
        // loginBy set to the given type; it shows no dialog of its own.
        HashMap<String, String> mRegisterMap = new HashMap<>();

        mRegisterMap.put("email", etEmail.getText().toString());
        mRegisterMap.put("socialId", socialId);
        mRegisterMap.put("deviceToken", mPreference.getDeviceToken());
        mRegisterMap.put("deviceType", "android");
        mRegisterMap.put("loginBy", type);
        mRegisterMap.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);

        mRequestQueue.add(MultiPartRequester.CreateMultiPartRequester(
                Request.Method.POST, "https://service.example/app/api/appuser/create", mRegisterMap, 1, this, this,
                activity));
    }

}
