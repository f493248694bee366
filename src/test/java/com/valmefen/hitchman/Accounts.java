package com.valmefen.hitchman;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valmefen.hitchman.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accounts made and signed in through the app's own sign-up and login screens.
 */
public final class Accounts {

    private static final AtomicInteger COUNT = new AtomicInteger();
    public static final String PASSWORD = "secret1";

    private Accounts() {
    }

    public static String newEmail() {
        return "user" + System.nanoTime() + "-" + COUNT.incrementAndGet() + "@example.com";
    }

    /** Registers the email on SignUpActivity and returns the intent it starts next (or null). */
    public static Intent signUp(String email, String password, String confirm) throws Exception {
        Backend.start();
        Constants.loggedInUser = null;
        Constants.AUTH = null;
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.etEmail)).setText(email);
        ((EditText) signUp.findViewById(R.id.etPassword)).setText(password);
        ((EditText) signUp.findViewById(R.id.etConfirmPassword)).setText(confirm);
        ((CheckBox) signUp.findViewById(R.id.cbAcknowledgement)).setChecked(true);
        signUp.findViewById(R.id.btnSignUp).performClick();
        return waitForNextActivity(signUp);
    }

    /** The permissions LoginActivity asks for, granted as a person would. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** Logs in on LoginActivity and returns the intent it starts next (or null). */
    public static Intent logIn(String email, String password) throws Exception {
        Backend.start();
        grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        return waitForNextActivity(login);
    }

    /** A new account, logged in; returns the MainActivity the login opens. */
    public static MainActivity newLoggedInUser() throws Exception {
        String email = newEmail();
        signUp(email, PASSWORD, PASSWORD);
        return Robolectric.buildActivity(MainActivity.class, logIn(email, PASSWORD)).setup().get();
    }

    /** Waits until the activity starts another or a dialog shows; the started intent, or null. */
    public static Intent waitForNextActivity(Activity activity) throws Exception {
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || !Ui.dialogText().isEmpty());
        return shadowOf(activity).getNextStartedActivity();
    }
}
