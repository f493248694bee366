/*
 * Plays one carpool's driver and rider through the daily ride screens under Robolectric, by
 * clicking the real buttons. RideFixtures.carpool() sets up the carpool. Each test opens My
 * Carpool for one account with openMyCarpool and clicks row or screen buttons. It then waits with
 * Backend.waitFor until the screen or the server has caught up. It checks both the shown texts and
 * the server rows read back through f.ride() and f.riderRow(). Screens are found by fragment tag
 * through RideFixtures.screen, and the private helpers cast views, test visibility and wait for
 * server-filled radio groups.
 */
package com.valmefen.hitchman;

import static com.valmefen.hitchman.RideFixtures.ok;
import static com.valmefen.hitchman.RideFixtures.openMyCarpool;
import static com.valmefen.hitchman.RideFixtures.row;
import static com.valmefen.hitchman.RideFixtures.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Daily rides against the backend stand-in, played by a driver and a rider of one carpool: my carpool
 * today, delays, cancellations, trip details and billing, reporting an issue; carpool rules and fines.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRidesTest {

    /**
     * JUnit runs this after every test, failed ones included, so whatever RideFixtures still holds
     * open from one test does not carry into the next.
     */
    @After
    public void closeTheRideScreen() {
        RideFixtures.close();
    }

    /**
     * Both screens fill their text from server replies, so each check first waits for the loaded
     * text and then asserts on it.
     */
    @Test
    public void rulesAndFinesOpenFromTheDrawer() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        RideFixtures.drawer(main, R.id.nav_carpool_rules);
        // The driver rules are loaded, so the test waits until they begin with the first numbered
        // rule; the rider heading is then checked as fixed text.
        Backend.waitFor(() -> text(main.findViewById(R.id.tvDriverRulesData)).startsWith("1. Be at the pickup point on time.\n2."));
        assertEquals("Rules for Riders", text(main.findViewById(R.id.tvRiderRulesHeading)));

        RideFixtures.drawer(main, R.id.nav_fines);
        Backend.waitFor(() -> Ui.texts(main.findViewById(R.id.MainLayout)).startsWith("Cancellation and Delay Charges\nCancelling"));
        // The fines screen must describe cancellation and delay charges without any mention of a
        // monthly bill.
        assertFalse(Ui.texts(main.findViewById(R.id.MainLayout)).contains("monthly bill"));
    }

    /**
     * Walks the driver through a ride in a fixed order: an early drop is refused, the leave-home
     * alert is sent, the rider is called, then the rider is picked up; finally the rider calls the
     * driver.
     */
    @Test
    public void myCarpoolTodayLeaveHomeAlertCallAndPickUp() throws Exception {
        RideFixtures f = RideFixtures.carpool();
        MainActivity main = openMyCarpool(f.driver.email);
        View screen = screen(main).getView();
        // The carpool screen names the car by the driver's id, as "CAR " followed by the id.
        assertTrue(Ui.texts(screen).contains("CAR " + f.driver.id));
        assertTrue(Ui.texts(row(main)).contains(f.rider.email));
        // Status labels carry a leading and trailing space, and every status check in this class
        // compares them exactly.
        assertEquals(" Not Picked ", text(row(main).findViewById(R.id.StatusVal)));

        // Drop is pressed before pick-up on purpose: while the rider is still not picked, the app
        // must refuse and show this message.
        row(main).findViewById(R.id.dropped_button).performClick();
        ok("Rider Cannot Dropped Before Being Picked");

        screen.findViewById(R.id.LeaveHomeRider).performClick();
        ok("Leaving Home Alert Sent To All Riders");
        // The alert is stored on today's ride row, whose leaveHomeAlertByDriverStatus becomes 1.
        assertEquals(1, f.ride().get("leaveHomeAlertByDriverStatus").getAsInt());

        row(main).findViewById(R.id.callbutton).performClick();
        // The dial may start after a reply, so the test waits with peekNextStartedActivity, which
        // leaves the intent queued, and then takes it with getNextStartedActivity.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tel:" + f.riderPhone, shadowOf(main).getNextStartedActivity().getData().toString());

        row(main).findViewById(R.id.pickedbutton).performClick();
        // The label changes only once the server has answered, and the rider's row then holds
        // pickupStatus 1.
        Backend.waitFor(() -> text(row(main).findViewById(R.id.StatusVal)).equals(" Picked "));
        assertEquals(1, f.riderRow().get("pickupStatus").getAsInt());

        // The rider's "Call Driver" dials the driver.
        MainActivity rider = openMyCarpool(f.rider.email);
        // The rider's row uses its own call button id, and it dials the driver's number.
        row(rider).findViewById(R.id.callbuttonDriver).performClick();
        Backend.waitFor(() -> shadowOf(rider).peekNextStartedActivity() != null);
        assertEquals("tel:" + f.driverPhone, shadowOf(rider).getNextStartedActivity().getData().toString());
    }

    /**
     * Picks the rider up, drops them, checks the fare on the trip details, marks it paid, then
     * reopens the details and turns the screen.
     */
    @Test
    public void dropShowsWhatTheRiderOwesAndTheDriverMarksItPaid() throws Exception {
        RideFixtures f = RideFixtures.carpool();
        MainActivity main = openMyCarpool(f.driver.email);
        row(main).findViewById(R.id.pickedbutton).performClick();
        Backend.waitFor(() -> text(row(main).findViewById(R.id.StatusVal)).equals(" Picked "));
        row(main).findViewById(R.id.dropped_button).performClick();
        // 6 km from the rider's home to office at the plan's Rs 8 a km for a carpool of one rider
        Backend.waitFor(() -> shown(screen(main, "fragment_trip_details")) && trip(main).contains("Trip Cost: Rs48"));
        // The whole trip text is the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(trip(main), trip(main).contains("Status: Dropped\n") && trip(main).contains("Rs48\nNot Paid\n"));

        screen(main, "fragment_trip_details").getView().findViewById(R.id.PaidButton).performClick();
        // Once marked paid, the "Not Paid" line is replaced by the paid amount.
        Backend.waitFor(() -> trip(main).contains("Paid : Rs 48"));

        main.onBackPressed();
        // idle runs the pending fragment transaction that Back queued, so the trip details are
        // gone before the check.
        RideFixtures.idle();
        assertFalse(shown(screen(main, "fragment_trip_details")));
        row(main).findViewById(R.id.detailsButtonDriver).performClick();
        // Reopened from the row, the details spell the currency "RS", unlike the "Rs" shown right
        // after marking paid; each assert matches its own text exactly.
        Backend.waitFor(() -> shown(screen(main, "fragment_trip_details")) && trip(main).contains("Paid : RS 48"));

        // Turned, the screen is built again, and Back still closes the trip details.
        MainActivity turned = RideFixtures.recreate();
        // After recreation the trip details are still attached to the new activity, so the
        // fragment is restored rather than lost.
        assertTrue(shown(screen(turned, "fragment_trip_details")));
        turned.onBackPressed();
        RideFixtures.idle();
        assertFalse(shown(screen(turned, "fragment_trip_details")));
    }

    /**
     * The rider requests a 10 minute delay, the driver approves it, and the driver then sends a 15
     * minute delay notice of their own.
     */
    @Test
    public void riderAsksForADelayTheDriverApprovesItAndSendsANotice() throws Exception {
        RideFixtures f = RideFixtures.carpool();
        MainActivity rider = openMyCarpool(f.rider.email);
        screen(rider).getView().findViewById(R.id.RequestDelayRide).performClick();
        // The delay choices come from the server, so choices waits until the group has children;
        // child 0 reads "5 Minutes" and child 1 is the 10 minutes checked later.
        RadioGroup times = choices(rider, "fragment_delayrequest", R.id.RGDelay);
        assertEquals("5 Minutes", text(times.getChildAt(0)));
        times.getChildAt(1).performClick();
        screen(rider, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Delay request sent successfully");
        assertFalse(shown(screen(rider, "fragment_delayrequest")));
        // Sending the request stores delayRequestStatus 2 on the rider's row.
        assertEquals(2, f.riderRow().get("delayRequestStatus").getAsInt());

        MainActivity driver = openMyCarpool(f.driver.email);
        // With a request pending, opening My Carpool as the driver brings up the approval screen
        // without any click.
        Backend.waitFor(() -> shown(screen(driver, "ApproveDelayRequestFragment")));
        View approve = screen(driver, "ApproveDelayRequestFragment").getView();
        assertTrue(Ui.texts(approve).contains("The " + f.rider.email + " has requested to delay ride by \n10 minutes"));
        approve.findViewById(R.id.SendButton).performClick();
        ok("Delay Request Accepted");
        assertFalse(shown(screen(driver, "ApproveDelayRequestFragment")));
        // After approval, the rider's status reads " Delay 10 minutes ", the option the rider
        // picked.
        Backend.waitFor(() -> text(row(driver).findViewById(R.id.StatusVal)).equals(" Delay 10 minutes "));

        // The driver's notice reuses the same delay screen and tag, and child 2 is 15 minutes,
        // stored in delayNoticeByDriverTimeMinutes.
        row(driver).findViewById(R.id.delayedbutton).performClick();
        choices(driver, "fragment_delayrequest", R.id.RGDelay).getChildAt(2).performClick();
        screen(driver, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Delay notice sent successfully");
        Backend.waitFor(() -> text(row(driver).findViewById(R.id.StatusVal)).equals(" Delay 15 minutes "));
        assertEquals(15, f.ride().get("delayNoticeByDriverTimeMinutes").getAsInt());
    }

    /**
     * A rider with no carpool sees it empty with Request Delay disabled; after joining while the
     * screen is open, a pause and resume reloads it and enables the button.
     */
    @Test
    public void aRiderWhoJoinsWhileMyCarpoolIsOpenGetsTheButtonsBack() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        CarpoolFixtures.User driver = CarpoolFixtures.user(1, area, 0), rider = CarpoolFixtures.user(2, area, 0.01);
        // This test builds its own activity controller rather than using openMyCarpool, so
        // anything RideFixtures holds is closed first.
        RideFixtures.close();
        ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class, Accounts.logIn(rider.email, Accounts.PASSWORD)).setup();
        RideFixtures.drawer(open.get(), R.id.nav_my_carpool);
        Backend.waitFor(() -> shown(screen(open.get())) && text(screen(open.get()).getView().findViewById(R.id.tvNoCarpool)).equals("Carpool Is Empty"));
        // The button view is kept from before the join; checking the same object later shows that
        // the reload updates the view in place.
        View delay = screen(open.get()).getView().findViewById(R.id.RequestDelayRide);
        assertFalse(delay.isEnabled());

        CarpoolFixtures.join(rider, driver);
        // The join happens behind the open screen, and only the resume makes it load the carpool
        // again.
        open.pause().resume();
        // A list adapter being set marks the reload as finished.
        Backend.waitFor(() -> RideFixtures.rows(open.get()).getAdapter() != null);
        assertTrue(delay.isEnabled());
        // The activity was built here, so the test takes it through pause, stop and destroy
        // itself.
        open.pause().stop().destroy();
    }

    /**
     * The rider cancels their own ride with a reason, the driver sees it and cancels today's whole
     * carpool, and the rider is told on opening the app.
     */
    @Test
    public void riderCancelsTheirRideThenTheDriverCancelsTodaysCarpool() throws Exception {
        RideFixtures f = RideFixtures.carpool();
        MainActivity rider = openMyCarpool(f.rider.email);
        screen(rider).getView().findViewById(R.id.CancelCarpoolRide).performClick();
        choices(rider, "fragment_delayrequest", R.id.RGCancelReason).getChildAt(1).performClick();
        screen(rider, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Cancel Reason sent Successfully");
        JsonObject row = f.riderRow();
        // The rider's cancel is stored on their riding row as cancelStatus 1, together with the
        // reason text.
        assertEquals(1, row.get("cancelStatus").getAsInt());
        assertEquals("I found another ride", row.get("cancelReason").getAsString());

        MainActivity driver = openMyCarpool(f.driver.email);
        assertEquals(" Cancelled ", text(row(driver).findViewById(R.id.StatusVal)));
        screen(driver).getView().findViewById(R.id.CancelCarpoolRide).performClick();
        choices(driver, "fragment_delayrequest", R.id.RGCancelReason).getChildAt(2).performClick();
        screen(driver, "fragment_delayrequest").getView().findViewById(R.id.SendInviteButton).performClick();
        ok("Cancelled Successfully");
        // The driver's third choice, at position 2, is stored as reason id 3 on the ride.
        assertEquals(3, f.ride().get("cancelByDriverReasonId").getAsInt());

        openMyCarpool(f.rider.email);
        // Opening My Carpool again as the rider shows a dialog saying the driver cancelled today's
        // carpool.
        Backend.waitFor(() -> Ui.dialogText().contains("Today's carpool has been cancelled by Driver"));
    }

    /**
     * Each side opens the trip details and reports the other, with the reasons offered to that
     * side.
     */
    @Test
    public void riderReportsTheDriverAndTheDriverTheRiderFromTheTripDetails() throws Exception {
        RideFixtures f = RideFixtures.carpool();
        int detail = f.riderRow().get("id").getAsInt();
        // Pick-up and drop are posted straight to the server, in that order, so that a completed
        // trip exists without clicking through the driver screens.
        Backend.post("carpool_riding_detail/save_picked", "id", detail, "pickupStatus", 1, "dropStatus", 0);
        Backend.post("carpool_riding_detail/save_dropped", "id", detail, "dropStatus", 1);
        MainActivity rider = openMyCarpool(f.rider.email);
        row(rider).findViewById(R.id.detailsbutton).performClick();
        report(rider, f.driver.email, "Driver was late\nDriver drove unsafely\nDriver was rude\n");

        MainActivity driver = openMyCarpool(f.driver.email);
        row(driver).findViewById(R.id.detailsButtonDriver).performClick();
        report(driver, f.rider.email, "Rider was late\nRider did not show up\nRider was rude\n");
    }

    /** Reports the one the trip details name, with the third reason of those offered. */
    private static void report(MainActivity main, String about, String reasonsOffered) throws Exception {
        Backend.waitFor(() -> shown(screen(main, "fragment_trip_details")));
        View link = screen(main, "fragment_trip_details").getView().findViewById(R.id.tvReportIssue);
        // The report link must be visible on a completed trip.
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // The report screen is a child of the trip details, so idle runs its transaction, and
        // screen is given both tags to find it.
        RideFixtures.idle();
        Fragment report = screen(main, "fragment_trip_details", "fragment_report_issue");
        // The report screen names the person being reported.
        assertTrue(Ui.texts(report.getView()).contains(about));
        Backend.waitFor(() -> ((ListView) report.getView().findViewById(R.id.ComplaintsList)).getAdapter() != null);
        ListView reasons = report.getView().findViewById(R.id.ComplaintsList);
        // A ListView gets no layout pass here on its own, so it is measured and laid out in a
        // large enough area for every reason to become a child view; without this, getChildAt(2)
        // would be null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 3000);
        // The reasons differ by side, driver-side ones for the rider and rider-side ones for the
        // driver, and they are compared as one joined text.
        assertEquals(reasonsOffered, Ui.texts(reasons));
        // Takingmobile is the control inside each reason row; row 2 is the third reason.
        reasons.getChildAt(2).findViewById(R.id.Takingmobile).performClick();
        report.getView().findViewById(R.id.btnSubmit).performClick();
        ok("Your issue has been reported.We will get back to you soon.");
        // Submitting closes the report screen.
        assertFalse(shown(report));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static boolean shown(Fragment f) {
        // True only when the fragment is found, is still added, and has built its view; any null
        // fragment counts as not shown.
        return f != null && f.isAdded() && f.getView() != null;
    }

    private static String trip(MainActivity main) {
        return Ui.texts(screen(main, "fragment_trip_details").getView());
    }

    /** The radio group of the delay/cancel screen, once the server's list has filled it. */
    private static RadioGroup choices(MainActivity main, String tag, int group) throws Exception {
        // The screen is looked up afresh on every poll and again after the wait, rather than kept,
        // so a screen added during the wait is still found.
        Backend.waitFor(() -> shown(screen(main, tag))
                && ((RadioGroup) screen(main, tag).getView().findViewById(group)).getChildCount() > 0);
        return screen(main, tag).getView().findViewById(group);
    }
}
