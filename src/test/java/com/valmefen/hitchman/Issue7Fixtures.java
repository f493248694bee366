package com.valmefen.hitchman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

/**
 * A driver and a rider of one carpool for the daily ride tests: both sign up through the app, their
 * profiles are filled through the backend's routes, the rider asks to join and the driver accepts.
 */
public final class Issue7Fixtures {

    public final String driverEmail = Accounts.newEmail(), riderEmail = Accounts.newEmail();
    public int driverId, riderId;
    public final String riderPhone = "+9230" + (System.nanoTime() % 100000000L);

    private static ActivityController<MainActivity> current;

    private Issue7Fixtures() {
    }

    public static Issue7Fixtures carpool() throws Exception {
        Issue7Fixtures f = new Issue7Fixtures();
        f.driverId = f.member(f.driverEmail, 1, 31.52, 74.35, 31.47, 74.41);
        f.riderId = f.member(f.riderEmail, 2, 31.53, 74.34, 31.47, 74.40);
        post("appuservehicleinfo/create", "appUserId", f.driverId, "vehicleNo", "lea-1234", "companyId", 1,
                "brandNameId", 1, "colorId", 1);
        String pin = data(post("appuser/generate_pin", "id", f.riderId, "msisdn", f.riderPhone)).getString("msisdnOtp");
        post("appuser/validate_pin", "id", f.riderId, "msisdnOtp", pin);
        int carpool = data(post("carpool/list_post", "driverAppUserId", f.driverId)).getInt("id");
        int invitation = data(post("invitations/send_invitation_fromrider", "carpoolId", carpool, "senderAppUserId", f.riderId,
                "receiverAppUserId", f.driverId, "homeMorningPickTimeClockStr", "07:40", "officeEveningPickTimeClockStr", "17:40"))
                .getInt("id");
        post("invitations/accept_reject_invite", "id", invitation, "invitationStatus", 1, "appUserId", f.driverId);
        return f;
    }

    /** Signs up through the app, then sets the type, home and office. */
    private int member(String email, int type, double homeLat, double homeLong, double officeLat, double officeLong)
            throws Exception {
        Accounts.signUp(email, Accounts.PASSWORD, Accounts.PASSWORD);
        int id = Constants.loggedInUser.getId();
        post("appuser/update_user_type", "id", id, "userTypeId", type);
        post("appuserhomeinfo/create", "appUserId", id, "locationName", "Home of " + email, "latitude", homeLat,
                "longitude", homeLong);
        post("appuserofficeinfo/create", "appUserId", id, "locationName", "Office of " + email, "latitude", officeLat,
                "longitude", officeLong);
        return id;
    }

    /**
     * Logs the user in and opens "My carpool" from the drawer; returns the MainActivity. The previous
     * user's screen is closed first (its ride screen stops polling).
     */
    public static MainActivity openMyCarpool(String email) throws Exception {
        close();
        current = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(email, Accounts.PASSWORD)).setup();
        MainActivity main = current.get();
        drawer(main, R.id.nav_my_carpool);
        Backend.waitFor(() -> rows(main) != null && rows(main).getAdapter() != null);
        return main;
    }

    /** Closes the ride screen's activity, so that it stops polling. */
    public static void close() {
        if (current != null)
            current.pause().stop().destroy();
        current = null;
    }

    public static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment screen(MainActivity main, String... tags) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("fragment_mycarpool");
        for (String tag : tags)
            f = f == null ? null : f.getChildFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** The ride rows of My carpool, laid out so that every row is bound. */
    public static RecyclerView rows(MainActivity main) {
        Fragment f = screen(main);
        RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.CarpoolList);
        if (list != null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
        }
        return list;
    }

    /** The rider's row (the only one in these carpools). */
    public static View row(MainActivity main) {
        return rows(main).getChildAt(0);
    }

    /** Waits for a dialog with that text and presses its OK. */
    public static void ok(String text) throws Exception {
        Backend.waitFor(() -> Ui.dialogText().contains(text));
        Dialog d = ShadowDialog.getLatestDialog();
        View ok = d.findViewById(R.id.btnOk);
        (ok != null ? ok : d.findViewById(android.R.id.button1)).performClick();
        idle();
    }

    /** The rider's detail row of today's ride, as the server keeps it. */
    public JSONObject riderRow() throws Exception {
        JSONArray rows = ride().getJSONArray("carpoolRidingDetailDTList");
        return rows.getJSONObject(0);
    }

    public JSONObject ride() throws Exception {
        return data(post("carpool_riding_detail/list_post_createif_notexist", "carpoolDriverAppUserId", driverId));
    }

    private static JSONObject data(JSONObject answer) throws Exception {
        return answer.getJSONArray("data").getJSONObject(0);
    }

    /** POSTs the key/value pairs as JSON strings to the backend and returns its answer. */
    public static JSONObject post(String path, Object... kv) throws Exception {
        Backend.start();
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2)
            body.put((String) kv[i], String.valueOf(kv[i + 1]));
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://backend.example/hitchman/api/" + path).openConnection();
        c.setSSLSocketFactory(Utility.createSslSocketFactory());
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            JSONObject answer = new JSONObject(in.useDelimiter("\\A").next());
            if (answer.getInt("status") != 1)
                throw new AssertionError(path + ": " + answer.getString("message"));
            return answer;
        }
    }
}
