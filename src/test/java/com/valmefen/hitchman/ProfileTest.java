/*
 * Robolectric tests that drive the profile screen and its sub-screens by tapping views, then check
 * both the UI (field errors, toasts, dialogs, visibility, shown image widths) and what the backend
 * holds, read back through image() and post(). Most taps go through click, which settles after
 * each one. Sub-screens are reached with open, which finds the new fragment by its tag. Photo
 * steps use pickWith, and stored counts a backend image only if it decodes. Each test first calls
 * openProfile; only the licence and fleet tests pass true. The fleet test adds carForm, fillCar,
 * select, okBox and row to work with the car form and the adapter rows.
 */
package com.valmefen.hitchman;

import static com.valmefen.hitchman.ProfileFixtures.dialog;
import static com.valmefen.hitchman.ProfileFixtures.image;
import static com.valmefen.hitchman.ProfileFixtures.openProfile;
import static com.valmefen.hitchman.ProfileFixtures.pick;
import static com.valmefen.hitchman.ProfileFixtures.post;
import static com.valmefen.hitchman.ProfileFixtures.profile;
import static com.valmefen.hitchman.ProfileFixtures.screen;
import static com.valmefen.hitchman.ProfileFixtures.settle;
import static com.valmefen.hitchman.ProfileFixtures.showProfile;
import static com.valmefen.hitchman.ProfileFixtures.shownWidth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile and its sub-screens (photo, documents, other contact details, fleet, emergency contacts). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Settling after every tap lets the next findViewById or assertion see what the tap started.
     * Taps on adapter rows (327, 336) call performClick and settle themselves instead.
     */
    private static void click(View screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        settle();
    }

    /** Taps the profile row and returns the view of the sub-screen it opens. */
    private static View open(int row, String tag) throws Exception {
        // Reads profile().getView() at each call rather than keeping a view, so it also works
        // after a sub-screen has been closed and the profile shown again.
        click(profile().getView(), row);
        return screen(tag).getView();
    }

    /** Taps the screen's photo button and picks a picture in the cropper. */
    private static void pickWith(View screen, int id) throws Exception {
        // The photo button has to be tapped first so that pick() has a cropper to answer.
        click(screen, id);
        pick();
    }

    /** Whether the backend serves a real picture there (what the app uploaded, decoded). */
    private static boolean stored(String code, Object id, String variant) throws Exception {
        byte[] bytes = image(code, id, variant);
        return bytes != null && BitmapFactory.decodeByteArray(bytes, 0, bytes.length) != null;
    }

    /**
     * openProfile(false) gives a user for whom the five driver-side rows checked below must be
     * GONE.
     */
    @Test
    public void profileShowsTheUserAndHidesDriverRowsFromOthers() throws Exception {
        openProfile(false);
        View view = profile().getView();
        String email = Constants.loggedInUser.getEmail();
        String texts = Ui.texts(view);
        assertTrue(texts, texts.contains("ID : " + email));
        assertTrue(texts, texts.contains(email.split("@")[0].toUpperCase()));
        assertTrue(texts, texts.contains("+923001234567"));
        // These three contact rows are hidden too, which is why the contact test opens those
        // screens through profile().goto… instead of tapping the rows.
        for (int id : new int[]{R.id.tvDriverLicence, R.id.tvCarInfo, R.id.tvMobileNo, R.id.tvEmailAddressInfo, R.id.tvCorporateEmail})
            assertEquals(View.GONE, view.findViewById(id).getVisibility());
    }

    /**
     * The business card part reuses the same user id, so the profile photo and the card are told
     * apart only by the code passed to stored.
     */
    @Test
    public void profilePhotoUploadsAndRemovesThenACardPhotoGoesToTheCard() throws Exception {
        MainActivity main = openProfile(false);
        Integer id = Constants.loggedInUser.getId();
        View photo = open(R.id.tvProfilePhoto, "fragment_pic_profile");
        pickWith(photo, R.id.tvUploadphoto);
        dialog(main.getString(R.string.photo_upload_success));
        assertTrue(stored("55", id, ""));
        click(photo, R.id.btnBack);
        // After Back, the tag no longer finds a fragment, which shows that the sub-screen was
        // removed and not just hidden.
        assertNull(screen("fragment_pic_profile"));
        ImageView ivPersonPhoto = profile().getView().findViewById(R.id.ivPersonPhoto);
        // The profile picture loads asynchronously, so the test waits until the ImageView shows
        // something with a positive width.
        Backend.waitFor(() -> shownWidth(ivPersonPhoto) > 0);

        // The photo screen is reopened with click rather than open because its view is read again
        // just below.
        click(profile().getView(), R.id.tvProfilePhoto);
        click(screen("fragment_pic_profile").getView(), R.id.tvRemovePhoto);
        dialog(main.getString(R.string.photo_remove_success));
        assertFalse(stored("55", id, ""));
        click(screen("fragment_pic_profile").getView(), R.id.btnBack);

        View card = open(R.id.tvBusinessCard, "fragment_business_card");
        // Uploading before any card has been picked must give only the upload_business_card toast.
        click(card, R.id.tvCardUploadtxt);
        assertEquals(main.getString(R.string.upload_business_card), ShadowToast.getTextOfLatestToast());
        pickWith(card, R.id.tvCardPhototxt);
        // The picked card shows at once, before it is uploaded.
        assertTrue(shownWidth(card.findViewById(R.id.BusinessCardImage)) > 0);
        click(card, R.id.tvCardUploadtxt);
        dialog("Business card saved.");
        assertTrue(stored("27", id, ""));
        click(card, R.id.tvRemoveBusinessCardtxt);
        dialog("Business card removed.");
        assertFalse(stored("27", id, ""));
        // After removal the ImageView must show nothing (width 0).
        assertEquals(0, shownWidth(card.findViewById(R.id.BusinessCardImage)));
    }

    /**
     * The first save on an empty form must stop at the name field. The second save is made with
     * all fields, a date and both photos, and then the screen is reopened to check that it is
     * read-only.
     */
    @Test
    public void nicDetailsSaveWithBothPhotosThenTurnReadOnlyAndTheBadgeShowsPending() throws Exception {
        MainActivity main = openProfile(false);
        View nic = open(R.id.tvCNICInfo, "fragment_nic_details");
        click(nic, R.id.tvSavetxt);
        // The error set on the EditText is compared with the enter_name string.
        assertEquals(main.getString(R.string.enter_name), ((EditText) nic.findViewById(R.id.tvNametxt)).getError().toString());
        ((EditText) nic.findViewById(R.id.tvNametxt)).setText("Ali Raza");
        ((EditText) nic.findViewById(R.id.tvNumbertxt)).setText("35202-1234567-1");
        ((EditText) nic.findViewById(R.id.tvFathertxt)).setText("Raza Khan");
        click(nic, R.id.tvDOBValuetxt);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickWith(nic, R.id.selectnicFrontimage);
        pickWith(nic, R.id.selectnicBackimage);
        click(nic, R.id.tvSavetxt);
        dialog("NIC information saved.");
        click(nic, R.id.btnBack);
        assertNull(screen("fragment_nic_details"));
        TextView badge = profile().getView().findViewById(R.id.tvStatus);
        // The badge text is updated asynchronously after Back, so the test waits for it to contain
        // the pending NIC status.
        Backend.waitFor(() -> badge.getText().toString().contains("NIC: Pending verification"));

        click(profile().getView(), R.id.tvCNICInfo);
        // Only the start of the message that opens with the saved NIC is given.
        dialog("To change your");
        View saved = screen("fragment_nic_details").getView();
        assertEquals("Ali Raza", ((EditText) saved.findViewById(R.id.tvNametxt)).getText().toString());
        // The date shows as day.month.year without zero padding.
        assertEquals("5.3.1990", ((TextView) saved.findViewById(R.id.tvDOBValuetxt)).getText().toString());
        // Once saved, Save is disabled. The two photos are then loaded from the backend
        // asynchronously.
        assertFalse(saved.findViewById(R.id.tvSavetxt).isEnabled());
        Backend.waitFor(() -> shownWidth(saved.findViewById(R.id.selectnicFrontimage)) > 0
                && shownWidth(saved.findViewById(R.id.selectnicBackimage)) > 0);
    }

    /**
     * openProfile(true) is needed here because the licence row is GONE for the user that
     * openProfile(false) gives.
     */
    @Test
    public void driverLicencePhotosUploadShowThePendingBadgeAndRemoveOneSide() throws Exception {
        MainActivity main = openProfile(true);
        Integer id = Constants.loggedInUser.getId();
        View licence = open(R.id.tvDriverLicence, "fragment_driver_licence");
        click(licence, R.id.tvCardSavetxt);
        // Saving with no photo picked gives the licence_front_photo toast and no dialog.
        assertEquals(main.getString(R.string.licence_front_photo), ShadowToast.getTextOfLatestToast());
        pickWith(licence, R.id.tvLicenceFrontPhototxt);
        pickWith(licence, R.id.tvLicenceBackPhototxt);
        click(licence, R.id.tvCardSavetxt);
        dialog("Driving licence saved.");
        assertTrue(stored("84", id, "1") && stored("84", id, "2"));
        click(licence, R.id.btnBack);
        assertNull(screen("fragment_driver_licence"));

        // The profile is shown again before its badge is read.
        showProfile();
        TextView badge = profile().getView().findViewById(R.id.tvLicenseStatus);
        // The badge text is compared exactly, including its three leading and three trailing
        // spaces.
        assertEquals("   License: Pending verification   ", badge.getText().toString());
        View again = open(R.id.tvDriverLicence, "fragment_driver_licence");
        Backend.waitFor(() -> shownWidth(again.findViewById(R.id.FrontImage)) > 0 && shownWidth(again.findViewById(R.id.BackImage)) > 0);
        ((CheckBox) again.findViewById(R.id.FrontImageChkBx)).setChecked(true);
        click(again, R.id.tvRemoveBusinessCardtxt);
        dialog("Driving licence photo removed.");
        // stored is checked on both variants so that the test proves exactly one side was removed.
        assertFalse(stored("84", id, "1"));
        assertTrue(stored("84", id, "2"));
        assertEquals(0, shownWidth(again.findViewById(R.id.FrontImage)));
    }

    /**
     * The bills screen reuses the licence screen's view ids, and the bills are stored under the
     * code "bill" with variants "1" and "2".
     */
    @Test
    public void utilityBillsNeedAPhotoThenUploadBothSidesAndRemoveThem() throws Exception {
        MainActivity main = openProfile(false);
        Integer id = Constants.loggedInUser.getId();
        View bills = open(R.id.tvUtilityBill, "fragment_utility_bill");
        click(bills, R.id.tvCardSavetxt);
        dialog("Please upload a utility bill photo.");
        click(bills, R.id.tvRemoveBusinessCardtxt);
        // Remove with no box checked gives the select_licence_icon toast.
        assertEquals(main.getString(R.string.select_licence_icon), ShadowToast.getTextOfLatestToast());
        click(bills, R.id.tvLicenceFrontPhototxt);
        // The front picker is answered with RESULT_CANCELED and no data, which imitates a user
        // backing out of it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        pickWith(bills, R.id.tvLicenceBackPhototxt);
        assertTrue(shownWidth(bills.findViewById(R.id.BackImage)) > 0);
        // The cancelled front pick must leave the front empty, while the back that was picked
        // afterwards shows.
        assertEquals(0, shownWidth(bills.findViewById(R.id.FrontImage)));
        pickWith(bills, R.id.tvLicenceFrontPhototxt);
        click(bills, R.id.tvCardSavetxt);
        dialog("Utility bill saved.");
        assertTrue(stored("bill", id, "1") && stored("bill", id, "2"));
        ((CheckBox) bills.findViewById(R.id.FrontImageChkBx)).setChecked(true);
        ((CheckBox) bills.findViewById(R.id.BackImageChkBx)).setChecked(true);
        click(bills, R.id.tvRemoveBusinessCardtxt);
        dialog("Utility bill removed.");
        assertFalse(stored("bill", id, "1") || stored("bill", id, "2"));
        // Widths are never negative, so a sum of 0 means both images are empty.
        assertEquals(0, shownWidth(bills.findViewById(R.id.FrontImage)) + shownWidth(bills.findViewById(R.id.BackImage)));
        click(bills, R.id.btnBack);
        assertNull(screen("fragment_utility_bill"));
    }

    @Test
    public void otherNumberAndEmailsSaveTheNewValues() throws Exception {
        MainActivity main = openProfile(false);
        String id = String.valueOf(Constants.loggedInUser.getId());
        // A settle is needed after the direct call as well, so that the fragment transaction has
        // run before screen() looks up the tag.
        profile().gotoMobileNumberFragment();
        settle();
        View mobile = screen("fragment_mobile_info").getView();
        click(mobile, R.id.tvSubmittxt);
        // Submitting an empty form sets the error on the new-number field.
        assertEquals(main.getString(R.string.text_enter_number), ((EditText) mobile.findViewById(R.id.edNewNumbertxt)).getError().toString());
        ((EditText) mobile.findViewById(R.id.edCurrentNotxt)).setText("+923001234567");
        ((EditText) mobile.findViewById(R.id.edNewNumbertxt)).setText("+923007654321");
        click(mobile, R.id.tvSubmittxt);
        dialog("Updated successfully.");
        click(mobile, R.id.btnBack);
        assertNull(screen("fragment_mobile_info"));

        profile().gotoEmailAddressFragment();
        settle();
        View email = screen("fragment_email_address").getView();
        ((EditText) email.findViewById(R.id.edRecoveryEmailtxt)).setText("recovery@example.org");
        click(email, R.id.tvSubmittxt);
        dialog("Updated successfully.");

        profile().gotoCorporateEmailFragment();
        settle();
        View corporate = screen("fragment_corporate_email").getView();
        EditText corporateEmail = corporate.findViewById(R.id.edCorporateEmailtxt);
        corporateEmail.setText("not-an-email");
        click(corporate, R.id.tvSubmittxt);
        assertEquals(main.getString(R.string.enter_corporate_email), corporateEmail.getError().toString());
        corporateEmail.setText("ali@corp.example.com");
        click(corporate, R.id.tvSubmittxt);
        dialog("Updated successfully.");

        // Reads the first record of appuserotherinfo/list_post for the user, which must hold all
        // three values saved through the three screens.
        JSONObject other = post("appuserotherinfo/list_post", "appUserId", id).getJSONArray("data").getJSONObject(0);
        assertEquals("+923007654321", other.getString("otherMobileNo"));
        assertEquals("recovery@example.org", other.getString("personalEmail"));
        assertEquals("ali@corp.example.com", other.getString("corporateEmail"));
        // After it is saved, the corporate email is stored as unverified ("N").
        assertEquals("N", other.getString("corporateEmailVerified"));
    }

    /**
     * Two contacts are added through the UI and four more through the backend. The test then
     * checks that all six are listed and that a checked row's state does not carry over to
     * recycled rows.
     */
    @Test
    public void emergencyContactsNeedANameThenListEveryContactAdded() throws Exception {
        MainActivity main = openProfile(false);
        View contacts = open(R.id.tvEmergencyCard, "fragment_emergency_contact");
        RecyclerView list = contacts.findViewById(R.id.ContactsList);
        Backend.waitFor(() -> list.getAdapter() != null);
        // The list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());
        EditText name = contacts.findViewById(R.id.tvNametxt);
        EditText number = contacts.findViewById(R.id.tvNumbertxt);
        click(contacts, R.id.tvCardSavetxt);
        assertEquals(main.getString(R.string.enter_name), name.getError().toString());
        for (String who : new String[]{"Sara", "Omar"}) {
            name.setText(who);
            // Both names have 4 letters, so both contacts get "+923001112224". Two contacts with
            // the same number must both be saved.
            number.setText("+92300111222" + who.length());
            click(contacts, R.id.tvCardSavetxt);
            dialog("Emergency contact saved.");
            // The name field is cleared after each save, ready for the next contact.
            assertEquals("", name.getText().toString());
        }
        assertEquals(2, list.getAdapter().getItemCount());
        click(contacts, R.id.btnBack);
        assertNull(screen("fragment_emergency_contact"));

        // The four extra contacts are created directly through the backend's create route, so
        // reopening the screen must list 6.
        for (String who : new String[]{"Ali", "Hina", "Zain", "Noor"})
            post("appuseremergencycontactinfo/create", "id", String.valueOf(Constants.loggedInUser.getId()), "name", who, "mobileNumber", "+923001112223");
        click(profile().getView(), R.id.tvEmergencyCard);
        RecyclerView again = screen("fragment_emergency_contact").getView().findViewById(R.id.ContactsList);
        Backend.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 6);
        // measure(0, 0) is UNSPECIFIED, and the tall layout lets the RecyclerView lay out rows so
        // that texts can read them.
        again.measure(0, 0);
        again.layout(0, 0, 1000, 2000);
        assertTrue(Ui.texts(again), Ui.texts(again).contains("Sara") && Ui.texts(again).contains("Omar"));

        // Sara is checked; scrolled one row at a time, rows reused for the others stay unchecked.
        int row = again.getChildAt(0).getHeight();
        // Sizing the list to exactly one row means that each scrollBy(0, row) recycles a row view
        // for the next contact.
        again.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        again.layout(0, 0, 1000, row);
        again.getChildAt(0).findViewById(R.id.contactcheckBox).performClick();
        // Five scrolls of one row each bring every one of the other five contacts into view.
        for (int i = 0; i < 5; i++) {
            again.scrollBy(0, row);
            for (int c = 0; c < again.getChildCount(); c++) {
                View shown = again.getChildAt(c);
                // Each visible row must be checked exactly when it shows Sara. A recycled view
                // that kept the check, or a Sara row that lost it, fails this.
                assertEquals(Ui.texts(shown).contains("Sara"), ((CheckBox) shown.findViewById(R.id.contactcheckBox)).isChecked());
            }
        }
    }

    @Test
    public void fleetAddsCarsWithPhotoMakesOnePrimaryEditsAndDeletes() throws Exception {
        MainActivity main = openProfile(true);
        String id = String.valueOf(Constants.loggedInUser.getId());
        click(profile().getView(), R.id.tvCarInfo);
        Fragment cars = screen("fragment_car_details");
        RecyclerView list = cars.getView().findViewById(R.id.CarListView);
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        click(cars.getView(), R.id.tvAddCartxt);
        View form = carForm(cars);
        click(form, R.id.tvCarSavetxt);
        // Saving an empty form sets the car number error.
        assertEquals(main.getString(R.string.text_car_number_required), ((EditText) form.findViewById(R.id.tvCarNumbertxt)).getError().toString());
        fillCar(form, "LEA-1234", "Brisk Auto", "Brisk Mini", "White");
        pickWith(form, R.id.tvCarPhototxt);
        click(form, R.id.tvCarSavetxt);
        okBox("Updated successfully");
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(cars.getView(), R.id.tvAddCartxt);
        fillCar(carForm(cars), "LEB-5678", "Aster Motors", "Aster City", "Black");
        click(carForm(cars), R.id.tvCarSavetxt);
        okBox("Updated successfully");
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first car saved is primary and the second is not. The photo is stored under the
        // vehicle's own id, not the user's.
        JSONArray saved = post("appuservehicleinfo/list_post", "appUserId", id).getJSONArray("data");
        JSONObject first = saved.getJSONObject(0);
        assertEquals("Brisk Mini", first.getString("modelName"));
        assertTrue(first.getBoolean("isPrimary"));
        // Unlike the other stored checks, this one uses the id of the vehicle record.
        assertTrue(stored("87", first.getInt("id"), ""));
        assertFalse(saved.getJSONObject(1).getBoolean("isPrimary"));

        // Checking row 1 and saving moves the primary mark. The adapter rows then show
        // etPrimaryCar only on the new primary.
        row(list, 1).findViewById(R.id.CarCheckbox).performClick();
        click(cars.getView(), R.id.tvSavetxt);
        Backend.waitFor(() -> row(list, 1).findViewById(R.id.etPrimaryCar).getVisibility() == View.VISIBLE
                && row(list, 0).findViewById(R.id.etPrimaryCar).getVisibility() == View.GONE);

        // Edit opens the form filled from row 0. Only the year is changed, and it must reach
        // record 0 on the backend.
        row(list, 0).findViewById(R.id.etEditCar).performClick();
        settle();
        View edit = carForm(cars);
        assertEquals("LEA-1234", ((EditText) edit.findViewById(R.id.tvCarNumbertxt)).getText().toString());
        ((EditText) edit.findViewById(R.id.tvCarRegistrationYeartxt)).setText("2020");
        click(edit, R.id.tvCarSavetxt);
        okBox("Updated successfully");
        assertEquals("2020", post("appuservehicleinfo/list_post", "appUserId", id).getJSONArray("data").getJSONObject(0).getString("registrationYear"));

        row(list, 0).findViewById(R.id.etEditCar).performClick();
        settle();
        // Removal is confirmed in the form's own box. The list shrinks only after Back is tapped,
        // and the backend must then hold 1 vehicle.
        click(carForm(cars), R.id.tvCarRemovetxt);
        okBox("Vehicle has been removed successfully.");
        click(carForm(cars), R.id.btnBack);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, post("appuservehicleinfo/list_post", "appUserId", id).getJSONArray("data").length());
    }

    /** The add/edit car form open in the fleet screen, once its three lists have loaded. */
    private static View carForm(Fragment cars) throws Exception {
        // The form has the same tag as the fleet screen, but it is looked up in the fleet
        // fragment's child manager.
        Fragment add = cars.getChildFragmentManager().findFragmentByTag("fragment_car_details");
        View form = add.getView();
        // Each of the three spinners is waited on until it has more than one entry.
        Backend.waitFor(() -> ((Spinner) form.findViewById(R.id.SpinnerCarMaketxt)).getCount() > 1
                && ((Spinner) form.findViewById(R.id.SpinnerCarTypetxt)).getCount() > 1
                && ((Spinner) form.findViewById(R.id.SpinnerCarColortxt)).getCount() > 1);
        settle();
        return form;
    }

    private static void fillCar(View form, String number, String company, String model, String colour) throws Exception {
        ((EditText) form.findViewById(R.id.tvCarNumbertxt)).setText(number);
        ((EditText) form.findViewById(R.id.tvCarRegistrationYeartxt)).setText("2019");
        select(form.findViewById(R.id.SpinnerCarMaketxt), company);
        Spinner models = form.findViewById(R.id.SpinnerCarTypetxt);
        // Choosing a company reloads the models asynchronously, and the wait holds until the list
        // has three entries.
        Backend.waitFor(() -> models.getCount() == 3);
        select(models, model);
        select(form.findViewById(R.id.SpinnerCarColortxt), colour);
    }

    /**
     * Picks the entry showing that text, as a person would from the drop-down: the spinner reports
     * the choice to its listener once (a company reloads its two models). The one-argument
     * setSelection would report it twice under Robolectric, and the second models reply could
     * then clear the model picked after the first.
     */
    private static void select(Spinner spinner, String text) throws Exception {
        Backend.waitFor(() -> position(spinner, text) >= 0);
        spinner.setSelection(position(spinner, text), false);
        settle();
    }

    /**
     * Each entry's view is built afresh with getView(i, null, spinner) and matched by substring,
     * so the first entry whose texts contain the text wins. The method returns -1 when no entry
     * matches.
     */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (Ui.texts(spinner.getAdapter().getView(i, null, spinner)).contains(text))
                return i;
        return -1;
    }

    /** The car form's message box: waits for it and taps its OK. */
    private static void okBox(String text) throws Exception {
        Backend.waitFor(() -> Ui.dialogText().contains(text));
        // Only btnOk is tried; the car form's box is expected to have that button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        settle();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out again before each lookup makes findViewByPosition see rows
        // bound after an adapter change. It returns null for a position that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
