/*
 * Runs a newly logged-in account through onboarding in MainActivity, in the order the first test
 * walks for a driver: phone verification, home pin, office pin, commute times, role, vehicle,
 * welcome, then the main screen. Tests drive the real screens with the OnboardingFixtures helpers
 * and wait for server replies and screen changes. They check the results three ways: records read
 * back from the server with serverRecord, Constants.loggedInUser, and a restart through the splash
 * screen, which resumes at the step reached. Several tests jump straight to one step with
 * MainActivity's goto methods.
 */
package com.valmefen.hitchman;

import static com.valmefen.hitchman.OnboardingFixtures.map;
import static com.valmefen.hitchman.OnboardingFixtures.pickTime;
import static com.valmefen.hitchman.OnboardingFixtures.pin;
import static com.valmefen.hitchman.OnboardingFixtures.serverRecord;
import static com.valmefen.hitchman.OnboardingFixtures.waitForReplies;
import static com.valmefen.hitchman.OnboardingFixtures.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.Place;
import com.soundcloud.android.crop.CropImageActivity;
import com.valmefen.hitchman.fragments.CommuteTimingFragment;
import com.valmefen.hitchman.fragments.ConfigurationFragment;
import com.valmefen.hitchman.fragments.MainFragment;
import com.valmefen.hitchman.fragments.OfficeInfoFragment;
import com.valmefen.hitchman.fragments.PinHomeFragment;
import com.valmefen.hitchman.fragments.PinOfficeFragment;
import com.valmefen.hitchman.fragments.ProfileFragment;
import com.valmefen.hitchman.fragments.VehicleInfoFragment;
import com.valmefen.hitchman.fragments.VerificationFragment;
import com.valmefen.hitchman.fragments.WelcomeFragment;
import com.valmefen.hitchman.models.AppUserDTO;
import com.valmefen.hitchman.models.VehicleCompany;
import com.valmefen.hitchman.models.VehicleModel;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import io.realm.Realm;

/** Onboarding of a new user (MainActivity and its onboarding screens) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Takes a driver through every step; a restart after the home pin must resume on the office
     * pin, and a restart after skipping the welcome must show the welcome again.
     */
    @Test
    public void aNewDriverWalksEveryStepAndARestartResumesWhereTheyStopped() throws Exception {
        // The device position is set before login, so the pin screens start with a location fix.
        OnboardingFixtures.locate(24.86, 67.01);
        MainActivity main = Accounts.newLoggedInUser();
        OnboardingFixtures.verify(main, "3001234567");
        pin(waitForScreen(main, PinHomeFragment.class), 24.92, 67.10);
        waitForScreen(main, PinOfficeFragment.class);
        // The restart makes a second MainActivity only to check where it resumes; the test carries
        // on in the first one.
        waitForScreen(OnboardingFixtures.restart(), PinOfficeFragment.class);

        pin(waitForScreen(main, PinOfficeFragment.class), 24.85, 67.00);
        View commute = waitForScreen(main, CommuteTimingFragment.class).getView();
        waitForReplies();
        // The pickup is 8:00 and the earliest office leaving time is 17:30.
        pickTime(commute.findViewById(R.id.tvPickupTimeValueHome), 8, 0);
        pickTime(commute.findViewById(R.id.tvLeaveOfficeEarliestValue), 17, 30);
        commute.findViewById(R.id.btnSave).performClick();

        View role = waitForScreen(main, ConfigurationFragment.class).getView();
        // The role screen comes up with Drive already selected, so saving without a choice is
        // accepted here.
        assertTrue(((RadioButton) role.findViewById(R.id.driveChkbx)).isChecked());
        role.findViewById(R.id.tvSavetxt).performClick();

        View car = waitForScreen(main, VehicleInfoFragment.class).getView();
        // Picks the third company and the second model in their lists.
        fillCar(car, 2, 1);
        car.findViewById(R.id.btnSave).performClick();

        waitForScreen(main, WelcomeFragment.class).getView().findViewById(R.id.btnSkip).performClick();
        waitForScreen(main, MainFragment.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Single-element array so the anonymous listener can record the latest drawer state.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // The drawer may still be animating after the click, so the check accepts it either
        // visible or still settling.
        main.btnMenu.performClick();
        assertTrue(drawer.isDrawerVisible(GravityCompat.START) || drawerState[0] == DrawerLayout.STATE_SETTLING);
        main = OnboardingFixtures.restart();
        // Skip does not turn the welcome off, so the restarted app shows it again.
        waitForScreen(main, WelcomeFragment.class);
    }

    /**
     * Continue needs a number, a wrong code is refused, and the right code marks the number
     * validated on the server.
     */
    @Test
    public void verificationNeedsANumberAndTheTextedCode() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        View screen = waitForScreen(main, VerificationFragment.class).getView();
        EditText number = screen.findViewById(R.id.etPhoneNumber);
        screen.findViewById(R.id.btnContinue).performClick();
        // An empty number sets an error on the field and sends nothing.
        assertEquals(main.getString(R.string.text_enter_number), number.getError().toString());

        number.setText("3001234567");
        screen.findViewById(R.id.btnContinue).performClick();
        // The switch to the code page is seen through the full number, shown with the prefix the
        // app adds.
        Backend.waitFor(() -> Ui.texts(screen).contains("+923001234567"));
        // Types a code that always differs from the one sent: all ones if the sent code is all
        // zeros, otherwise all zeros.
        OnboardingFixtures.typeCode(screen, PhoneAuthProvider.lastSentCode.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btnVerify).performClick();
        Backend.waitFor(() -> Ui.dialogText().contains("Invalid code entered..."));

        // Clear empties the wrong digits before the right code is typed.
        screen.findViewById(R.id.ivClear).performClick();
        OnboardingFixtures.typeCode(screen, PhoneAuthProvider.lastSentCode);
        screen.findViewById(R.id.btnVerify).performClick();
        waitForScreen(main, PinHomeFragment.class);
        // The server record for the user holds msisdnOtpValidated "Y" and the number with its
        // prefix.
        JsonObject user = serverRecord("appuser/list", "id", Constants.loggedInUser.getId());
        assertEquals("Y", user.get("msisdnOtpValidated").getAsString());
        assertEquals("+923001234567", user.get("msisdn").getAsString());
    }

    /**
     * The place search suggests matches, pinned points are kept and shown again, and pinning from
     * the profile shows the trip distance and charge.
     */
    @Test
    public void pinScreensSuggestPlacesAndKeepThePinnedPoints() throws Exception {
        OnboardingFixtures.locate(24.86, 67.01);
        MainActivity main = Accounts.newLoggedInUser();
        main.gotopinHomeFrag();
        PinHomeFragment home = waitForScreen(main, PinHomeFragment.class);
        PlacesAutocompleteTextView search = home.getView().findViewById(R.id.edEnterNametxt);
        search.setText("cedar");
        // "cedar" gives two suggestions, filled in once the server answers.
        Backend.waitFor(() -> search.getAdapter().getCount() == 2);
        assertEquals("Cedar Park Block 4, Harbour City", ((Place) search.getAdapter().getItem(0)).description);
        // The item click listener is called directly for position 1, which puts the second
        // suggestion into the field.
        search.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Cedar Hills Phase 2, Harbour City", search.getText().toString());

        pin(home, 24.92, 67.10);
        // Saving the home pin moves on to the office pin, and saving that moves on to commute
        // timing.
        pin(waitForScreen(main, PinOfficeFragment.class), 24.85, 67.00);
        waitForScreen(main, CommuteTimingFragment.class);
        main.gotopinHomeFrag();
        PinHomeFragment again = waitForScreen(main, PinHomeFragment.class);
        waitForReplies();
        // Reopened, the map centres on the saved home pin; the latitude is polled because the
        // camera moves only after the saved pin loads.
        Backend.waitFor(() -> map(again).getCameraPosition().target.latitude == 24.92);
        assertEquals(67.10, map(again).getCameraPosition().target.longitude, 1e-9);

        // From the profile, a saved pin shows the trip: 13 km, at Rs 1 a km for Hitchman.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
        waitForReplies();
        // From the profile, the pin screen opens as a child fragment tagged fragment_pin_home
        // rather than replacing the main screen.
        profile.gotoHomePINFragment();
        Backend.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("fragment_pin_home") != null);
        pin(profile.getChildFragmentManager().findFragmentByTag("fragment_pin_home"), 24.92, 67.10);
        Backend.waitFor(() -> Ui.dialogText().contains("Total Distance is 13 KM"));
        assertTrue(Ui.dialogText().contains("Hitchman Commission is RS 13.(13km x Rs.1)"));
    }

    /**
     * The home form needs an address and shows the saved record again; the office form in building
     * mode saves its type, name and country.
     */
    @Test
    public void addressFormsNeedAnAddressAndShowTheSavedOneAgain() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        ProfileFragment profile = waitForScreen(main, ProfileFragment.class);
        waitForReplies();
        profile.gotoHomeInfoFragment();
        View home = homeForm(profile);
        // Saving with an empty address sets an error on the address field.
        home.findViewById(R.id.tvLandedHouseSave).performClick();
        assertEquals(main.getString(R.string.enter_address),
                ((EditText) home.findViewById(R.id.etAddress)).getError().toString());
        ((EditText) home.findViewById(R.id.etAddress)).setText("12 Cedar Park");
        ((EditText) home.findViewById(R.id.etHouseCity)).setText("Harbour City");
        ((Spinner) home.findViewById(R.id.SpinnerHouseCountry)).setSelection(2);
        home.findViewById(R.id.tvLandedHouseSave).performClick();
        Backend.waitFor(() -> Ui.dialogText().contains("Home information saved."));
        // The saved message is dismissed so that it does not linger into later dialog checks.
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.btnBack).performClick();
        // Back pops the form, and the wait ends once the profile has no child screens left.
        Backend.waitFor(() -> profile.getChildFragmentManager().getFragments().isEmpty());

        profile.gotoHomeInfoFragment();
        View again = homeForm(profile);
        assertEquals("12 Cedar Park", ((EditText) again.findViewById(R.id.etAddress)).getText().toString());
        // Country position 2, chosen before saving, comes back as Malaysia.
        assertEquals("Malaysia", ((com.valmefen.hitchman.models.Country)
                ((Spinner) again.findViewById(R.id.SpinnerHouseCountry)).getSelectedItem()).getName());

        main.gotoOfficeInfoFragment();
        View office = waitForScreen(main, OfficeInfoFragment.class).getView();
        waitForReplies();
        // The building option switches the form to its building fields, whose country list fills
        // from the server to six entries.
        office.findViewById(R.id.BuildingChkBpx).performClick();
        Backend.waitFor(() -> ((Spinner) office.findViewById(R.id.spinnerBuildingCountry)).getCount() == 6);
        ((EditText) office.findViewById(R.id.etAddress)).setText("Central Business Tower");
        ((EditText) office.findViewById(R.id.etBuildingOfficeName)).setText("Floor 9");
        ((Spinner) office.findViewById(R.id.spinnerBuildingCountry)).setSelection(1);
        office.findViewById(R.id.tvBuildingSave).performClick();
        // Saving the office form moves on to commute timing.
        waitForScreen(main, CommuteTimingFragment.class);
        JsonObject saved = serverRecord("appuserofficeinfo/list_post", "appUserId", Constants.loggedInUser.getId());
        assertEquals("BUILDING", saved.get("officeTypeDescription").getAsString());
        assertEquals("Floor 9", saved.get("officeName").getAsString());
        // Country position 1 in the building list is saved as Pakistan.
        assertEquals("Pakistan", saved.get("countryName").getAsString());
    }

    /**
     * Commute times need a pickup time, are saved with the ride choices, show again on return, and
     * Back does not leave the step.
     */
    @Test
    public void commuteTimingsAreCheckedSavedAndShownAgainAndBackKeepsTheStep() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        main.gotoCommuteTimingFragment();
        View form = waitForScreen(main, CommuteTimingFragment.class).getView();
        waitForReplies();
        form.findViewById(R.id.btnSave).performClick();
        // The error sits on the pickup time field itself.
        assertEquals("Enter Pickup Time", ((TextView) form.findViewById(R.id.tvPickupTimeValueHome)).getError().toString());

        pickTime(form.findViewById(R.id.tvPickupTimeValueHome), 7, 45);
        pickTime(form.findViewById(R.id.tvLeaveOfficeEarliestValue), 18, 5);
        form.findViewById(R.id.rideChkbx).performClick();
        form.findViewById(R.id.chkBoxFemale).performClick();
        form.findViewById(R.id.chkBxBoth).performClick();
        form.findViewById(R.id.checkBoxFlexibleHome).performClick();
        // Back during this step leaves the commute screen in place.
        main.onBackPressed();
        assertTrue(OnboardingFixtures.shown(main) instanceof CommuteTimingFragment);
        form.findViewById(R.id.btnSave).performClick();
        // Saving here moves on to the office form.
        waitForScreen(main, OfficeInfoFragment.class);

        main.gotoCommuteTimingFragment();
        View again = waitForScreen(main, CommuteTimingFragment.class).getView();
        // The times fill in only after the saved record loads.
        Backend.waitFor(() -> ((TextView) again.findViewById(R.id.tvPickupTimeValueHome)).length() > 0);
        // Times show in 12-hour form with leading zeros: 7:45 is "07:45 AM" and 18:05 is "06:05
        // PM".
        assertEquals("07:45 AM", ((TextView) again.findViewById(R.id.tvPickupTimeValueHome)).getText().toString());
        assertEquals("06:05 PM", ((TextView) again.findViewById(R.id.tvLeaveOfficeEarliestValue)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBoxFlexibleHome)).isChecked());
        // Only the clicked flexible box is kept; its second twin stays unchecked.
        assertFalse(((CheckBox) again.findViewById(R.id.checkBoxFlexibleHome2)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rideChkbx)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.chkBoxFemale)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.chkBxBoth)).isChecked());

        pickTime(again.findViewById(R.id.tvLeaveOfficeEarliestValue), 12, 15);
        again.findViewById(R.id.btnSave).performClick();
        waitForScreen(main, OfficeInfoFragment.class);
        main.gotoCommuteTimingFragment();
        View noon = waitForScreen(main, CommuteTimingFragment.class).getView();
        Backend.waitFor(() -> ((TextView) noon.findViewById(R.id.tvLeaveOfficeEarliestValue)).length() > 0);
        // 12:15 shows as "12:15 PM": the noon hour stays 12 and takes PM.
        assertEquals("12:15 PM", ((TextView) noon.findViewById(R.id.tvLeaveOfficeEarliestValue)).getText().toString());
    }

    /**
     * Saving with no role is refused; "both" is stored on the server as type 3, survives a
     * restart, and is not reset by saving the commute times.
     */
    @Test
    public void roleChoiceNeedsAChoiceAndIsKeptOnTheServerAndAfterARestart() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        main.gotoConfigurationFragment();
        View role = waitForScreen(main, ConfigurationFragment.class).getView();
        role.findViewById(R.id.tvSavetxt).performClick();
        // Without a choice, saving shows a dialog and stays on this screen.
        Backend.waitFor(() -> Ui.dialogText().contains("Please choose a carpool type."));

        role.findViewById(R.id.bothChkbx).performClick();
        role.findViewById(R.id.tvSavetxt).performClick();
        // Saving the role moves on to the home pin here.
        waitForScreen(main, PinHomeFragment.class);
        int id = Constants.loggedInUser.getId();
        assertEquals(3, serverRecord("appuser/list", "id", id).get("userTypeId").getAsInt());
        MainActivity restarted = OnboardingFixtures.restart();
        // After the restart the kept session gives the user type 3 again.
        assertEquals(Integer.valueOf(3), Constants.loggedInUser.getType());
        restarted.gotoConfigurationFragment();
        assertTrue(((RadioButton) waitForScreen(restarted, ConfigurationFragment.class).getView().findViewById(R.id.bothChkbx)).isChecked());

        // Saving the commute times keeps "both".
        restarted.gotoCommuteTimingFragment();
        View timing = waitForScreen(restarted, CommuteTimingFragment.class).getView();
        waitForReplies();
        pickTime(timing.findViewById(R.id.tvPickupTimeValueHome), 8, 0);
        pickTime(timing.findViewById(R.id.tvLeaveOfficeEarliestValue), 17, 0);
        timing.findViewById(R.id.btnSave).performClick();
        waitForScreen(restarted, OfficeInfoFragment.class);
        assertEquals(3, serverRecord("appuser/list", "id", id).get("userTypeId").getAsInt());
    }

    /**
     * The car form needs a company; a photo picked from the gallery and cropped is saved with the
     * car, and the user is linked to the saved vehicle record.
     */
    @Test
    public void vehicleInfoChecksTheFormAndSavesTheCarWithACroppedPhoto() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        main.gotoVehicleInfoFragment();
        View car = waitForScreen(main, VehicleInfoFragment.class).getView();
        waitForReplies();
        Spinner company = car.findViewById(R.id.spCarCompany);
        // The company list has four entries, with the "Select Brand" placeholder at position 0.
        Backend.waitFor(() -> company.getCount() == 4);
        assertEquals("Select Brand", ((VehicleCompany) company.getItemAtPosition(0)).getName());
        ((EditText) car.findViewById(R.id.etCarNumber)).setText("XYZ-789");
        car.findViewById(R.id.btnSave).performClick();
        // With only a number filled in, saving is refused with a toast.
        assertEquals(main.getString(R.string.text_company_required), ShadowToast.getTextOfLatestToast());

        car.findViewById(R.id.ivCarPhoto).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the photo chooser opens the gallery for a result.
        chooser.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Writes a 40 by 30 pixel JPEG into the cache to hand back as the picked image.
        File photo = new File(main.getCacheDir(), "car.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Once the picked image is handed back, the app starts the crop screen for a result.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen does not run on its own here, so it is built from the started intent and
        // its result is passed back by hand.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Done is ignored until the crop frame, made on a background thread behind a "please wait" dialog, is ready.
        Dialog wait = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> !wait.isShowing());
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        Backend.waitFor(cropper::isFinishing);
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Picks the fourth company and its third model.
        fillCar(car, 3, 2);
        assertEquals("Select Model", ((VehicleModel) ((Spinner) car.findViewById(R.id.spCarBrand)).getItemAtPosition(0)).getName());
        car.findViewById(R.id.btnSave).performClick();
        // Saving the car moves on to the home pin.
        waitForScreen(main, PinHomeFragment.class);
        JsonObject saved = serverRecord("appuservehicleinfo/list_post", "appUserId", Constants.loggedInUser.getId());
        assertEquals(6, saved.get("modelId").getAsInt());
        assertEquals("Cobalt Hatch", saved.get("modelName").getAsString());
        assertNotNull(saved.get("photoUrl"));
        // The logged-in user now points at the vehicle record just saved.
        assertEquals(saved.get("id").getAsInt(), Constants.loggedInUser.getUserVehicleInfoId().intValue());
    }

    /**
     * A user past the earlier steps sees the welcome texts for their type; turning the welcome off
     * goes to the main screen and keeps it off after a restart.
     */
    @Test
    public void welcomeShowsEveryTextThenHomeUntilItIsTurnedOff() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        // Preferences are written so that the restart treats verification, home, office and
        // commute as done, with type 2.
        main.sEditor.putString("getMsisdnOtpValidated", "Y").putInt("getUserHomeInfoId", 1)
                .putInt("getUserOfficeInfoId", 1).putInt("getUserCommuteTimingId", 1).putInt("getType", 2).commit();
        main = OnboardingFixtures.restart();
        View welcome = waitForScreen(main, WelcomeFragment.class).getView();
        waitForReplies();
        StringBuilder shown = new StringBuilder();
        // Five Next clicks collect every text from the switcher.
        for (int i = 0; i < 5; i++) {
            welcome.findViewById(R.id.btnNext).performClick();
            shown.append(Ui.texts(welcome.findViewById(R.id.textSwitcher)));
        }
        assertTrue(shown.toString(), shown.toString().contains("Riders: send a join request"));
        assertTrue(shown.toString(), shown.toString().contains("Need help? Contact support from the menu."));
        // For type 2 the texts include the rider ones and none that begin with "Drivers:".
        assertFalse(shown.toString().contains("Drivers:"));
        // The box turns the welcome off, and the next Next leaves for the main screen.
        welcome.findViewById(R.id.checkBox).performClick();
        welcome.findViewById(R.id.btnNext).performClick();
        waitForScreen(main, MainFragment.class);

        waitForScreen(OnboardingFixtures.restart(), MainFragment.class);
    }

    /**
     * The drawer moves between Home and Profile, and logging out clears the session so that the
     * splash goes to login.
     */
    @Test
    public void drawerOpensHomeAndProfileAndLogOutReturnsToLogin() throws Exception {
        MainActivity main = Accounts.newLoggedInUser();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        waitForScreen(main, ProfileFragment.class);
        // Back from Profile returns to the main screen.
        main.onBackPressed();
        waitForScreen(main, MainFragment.class);
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        waitForScreen(main, ProfileFragment.class);
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        waitForScreen(main, MainFragment.class);

        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout starts LoginActivity and finishes the main screen.
        assertTrue(main.isFinishing());
        assertEquals("", new PreferenceHelper(main).getUserId());
        // Logout also clears the stored user id and every AppUserDTO in Realm.
        assertTrue(Realm.getDefaultInstance().where(AppUserDTO.class).findAll().isEmpty());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by four seconds, after which the splash has started
        // login.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home form Profile opened, once its record and the countries loaded. */
    private static View homeForm(ProfileFragment profile) throws Exception {
        // Each poll calls OnboardingFixtures.shown to run pending fragment transactions, then
        // checks that the child form exists and its country list holds six entries.
        Backend.waitFor(() -> {
            OnboardingFixtures.shown((MainActivity) profile.getActivity());
            List<Fragment> shown = profile.getChildFragmentManager().getFragments();
            Spinner countries = shown.isEmpty() ? null : shown.get(0).getView().findViewById(R.id.SpinnerHouseCountry);
            return countries != null && countries.getCount() == 6;
        });
        waitForReplies();
        // The form is the profile's first child screen.
        return profile.getChildFragmentManager().getFragments().get(0).getView();
    }

    /** Fills the car form: number, the company and model at these positions, year and colour. */
    private static void fillCar(View car, int company, int model) throws Exception {
        // Choosing the company loads its models, so the test waits until the model list holds
        // three entries and the replies are in before choosing a model.
        waitForReplies();
        ((EditText) car.findViewById(R.id.etCarNumber)).setText("ABC-123");
        ((Spinner) car.findViewById(R.id.spCarCompany)).setSelection(company);
        Backend.waitFor(() -> ((Spinner) car.findViewById(R.id.spCarBrand)).getCount() == 3);
        waitForReplies();
        ((Spinner) car.findViewById(R.id.spCarBrand)).setSelection(model);
        ((EditText) car.findViewById(R.id.etRegistrationYear)).setText("2019");
        ((Spinner) car.findViewById(R.id.spCarColor)).setSelection(1);
    }
}
