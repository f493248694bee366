package com.valmefen.hitchman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmefen.hitchman.locationupdate.LocationUpdateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** Onboarding steps done through the screens, as a new user would, for the onboarding tests. */
final class OnboardingFixtures {

    private OnboardingFixtures() {
    }

    /** The screen MainActivity shows, once its pending transactions ran. */
    static Fragment shown(MainActivity main) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
    }

    static <T> T waitForScreen(MainActivity main, Class<T> screen) throws Exception {
        Backend.waitFor(() -> screen.isInstance(shown(main)));
        return screen.cast(shown(main));
    }

    /** Until the screen's requests are answered: no progress dialog is showing. */
    static void waitForReplies() throws Exception {
        Backend.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog && d.isShowing());
        });
    }

    /** The device reports where it is, to LocationUpdateService as LoginActivity starts it. */
    static void locate(double latitude, double longitude) {
        Accounts.grantPermissions();
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    /** The app started again: the splash resumes the kept session into a new MainActivity. */
    static MainActivity restart() {
        com.valmefen.hitchman.utils.Constants.loggedInUser = null;
        com.valmefen.hitchman.utils.Constants.AUTH = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Types the number, Continue, then the texted code on the keypad and Verify. */
    static void verify(MainActivity main, String number) throws Exception {
        View screen = waitForScreen(main, com.valmefen.hitchman.fragments.VerificationFragment.class).getView();
        ((EditText) screen.findViewById(R.id.etPhoneNumber)).setText(number);
        screen.findViewById(R.id.btnContinue).performClick();
        Backend.waitFor(() -> ((ViewSwitcher) screen.findViewById(R.id.viewSwitcher)).getDisplayedChild() == 1);
        typeCode(screen, PhoneAuthProvider.lastSentCode);
        screen.findViewById(R.id.btnVerify).performClick();
    }

    static void typeCode(View screen, String code) {
        int[] keys = {R.id.ivDigit0, R.id.ivDigit1, R.id.ivDigit2, R.id.ivDigit3, R.id.ivDigit4, R.id.ivDigit5,
                R.id.ivDigit6, R.id.ivDigit7, R.id.ivDigit8, R.id.ivDigit9};
        for (char c : code.toCharArray())
            screen.findViewById(keys[c - '0']).performClick();
    }

    /** The stand-in map on a pin screen, once it is ready. */
    static GoogleMap map(Fragment pinScreen) throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) pinScreen.getView().findViewById(R.id.mapView)).getMapAsync(map::set);
        Backend.waitFor(() -> map.get() != null);
        return map.get();
    }

    /** Pans the map of a pin screen to the point (after its saved pin loaded) and taps Save. */
    static void pin(Fragment pinScreen, double latitude, double longitude) throws Exception {
        waitForReplies();
        map(pinScreen).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pinScreen.getView().findViewById(R.id.SaveLocationButton).performClick();
    }

    /** Taps the time field and sets the time in the picker it opens. */
    static void pickTime(TextView field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** What the backend stand-in answers to a POST, read straight from it (data[0], or null). */
    static JsonObject serverRecord(String path, Object... pairs) throws Exception {
        JsonArray data = Backend.post(path, pairs).getAsJsonArray("data");
        return data.isEmpty() ? null : data.get(0).getAsJsonObject();
    }
}
