/*
 * Robolectric tests that play drivers and riders made by CarpoolFixtures through the carpool
 * screens of MainActivity: finding a carpool or riders, invitations, accepting and rejecting,
 * leaving, and friends and family riders. Each test takes a fresh area from
 * CarpoolFixtures.newArea, half a degree from the others, so its users match only each other.
 * Screens fill from backend answers, so checks go through Backend.waitFor, which idles the main
 * looper until a condition holds, by way of helpers such as waitForText, waitForDialog and
 * itemCount. A message box is dismissed with okAfter before the next step, and list rows are read
 * only after the helpers lay the list out.
 */
package com.valmefen.hitchman;

import static com.valmefen.hitchman.CarpoolFixtures.open;
import static com.valmefen.hitchman.CarpoolFixtures.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.valmefen.hitchman.CarpoolFixtures.User;
import com.valmefen.hitchman.fragments.CommuteTimingFragment;
import com.valmefen.hitchman.fragments.FindCarpoolFragment;
import com.valmefen.hitchman.fragments.FindRiderFragment;
import com.valmefen.hitchman.fragments.MainFragment;
import com.valmefen.hitchman.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Find a carpool or riders, invitations, joining and leaving a carpool, friends and family, played by drivers and riders. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolMatchingTest {

    @Test
    public void aRiderFindsTheCarpoolNearbyAndAsksToJoinIt() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        // The rider's home is 0.01 degrees north of the driver's, inside the same area, so the
        // driver's carpool is the one offered.
        User driver = user(1, area, 0), rider = user(2, area, 0.01);
        MainActivity main = open(rider);
        drawer(main, R.id.nav_find_carpool);
        waitForText(main, "Home of " + driver.email);
        String card = screen(main);
        assertTrue(card, card.contains("Driver") && card.contains("Office of " + driver.email) && card.contains("CAR " + driver.id));
        // The expected one-way fare is the rate times the distance shown: 8 × 6 = 48.
        assertTrue(card, card.contains("Trip rate: Rs 8 / Km") && card.contains("Trip distance: 6 Km") && card.contains("One way: Rs 48"));

        main.findViewById(R.id.SubmitButton).performClick();
        // 07:30 AM is the leave-home time that CarpoolFixtures saves for every user, shown once
        // the request screen opens.
        waitForText(main, "07:30 AM");
        main.findViewById(R.id.SendInviteButton).performClick();
        okAfter("Invitation has been sent successfully. You will be notified after approval.");
        // After the invitation the screen goes back to the carpool search, still showing the same
        // driver.
        Backend.waitFor(() -> top(main) instanceof FindCarpoolFragment && screen(main).contains("Home of " + driver.email));
        main.findViewById(R.id.CancelButton).performClick();
        // Cancelling moves past the only driver in this area, so the empty message follows.
        waitForDialog("No more drivers(s) available. Try again later");

        // The driver, logged in afterwards, must find the rider's request among the notifications.
        seesNotification(driver, "You received a request to join your Carpool");
    }

    @Test
    public void aDriverPagesThroughRidersNearbyAndInvitesOne() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        // Two riders, 0.01 and 0.03 degrees north of the driver, so the nearer is listed first and
        // the further one only after cancelling.
        User driver = user(1, area, 0), near = user(2, area, 0.01), further = user(2, area, 0.03);
        MainActivity main = open(driver);
        drawer(main, R.id.nav_find_rider);
        waitForText(main, "Home of " + near.email);

        main.findViewById(R.id.tvSelectTimerangeMorningPickup).performClick();
        // Idling lets the range picker's DialogFragment show before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog range = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(FindRiderFragment.TIMERANGE_MORNING_PICKER_TAG)).getDialog();
        // The picker's start and end TimePickers are found by their view tags; 7:00 and 8:30 are
        // expected back as "07 : 00 to 08 : 30".
        setTime(range.getWindow().getDecorView().findViewWithTag("start"), 7, 0);
        setTime(range.getWindow().getDecorView().findViewWithTag("end"), 8, 30);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(main).contains("07 : 00 to 08 : 30"));

        main.findViewById(R.id.SubmitButton).performClick();
        waitForText(main, "0 rider(s)");
        // The invite screen lives in the child fragment manager of the top fragment, under the tag
        // "fragment_rider_sendinvite".
        View invite = top(main).getChildFragmentManager().findFragmentByTag("fragment_rider_sendinvite").getView();
        pickTime(invite, R.id.tvSelectMorningPickup, 7, 15);
        pickTime(invite, R.id.tvSelectOfficePickup, 17, 45);
        invite.findViewById(R.id.SendInviteButton).performClick();
        okAfter("Invitation sent to rider successfully");
        // The invite screen is closed once its send button is gone, leaving the rider card's
        // cancel button to press.
        Backend.waitFor(() -> main.findViewById(R.id.SendInviteButton) == null);

        // The first cancel moves from the near rider to the further one; the second runs out of
        // riders.
        main.findViewById(R.id.CancelButton).performClick();
        waitForText(main, "Home of " + further.email);
        main.findViewById(R.id.CancelButton).performClick();
        waitForDialog("No more rider(s) available. Try again later");

        // The invited rider must see the invitation heading among their notifications.
        seesNotification(near, "You Have Been Invited to Join Carpool");
    }

    @Test
    public void theRiderPinsOpenTheirPlaceOnTheMapAndBackClosesIt() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        User driver = user(1, area, 0), rider = user(2, area, 0.01);
        MainActivity main = open(driver);
        drawer(main, R.id.nav_find_rider);
        waitForText(main, "Home of " + rider.email);
        // Location permissions are denied before the pins are tapped; the camera is then expected
        // at the pin's coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        main.findViewById(R.id.tvHomePIN).performClick();
        // The rider's home is area latitude + 0.01, e.g. -59.5 + 0.01 = -59.49; the expected value
        // is narrowed to float and compared within 1e-5.
        assertEquals((float) (area[0] + 0.01), mapTarget(main).latitude, 1e-5);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must remove the map screen and show the rider search again, so the office pin can
        // be tapped on the same card.
        assertNull(main.findViewById(R.id.mapView));
        assertTrue(top(main) instanceof FindRiderFragment);

        main.findViewById(R.id.tvOfficePIN).performClick();
        // The office sits 0.05 north of the home, so 0.01 + 0.05 = 0.06 north of the area, at the
        // area's longitude.
        assertEquals((float) (area[0] + 0.06), mapTarget(main).latitude, 1e-5);
        assertEquals(area[1], mapTarget(main).longitude, 1e-5);
    }

    @Test
    public void aDriverAcceptsOneRequestAndRejectsAnotherFromTheNotifications() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        User driver = user(1, area, 0), first = user(2, area, 0.01), second = user(2, area, 0.02);
        // Both requests are made through the backend before the driver logs in, so the
        // notification list opens with two rows.
        CarpoolFixtures.askToJoin(first, driver);
        CarpoolFixtures.askToJoin(second, driver);
        MainActivity main = open(driver);
        drawer(main, R.id.nav_notifications);
        Backend.waitFor(() -> itemCount(main, R.id.NotificationList) == 2);

        // Accepting the first row leaves one row; rejecting it empties the list and the empty
        // message shows.
        answerFirstRow(main, R.id.SendInviteButton, "Home of " + first.email);
        Backend.waitFor(() -> itemCount(main, R.id.NotificationList) == 1);
        answerFirstRow(main, R.id.CancelButton, "Home of " + second.email);
        waitForDialog("Notification is Empty");

        MainActivity secondMain = open(second);
        drawer(secondMain, R.id.nav_find_carpool);
        waitForText(secondMain, "Home of " + driver.email);
        // The rejected rider can still find the driver's carpool, and its card now also shows the
        // accepted first rider's home.
        waitForText(secondMain, "Home of " + first.email);
        // The 07:30 and 17:30 commute times saved by the fixtures appear as 07:30 AM and 05:30 PM.
        assertTrue(screen(secondMain).contains("07:30 AM\n") && screen(secondMain).contains("05:30 PM\n"));
    }

    @Test
    public void aDriverRemovesARiderAndARiderLeaves() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        User driver = user(1, area, 0), first = user(2, area, 0.01), second = user(2, area, 0.02);
        // join has the driver accept each request through the backend, so the carpool holds both
        // riders before anyone logs in.
        CarpoolFixtures.join(first, driver);
        CarpoolFixtures.join(second, driver);
        MainActivity main = open(driver);
        drawer(main, R.id.nav_exit_carpool);
        // The second rider slot showing "Remove" means both riders have loaded into the driver's
        // screen.
        Backend.waitFor(() -> "Remove".contentEquals(((TextView) main.findViewById(R.id.Rider2Txt)).getText()));
        main.findViewById(R.id.btnExitCarpool).performClick();
        // The driver's own exit is refused with a message that must be dismissed before the next
        // tap.
        okAfter("Driver is not allowed to exit carpool");
        main.findViewById(R.id.Rider1Txt).performClick();
        okAfter("Rider removed from carpool");

        MainActivity riderMain = open(second);
        drawer(riderMain, R.id.nav_exit_carpool);
        // The wait lasts until the first rider slot reads "Me" for this rider before pressing
        // exit.
        Backend.waitFor(() -> "Me".contentEquals(((TextView) riderMain.findViewById(R.id.Rider1Txt)).getText()));
        riderMain.findViewById(R.id.btnExitCarpool).performClick();
        okAfter("Rider removed from carpool");

        MainActivity again = open(driver);
        drawer(again, R.id.nav_exit_carpool);
        // With one rider removed by the driver and the other gone by choice, the driver's exit
        // screen reports an empty carpool.
        waitForDialog("Your carpool is empty right now please add someone to carpool");
    }

    @Test
    public void aRiderInACarpoolCannotAskToJoinAnother() throws Exception {
        double[] area = CarpoolFixtures.newArea();
        // The rider has already joined the first driver's carpool; the second driver, 0.02 north,
        // is offered but the request must be refused.
        User mine = user(1, area, 0), other = user(1, area, 0.02), rider = user(2, area, 0.01);
        CarpoolFixtures.join(rider, mine);
        MainActivity main = open(rider);
        drawer(main, R.id.nav_find_carpool);
        waitForText(main, "Home of " + other.email);
        main.findViewById(R.id.SubmitButton).performClick();
        waitForText(main, "07:30 AM");
        main.findViewById(R.id.SendInviteButton).performClick();
        waitForDialog("The rider is already in a carpool.");
    }

    @Test
    public void aDriverAddsEditsAndDeletesAFriendsAndFamilyRider() throws Exception {
        User driver = user(1, CarpoolFixtures.newArea(), 0);
        MainActivity main = open(driver);
        drawer(main, R.id.nav_friends_family);
        // itemCount gives -1 until the list and adapter exist, so waiting for 0 means the empty
        // list has actually loaded.
        Backend.waitFor(() -> itemCount(main, R.id.riderlist) == 0);
        main.findViewById(R.id.tvAddRider).performClick();
        ListView relations = relations(main);
        ((EditText) main.findViewById(R.id.edEnterNametxt)).setText("Sara");
        ((EditText) main.findViewById(R.id.edEnterRelationtxt)).setText("my daughter");
        // The third entry of the nine-entry relation list is chosen; the edits below check that
        // this same entry is still checked.
        relations.getChildAt(2).findViewById(R.id.tvRadioBox).performClick();
        // The list is looked up and laid out again after the tap, before the rider is added.
        relations(main);
        main.findViewById(R.id.btnAddrider).performClick();
        // Saving the rider returns to MainFragment, which marks the backend's answer as handled.
        Backend.waitFor(() -> top(main) instanceof MainFragment);

        editTheOnlyRider(main, "Sara");
        assertTrue(((RadioButton) relations(main).getChildAt(2).findViewById(R.id.tvRadioBox)).isChecked());
        ((EditText) main.findViewById(R.id.edEnterNametxt)).setText("Sara K");
        main.findViewById(R.id.btnSaverider).performClick();
        Backend.waitFor(() -> top(main) instanceof MainFragment);

        editTheOnlyRider(main, "Sara K");
        assertTrue(((RadioButton) relations(main).getChildAt(2).findViewById(R.id.tvRadioBox)).isChecked());
        main.findViewById(R.id.CTimingAddIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The timing screen is nested two managers deep: inside the top fragment's
        // FragmentContainer child, under the tag "fragment_commute_timings".
        Fragment timing = top(main).getChildFragmentManager().findFragmentById(R.id.FragmentContainer)
                .getChildFragmentManager().findFragmentByTag("fragment_commute_timings");
        assertTrue(timing instanceof CommuteTimingFragment);
        // The FROM argument marks the timings as those of the friends and family rider rather than
        // the logged-in driver.
        assertEquals("FnF", timing.getArguments().getString("FROM"));
        // The ride box is checked only once the screen has loaded, so the times are picked after
        // that.
        Backend.waitFor(() -> ((RadioButton) timing.getView().findViewById(R.id.rideChkbx)).isChecked());
        pickTime(timing.getView(), R.id.tvPickupTimeValueHome, 8, 15);
        pickTime(timing.getView(), R.id.tvLeaveOfficeEarliestValue, 17, 45);
        timing.getView().findViewById(R.id.btnSave).performClick();
        waitForDialog("Commute Timings Updated");
        // The friend's times and type are the friend's; the driver stays a driver.
        JsonObject friend = OnboardingFixtures.serverRecord("appuser/list", "appUserId", timing.getArguments().getString("FNF_ID"));
        // The friend's own record must hold the 08:15 picked above, stored with seconds as
        // "08:15:00".
        assertEquals("08:15:00", friend.getAsJsonObject("appUserCommuteTimingsDTO").get("leaveHomeClockStr").getAsString());
        // The driver's record keeps user type 1 and the logged-in user stays the driver after
        // saving the friend's timings.
        assertEquals(1, OnboardingFixtures.serverRecord("appuser/list", "id", driver.id).get("userTypeId").getAsInt());
        assertEquals(driver.id, (int) Constants.loggedInUser.getId());
        editTheOnlyRider(main, "Sara K");
        main.findViewById(R.id.btnDeleterider).performClick();
        waitForDialog("Rider removed.");
        drawer(main, R.id.nav_friends_family);
        // After the delete, reopening the list must show no rows.
        Backend.waitFor(() -> itemCount(main, R.id.riderlist) == 0);
    }

    // ---- helpers ----

    /** Opens a drawer item, which must be shown to this user. */
    private static void drawer(MainActivity main, int item) {
        // The assertion fails the test if the item is hidden for this user type, instead of
        // running an action that is not offered.
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(item).isVisible());
        // Runs the item's action directly, then idles so the fragment switch completes before the
        // caller reads the screen.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void seesNotification(User user, String heading) throws Exception {
        // Logs the user in afresh, so the notification list is loaded from the backend for that
        // account.
        MainActivity main = open(user);
        drawer(main, R.id.nav_notifications);
        waitForText(main, heading);
    }

    private static Fragment top(MainActivity main) {
        // The fragment currently in the main container, which tests check for type after a screen
        // change.
        return main.getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
    }

    private static String screen(MainActivity main) {
        // All texts inside the main container, so checks ignore the drawer and toolbar.
        return Ui.texts(main.findViewById(R.id.FragmentContainer));
    }

    private static void waitForText(MainActivity main, String text) throws Exception {
        Backend.waitFor(() -> screen(main).contains(text));
    }

    /** Waits for a message box with that text and presses its OK. */
    private static void okAfter(String message) throws Exception {
        waitForDialog(message);
        Dialog box = ShadowDialog.getLatestDialog();
        // Message boxes use one of two OK button ids; the first found is pressed.
        View ok = box.findViewById(R.id.btnOk);
        (ok != null ? ok : box.findViewById(R.id.btnDialogOK)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForDialog(String message) throws Exception {
        try {
            Backend.waitFor(() -> Ui.dialogText().contains(message));
        } catch (AssertionError e) {
            // The timeout is rethrown naming both the expected text and the dialog text actually
            // shown.
            throw new AssertionError("no \"" + message + "\" but: " + Ui.dialogText());
        }
    }

    private static void setTime(TimePicker picker, int hour, int minute) {
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static void pickTime(View screen, int label, int hour, int minute) {
        screen.findViewById(label).performClick();
        // The tapped label is expected to open a TimePickerDialog, which becomes the latest
        // dialog.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the time on the dialog and pressing its positive button makes the screen get the
        // time as a user choice would.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int itemCount(MainActivity main, int list) {
        RecyclerView view = main.findViewById(list);
        // -1 for a list not yet shown or not yet filled, so it never equals a real count such as
        // 0.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    /** Lays the list out and taps its first row's own view. */
    private static void tapFirstRow(MainActivity main, int list, int viewInRow) {
        RecyclerView view = main.findViewById(list);
        // RecyclerView rows exist only after measure and layout; the 1000 by 5000 box lays out the
        // first row before it is tapped.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 5000);
        view.getChildAt(0).findViewById(viewInRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first invitation, checks whose it is, answers it and closes the answer box. */
    private static void answerFirstRow(MainActivity main, int button, String senderHome) throws Exception {
        // Tapping the row's main view opens the invitation's detail screen.
        tapFirstRow(main, R.id.NotificationList, R.id.mainView);
        waitForText(main, senderHome);
        // The request from askToJoin asked for 07:40, shown as 07:40 AM.
        assertTrue(screen(main).contains("Requested time: 07:40 AM"));
        // The evening field is expected to show 05:30 PM, the 17:30 commute time saved for every
        // fixture user, not the 17:40 in the request.
        assertEquals("05:30 PM", ((TextView) main.findViewById(R.id.tvEveningPickupTimeVal)).getText().toString());
        main.findViewById(button).performClick();
        okAfter("Response has been submitted successfully");
        // The detail screen is closed once its accept button is gone, so the list can be counted
        // again.
        Backend.waitFor(() -> main.findViewById(R.id.SendInviteButton) == null);
    }

    /** The map's camera target once the map screen shows. */
    private static LatLng mapTarget(MainActivity main) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The map is handed over in a callback, so a one-element array holds the camera target
        // until the wait sees it set.
        LatLng[] target = new LatLng[1];
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(map -> target[0] = map.getCameraPosition().target);
        Backend.waitFor(() -> target[0] != null);
        return target[0];
    }

    /** The relation list of the add/edit screen, once loaded and laid out. */
    private static ListView relations(MainActivity main) throws Exception {
        Backend.waitFor(() -> {
            ListView list = main.findViewById(R.id.RGRelation);
            // The relation list counts as loaded once its adapter holds nine entries.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 9;
        });
        ListView list = main.findViewById(R.id.RGRelation);
        // Laying the list out creates its row views, so getChildAt can reach a row's radio box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static void editTheOnlyRider(MainActivity main, String name) throws Exception {
        drawer(main, R.id.nav_friends_family);
        // The rider list must hold exactly one row, the rider the test added.
        Backend.waitFor(() -> itemCount(main, R.id.riderlist) == 1);
        assertTrue(screen(main).contains(name) && screen(main).contains("my daughter"));
        tapFirstRow(main, R.id.riderlist, R.id.tvEditRider);
        // Waits until the edit form shows this rider's name, which tells that the record has
        // loaded into it.
        Backend.waitFor(() -> main.findViewById(R.id.edEnterNametxt) != null
                && name.contentEquals(((EditText) main.findViewById(R.id.edEnterNametxt)).getText()));
        // The delete button must show on the edit form, the only path the test uses to remove the
        // rider.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnDeleterider).getVisibility());
    }
}
