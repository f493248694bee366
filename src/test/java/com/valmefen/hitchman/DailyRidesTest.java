package com.valmefen.hitchman;

import static com.valmefen.hitchman.Issue7Fixtures.ok;
import static com.valmefen.hitchman.Issue7Fixtures.openMyCarpool;
import static com.valmefen.hitchman.Issue7Fixtures.row;
import static com.valmefen.hitchman.Issue7Fixtures.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Daily rides against the backend stand-in, played by a driver and a rider of one carpool: my carpool
 * today, delays, cancellations, trip details and billing, reporting an issue; carpool rules and fines.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRidesTest {

    @After
    public void closeTheRideScreen() {
        Issue7Fixtures.close();
    }

    @Test
    public void rulesAndFinesOpenFromTheDrawer() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        Issue7Fixtures.drawer(main, R.id.nav_carpool_rules);
        Backend.waitFor(() -> text(main.findViewById(R.id.tvDriverRulesData)).startsWith("1. Be at the pickup point on time.\n2."));
        assertEquals("Rules for Riders", text(main.findViewById(R.id.tvRiderRulesHeading)));

        Issue7Fixtures.drawer(main, R.id.nav_fines);
        Backend.waitFor(() -> Ui.texts(main.findViewById(R.id.MainLayout)).startsWith("Cancellation and Delay Charges\nCancelling"));
        assertFalse(Ui.texts(main.findViewById(R.id.MainLayout)).contains("monthly bill"));
    }

    @Test
    public void myCarpoolTodayLeaveHomeAlertCallAndPickUp() throws Exception {
        Issue7Fixtures f = Issue7Fixtures.carpool();
        MainActivity main = openMyCarpool(f.driverEmail);
        View screen = screen(main).getView();
        assertTrue(Ui.texts(screen).contains("LEA-1234"));
        assertTrue(Ui.texts(row(main)).contains(f.riderEmail));
        assertEquals(" Not Picked ", text(row(main).findViewById(R.id.StatusVal)));

        row(main).findViewById(R.id.dropped_button).performClick();
        ok("Rider Cannot Dropped Before Being Picked");

        screen.findViewById(R.id.LeaveHomeRider).performClick();
        ok("Leaving Home Alert Sent To All Riders");
        assertEquals(1, f.ride().getInt("leaveHomeAlertByDriverStatus"));

        row(main).findViewById(R.id.callbutton).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tel:" + f.riderPhone, shadowOf(main).getNextStartedActivity().getData().toString());

        row(main).findViewById(R.id.pickedbutton).performClick();
        Backend.waitFor(() -> text(row(main).findViewById(R.id.StatusVal)).equals(" Picked "));
        assertEquals(1, f.riderRow().getInt("pickupStatus"));
    }

    @Test
    public void dropShowsWhatTheRiderOwesAndTheDriverMarksItPaid() throws Exception {
        Issue7Fixtures f = Issue7Fixtures.carpool();
        MainActivity main = openMyCarpool(f.driverEmail);
        row(main).findViewById(R.id.pickedbutton).performClick();
        Backend.waitFor(() -> text(row(main).findViewById(R.id.StatusVal)).equals(" Picked "));
        row(main).findViewById(R.id.dropped_button).performClick();
        // 9 km from the rider's home to office at Rs 10 a km
        Backend.waitFor(() -> shown(screen(main, "fragment_trip_details")) && trip(main).contains("Trip Cost: Rs90"));
        assertTrue(trip(main), trip(main).contains("Status: Dropped\n") && trip(main).contains("Rs90\nNot Paid\n"));

        screen(main, "fragment_trip_details").getView().findViewById(R.id.PaidButton).performClick();
        Backend.waitFor(() -> trip(main).contains("Paid : Rs 90"));

        main.onBackPressed();
        Issue7Fixtures.idle();
        assertFalse(shown(screen(main, "fragment_trip_details")));
        row(main).findViewById(R.id.detailsButtonDriver).performClick();
        Backend.waitFor(() -> shown(screen(main, "fragment_trip_details")) && trip(main).contains("Paid : RS 90"));
    }

    @Test
    public void riderAsksForADelayTheDriverApprovesItAndSendsANotice() throws Exception {
        Issue7Fixtures f = Issue7Fixtures.carpool();
        MainActivity rider = openMyCarpool(f.riderEmail);
        screen(rider).getView().findViewById(R.id.RequestDelayRide).performClick();
        RadioGroup times = choices(rider, "fragment_delayrequest", R.id.RGDelay);
        assertEquals("5 Minutes", text(times.getChildAt(0)));
        times.getChildAt(1).performClick();
        screen(rider, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Delay request sent successfully");
        assertFalse(shown(screen(rider, "fragment_delayrequest")));
        assertEquals(2, f.riderRow().getInt("delayRequestStatus"));

        MainActivity driver = openMyCarpool(f.driverEmail);
        Backend.waitFor(() -> shown(screen(driver, "ApproveDelayRequestFragment")));
        View approve = screen(driver, "ApproveDelayRequestFragment").getView();
        assertTrue(Ui.texts(approve).contains("The " + f.riderEmail + " has requested to delay ride by \n10 minutes"));
        approve.findViewById(R.id.SendButton).performClick();
        ok("Delay Request Accepted");
        assertFalse(shown(screen(driver, "ApproveDelayRequestFragment")));
        Backend.waitFor(() -> text(row(driver).findViewById(R.id.StatusVal)).equals(" Delay 10 minutes "));

        row(driver).findViewById(R.id.delayedbutton).performClick();
        choices(driver, "fragment_delayrequest", R.id.RGDelay).getChildAt(2).performClick();
        screen(driver, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Delay notice sent successfully");
        Backend.waitFor(() -> text(row(driver).findViewById(R.id.StatusVal)).equals(" Delay 15 minutes "));
        assertEquals(15, f.ride().getInt("delayNoticeByDriverTimeMinutes"));
    }

    @Test
    public void riderCancelsTheirRideThenTheDriverCancelsTodaysCarpool() throws Exception {
        Issue7Fixtures f = Issue7Fixtures.carpool();
        MainActivity rider = openMyCarpool(f.riderEmail);
        screen(rider).getView().findViewById(R.id.CancelCarpoolRide).performClick();
        choices(rider, "fragment_delayrequest", R.id.RGCancelReason).getChildAt(1).performClick();
        screen(rider, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Cancel Reason sent Successfully");
        JSONObject row = f.riderRow();
        assertEquals(1, row.getInt("cancelStatus"));
        assertEquals("I found another ride", row.getString("cancelReason"));

        MainActivity driver = openMyCarpool(f.driverEmail);
        assertEquals(" Cancelled ", text(row(driver).findViewById(R.id.StatusVal)));
        screen(driver).getView().findViewById(R.id.CancelCarpoolRide).performClick();
        choices(driver, "fragment_delayrequest", R.id.RGCancelReason).getChildAt(2).performClick();
        screen(driver, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Cancelled Successfully");
        assertEquals(3, f.ride().getInt("cancelByDriverReasonId"));

        openMyCarpool(f.riderEmail);
        Backend.waitFor(() -> Ui.dialogText().contains("Today's carpool has been cancelled by Driver"));
    }

    @Test
    public void riderReportsTheDriverFromTheTripDetails() throws Exception {
        Issue7Fixtures f = Issue7Fixtures.carpool();
        int detail = f.riderRow().getInt("id");
        Issue7Fixtures.post("carpool_riding_detail/save_picked", "id", detail, "pickupStatus", 1, "dropStatus", 0);
        Issue7Fixtures.post("carpool_riding_detail/save_dropped", "id", detail, "dropStatus", 1);
        MainActivity rider = openMyCarpool(f.riderEmail);
        row(rider).findViewById(R.id.detailsbutton).performClick();
        Backend.waitFor(() -> shown(screen(rider, "fragment_trip_details")));
        assertTrue(trip(rider).contains(f.driverEmail));

        screen(rider, "fragment_trip_details").getView().findViewById(R.id.tvReportIssue).performClick();
        Issue7Fixtures.idle();
        Fragment report = screen(rider, "fragment_trip_details", "fragment_report_issue");
        Backend.waitFor(() -> ((ListView) report.getView().findViewById(R.id.ComplaintsList)).getAdapter() != null);
        ListView reasons = report.getView().findViewById(R.id.ComplaintsList);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 3000);
        assertEquals("Driver was late\nDriver drove unsafely\nDriver was rude\n", Ui.texts(reasons));
        reasons.getChildAt(2).findViewById(R.id.Takingmobile).performClick();
        report.getView().findViewById(R.id.btnSubmit).performClick();
        ok("Your issue has been reported.We will get back to you soon.");
        assertFalse(shown(report));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static boolean shown(Fragment f) {
        return f != null && f.isAdded() && f.getView() != null;
    }

    private static String trip(MainActivity main) {
        return Ui.texts(screen(main, "fragment_trip_details").getView());
    }

    /** The radio group of the delay/cancel screen, once the server's list has filled it. */
    private static RadioGroup choices(MainActivity main, String tag, int group) throws Exception {
        Backend.waitFor(() -> shown(screen(main, tag))
                && ((RadioGroup) screen(main, tag).getView().findViewById(group)).getChildCount() > 0);
        return screen(main, tag).getView().findViewById(group);
    }
}
