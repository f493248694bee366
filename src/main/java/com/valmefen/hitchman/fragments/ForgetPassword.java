/*
 * Activity that lets a user ask for a password reset email. The button handler validates the
 * entered address, checks connectivity, opens a progress dialog and posts the address with service
 * code 83, which also tags the request. onTaskCompleted and onErrorResponse close the dialog and
 * tell the user the outcome. The back button opens LoginActivity with transition animations taken
 * from the launching intent. onCreate builds the request queue, and onDestroy cancels pending
 * requests tagged 83 before stopping it.
 */
package com.valmefen.hitchman.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.valmefen.hitchman.LoginActivity;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForgetPassword extends AppCompatActivity
        implements AsyncTaskCompleteListener, Response.ErrorListener, View.OnClickListener, OnProgressCancelListener {

    private static final String TAG = ForgetPassword.class.getSimpleName();
    Button btnForgetPassword, btnBack;
    private EditText etEmailAddress;

    private VolleyJsonRequest mVolleyJsonRequest;

    private PreferenceHelper mPreference;

    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_forget_password);
        // The email field gets a transparent fill, 8-pixel rounded corners and a 2-pixel dark grey
        // border.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.TRANSPARENT); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(8);
        gd.setStroke(2, Color.DKGRAY);
        etEmailAddress = findViewById(R.id.etEmail);
        etEmailAddress.setBackground(gd);
        etEmailAddress.setHintTextColor(Color.parseColor("#00C0D9"));

        btnBack = findViewById(R.id.btnBack);
        btnForgetPassword = findViewById(R.id.btnForgetPassword);
        btnForgetPassword.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        // All requests of this screen use this queue, built on an HurlStack with the socket
        // factory from Utility.createSslSocketFactory.
        mRequestQueue = Volley.newRequestQueue(this, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(this);
        mParseContent = new ParseContent(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag before stopping keeps a late response from calling back into the
        // destroyed activity.
        mRequestQueue.cancelAll(83);
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.Log(TAG, "Forget password error: " + error);
        Utility.removeCustomProgressDialog();
        // Every transport failure shows the same generic dialog; the error detail goes only to the
        // log.
        Utility.showOkDialog(this, getString(R.string.app_name), "Request failed. Please try again.");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnForgetPassword: {
                attemptForgetPassword(etEmailAddress.getText().toString());
                break;
            }
            case R.id.btnBack: {
                startActivity(new Intent(ForgetPassword.this, LoginActivity.class));
                // The extras "anim id in" and "anim id out" choose the transition; without them
                // the slide-in-left and slide-out-right animations are used.
                overridePendingTransition(getIntent().getIntExtra("anim id in",R.anim.slide_in_left), getIntent().getIntExtra("anim id out",R.anim.slide_out_right));
                break;
            }
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case 83:
                AppLog.Log(TAG, "Login Response: " + response);
                // The dialog is closed only for code 83, the only code this activity sends.
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    JSONObject objJson = null;
                    try {
                        objJson = new JSONObject(response);
                        JSONArray jArrData = objJson.getJSONArray("data");
                        // data must hold at least one element. If it is missing or empty this
                        // throws, the catch only prints it and no confirmation appears.
                        JSONObject infoObj = (JSONObject) jArrData.get(0);



                        Utility.showOkDialog(this, getString(R.string.app_name), "An email will be sent to your registered email.");


                    } catch (Throwable tx) {
                        tx.printStackTrace();
                    }
                } else {
                    // On failure the error code is passed to the parser and the server's message
                    // is shown in an OK dialog.
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(this, getString(R.string.app_name), msg);
                }
                break;
        }
    }

    /**
     * This variant does nothing; only the variant that takes a code closes the dialog and cancels
     * requests.
     */
    @Override
    public void onProgressCancel() {

    }

    @Override
    public void onProgressCancel(int i) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(i);
    }

    private void attemptForgetPassword(String sEmailAddress) {

        // Checks run in order, so an empty field shows the username prompt and never reaches the
        // format check; only input that passes both reaches the network call.
        if (TextUtils.isEmpty(sEmailAddress))
            showWarningDialog("Please enter username");
        else if (!isEmailValid(sEmailAddress))
            showWarningDialog(getString(R.string.error_invalid_email));
        else
            forgetPasswordCall(sEmailAddress);


    }
    public void showWarningDialog(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(msg);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // The dialog can't be cancelled, so it closes only through its done button.
            builder.setCancelable(false);

            builder.setPositiveButton(getString(R.string.text_done), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();

            dialog.show();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    private boolean isEmailValid(String email) {
        return Utility.eMailValidation(email);
    }
    private void forgetPasswordCall(String sEmailAddress) {

        // Connectivity is checked before the progress dialog opens, so an offline device gets a
        // toast and no dialog is left waiting.
        if (!Utility.isNetworkAvailable(getApplicationContext())) {
            Utility.showToast(getResources().getString(R.string.no_internet), getApplicationContext());
            return;
        }

        Utility.showCustomProgressDialog(this, getResources().getString(R.string.progress_loading) , true, this, 83);

        HashMap<String, String> params = new HashMap<>();
        params.put("email", sEmailAddress);

        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://backend.example/hitchman/api/appuser/send_forgot_password_email",
                params, true, 83, this, this, this);
        // Tag 83 lets onProgressCancel(83) and onDestroy cancel this request.
        mVolleyJsonRequest.setTag(83);
        mRequestQueue.add(mVolleyJsonRequest);

    }

}
