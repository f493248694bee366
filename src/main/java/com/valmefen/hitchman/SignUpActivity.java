/*
 * Collects an email, password, confirmation and an acknowledgement tick, checks them locally, and
 * posts them to the account-creation endpoint through a Volley queue built in onCreate. The
 * sign-up button and the Done or enter key on the confirm field both run isValidate and then
 * register. register shows a cancellable progress dialog tagged 1 and sends the request with this
 * activity as success, error and cancel listener. onTaskCompleted handles service code 1: on
 * success it publishes the parsed user in Constants.loggedInUser and opens MainActivity; on
 * failure it shows the server message and clears the three text fields.
 */
package com.valmefen.hitchman;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity implements AsyncTaskCompleteListener, Response.ErrorListener, View.OnClickListener, OnProgressCancelListener {

    private static final String TAG = SignUpActivity.class.getSimpleName();
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;
    private PreferenceHelper mPreference;

    private EditText etEmail, etPassword, etConfirmPassword;
    private Button btnSignUp;
    private ImageButton ibFacebook;
    private CheckBox cbAcknowledgement;
    private EditText etDigit1;
    private EditText etDigit2;
    private EditText etDigit3;
    private EditText etDigit4;
    /**
     * register compares this with "manual", ignoring case, to decide whether to build the email
     * and password request.
     */
    private String type = "manual";
    private String socialId;

    private TextView txttermsOfAgreement;
    private Gson gson;

    /**
     * Filled by onTaskCompleted from the response's data array, then published as
     * Constants.loggedInUser.
     */
    AppUserDTO user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);

        cbAcknowledgement = findViewById(R.id.cbAcknowledgement);
        ibFacebook = findViewById(R.id.ibFacebook);
        //Hide the facebook login
        ibFacebook.setVisibility(View.GONE);
        btnSignUp = findViewById(R.id.btnSignUp);
        txttermsOfAgreement = findViewById(R.id.termsOfAgreement);
        // add Listener to views...........
        btnSignUp.setOnClickListener(this);
        ibFacebook.setOnClickListener(this);
        txttermsOfAgreement.setOnClickListener(this);

        // Gson setup to convert json to object
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in the parsed user JSON are read with this pattern: month, day and two-digit
        // year, then 12-hour time with an AM/PM marker, e.g. 3/7/21 09:05 PM.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        // Lets the keyboard's Done action, or enter reported as IME_NULL, submit the form the same
        // way as the sign-up button.
        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL)) {
                    if (isValidate())
                        register(type, socialId);
                    // The action is consumed whether or not validation passed, so the default Done
                    // handling is skipped.
                    return true;
                }
                return false;
            }
        });
        // Initializing the Request Queue
        mRequestQueue = Volley.newRequestQueue(this, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(this);
        mParseContent = new ParseContent(this);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // The null check covers a destroy that happens before onCreate reached the queue creation.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always starts LoginActivity afresh instead of relying on the back stack; finish
        // removes this screen first.
        finish();
        Intent signup = new Intent(SignUpActivity.this, LoginActivity.class);
        startActivity(signup);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSignUp:
                if (isValidate()) {
                    register(type, socialId);
                }
                break;
            case R.id.ibFacebook:
                loginFb();
                Utility.showToast("Coming Soon...", getApplicationContext());
                break;
            case R.id.termsOfAgreement:
                openTermsOfAgreement();
                break;
        }
    }

    /**
     * Shows the terms page in a WebView inside a dialog. The Done button only shows a toast and
     * records no acceptance, so the checkbox is the only gate that isValidate checks.
     */
    public void openTermsOfAgreement() {
        final AlertDialog.Builder mbuilder = new AlertDialog.Builder(this);
        mbuilder.setTitle("Terms of agreement");

        final WebView wv = new WebView(this);
        wv.loadUrl(Constants.terms_and_conditions);

        mbuilder.setView(wv);
        mbuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
            }
        });

        mbuilder.show();
    }

    void loginFb() {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();
        try {
            AppLog.Log(TAG, VolleyErrorHelper.getMessage(error, getApplicationContext()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getApplicationContext()), getApplicationContext());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getApplicationContext());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case 1:
                AppLog.Log(TAG, "Register Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Each element of the data array is mapped to an AppUserDTO through the
                        // Gson instance set up in onCreate.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonStudent = (JSONObject) jsonArray.get(i);
                            user = gson.fromJson(jsonStudent.toString(), AppUserDTO.class);
                        }

                        // Stored globally so MainActivity and later screens read the new account
                        // from Constants.
                        Constants.loggedInUser = user;

                        // finish runs before MainActivity starts, so pressing back there does not
                        // return to the sign-up form.
                        finish();

                        Intent signupValidation = new Intent(SignUpActivity.this, MainActivity.class);
                        startActivity(signupValidation);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        Utility.showToast("Error! " + t.getMessage(), getApplicationContext());
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String strMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(SignUpActivity.this, getString(R.string.app_name), strMessage);
                    // After any server rejection, the user must re-enter the email and both
                    // passwords.
                    etEmail.setText("");
                    etPassword.setText("");
                    etConfirmPassword.setText("");
                }
                break;
        }
    }

    @Override
    public void onProgressCancel() {
        // A cancel without a tag only removes the dialog; queued requests keep running.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestTag) {
        // The tag matches the one given to showCustomProgressDialog and to setTag, e.g. 1 for
        // registration. Volley then drops that request, and its response never reaches
        // onTaskCompleted.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestTag);
    }

    private boolean isValidate() {
        String strError = null;

        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            strError = getString(R.string.text_enter_email);
            etEmail.setError(strError);
            etEmail.requestFocus();
        } else if (!TextUtils.isEmpty(etEmail.getText().toString()) && !Utility.eMailValidation(etEmail.getText().toString())) {
            strError = getString(R.string.text_enter_valid_email);
            etEmail.setError(strError);
            etEmail.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPassword.getText().toString())) {
            strError = getString(R.string.text_enter_password);
            etPassword.setError(strError);
            etPassword.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE && etPassword.getText().toString().length() < 4) {
            strError = getString(R.string.text_enter_password_valid);
            etPassword.setError(strError);
            etPassword.requestFocus();
        } else if (etPassword.getVisibility() == View.VISIBLE && !TextUtils.equals(etPassword.getText().toString(), etConfirmPassword.getText().toString())) {
            strError = getString(R.string.text_password_does_not_match);
            etConfirmPassword.setError(strError);
            etConfirmPassword.requestFocus();
        } else if (!cbAcknowledgement.isChecked()) {
            strError = getString(R.string.text_acknowledgement_required);
            cbAcknowledgement.requestFocus();
            cbAcknowledgement.setError(strError);
            Toast.makeText(this, strError, Toast.LENGTH_SHORT).show();
        }

        if (TextUtils.isEmpty(strError)) {
            return true;
        }

        return false;
    }

    /**
     * Sends the sign-up request for manual registration and clears the field errors.
     */
    private void register(String regType, String sosialId) {
        // Tag 1 links this dialog's cancel callback, through onProgressCancel(int), to the request
        // queued below.
        Utility.showCustomProgressDialog(this, getString(R.string.progress_registering), true, this, 1);

        // Only manual registration sends a request: the email and password go as parameters with
        // service code 1, so the reply is routed to case 1 of onTaskCompleted.
        if (regType.equalsIgnoreCase("manual")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("email", etEmail.getText().toString());
            params.put("password", etPassword.getText().toString());
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST,
                    "https://api.carpool.example/hitchman/api/appuser/create",
                    params,
                    false,
                    1,
                    this,
                    this, this);

            // Same tag as the progress dialog, so mRequestQueue.cancelAll(1) can drop this
            // request.
            mVolleyJsonRequest.setTag(1);
            mRequestQueue.add(mVolleyJsonRequest);
        }

        // The field errors are cleared right after sending, while the response is still pending. A
        // later server rejection is therefore shown only through the dialog.
        etEmail.setError(null);
        etPassword.setError(null);
        etConfirmPassword.setError(null);
        cbAcknowledgement.setError(null);
    }

    private void uploadHomeInfo() {
        Utility.showCustomProgressDialog(this, getString(R.string.progress_processing), true, this, 6);
        HashMap<String, String> params = new HashMap<String, String>();
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST,
                "https://api.carpool.example/hitchman/api/appuserhomeinfo/create",
                params,
                false,
                6,
                this,
                this, this);

        mVolleyJsonRequest.setTag(6);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    private void uploadOfficeInfo() {
        Utility.showCustomProgressDialog(this, getString(R.string.progress_processing), true, this, 7);
        HashMap<String, String> params = new HashMap<String, String>();
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST,
                "https://api.carpool.example/hitchman/api/appuserofficeinfo/create",
                params,
                false,
                7,
                this,
                this, this);

        mVolleyJsonRequest.setTag(7);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    private void uploadCarInfo() {
        Utility.showCustomProgressDialog(this, getString(R.string.progress_processing), true, this, 8);
        HashMap<String, String> params = new HashMap<String, String>();
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST,
                "https://api.carpool.example/hitchman/api/appuservehicleinfo/create",
                params,
                false,
                8,
                this,
                this, this);

        mVolleyJsonRequest.setTag(8);
        mRequestQueue.add(mVolleyJsonRequest);
    }
}
