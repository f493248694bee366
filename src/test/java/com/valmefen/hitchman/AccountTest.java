/*
 * Robolectric JUnit tests that drive the app's account screens against the backend that
 * Backend.start launches: sign-up, login, Facebook login, forgotten password, resuming a stored
 * session and the home info list. Most tests make a fresh account with Accounts.signUp, which
 * clears Constants.loggedInUser and Constants.AUTH, fills the form and returns the intent the
 * screen starts next, or null when a dialog shows instead. Each check reads a started intent, the
 * latest dialog's text, the static Constants fields or the default Realm, so a test clears any of
 * these it relies on before checking it.
 */
package com.valmefen.hitchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.fragments.ForgetPassword;
import com.valmefen.hitchman.locationupdate.LocationUpdateService;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;

/** Sign up, log in (also with Facebook), forgot password and session resume, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void signUpOpensMainRejectsMismatchAndTakenEmailAndShowsTheTerms() throws Exception {
        String email = Accounts.newEmail();
        // Matching password and confirmation with the acknowledgement ticked, so the sign-up
        // succeeds and the returned intent is the next screen.
        Intent next = Accounts.signUp(email, "abcd1", "abcd1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, Constants.loggedInUser.getEmail());

        // A second sign-up screen with confirmation "abcd2" against password "abcd1"; the
        // acknowledgement box is left unticked because the mismatch is expected to be reported on
        // the confirm field.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) signUp.findViewById(R.id.etEmail)).setText(Accounts.newEmail());
        ((EditText) signUp.findViewById(R.id.etPassword)).setText("abcd1");
        ((EditText) signUp.findViewById(R.id.etConfirmPassword)).setText("abcd2");
        signUp.findViewById(R.id.btnSignUp).performClick();
        assertEquals(signUp.getString(R.string.text_password_does_not_match),
                ((EditText) signUp.findViewById(R.id.etConfirmPassword)).getError().toString());
        signUp.findViewById(R.id.termsOfAgreement).performClick();
        // The terms open in a dialog whose custom content holds the WebView as its first child.
        ViewGroup terms = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        assertEquals(Constants.terms_and_conditions, shadowOf((WebView) terms.getChildAt(0)).getLastLoadedUrl());
        // Fetches the same terms address through Backend.connect, which uses the app's own SSL
        // socket factory, to check that the backend really serves the page.
        try (InputStream page = Backend.connect(Constants.terms_and_conditions).getInputStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>Terms of agreement</h2>"));
        }

        // The email registered at the start is used again; Accounts.signUp returns null because a
        // dialog shows instead of a new screen, and its text should say the address is already
        // taken.
        assertNull(Accounts.signUp(email, "abcd1", "abcd1"));
        assertTrue(Ui.dialogText(), Ui.dialogText().toLowerCase().contains("already"));
    }

    @Test
    public void logInStoresTheUserAndWrongPasswordShowsTheServerMessage() throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        // Cleared so that the email check after login can only pass if the login itself stored the
        // user.
        Constants.loggedInUser = null;

        // A wrong password starts no screen, so waitForNextActivity ends on the dialog and returns
        // null.
        assertNull(Accounts.logIn(email, "wrong-password"));
        assertTrue(Ui.dialogText().toLowerCase().contains("password"));

        Intent next = Accounts.logIn(email, Accounts.PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, Constants.loggedInUser.getEmail());
        // Besides the static field, the login is expected to save the user to the default Realm;
        // get(0) reads the first stored AppUserDTO.
        assertEquals(email, Realm.getDefaultInstance().where(AppUserDTO.class).findAll().get(0).getEmail());
    }

    @Test
    public void facebookLoginFindsOrCreatesTheAccount() throws Exception {
        // No sign-up runs in this test, so the backend is started and the login permissions
        // granted here.
        Backend.start();
        Accounts.grantPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ibFacebook).performClick();
        Intent next = Accounts.waitForNextActivity(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The expected address is the one this test fixes for the Facebook account; the check is
        // that MainActivity opens with that user logged in.
        assertEquals("1000000001@hitchman.com", Constants.loggedInUser.getEmail());
    }

    @Test
    public void forgotPasswordAnswersForKnownAndUnknownEmails() throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        Constants.loggedInUser = null;

        ForgetPassword screen = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.etEmail)).setText(email);
        screen.findViewById(R.id.btnForgetPassword).performClick();
        // The reset is answered asynchronously, so the main looper is run until some dialog text
        // appears.
        Backend.waitFor(() -> !Ui.dialogText().isEmpty());
        assertTrue(Ui.dialogText().contains("An email will be sent to your registered email."));

        ForgetPassword other = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        ((EditText) other.findViewById(R.id.etEmail)).setText(Accounts.newEmail());
        other.findViewById(R.id.btnForgetPassword).performClick();
        // The earlier dialog may still be the latest one, so the wait also requires its text to
        // differ from the first answer.
        Backend.waitFor(() -> !Ui.dialogText().isEmpty() && !Ui.dialogText().contains("An email will"));
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("No account is registered with this email."));
    }

    @Test
    public void aKeptSessionResumesStraightIntoMain() throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        // Logging in and opening MainActivity with the login's intent leaves a stored session for
        // the splash screen to resume.
        Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email, Accounts.PASSWORD)).setup();

        // Both in-memory fields are cleared so the splash screen has to rebuild the session from
        // what was stored.
        Constants.loggedInUser = null;
        Constants.AUTH = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, Constants.loggedInUser.getEmail());
        // Services started during the splash are cleared so the next started service read below is
        // one MainActivity started.
        shadowOf(splash).clearStartedServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(LocationUpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aKeptSessionWithoutAStoredUserFallsBackToLoginAndANewAccountOpensMain() throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email, Accounts.PASSWORD)).setup();
        // Deleting every stored AppUserDTO keeps the session but leaves no user to restore, which
        // sends the splash screen to LoginActivity.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(AppUserDTO.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A brand-new account must still open MainActivity after the fallback.
        Intent next = Accounts.signUp(Accounts.newEmail(), Accounts.PASSWORD, Accounts.PASSWORD);
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void homeScreenListsEveryInfoTextForTheUsersType() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        main.gotoMainFragment();
        // The home fragment fills its list after a backend answer, so the wait lasts until the
        // RecyclerView exists and has an adapter.
        Backend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.InfoList);
            return list != null && list.getAdapter() != null;
        });
        RecyclerView list = main.findViewById(R.id.InfoList);
        // A RecyclerView creates row views only when laid out; the 1000 by 5000 layout makes room
        // for every row before their texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Ui.texts(list).contains("Need help? Contact support from the menu."));
    }
}
