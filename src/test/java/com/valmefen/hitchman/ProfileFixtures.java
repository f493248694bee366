package com.valmefen.hitchman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valmefen.hitchman.fragments.ProfileFragment;
import com.valmefen.hitchman.utils.Constants;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/** A logged-in user on the Profile screen, picked photos, and reads of what the backend stored. */
final class ProfileFixtures {

    static ActivityController<MainActivity> controller;

    private ProfileFixtures() {
    }

    /**
     * A new user with a verified phone number (and type 1, a driver, when asked), logged in through
     * the screens, with Profile opened from the drawer.
     */
    static MainActivity openProfile(boolean driver) throws Exception {
        String email = Accounts.newEmail();
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        String id = String.valueOf(Constants.loggedInUser.getId());
        JSONObject pin = post("appuser/generate_pin", "id", id, "msisdn", "+923001234567").getJSONArray("data").getJSONObject(0);
        post("appuser/validate_pin", "id", id, "msisdnOtp", pin.getString("msisdnOtp"));
        if (driver)
            post("appuser/update_user_type", "id", id, "userTypeId", "1");
        controller = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email, Accounts.PASSWORD)).setup();
        settle();
        showProfile();
        return controller.get();
    }

    /** Opens Profile from the drawer and waits for its user data. */
    static void showProfile() throws Exception {
        MainActivity main = controller.get();
        Fragment before = profile();
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_profile));
        Backend.waitFor(() -> profile() != null && profile() != before && profile().isResumed());
        settle();
    }

    static ProfileFragment profile() {
        return (ProfileFragment) controller.get().getSupportFragmentManager().findFragmentByTag("fragment_profile");
    }

    /** The sub-screen of Profile with that tag, or null when it is not showing. */
    static Fragment screen(String tag) {
        Fragment f = profile().getChildFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() ? f : null;
    }

    /** Idles the main looper, then until no progress dialog shows. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog && d.isShowing());
        });
    }

    /** Waits for a dialog with that text (another may have shown after it), then closes it. */
    static void dialog(String text) throws Exception {
        Backend.waitFor(() -> showing(text) != null);
        showing(text).dismiss();
        settle();
    }

    private static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && !(d instanceof ProgressDialog) && Ui.texts(d.getWindow().getDecorView()).contains(text))
                return d;
        return null;
    }

    /**
     * Answers the cropper the screen just started: the cropper stand-in asks for an image, gets a
     * PNG file, and its result goes back to MainActivity while it is paused, as on a device.
     * (Robolectric's MediaStore.Images.Media.getBitmap gives the app a 100×100 bitmap for any Uri.)
     */
    static void pick() throws Exception {
        MainActivity main = controller.get();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(cropper).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        controller.resume();
        settle();
    }

    /** Width of the bitmap an image view shows, 0 when none. */
    static int shownWidth(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    /** A POST to the backend stand-in, as the app sends it. */
    static JSONObject post(String route, String... keysAndValues) throws Exception {
        return new JSONObject(Backend.post(route, (Object[]) keysAndValues).toString());
    }

    /** The photo the backend serves for that code, id and variant, or null. */
    static byte[] image(String code, Object id, String variant) throws Exception {
        HttpsURLConnection c = Backend.connect("https://backend.example/hitchman/api/image?code=" + code + "&id=" + id + "&variant=" + variant);
        return c.getResponseCode() == HttpURLConnection.HTTP_OK ? c.getInputStream().readAllBytes() : null;
    }
}
