package com.valmefen.hitchman;

import static com.valmefen.hitchman.Backend.post;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A driver and a rider of one carpool for the daily ride tests (CarpoolFixtures' users: signed up
 * through the app, profiles saved through the backend's routes; the rider asks to join and the
 * driver accepts), both with a verified phone number.
 */
final class RideFixtures {

    final CarpoolFixtures.User driver, rider;
    final String riderPhone = "+9230" + (System.nanoTime() % 100000000L), driverPhone = "+9231" + (System.nanoTime() % 100000000L);
    private static ActivityController<MainActivity> current;

    private RideFixtures() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        driver = CarpoolFixtures.user(1, area, 0);
        rider = CarpoolFixtures.user(2, area, 0.01);
        verifyPhone(rider, riderPhone);
        verifyPhone(driver, driverPhone);
        CarpoolFixtures.join(rider, driver);
    }

    private static void verifyPhone(CarpoolFixtures.User user, String phone) throws Exception {
        String pin = data(post("appuser/generate_pin", "id", user.id, "msisdn", phone)).get("msisdnOtp").getAsString();
        post("appuser/validate_pin", "id", user.id, "msisdnOtp", pin);
    }

    static RideFixtures carpool() throws Exception {
        return new RideFixtures();
    }

    /**
     * Logs the user in and opens "My carpool" from the drawer; returns the MainActivity. The previous
     * user's screen is closed first (its ride screen stops polling).
     */
    static MainActivity openMyCarpool(String email) throws Exception {
        close();
        current = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email, Accounts.PASSWORD)).setup();
        MainActivity main = current.get();
        drawer(main, R.id.nav_my_carpool);
        Backend.waitFor(() -> rows(main) != null && rows(main).getAdapter() != null);
        return main;
    }

    /** The open ride screen's activity as the system builds it again, e.g. after a rotation. */
    static MainActivity recreate() {
        current.recreate();
        idle();
        return current.get();
    }

    /** Closes the ride screen's activity, so that it stops polling. */
    static void close() {
        if (current != null)
            current.pause().stop().destroy();
        current = null;
    }

    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment screen(MainActivity main, String... tags) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("fragment_mycarpool");
        for (String tag : tags)
            f = f == null ? null : f.getChildFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** The ride rows of My carpool, laid out so that every row is bound. */
    static RecyclerView rows(MainActivity main) {
        Fragment f = screen(main);
        RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.CarpoolList);
        if (list != null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
        }
        return list;
    }

    /** The rider's row (the only one in these carpools). */
    static View row(MainActivity main) {
        return rows(main).getChildAt(0);
    }

    /** Waits for a dialog with that text and presses its OK. */
    static void ok(String text) throws Exception {
        Backend.waitFor(() -> Ui.dialogText().contains(text));
        Dialog d = ShadowDialog.getLatestDialog();
        View ok = d.findViewById(R.id.btnOk);
        (ok != null ? ok : d.findViewById(android.R.id.button1)).performClick();
        idle();
    }

    /** The rider's detail row of today's ride, as the server keeps it. */
    JsonObject riderRow() throws Exception {
        return ride().getAsJsonArray("carpoolRidingDetailDTList").get(0).getAsJsonObject();
    }

    JsonObject ride() throws Exception {
        return data(post("carpool_riding_detail/list_post_createif_notexist", "carpoolDriverAppUserId", driver.id));
    }

    private static JsonObject data(JsonObject answer) {
        return answer.getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
