/*
 * Handles sign-in for the app, either by e-mail and password or through a Facebook login that is
 * turned into a server login with a synthetic e-mail. onCreate looks up the device's dial code in
 * a bundled country list, wires the views, and asks for runtime permissions, starting
 * LocationUpdateService once all are held. It also builds the Volley queue, the Realm handle and
 * the Gson parser. Both login paths post to the same login endpoint under service code 2, and
 * onTaskCompleted turns the reply into an AppUserDTO, makes it the only stored user in Realm, sets
 * Constants.loggedInUser and opens MainActivity in a fresh task. The Email and SocialMediaId
 * fields carry the Facebook profile from its Graph callback to that handler.
 */
package com.valmefen.hitchman;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.fragments.ForgetPassword;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.locationupdate.LocationUpdateService;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley error listener, response listener (through AsyncTaskCompleteListener) and
 * progress-cancel listener, and passes itself as all three when building requests. Results from
 * both login requests therefore arrive back in onTaskCompleted, onErrorResponse and
 * onProgressCancel in this class.
 */
public class LoginActivity extends AppCompatActivity implements AsyncTaskCompleteListener, Response.ErrorListener,
        View.OnClickListener, OnProgressCancelListener {
    /**
     * Same view as the sign-in button later looked up as mLoginButton; this field is set in
     * userInterfaceChanges only to restyle it.
     */
    Button btnLogin;

    private static final String TAG = LoginActivity.class.getSimpleName();

    private ImageView ivBack;
    /**
     * Created in onCreate and stopped in onDestroy. Each request is tagged with its service code,
     * so onProgressCancel(int) can cancel it by that tag.
     */
    private RequestQueue mRequestQueue;
    private EditText etUsername, etPassword;
    private ViewSwitcher viewSwitcher;
    /**
     * Default Realm, opened in onCreate and closed in onDestroy; after a successful login it holds
     * the one persisted AppUserDTO.
     */
    Realm mRealmDB;
    /**
     * Set to checked in onCreate and set again before it is read in onTaskCompleted, so the
     * persistence branch there runs on every successful login.
     */
    private CheckBox cbKeepUserLoggedIn;
    TextView tvForgotPassword;
    private ParseContent mParseContent;
    private PreferenceHelper mPreference;
    private Gson gson;
    LoginButton ibFacebook;
    CallbackManager callbackManager;
    /**
     * True when the Facebook SDK had no current access token at the time the activity was created.
     */
    boolean loggedOut;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    /**
     * RequestPermissions and onRequestPermissionsResult read this array by explicit indexes 0 to
     * 4. Adding, removing or reordering entries means changing those index checks as well.
     */
    String[] permissionsRequired = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION
            , android.Manifest.permission.ACCESS_COARSE_LOCATION
            , android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, which would otherwise return null.
        setContentView(R.layout.activity_login);

        // Look up the dial code for the device's network country
        try {
            // Upper-case ISO code from the network (see getCountryCode). It is then used as a
            // regular expression against each entry's "code".
            Constants.COUNTRYCODE = getCountryCode(this);
            JSONArray m_jArry = null;
            // Entries are expected to carry "name", "code" and "dial_code" strings. A missing
            // field makes getString throw JSONException, which ends the scan and leaves DIALCODE
            // as it was.
            m_jArry = new JSONArray(readJSONFromAsset());
            // The loop does not break on a match, so if several entries match, the last one's dial
            // code wins. For example, a network ISO of "us" becomes "US" and picks the dial_code
            // of the entry whose code is "US".
            for (int i = 0; i < m_jArry.length(); i++) {
                m_jArry.getJSONObject(i).getString("name");
                if (m_jArry.getJSONObject(i).getString("code").matches(Constants.COUNTRYCODE)) {
                    Constants.DIALCODE = m_jArry.getJSONObject(i).getString("dial_code");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        loggedOut = AccessToken.getCurrentAccessToken() == null;
        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        userInterfaceChanges();
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvForgotPassword.setOnClickListener(this);
        ibFacebook = findViewById(R.id.ibFacebook);
        ibFacebook.setOnClickListener(this);
        // Asks for email and public_profile so the Graph request in getUserProfile can read the
        // e-mail field.
        ibFacebook.setPermissions(Arrays.asList("email", "public_profile"));
        // Receives the results forwarded from onActivityResult and hands them to the callback that
        // loginFb registers.
        callbackManager = CallbackManager.Factory.create();

        cbKeepUserLoggedIn = findViewById(R.id.cbAcknowledgement);
        ivBack = findViewById(R.id.ivBack);
        cbKeepUserLoggedIn.setChecked(true);
        viewSwitcher = findViewById(R.id.viewSwitcher);
        // Only checks or requests permissions, and may start LocationUpdateService; it does not
        // depend on the queue or Realm created below.
        RequestPermissions();
        /*
         * ---------- Initialize gson for converting response string into parse
         * handy ----------
         */
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson uses this pattern for Date fields of AppUserDTO: month/day/two-digit year, then
        // 12-hour time and an AM/PM marker.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        // ---------- Enables capabilities of Realm ----------
        mRealmDB = Realm.getDefaultInstance();

        // Pressing Done on the keyboard, or Enter (reported as IME_NULL), in the password field
        // submits the form like the sign-in button does. Returning true consumes the event.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        Button mLoginButton = findViewById(R.id.btnSignIn);
        mLoginButton.setOnClickListener(this);

        TextView tvSignUp = findViewById(R.id.tvSignUp);
        tvSignUp.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Uses a HurlStack with no URL rewriter and Utility's SSL socket factory. onDestroy calls
        // stop on this queue, so it must exist by then.
        mRequestQueue = Volley.newRequestQueue(this, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(this);
        mParseContent = new ParseContent(this);

        // Only logs whether a Facebook token that has not expired already exists; nothing else
        // reads this flag.
        boolean enableButtons = AccessToken.getCurrentAccessToken() != null
                && !AccessToken.getCurrentAccessToken().isExpired();
        if (enableButtons) {
            Log.e("Already logged in", "already");
        } else
            Log.e("Not Logged in", "Not logged in");

    }

    /**
     * Reads the whole CountryCodes.json asset as UTF-8, sizing the buffer from available() and
     * filling it with one read call. Returns null if opening or reading throws IOException.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("CountryCodes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Closes Realm only if it is still open, then stops the queue's dispatchers before the
     * activity goes away.
     */
    @Override
    public void onDestroy() {
        if (mRealmDB != null && !mRealmDB.isClosed()) {
            mRealmDB.close();
        }
        mRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Shows a confirmation that cannot be dismissed by tapping outside it. Yes finishes the
     * activity and then kills the app's own process; No only closes the dialog. Any failure while
     * building the dialog is printed and ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setTitle(getString(R.string.app_name)).setMessage(getString(R.string.message_exit))
                    .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false)
                    .setPositiveButton(getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                                finish();
                                Process.killProcess(Process.myPid());
                            } catch (Throwable e) {
                            }
                        }
                    });

            builder.setNegativeButton(getString(R.string.text_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            final AlertDialog alert = builder.create();
            alert.show();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the network country ISO code in upper case, so "de" becomes "DE". It falls back to
     * "PK" when the context or TelephonyManager is null, or when the network reports an empty
     * code.
     */
    public static String getCountryCode(Context context) {
        String countryCode = "PK";

        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String country = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(country)) {
                    countryCode = country.toUpperCase();
                }
            }
        }

        return countryCode;
    }

    /**
     * Show forget password
     */
    public void showForgetPassword() {
        // CLEAR_TASK together with NEW_TASK makes ForgetPassword the root of a fresh task. Because
        // this activity finishes first, pressing back from there does not return here.
        Intent mIntent = new Intent(LoginActivity.this, ForgetPassword.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private boolean isEmailValid(String email) {
        // Delegates to Utility.eMailValidation; attemptLogin applies it to the username field.
        return Utility.eMailValidation(email);

    }

    private boolean isPasswordValid(String password) {
        // Only the length is checked: "abcd" passes and "abc" fails.
        return password.length() >= 4;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. Sign-up and forgot-password each leave this screen with a
        // slide animation.
        switch (v.getId()) {
            case R.id.btnSignIn:
                attemptLogin();
                break;

            case R.id.tvSignUp:
                finish();
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.tvForgotPassword:
                showForgetPassword();
                break;

            case R.id.ivBack:
                // Hides the back arrow, clears both field errors and flips viewSwitcher back to
                // its previous child.
                ivBack.setVisibility(View.GONE);
                etUsername.setError(null);
                etPassword.setError(null);
                viewSwitcher.showPrevious();
                break;

            case R.id.ibLinkedIn:
                Utility.showToast("Coming Soon...", getApplicationContext());
                break;
            case R.id.ibGoogle:
                Utility.showToast("Coming Soon...", getApplicationContext());
                break;
            // ibFacebook is a Facebook LoginButton, so the same click also starts the SDK login.
            // loginFb sets up the callback that receives the result.
            case R.id.ibFacebook:
                loginFb();
                break;

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // ----- removing progress dialogue ------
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
                Utility.removeCustomProgressDialog();
                // ParseContent decides success. On failure, parseErrorCode runs and then the
                // server's message from parseMessage appears in an OK dialog.
                if (mParseContent.isSuccess(response)) {
                    try {

                        // Sets the box to checked again, so the keep-logged-in preference is
                        // stored as true and the persistence block below runs.
                        cbKeepUserLoggedIn.setChecked(true);
                        mPreference.putKeepUserLoggedIn(cbKeepUserLoggedIn.isChecked());

                        JSONObject mAppUserObject = new JSONObject(response);

                        JSONArray mDataArray = mAppUserObject.getJSONArray("data");

                        // Only the first element of "data" is used. An empty array makes get(0)
                        // throw, the catch below only prints it, and the user stays on this
                        // screen.
                        JSONObject object = (JSONObject) mDataArray.get(0);
                        AppUserDTO appUserDTO = gson.<AppUserDTO>fromJson(object.toString(), AppUserDTO.class);

                        // ----- Adding store id to preference & Realm DB -----
                        if (cbKeepUserLoggedIn.isChecked()) {
                            mParseContent.isSuccessWithStoreId(response);
                            // Stores the current text of the password field through
                            // PreferenceHelper.
                            mPreference.putPassword(etPassword.getText().toString());

                                // Deletes every stored AppUserDTO and inserts this one in a single
                                // transaction, so Realm then holds exactly this user.
                                mRealmDB.beginTransaction();
                                mRealmDB.where(AppUserDTO.class).findAll().deleteAllFromRealm();
                                mRealmDB.insertOrUpdate(appUserDTO);
                                mRealmDB.commitTransaction();

                        }

                        // Set before MainActivity starts, so the user is already in memory when
                        // the next screen opens.
                        Constants.loggedInUser = appUserDTO;
                        // OK we're done
                        Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK leaves MainActivity as the only
                        // activity in a fresh task, so pressing back does not return to login.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Email is assigned only in the Facebook profile callback. It stays null
                        // after a manual login, or when the Facebook profile has no e-mail, and in
                        // both cases ISSOCIAL is added.
                        if (Email == null) {
                            mIntent.putExtra("ISSOCIAL", true);
                        }

                        finish();
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (Throwable t) {
                        // A failure while parsing or writing is only printed. No message is shown
                        // and the user stays on this screen.
                        t.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String errMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(this, getString(R.string.app_name), errMessage);
                }
                break;

            // Both login requests in this class report under this code, with the same tag and
            // progress-dialog code.
            case 2:
                // Logs the full raw server response before it is parsed.
                AppLog.Log(TAG, "Login Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {

                        cbKeepUserLoggedIn.setChecked(true);
                        mPreference.putKeepUserLoggedIn(cbKeepUserLoggedIn.isChecked());

                        JSONObject mAppUserObject = new JSONObject(response);

                        JSONArray mDataArray = mAppUserObject.getJSONArray("data");

                        JSONObject object = (JSONObject) mDataArray.get(0);
                        AppUserDTO appUserDTO = gson.<AppUserDTO>fromJson(object.toString(), AppUserDTO.class);

                        // ----- Adding store id to preference & Realm DB -----
                        if (cbKeepUserLoggedIn.isChecked()) {
                            mParseContent.isSuccessWithStoreId(response);
                            mPreference.putPassword(etPassword.getText().toString());

                            // Begins a transaction only if none is open, because Realm's
                            // beginTransaction throws when the Realm is already in a transaction.
                            if (!mRealmDB.isInTransaction()) {
                                mRealmDB.beginTransaction();
                            }
                            mRealmDB.where(AppUserDTO.class).findAll().deleteAllFromRealm();
                            mRealmDB.insertOrUpdate(appUserDTO);
                            mRealmDB.commitTransaction();
                        }

                        Constants.loggedInUser = appUserDTO;
                        // OK we're done
                        Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        // Rolls back any transaction left open by a failure between begin and
                        // commit, so later writes on this Realm can start again. The error text is
                        // then shown as a toast.
                        if (mRealmDB.isInTransaction()) {
                            mRealmDB.cancelTransaction();
                        }
                        Utility.showToast("Error! " + t.getMessage(), getApplicationContext());
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String errMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(this, getString(R.string.app_name), errMessage);
                }
                break;
        }
    }

    @Override
    public void onProgressCancel() {
        // Removes the dialog only; any request still in the queue keeps running.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int mServiceCode) {
        // Cancels queued requests tagged with the given code. Both login requests are tagged 2,
        // the same code given to showCustomProgressDialog.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(mServiceCode);
    }

    /**
     * Email and SocialMediaId are filled by getUserProfile from the Facebook profile and read
     * later by onTaskCompleted and the social request. Nothing clears them between login attempts.
     */
    String SocialMediaId = null;
    String Email = null;
    /**
     * Holds the most recently built login request, manual or social.
     */
    private VolleyJsonRequest mVolleyJsonRequest;

    /**
     * Stops at the first rule that fails, in this order: both fields empty, username not accepted
     * as an e-mail, password empty, password shorter than 4 characters. For example, a username
     * that passes eMailValidation with password "abc" gets an inline error on the password field;
     * with "abcd" it goes on to login with loginBy "manual".
     */
    private void attemptLogin() {
        boolean cancel = false;

        // Reset errors.
        etUsername.setError(null);
        etPassword.setError(null);

        // Store values at the time of the login attempt.
        String phone = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(password)) {
            showWarningDialog("Please enter username");
            cancel = true;

        } else if (!isEmailValid(phone)) {
            showWarningDialog(getString(R.string.error_invalid_email));
            cancel = true;

        } else if (TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone)) {
            showWarningDialog("Please enter password");
            cancel = true;

        } else if (!isPasswordValid(password)) {
            // This is the only rule that reports inline on the field; the other rules use
            // showWarningDialog.
            etPassword.setError(getString(R.string.error_invalid_password));
            cancel = true;
        }

        if (!cancel) {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            login(etUsername.getText().toString(), etPassword.getText().toString(), "manual", null);
        }
    }

    /**
     * Show warning dialog when fields are not filed correctly
     *
     * @param msg
     */
    public void showWarningDialog(String msg) {
        // Builds a dialog that cannot be dismissed by tapping outside it and has one button that
        // closes it. Any exception while building or showing it is printed and ignored.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this, R.style.MyDialogTheme);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(msg);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.text_done), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns early with a no-internet toast, before any dialog or request is created. Otherwise
     * it shows a progress dialog and posts email, password and loginBy as a form map, with
     * headers, to the login endpoint.
     */
    private void login(String username, String password, String loginBy, String socialMediaId) {

        // ---------- Checking if phone is connected to network -----------
        if (!Utility.isNetworkAvailable((getApplicationContext()))) {
            Utility.showToast(getResources().getString(R.string.no_internet), getApplicationContext());
            return;
        }

        // The trailing 2 matches the request's service code and tag, so cancelling this dialog
        // reaches onProgressCancel(int) and cancels the request.
        Utility.showCustomProgressDialog(this, getResources().getString(R.string.progress_signning_in), true, this,
                2);

        // ---------- Create volley request and send server ----------
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("email", username);
        mHashMap.put("password", password);
        mHashMap.put("loginBy", loginBy);

        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST, // mention request post
                "https://service.example/hitchman/api/appuser/login", // Url of service
                mHashMap, // pass Hash map
                true, // isWithHeaders (true if header is required)
                2, // ServiceCode
                this, // got to tell service code to error listner interfece
                this, // got to tell service code to response listner interfece
                this); // got to tell service code to progress listner
        // interfece
        mVolleyJsonRequest.setTag(2);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * If all five permissions are already granted, it starts LocationUpdateService right away.
     * Otherwise it requests all five at once under PERMISSION_CALLBACK_CONSTANT, and
     * onRequestPermissionsResult starts the service once they are granted. Any exception is
     * printed and ignored.
     */
    void RequestPermissions() {
        try {
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(LoginActivity.this, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(LoginActivity.this, permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(LoginActivity.this, permissionsRequired[3]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(LoginActivity.this, permissionsRequired[4]) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, LocationUpdateService.class);
                startService(intent);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[2]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[3]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[4])) {
                    ActivityCompat.requestPermissions(LoginActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                } else {
                    ActivityCompat.requestPermissions(LoginActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int info, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(info, permissions, grantResults);
        if (info == PERMISSION_CALLBACK_CONSTANT) {
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
            if (allgranted) {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

                // READ_PHONE_STATE is checked once more; if it is not held, the service is not
                // started.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Intent intent = new Intent(this, LocationUpdateService.class);
                startService(intent);
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[2]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[3]) || ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this, permissionsRequired[4])) {
                //Second denial
                ActivityCompat.requestPermissions(LoginActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }
        }
    }

    /**
     * Logs out any current Facebook session first, so the SDK runs a fresh login, then registers
     * the result callback on ibFacebook. On success the new token goes to getUserProfile; cancel
     * and error only show a toast and log. Any exception while registering is printed.
     */
    void loginFb() {
        try {
            LoginManager.getInstance().logOut();
            ibFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    AccessToken accessToken = loginResult.getAccessToken();
                    boolean isLoggedIn = AccessToken.getCurrentAccessToken() == null;
                    getUserProfile(accessToken, false);
                    Log.d("API123", isLoggedIn + " ??");
                }

                @Override
                public void onCancel() {
                    Utility.showToast("cancelled", getApplicationContext());
                    Log.e("cancelled", "cancelled");

                }

                @Override
                public void onError(FacebookException exception) {
                    Utility.showToast(exception.getMessage(), getApplicationContext());
                    Log.e("Error from FB","" + exception.getMessage());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the e-mail, the picture URL and a message into default SharedPreferences under
     * emailfb, picturefb and emailexistsfb; getUserProfile passes the full name as the message. A
     * null e-mail is stored as an empty string, and apply() writes in the background.
     */
    private void storeEmailSharedPreferences(String Email, String picture, String message) {

        if (Email == null || Email == "") {
            Email = "";
        }

        // Now store the credentials in the SharedPreferences
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this).edit();
        editor.putString("emailfb", Email);
        editor.putString("picturefb", picture);
        editor.putString("emailexistsfb", message);
        editor.apply();
    }

    /**
     * Shows the progress dialog, then asks the Graph API for the user's names, e-mail, id and
     * large picture. Its callback stores the profile, then posts a social login without headers to
     * the same endpoint under service code 2.
     */
    private void getUserProfile(AccessToken currentAccessToken, boolean fromFlag) {
        Utility.showCustomProgressDialog(this, getResources().getString(R.string.progress_signning_in), true, this,
                2);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {

                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the Graph call failed. The dialog is removed and a
                        // toast shows the Graph error message, or only "Error!" when no error is
                        // attached.
                        if (object == null) {
                            Utility.removeCustomProgressDialog();
                            Utility.showToast("Error! " + (response != null && response.getError() != null
                                    ? response.getError().getErrorMessage() : ""), getApplicationContext());
                            return;
                        }
                        Log.d("TAG", object.toString());

                        try {
                            // Missing name fields stay null, and string concatenation turns them
                            // into "null" in the stored message; a first name "Sam" with no last
                            // name gives "Sam null".
                            String first_name = object.has("first_name") ? object.getString("first_name") : null;
                            String last_name = object.has("last_name") ? object.getString("last_name") : null;
                            if (object.has("email")) {
                                Email = object.getString("email");
                            }
                            if (object.has("id")) {
                                object.getString("id");
                                SocialMediaId = object.getString("id");
                            }
                            String pictureUrl = "";
                            try {
                                // The profile is stored twice: first with an empty picture URL,
                                // then again after the URL is read from picture.data.url. If
                                // reading the picture throws, the first write is kept and the
                                // empty catch ignores the failure.
                                storeEmailSharedPreferences(Email, pictureUrl, first_name + " " + last_name);
                                if (object.has("picture")) {

                                    JSONObject picture = object.getJSONObject("picture");
                                    JSONObject data = picture.getJSONObject("data");
                                    String newPicturePost = data.getString("url");
                                    pictureUrl = newPicturePost;
                                }
                                storeEmailSharedPreferences(Email, pictureUrl, first_name + " " + last_name);
                            } catch (Exception e) {
                            }

                            // Social logins use a synthetic e-mail and the social id as password
                            String emailAddress = SocialMediaId+"@hitchman.com";
                            // String concatenation turns a null id into the text "null", so the
                            // map below always gets a string.
                            SocialMediaId = "" + SocialMediaId;
                            // The server receives the synthetic e-mail (the id followed by a fixed
                            // domain), the social id as the password, type "1", and the id itself.
                            // For example, id "12345" is sent as both password and socialMediaId.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("email", emailAddress);
                            hashMap.put("password", SocialMediaId);
                            hashMap.put("socialMediaTypeId", "1");
                            hashMap.put("socialMediaId", SocialMediaId);
                            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, // mention
                                    // request
                                    // post
                                    "https://service.example/hitchman/api/appuser/login", // Url of
                                    // service
                                    hashMap, // pass Hash map
                                    false, // isWithHeaders (true if header is
                                    // required)
                                    2, // ServiceCode
                                    LoginActivity.this, // got to tell service code
                                    // to error listner interfece
                                    LoginActivity.this, // got to tell service code
                                    // to response listner interfece
                                    LoginActivity.this); // got to tell service code
                            // to progress listner
                            // interfece
                            mVolleyJsonRequest.setTag(2);
                            // The response comes back to onTaskCompleted case 2 like a manual
                            // login, with Email still holding the Facebook e-mail or null.
                            mRequestQueue.add(mVolleyJsonRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // picture.type(large) makes the picture object nest its URL under data.url, which the
        // callback reads.
        parameters.putString("fields", "first_name,last_name,email,id,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Forwards the Facebook login activity result to callbackManager, which passes it to the
        // callback registered in loginFb.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Must run after etUsername and etPassword are looked up, because it styles them. It gives the
     * sign-in button a cyan rounded fill with white text. Both fields get white text, cyan hints
     * and one shared drawable: a transparent fill with a 2px dark gray border.
     */
    public void userInterfaceChanges(){
        btnLogin = findViewById(R.id.btnSignIn);
        btnLogin.setTextColor(Color.WHITE);
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Color.parseColor("#00C0D9")); //cyan background
        gdDefault.setCornerRadius(8);
        gdDefault.setStroke(0, Color.BLACK); //no border
        btnLogin.setBackground(gdDefault);
        etUsername.setTextColor(Color.WHITE);
        GradientDrawable email = new GradientDrawable();
        email.setColor(Color.TRANSPARENT); //transparent background
        email.setCornerRadius(8);
        email.setStroke(2, Color.DKGRAY); //dark gray border
        etUsername.setBackground(email);
        etUsername.setHintTextColor(Color.parseColor("#00C0D9"));

        etPassword.setTextColor(Color.WHITE);
        etPassword.setBackground(email);
        etPassword.setHintTextColor(Color.parseColor("#00C0D9"));
    }

    /**
     * Swaps the content of relativeLayout2 for the given fragment and commits it without adding it
     * to the back stack.
     */
    private void loadFragment(Fragment fragment, String tag, boolean addToBackStack, boolean popAll,
                              boolean isDashboard) {
        // create a FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the
        // Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.relativeLayout2, fragment);
        fragmentTransaction.commit(); // save the changes
    }
}
