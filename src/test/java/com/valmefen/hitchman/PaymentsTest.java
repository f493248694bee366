/*
 * Robolectric tests of the payment screens, with carpools, rides and bills made through backend
 * routes by the fixtures before a user's MainActivity is opened. Each test picks drawer items,
 * waits until backend-loaded text shows in the fragment container, then asserts on the collected
 * view texts. The history tests call pageSize(main, 1) before opening a list, so their two rows
 * arrive as two pages. The rows helper lays the RecyclerView out on each poll, which both binds
 * the rows and lets the screen ask for the next page.
 */
package com.valmefen.hitchman;

import static com.valmefen.hitchman.CarpoolFixtures.open;
import static com.valmefen.hitchman.CarpoolFixtures.user;
import static com.valmefen.hitchman.PaymentFixtures.driverOf;
import static com.valmefen.hitchman.PaymentFixtures.leave;
import static com.valmefen.hitchman.PaymentFixtures.ride;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valmefen.hitchman.CarpoolFixtures.User;
import com.valmefen.hitchman.fragments.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The payment plan, payment summary, payment history and transaction history, with rides and payments made through the backend. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    @Test
    public void thePaymentPlanShowsADriversSharesAndARidersRatesAndDistance() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        MainActivity main = open(user(1, area, 0));
        Fragment profile = openPlan(main);
        // The plan is loaded from the backend, so its last rate must show before the whole screen
        // is read.
        waitForText(main, "Rs 7/Km");
        String plan = screen(main);
        assertTrue(plan, plan.contains("Driver Plan") && plan.contains("Fuel Share From Rider  3")
                && plan.contains("Your fuel share per km from each rider\n") && plan.contains("Rs 5/Km") && plan.contains("Rs 4/Km"));
        // Back pops the plan off Profile's child fragments, and idling the looper runs that pop
        // before the tag lookup.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(profile.getChildFragmentManager().findFragmentByTag("fragmentpaymentplan"));

        // A second user of type 2 at a nearby offset sees the rider's version of the plan.
        MainActivity riderMain = open(user(2, area, 0.01));
        openPlan(riderMain);
        waitForText(riderMain, "Rs 8/Km");
        plan = screen(riderMain);
        assertTrue(plan, plan.contains("Rate with Rider 3") && plan.contains("6 Km") && plan.contains("Your rate per km by number of riders\n")
                && plan.contains("Rs 8/Km") && plan.contains("Rs 6/Km") && plan.contains("Rs 5/Km"));
    }

    @Test
    public void aDriversSummaryShowsEarningsAndDuesAndItsHistoryTheRidesPayments() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        User rider = user(2, area, 0.01), driver = driverOf(rider, area, 0);
        // A second rider joins the same driver, so the ride has two riders to pick up, drop and
        // bill.
        CarpoolFixtures.join(user(2, area, 0.02), driver);
        ride(driver, "1");
        MainActivity main = open(driver);
        drawer(main, R.id.nav_payment_summary);
        // Two riders of 6 km each pay the plan's Rs 6 a km; the driver earns Rs 5 a km of each
        waitForText(main, "Rs 60");
        String summary = screen(main);
        // Rs 12 is the gap between what the riders pay, 2 × 6 km × Rs 6 = 72, and what the driver
        // earns, 60.
        assertTrue(summary, summary.contains("Driver Payment Summary") && summary.contains("Rs 12")
                && summary.contains(new SimpleDateFormat("MMM dd, yyyy").format(new Date())));

        main.findViewById(R.id.btnPaymentHistory).performClick();
        String row = rows(main, 1);
        // The row is one rider's share, 6 km × Rs 6 = 36, alongside the ride's totals of 72, 60
        // and 12.
        assertTrue(row, row.contains(rider.email) && row.contains("Rs 36\n") && row.contains("Rs 72.0")
                && row.contains("Rs 60.0") && row.contains("Rs 12.0") && row.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The history list is gone once back returns to the summary.
        assertNull(main.findViewById(R.id.mRecyclerView));
    }

    @Test
    public void aDriverWithoutRidesIsToldTheCarpoolIsEmpty() throws Exception {
        // This driver has no carpool riders or rides, so opening the history brings up the
        // empty-carpool dialog.
        MainActivity main = open(user(1, CarpoolFixtures.newArea(), 0));
        drawer(main, R.id.nav_payment_summary);
        main.findViewById(R.id.btnPaymentHistory).performClick();
        Backend.waitFor(() -> Ui.dialogText().contains("Your carpool is empty right now please add someone to carpool first"));
    }

    @Test
    public void aRiderPagesThroughTheirPaymentHistoryAsTheListScrolls() throws Exception {
        User rider = riderOfTwoCarpools()[0];
        MainActivity main = open(rider);
        // The page size must be set before the drawer creates the summary fragment, since the
        // callback only acts on fragment creation.
        PaymentFixtures.pageSize(main, 1);
        drawer(main, R.id.nav_payment_summary);
        waitForText(main, "Rider Payment Summary");
        main.findViewById(R.id.btnPaymentHistory).performClick();
        // Two rows at one row a page means the second page was fetched; the unpaid row is 6 km ×
        // Rs 8 = 48.
        Backend.waitFor(() -> rows(main, 2).contains("Rs 48\n"));
        String rows = rows(main, 2);
        assertTrue(rows, rows.contains("Rs 48 N/P") && rows.contains("6 KM") && rows.contains("Rs 8") && rows.contains("Dropped"));
    }

    @Test
    public void theTransactionHistoryPagesAsTheListScrollsAndARowOpensTheTrip() throws Exception {
        User[] users = riderOfTwoCarpools();
        MainActivity main = open(users[0]);
        PaymentFixtures.pageSize(main, 1);
        drawer(main, R.id.nav_transaction_history);
        // There is one row per carpool, each named after its driver's office.
        Backend.waitFor(() -> rows(main, 2).contains("Office of " + users[1].email));
        String rows = rows(main, 2);
        assertTrue(rows, rows.contains("Office of " + users[2].email) && rows.contains("07:30:00"));

        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // Only the row of the first driver's trip is clicked to open its details.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Ui.texts(list.getChildAt(i)).contains("Office of " + users[1].email))
                list.getChildAt(i).findViewById(R.id.TopView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment trip = OnboardingFixtures.shown(main).getChildFragmentManager().findFragmentByTag("fragment_trip_history_details");
        // The details' rider list binds its rows only after a layout pass.
        layOut(trip.getView().findViewById(R.id.RiderList));
        String details = Ui.texts(trip.getView());
        assertTrue(details, details.contains("Cost: 44") && details.contains("Pick Address: 07:30:00")
                && details.contains("Home of " + users[0].email) && details.contains("Verified"));
        // The back button must remove the details fragment, not just hide it.
        trip.getView().findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trip.isAdded());
    }

    // ---- helpers ----

    /** A rider whose first carpool's ride is paid and whose second carpool's ride is not: {rider, first driver, second driver}. */
    private static User[] riderOfTwoCarpools() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        // The rider leaves the first carpool before joining the second, because leave reads the
        // rider's first carpool only.
        User rider = user(2, area, 0.01), first = driverOf(rider, area, 0);
        ride(first, "1");
        leave(rider);
        User second = driverOf(rider, area, 0.02);
        ride(second, "2");
        return new User[]{rider, first, second};
    }

    private static Fragment openPlan(MainActivity main) throws Exception {
        drawer(main, R.id.nav_profile);
        // The Profile fragment and its payment plan link both need the backend's user data, so the
        // test polls for them.
        Backend.waitFor(() -> OnboardingFixtures.shown(main) instanceof ProfileFragment && main.findViewById(R.id.tvPaymentPlan) != null);
        main.findViewById(R.id.tvPaymentPlan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment shown is Profile, whose child fragments hold the plan.
        return OnboardingFixtures.shown(main);
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(MainActivity main) {
        return Ui.texts(main.findViewById(R.id.FragmentContainer));
    }

    private static void waitForText(MainActivity main, String text) throws Exception {
        Backend.waitFor(() -> screen(main).contains(text));
    }

    /** Lays the list out (which, scrolled to its end, asks for the next page) and returns its rows' texts once it has that many. */
    private static String rows(MainActivity main, int count) throws Exception {
        Backend.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.mRecyclerView);
            // The list is missing until its fragment is shown, and it has no adapter until data
            // comes in, so the poll keeps waiting.
            if (list == null || list.getAdapter() == null) return false;
            // Laying out on each poll binds newly loaded rows, and reaching the end of the list
            // can start the next page load.
            layOut(list);
            return list.getAdapter().getItemCount() == count;
        });
        return Ui.texts(main.findViewById(R.id.mRecyclerView));
    }

    private static void layOut(View list) {
        // A measure spec of 0 is the unspecified mode, so the list can size itself freely before
        // the fixed 1000 × 5000 layout gives room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }
}
