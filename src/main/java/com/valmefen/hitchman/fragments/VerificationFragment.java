/*
 * Runs a two-step phone verification on a ViewSwitcher: child 0 takes a national number plus a
 * picked dial code, and child 1 takes a six-digit code entered on an on-screen keypad. Firebase
 * phone auth sends the SMS. Its onCodeSent callback then calls generatePin(), and the response to
 * that request, request type 4, stores a server OTP and switches to the code screen. Verify signs
 * in with a Firebase credential built from the stored verification id and the keyed digits. On
 * success, validatePin() sends request type 5, and its response marks the logged-in user validated
 * before navigating on. The numbers 4 and 5 link the progress dialog, the Volley tag and the
 * dispatch in onTaskCompleted.
 */
package com.valmefen.hitchman.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerificationFragment extends AppBaseFragment implements View.OnClickListener, OnProgressCancelListener {
    private static final String TAG = VerificationFragment.class.getSimpleName();
    /**
     * Permission request codes handled by onRequestPermissionsResult. Any other code is passed on
     * to the host activity.
     */
    private static final int REQUEST_CODE_ASK_READ_SMS_PERMISSION = 1;
    private static final int REQUEST_CODE_ASK_RECEIVE_SMS_PERMISSION = 2;
    private View mView;
    private CountryCodePicker countryCodePicker;
    private EditText etPhoneNumber;
    private Button btnContinue;
    private TextView tvSubCaption;
    private TextView ivClear;
    /**
     * Keypad keys. Each click fills the next empty code box and appends its digit to codeNumber.
     */
    private ImageView ivDigit1;
    private ImageView ivDigit2;
    private ImageView ivDigit3;
    private ImageView ivDigit4;
    private ImageView ivDigit5;
    private ImageView ivDigit6;
    private ImageView ivDigit7;
    private ImageView ivDigit8;
    private ImageView ivDigit9;
    private ImageView ivDigit0;
    private Button btnVerify;
    private PreferenceHelper mPreference;
    /**
     * The six code boxes, filled left to right by setDigitToEditText and emptied together on
     * clear, resend and auto-retrieval.
     */
    private EditText etDigit1;
    private EditText etDigit2;
    private EditText etDigit3;
    private EditText etDigit4;
    private EditText etDigit5;
    private EditText etDigit6;
    private String country;
    private Button btnResendCode;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * The digits entered so far, in tap order. It is reset to "" on view creation, clear and
     * resend. Taps after all six boxes are full still append, so it can grow past six characters
     * until Verify trims it.
     */
    public String codeNumber;
    /**
     * Opened in onCreate and closed in onDestroy. It holds the write transaction that updates
     * Constants.loggedInUser after a successful validatePin response.
     */
    Realm mRealmDB;
    private TextView tvCount;
    /**
     * The timer drives the visible countdown. counter is the seconds label it shows, and it is
     * kept apart from the timer's own remaining milliseconds.
     */
    CountDownTimer countdownTimer;
    public int counter;
    /**
     * Child 0 is the phone-number screen and child 1 is the code screen. isValidate and
     * onTaskCompleted both branch on which child is displayed.
     */
    private ViewSwitcher viewSwitcher;
    private FirebaseAuth mAuth;
    /**
     * Firebase verification id saved in onCodeSent. verifyVerificationCode needs it, so it stays
     * null until a code has been sent.
     */
    private String mVerificationId;
    /**
     * Set to 1 on resend and to 2 when Firebase completes or fails verification.
     */
    private int status = 0;

    public static VerificationFragment newInstance() {
        return new VerificationFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volley queue built on a HurlStack with the socket factory from Utility. generatePin and
        // validatePin both post through it, and onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
        mAuth = FirebaseAuth.getInstance();
        // The country lookup and Realm setup share one try block. If the telephony call throws,
        // Realm is never opened and mRealmDB stays null, which is why onDestroy null-checks it.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephonyManager.getNetworkCountryIso();
            mRealmDB = Realm.getDefaultInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_verification, container, false);
        viewSwitcher = mView.findViewById(R.id.viewSwitcher);

        countryCodePicker = mView.findViewById(R.id.ccp);
        etPhoneNumber = mView.findViewById(R.id.etPhoneNumber);
        btnContinue = mView.findViewById(R.id.btnContinue);
        tvSubCaption = mView.findViewById(R.id.tvSubCaption);
        ivClear = mView.findViewById(R.id.ivClear);
        ivClear.setOnClickListener(this);
        tvCount = mView.findViewById(R.id.tvCount);
        etDigit1 = mView.findViewById(R.id.etCodeDigit1);
        etDigit2 = mView.findViewById(R.id.etCodeDigit2);
        etDigit3 = mView.findViewById(R.id.etCodeDigit3);
        etDigit4 = mView.findViewById(R.id.etCodeDigit4);
        etDigit5 = mView.findViewById(R.id.etCodeDigit5);
        etDigit6 = mView.findViewById(R.id.etCodeDigit6);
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
        // Starts every newly created view with an empty code, so digits from an earlier view are
        // not carried over.
        codeNumber = "";
        btnContinue.setOnClickListener(this);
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
        // Preselects the default country from Constants.COUNTRYCODE.
        countryCodePicker.setCountryForNameCode(Constants.COUNTRYCODE);
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Clears the number when the country changes, so a number typed for the previous
                // dial code is not sent with the new one.
                etPhoneNumber.setText("");
            }
        });
        etDigit1.requestFocus();
        return mView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pressing Done on the keyboard runs the same phone checks as isValidate and then sends
        // the code, the same path the Continue button takes. Returning false on invalid input
        // leaves the editor action unconsumed, and true consumes it.
        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                        etPhoneNumber.setError(getString(R.string.text_enter_number));
                        etPhoneNumber.requestFocus();
                        return false;
                    }
                    // Rejects any number typed with an international prefix, because the picked
                    // dial code is prepended separately. For example, with +44 picked,
                    // "+447700..." is refused and "07700..." is accepted.
                    if (etPhoneNumber.getText().toString().startsWith(countryCodePicker.getSelectedCountryCodeWithPlus())) {
                        etPhoneNumber.setError(getString(R.string.text_invalid_number));
                        etPhoneNumber.requestFocus();
                        return false;
                    }
                    if (etPhoneNumber.getText().toString().startsWith("+")) {
                        etPhoneNumber.setError(getString(R.string.text_invalid_number));
                        etPhoneNumber.requestFocus();
                        return false;
                    }
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Firebase gets the number exactly as typed, leading zero included. Only
                    // generatePin strips that zero.
                    sendVerificationCode(etPhoneNumber.getText().toString(),countryCodePicker.getSelectedCountryCodeWithPlus());
                    return true;
                }
                return false;
            }
        });

        etDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etDigit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etDigit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets counter to 60 and starts a new 60-second timer that ticks once a
        // second. onPause cancels it. The first tick shows "00:60" and the next "00:59". From nine
        // down, the label reads "00:9" because counter is not zero-padded.
        counter = 60;
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCount.setText("00:" + counter);
                counter--;
            }

            @Override
            public void onFinish() {
                // Hides the countdown when it ends. Resend makes it visible again.
                tvCount.setVisibility(View.INVISIBLE);
            }

        }.start();
        // Hides the back button on resume. The success branch for request type 4 shows it again
        // once the code screen is displayed.
        activity.showBackButton(false, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the activity's menu-button listener while this fragment is paused.
        activity.btnMenu.setOnClickListener(null);
        // Cancels the timer so its ticks stop updating tvCount while the fragment is paused.
        countdownTimer.cancel();
    }


    @Override
    public void onDestroy() {
        // Stops the request queue before the fragment tears down, so no further generate or
        // validate requests are dispatched from it.
        mRequestQueue.stop();
        super.onDestroy();
        if (mRealmDB != null) {
            mRealmDB.close();
        }
    }

    @Override
    public void onClick(View v) {
        mView.findFocus();
        final int id = v.getId();
        switch (id) {
            case R.id.btnContinue:
                // isValidate checks whichever screen is showing. Continue sits on the phone
                // screen, so the phone rules apply here.
                if (isValidate()) {
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    sendVerificationCode(etPhoneNumber.getText().toString(),countryCodePicker.getSelectedCountryCodeWithPlus());
                }
                break;
            case R.id.btnResendCode:
                // Resend restarts the countdown from its full 60 seconds, empties the boxes and
                // codeNumber, and asks Firebase to send a fresh code for the same number. Its
                // onCodeSent callback calls generatePin again.
                status = 1;
                codeNumber = "";
                tvCount.setVisibility(View.VISIBLE);
                counter = 60;
                countdownTimer.start();
                etDigit1.setText("");
                etDigit2.setText("");
                etDigit3.setText("");
                etDigit4.setText("");
                etDigit5.setText("");
                etDigit6.setText("");
                sendVerificationCode(etPhoneNumber.getText().toString(),countryCodePicker.getSelectedCountryCodeWithPlus());
                break;
            case R.id.btnVerify:
                // Keeps only the first six digits, matching the six boxes. For example, taps 1
                // through 7 give "1234567", which is trimmed to "123456".
                codeNumber = codeNumber.substring(0, Math.min(6, codeNumber.length()));
                verifyVerificationCode(codeNumber);
                break;
            case R.id.ivClear:
                // Clears every box and the accumulated code, then puts focus back on the first box
                // for re-entry.
                etDigit1.setText("");
                etDigit2.setText("");
                etDigit3.setText("");
                etDigit4.setText("");
                etDigit5.setText("");
                etDigit6.setText("");
                etDigit1.requestFocus();
                codeNumber = "";
                break;
            case R.id.ivDigit1:
                // Each digit case fills the first empty box and appends to codeNumber. Both happen
                // on every tap, even when all six boxes are already full.
                setDigitToEditText("1");
                codeNumber = codeNumber + "1";
                break;
            case R.id.ivDigit2:
                setDigitToEditText("2");
                codeNumber = codeNumber + "2";
                break;
            case R.id.ivDigit3:
                setDigitToEditText("3");
                codeNumber = codeNumber + "3";
                break;
            case R.id.ivDigit4:
                setDigitToEditText("4");
                codeNumber = codeNumber + "4";
                break;
            case R.id.ivDigit5:
                setDigitToEditText("5");
                codeNumber = codeNumber + "5";
                break;
            case R.id.ivDigit6:
                setDigitToEditText("6");
                codeNumber = codeNumber + "6";
                break;
            case R.id.ivDigit7:
                setDigitToEditText("7");
                codeNumber = codeNumber + "7";
                break;
            case R.id.ivDigit8:
                setDigitToEditText("8");
                codeNumber = codeNumber + "8";
                break;
            case R.id.ivDigit9:
                setDigitToEditText("9");
                codeNumber = codeNumber + "9";
                break;
            case R.id.ivDigit0:
                setDigitToEditText("0");
                codeNumber = codeNumber + "0";
                break;
        }
    }

    /**
     * Scans the boxes in order and writes the digit into the first one whose text is empty;
     * matches("") is true only for empty text. With boxes 1 and 2 holding "3" and "8", digit "5"
     * lands in box 3. When all six boxes are full, nothing is written and only the current
     * codeNumber is logged.
     */
    private void setDigitToEditText(String digit) {
        if (etDigit1.getText().toString().matches("")) {
            AppLog.Log(TAG, "etDigit1 is empty ");
            etDigit1.setText(digit);
        } else if (etDigit2.getText().toString().matches("")) {
            AppLog.Log(TAG, "etDigit1 is empty ");
            etDigit2.setText(digit);
        } else if (etDigit3.getText().toString().matches("")) {
            etDigit3.setText(digit);
            AppLog.Log(TAG, "etDigit1 is empty ");
        } else if (etDigit4.getText().toString().matches("")) {
            etDigit4.setText(digit);
            AppLog.Log(TAG, "etDigit1 is empty ");
        } else if (etDigit5.getText().toString().matches("")) {
            etDigit5.setText(digit);
            AppLog.Log(TAG, "etDigit1 is empty ");
        } else if (etDigit6.getText().toString().matches("")) {
            etDigit6.setText(digit);
        } else {
            AppLog.Log(TAG, "Code Number" + codeNumber);
        }
    }

    @Override
    protected boolean isValidate() {
        // On the phone screen, requires a non-empty number with no leading "+". On the code
        // screen, it checks only the first box, so any entry of at least one digit passes.
        if (viewSwitcher.getDisplayedChild() == 0) {
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                etPhoneNumber.setError(getString(R.string.text_enter_number));
                etPhoneNumber.requestFocus();
                return false;
            }
            if (etPhoneNumber.getText().toString().startsWith(countryCodePicker.getSelectedCountryCodeWithPlus())) {
                etPhoneNumber.setError(getString(R.string.text_invalid_number));
                etPhoneNumber.requestFocus();
                return false;
            }
            if (etPhoneNumber.getText().toString().startsWith("+")) {
                etPhoneNumber.setError(getString(R.string.text_invalid_number));
                etPhoneNumber.requestFocus();
                return false;
            }
        } else {
            if (TextUtils.isEmpty(etDigit1.getText().toString())) {
                Utility.showToast(getString(R.string.text_verification_code_required), activity);
                return false;
            }
        }

        return true;
    }


    @Override
    public void onProgressCancel() {
        // Called when the progress dialog is cancelled without a request type. It only removes the
        // dialog.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestType) {
        // Removes the dialog and cancels queued requests whose tag equals requestType. That
        // matches the tags 4 and 5 set in generatePin and validatePin.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestType);
    }

    @Override
    public void onTaskCompleted(String volleyResponse, int requestType) {
        // Type 4 is the generatePin response and type 5 the validatePin response. Both numbers are
        // passed when each request and its progress dialog are created.
        if (requestType == 4) {
            AppLog.Log(TAG, "Generate Pin Response: " + volleyResponse);
            Utility.removeCustomProgressDialog();
            if (mParseContent.isSuccess(volleyResponse)) {
                try {
                    JSONObject jsonObject = new JSONObject(volleyResponse);
                    // Copies msisdnOtp from the first element of the "data" array into
                    // Constants.OTP_CODE, which validatePin later sends. A parse failure is only
                    // printed, so the screen still advances and OTP_CODE keeps its earlier value.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject object = (JSONObject) jsonArray.get(0);
                        if (object.has("msisdnOtp")) {
                            Constants.OTP_CODE = object.getString("msisdnOtp");
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    tvSubCaption.setText(getString(R.string.text_verification_note) + " "
                            + countryCodePicker.getSelectedCountryCodeWithPlus()
                            + etPhoneNumber.getText().toString());
                    etDigit1.requestFocus();
                    // The first success moves to the code screen and installs a back handler that
                    // hides itself and returns to the phone screen. A later success, such as after
                    // a resend while the code screen is already showing, only shows a confirmation
                    // dialog.
                    if (viewSwitcher.getDisplayedChild() == 0) {
                        activity.showBackButton(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.showBackButton(false, null);
                                viewSwitcher.showPrevious();
                            }
                        });
                        viewSwitcher.showNext();
                    } else {
                        Utility.showOkDialog(activity, getString(R.string.app_name), getString(R.string.message_verification_code_success));

                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }

            } else {
                // On failure, the error code and message come from the response body, and the user
                // stays on the current screen.
                mParseContent.parseErrorCode(volleyResponse);
                String message = mParseContent.parseMessage(volleyResponse);
                Utility.showOkDialog(activity, getString(R.string.app_name), message);
            }
        } else if (requestType == 5) {
            AppLog.Log(TAG, "Validate Pin Response: " + volleyResponse);
            Utility.removeCustomProgressDialog();
            if (mParseContent.isSuccess(volleyResponse)) {

                // Writes the full international number and the validated flag "Y" onto the
                // logged-in user between beginTransaction and commitTransaction on mRealmDB.
                mRealmDB.beginTransaction();
                Constants.loggedInUser.setPhoneNumber(countryCodePicker.getSelectedCountryCodeWithPlus() + etPhoneNumber.getText().toString());
                Constants.loggedInUser.setMsisdnOtpValidated("Y");
                mRealmDB.commitTransaction();

                if (Constants.loggedInUser.getMsisdnOtpValidated() != null || Constants.loggedInUser.getMsisdnOtpValidated() != "") {
                    // Mirrors the validated flag into the activity's shared-preferences editor
                    // under the key "getMsisdnOtpValidated".
                    activity.sEditor.putString("getMsisdnOtpValidated", Constants.loggedInUser.getMsisdnOtpValidated());
                    activity.sEditor.commit();
                }
                // Saves the national number, without its dial code, only when a user id is already
                // stored.
                if (!TextUtils.isEmpty(mPreference.getUserId())) {
                    mPreference.putPhone(etPhoneNumber.getText().toString());
                }
                activity.gotopinHomeFrag();
            } else {
                mParseContent.parseErrorCode(volleyResponse);
                String message = mParseContent.parseMessage(volleyResponse);
                Utility.showOkDialog(activity, getString(R.string.app_name), message);
                // A rejected validation triggers the clear handler, which empties the boxes and
                // codeNumber so the user can key the code again.
                ivClear.performClick();
            }
        }
    }

    /**
     * Called from onCodeSent once Firebase has sent the SMS. It posts the user id and the
     * international number with a leading zero removed. For example, "0712345678" with "+254"
     * picked becomes "+254712345678", because replaceFirst drops the first "0", which is the
     * leading one here.
     */
    private void generatePin() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 4);
        String phoneNumber = etPhoneNumber.getText().toString();
        if (phoneNumber.startsWith("0")) {
            phoneNumber = phoneNumber.replaceFirst("0", "");
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(Constants.loggedInUser.getId()));
        params.put("msisdn", countryCodePicker.getSelectedCountryCodeWithPlus() + phoneNumber);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuser/generate_pin", params, false, 4, this, this, activity);
        mVolleyJsonRequest.setTag(4);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Posts the user id with Constants.OTP_CODE, the value saved from the generatePin response,
     * under request type 5. It runs only after Firebase sign-in succeeds.
     */
    private void validatePin(String code) {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 5);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(Constants.loggedInUser.getId()));
        params.put("msisdnOtp", Constants.OTP_CODE);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuser/validate_pin", params, false, 5, this, this, activity);
        mVolleyJsonRequest.setTag(5);
        mRequestQueue.add(mVolleyJsonRequest);
    }


    //Firebase Method and Override Listener
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        // Firebase calls this when it verifies the number without the user typing the code. If an
        // SMS code came with the credential, its characters are fed through setDigitToEditText
        // into the emptied boxes and codeNumber is set to it; the user still presses Verify. A
        // null SMS code, as with instant verification, shows a dialog instead.
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

            //Getting the code sent by SMS
            String code = phoneAuthCredential.getSmsCode();

            if (code != null) {
                Log.e("code", "SMS code received");
                code.split("");
                etDigit1.setText("");
                etDigit2.setText("");
                etDigit3.setText("");
                etDigit4.setText("");
                etDigit5.setText("");
                etDigit6.setText("");
                for (int i = 0; i < code.length(); i++) {
                    setDigitToEditText(String.valueOf(code.charAt(i)));
                }
                codeNumber = code;
                status = 2;
            } else {
                Utility.showOkDialog(activity, getString(R.string.app_name),
                        "Number is Already Verified");

            }

        }

        //this method is called when there is an error in verification
        @Override
        public void onVerificationFailed(FirebaseException e) {
            //displaying error message with firebase exception.
            status = 2;
            // Firebase could not send or verify the code, and its message is shown in a toast. The
            // screen stays where it is.
            Log.e("error OTP", e.getLocalizedMessage());
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Calls generatePin so the backend issues its OTP; the screen switches only when that
        // response arrives. The verification id is saved for verifyVerificationCode.
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            generatePin();
            Toast.makeText(getActivity(), "OTP sent to your number", Toast.LENGTH_SHORT).show();
            //storing the verification id that is sent to the user
            mVerificationId = s;
        }
    };


    /**
     * Sends dial code plus number to Firebase with a 60-second auto-retrieval timeout. Callbacks
     * run on the main thread so they can update views directly.
     */
    private void sendVerificationCode(String mobile,String code) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                code + mobile,
                60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallbacks);
    }

    /**
     * Shows the type-5 progress dialog, then builds a credential from the saved verification id
     * and the keyed code. Any exception while building it removes the dialog and stops the flow.
     */
    private void verifyVerificationCode(String code) {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 5);
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential);
        } catch (Throwable t) {
            Utility.removeCustomProgressDialog();
            t.printStackTrace();
        }

    }


    /**
     * The completion listener is scoped to the host activity. It removes the progress dialog
     * first, then on success calls validatePin, which shows its own dialog. Failures say whether
     * the code was rejected as invalid or something else went wrong.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        Utility.removeCustomProgressDialog();
                        if (task.isSuccessful()) {

                            validatePin(codeNumber);

                        } else {
                            Log.e("task exceptn", task.getException() + "");
                            //verification unsuccessful.. display an error message

                            String message = "Somthing is wrong, we will fix it soon...";

                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                message = "Invalid code entered...";
                            }
                            Utility.showOkDialog(activity, getString(R.string.app_name),
                                    message);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * On API levels above 21, collects the permissions not yet granted and requests them together
     * under requestCode, returning false. It returns true when none are missing or on older API
     * levels. perName and permission are read in parallel, so they must be the same length.
     */
    private boolean checkPermissions(String perName[], String permission[], int requestCode) {
        if (Build.VERSION.SDK_INT > 21) {
            List<String> mPermission = new ArrayList<>();
            List<String> mPermissionRationale = new ArrayList<>();
            for (int i = 0; i < perName.length; i++) {

                if (!addPermission(mPermission, permission[i])) {
                    mPermissionRationale.add(perName[i]);
                }

            }
            if (mPermission.size() > 0) {

                if (mPermissionRationale.size() > 0) {
                    requestPermissions(mPermission.toArray(new String[mPermission.size()]), requestCode);
                    return false;
                }
                requestPermissions(mPermission.toArray(new String[mPermission.size()]), requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is missing and no rationale should be shown.
     */
    private boolean addPermission(List<String> mPermissionList, String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(permission);

            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The two SMS request codes are handled here, and any other code is passed to the host
        // activity's handler.
        switch (requestCode) {
            case REQUEST_CODE_ASK_READ_SMS_PERMISSION: {
                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put("android.permission.READ_SMS", 0);
            }
            break;
            case REQUEST_CODE_ASK_RECEIVE_SMS_PERMISSION:
                break;
            default:
                activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
