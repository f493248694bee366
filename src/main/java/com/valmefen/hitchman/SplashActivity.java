/*
 * Shows the animated logo, loads the saved auth token into Constants.AUTH, and then decides where
 * to go. If preferences say to keep the user logged in and hold a user id and token, it rebuilds
 * Constants.loggedInUser from the first AppUserDTO stored in Realm. Inside a write transaction it
 * overwrites that user's fields with the preference values, then opens MainActivity as a new task.
 * Any failure on that path cancels the open transaction and falls back to LoginActivity. Without a
 * remembered session it waits three seconds and then opens LoginActivity.
 */
package com.valmefen.hitchman;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;

import io.realm.Realm;

public class SplashActivity extends AppCompatActivity {

    IntentFilter filter;
    ImageView Logo;
    private PreferenceHelper mPreferenceHelper;
    Realm mRealmDB;
    String notificationData;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        mPreferenceHelper = new PreferenceHelper(this);
        // Default Realm instance, used below to read and update the stored user.
        mRealmDB = Realm.getDefaultInstance();
        Logo = findViewById(R.id.Logo);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Animation a = AnimationUtils.loadAnimation(this, R.anim.fadeout_imageview);
        Logo.startAnimation(a);


        //Load the token from preferences to new session
        Constants.AUTH = mPreferenceHelper.getAUTH();


        //Check if user is logged in and activate them here.
        if (mPreferenceHelper.getKeepUserLoggedIn()
                && !TextUtils.isEmpty(mPreferenceHelper.getUserId())
                && !TextUtils.isEmpty(Constants.AUTH)
                ) {

            // get(0) throws when no AppUserDTO is stored, and Integer.valueOf throws on a
            // non-numeric id. Both cases reach the catch, which sends the user to login instead.
            try {
                // The user is a Realm-managed object, so its setters must run inside a write
                // transaction. Committing writes the preference values back into the stored row.
                mRealmDB.beginTransaction();
                Constants.loggedInUser = mRealmDB.where(AppUserDTO.class).findAll().get(0);
                Constants.loggedInUser.setId(Integer.valueOf(mPreferenceHelper.getUserId()));
                Constants.loggedInUser.setUserSessionId(mPreferenceHelper.getSessionToken());
                Constants.loggedInUser.setEmail(mPreferenceHelper.getEmail());
                Constants.loggedInUser.setPhoneNumber(mPreferenceHelper.getPhone());
                Constants.loggedInUser.setSocialMediaId(mPreferenceHelper.getSocialId());
                Constants.loggedInUser.setMsisdnOtpValidated(mPreferenceHelper.getMsisdnOtpValidated());
                // Each optional id is applied only when its preference is non-empty. A missing
                // type, home, office or vehicle id keeps the value already stored in Realm.
                if (!TextUtils.isEmpty(mPreferenceHelper.getUserTypeId()))
                    Constants.loggedInUser.setType(Integer.valueOf(mPreferenceHelper.getUserTypeId()));
                if (!TextUtils.isEmpty(mPreferenceHelper.getHomeDetailId()))
                    Constants.loggedInUser.setUserHomeInfoId(Integer.valueOf(mPreferenceHelper.getHomeDetailId()));
                if (!TextUtils.isEmpty(mPreferenceHelper.getOfficeDetailId()))
                    Constants.loggedInUser.setUserOfficeInfoId(Integer.valueOf(mPreferenceHelper.getOfficeDetailId()));
                if (!TextUtils.isEmpty(mPreferenceHelper.getVehicleDetailId()))
                    Constants.loggedInUser.setUserVehicleInfoId(Integer.valueOf(mPreferenceHelper.getVehicleDetailId()));


                mRealmDB.commitTransaction();


                Intent y = new Intent(SplashActivity.this, MainActivity.class);
                if (notificationData != null)
                    y.putExtra("message", notificationData);

                // Together these flags start MainActivity in a fresh task, with the splash and any
                // older screens cleared.
                y.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                y.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                y.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(y);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } catch (Throwable t) {
                // The failure may happen mid-transaction; cancelling it discards the partial edits
                // to the stored user.
                if (mRealmDB.isInTransaction())
                    mRealmDB.cancelTransaction();
                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
                t.printStackTrace();
            }
        } else {
            // Without a remembered session, the logo stays on screen for 3000 ms before login
            // opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // This method will be executed once the timer is over
                    // Start the login activity

                    Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);


                    // close this activity
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back is ignored so the splash cannot be dismissed before it routes onward.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        super.onDestroy();
    }


}
