/*
 * Lets the logged-in user pick whether they drive, ride or both, saves that choice on the server,
 * and then stores it locally. The radio group listener keeps accountType at 1, 2 or 3 as buttons
 * are checked, and onCreateView preselects the stored type so the field starts filled in. Tapping
 * save calls updateUserType, which posts the choice under request code 37. onTaskCompleted then
 * writes the choice to the Realm user and to shared preferences, and opens the first setup screen
 * that is still unfinished. The back button is shown, and back presses remove this fragment, only
 * when it was opened from Profile.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

public class ConfigurationFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {
    private static final String TAG = HomeInfoFragment.class.getSimpleName();
    RadioGroup RGCarpool;
    RadioButton driveChkbx;
    RadioButton rideChkbx;
    RadioButton bothChkbx;
    TextView tvSavetxt;
    private View mView;
    Button btnBack;
    /**
     * Stays "" unless the FROM argument is Profile, so the case-insensitive check in onBackPressed
     * never sees null.
     */
    String From = "";
    private PreferenceHelper mPreference;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;
    Realm mRealmDB;
    /**
     * Holds 0 (the int default) until a button is checked, then 1 for driveChkbx, 2 for rideChkbx
     * and 3 for bothChkbx; updateUserType sends this value and onTaskCompleted stores it.
     */
    private int accountType;

    /**
     * onCreateView calls getArguments() directly, so the fragment relies on this factory to attach
     * a Bundle holding FROM.
     */
    public static ConfigurationFragment newInstance(String from) {
        ConfigurationFragment mFragmentHitchman = new ConfigurationFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("FROM", from);
        mFragmentHitchman.setArguments(mBundle);
        return mFragmentHitchman;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance has its own Volley queue over a HurlStack using Utility's socket factory;
        // onDestroyView cancels its tag-37 requests and onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_configuration, container, false);
        // Uses the same name that removeFragment looks up as a fragment tag, so the fragment is
        // expected to be added under that tag.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_configuration";
        mRealmDB = Realm.getDefaultInstance();
        RGCarpool = mView.findViewById(R.id.RGCarpool);
        driveChkbx = mView.findViewById(R.id.driveChkbx);
        rideChkbx = mView.findViewById(R.id.rideChkbx);
        bothChkbx = mView.findViewById(R.id.bothChkbx);
        tvSavetxt = mView.findViewById(R.id.tvSavetxt);
        tvSavetxt.setOnClickListener(ConfigurationFragment.this);
        btnBack = mView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        RGCarpool.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves accountType unchanged.
                if (i == R.id.driveChkbx) {
                    accountType = 1;
                } else if (i == R.id.rideChkbx) {
                    accountType = 2;
                } else if (i == R.id.bothChkbx) {
                    accountType = 3;
                }
            }
        });

        // Only a FROM of Profile, in any letter case, shows btnBack and copies the value into
        // From; any other value, including null, hides btnBack and leaves From empty.
        if (getArguments().getString("FROM") != null && getArguments().getString("FROM").equalsIgnoreCase("Profile")) {
            mView.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            From = getArguments().getString("FROM");
        } else {
            mView.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }


        //Preselect the current account type if set
        if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
            // The group listener is attached above, before this runs. So setChecked here also sets
            // accountType to the stored type. Types 1, 2 and 3 are preselected.
            driveChkbx.setChecked(true);
        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
            rideChkbx.setChecked(true);
        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 3) {
            bothChkbx.setChecked(true);
        }

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.showTitle(false);
        activity.showLogo(true);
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
    public void onDestroyView() {
        // Cancels a save still in flight, since updateUserType tags its request with 37, and then
        // closes the Realm that onCreateView opened.
        mRequestQueue.cancelAll(37);
        if (mRealmDB != null && !mRealmDB.isClosed()) {
            mRealmDB.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSavetxt:
                updateUserType();
                break;
            case R.id.btnBack:
                removeFragment("fragment_configuration");
                break;
            case R.id.btnMenu:
                activity.gotoMainFragment();
                break;
        }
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

    public void removeFragment(String tag) {
        // If no fragment has that tag, nothing happens; any Throwable from the fragment manager is
        // printed and swallowed.
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        // 37 is the code updateUserType uses for the dialog, the service code and the tag;
        // responses with any other code are ignored.
        if (serviceCode == 37) {
            AppLog.Log(TAG, "Set Account Type Response: " + response);
            Utility.removeCustomProgressDialog();
            if (mParseContent.isSuccess(response)) {
                if (Constants.loggedInUser != null) {
                    // The new type is written inside a Realm transaction on mRealmDB, and only
                    // when a logged-in user exists.
                    mRealmDB.beginTransaction();
                    Constants.loggedInUser.setType(accountType);
                    mRealmDB.commitTransaction();
                    mRealmDB.close();
                }
                // Kept where MainActivity reads the type when it starts again.
                activity.sEditor.putInt("getType", accountType);
                activity.sEditor.commit();

                // Setup checks run in a fixed order and the first missing step wins: home info,
                // office info, commute timing, type, then vehicle info. For example, a user with
                // home and office ids but a commute timing id of 0 goes to the commute timing
                // screen.
                if (Constants.loggedInUser.getUserHomeInfoId() == null || Constants.loggedInUser.getUserHomeInfoId() == 0) {
                    activity.gotopinHomeFrag();
                } else if (Constants.loggedInUser.getUserOfficeInfoId() == null || Constants.loggedInUser.getUserOfficeInfoId() == 0) {
                    activity.gotopinOfficeFrag();
                } else if (Constants.loggedInUser.getUserCommuteTimingId() == null || Constants.loggedInUser.getUserCommuteTimingId() == 0) {
                    activity.gotoCommuteTimingFragment();
                } else if (Constants.loggedInUser.getType() == null || Constants.loggedInUser.getType() == 0) {
                    activity.gotoConfigurationFragment();
                } else if ((Constants.loggedInUser.getUserVehicleInfoId() == null || Constants.loggedInUser.getUserVehicleInfoId() == 0) && Constants.loggedInUser.getType() == 1) {
                    activity.gotoVehicleInfoFragment();
                } else {
                    activity.gotoMainFragment();
                }


            } else {
                // On failure the user's type is left as it was, and the server's message is shown
                // in an OK dialog.
                mParseContent.parseErrorCode(response);
                String msg = mParseContent.parseMessage(response);
                Utility.showOkDialog(activity, getString(R.string.app_name), msg);
            }
        }
    }

    private void updateUserType() {
        // The true flag makes the dialog cancelable, and cancelling it reaches
        // onProgressCancel(37).
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 37);

        HashMap<String, String> hmUserInfo = new HashMap<>();
        hmUserInfo.put("id", String.valueOf(Constants.loggedInUser.getId()));
        // Sent as text, e.g. "2" after rideChkbx is checked, or "0" if no button was ever checked.
        hmUserInfo.put("userTypeId", String.valueOf(accountType));

        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/appuser/update_user_type", hmUserInfo, true, 37, this, this, activity);
        mVolleyJsonRequest.setTag(37);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    @Override
    public boolean onBackPressed() {
        // From is only non-empty when opened from Profile; in every other case nothing is removed
        // but true is still returned.
        if (From.equalsIgnoreCase("Profile")) {
            removeFragment("fragment_configuration");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }
        return true;
    }

    @Override
    public int getBackPriority() {
        // Same priority that CorporateEmailFragment returns.
        return 2000;
    }

    @Override
    protected boolean isValidate() {
        // Always true; onClick calls updateUserType without consulting it.
        return true;
    }
}
