package com.valmefen.hitchman;

import static com.valmefen.hitchman.Issue4Fixtures.pickTime;
import static com.valmefen.hitchman.Issue4Fixtures.pin;
import static com.valmefen.hitchman.Issue4Fixtures.waitForReplies;
import static com.valmefen.hitchman.Issue4Fixtures.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valmefen.hitchman.fragments.CommuteTimingFragment;
import com.valmefen.hitchman.fragments.ConfigurationFragment;
import com.valmefen.hitchman.fragments.MainFragment;
import com.valmefen.hitchman.fragments.PinHomeFragment;
import com.valmefen.hitchman.fragments.PinOfficeFragment;
import com.valmefen.hitchman.fragments.VehicleInfoFragment;
import com.valmefen.hitchman.fragments.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Onboarding of a new user (MainActivity and its onboarding screens) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void aNewDriverWalksEveryStepAndARestartResumesWhereTheyStopped() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Issue4Fixtures.locate(24.86, 67.01);
        MainActivity main = Accounts.newLoggedInUser();
        Issue4Fixtures.verify(main, "3001234567");
        pin(waitForScreen(main, PinHomeFragment.class), 24.92, 67.10);
        waitForReplies();
        System.out.println("DBG dialog=" + Ui.dialogText() + " shown=" + Issue4Fixtures.shown(main));
        waitForScreen(main, PinOfficeFragment.class);

        main = Issue4Fixtures.restart();
        pin(waitForScreen(main, PinOfficeFragment.class), 24.85, 67.00);
        View commute = waitForScreen(main, CommuteTimingFragment.class).getView();
        waitForReplies();
        pickTime(commute.findViewById(R.id.tvPickupTimeValueHome), 8, 0);
        pickTime(commute.findViewById(R.id.tvLeaveOfficeEarliestValue), 17, 30);
        commute.findViewById(R.id.btnSave).performClick();

        View role = waitForScreen(main, ConfigurationFragment.class).getView();
        assertTrue(((RadioButton) role.findViewById(R.id.driveChkbx)).isChecked());
        role.findViewById(R.id.tvSavetxt).performClick();

        View car = waitForScreen(main, VehicleInfoFragment.class).getView();
        waitForReplies();
        ((EditText) car.findViewById(R.id.etCarNumber)).setText("ABC-123");
        ((Spinner) car.findViewById(R.id.spCarCompany)).setSelection(2);
        waitForReplies();
        Backend.waitFor(() -> ((Spinner) car.findViewById(R.id.spCarBrand)).getCount() == 3);
        ((Spinner) car.findViewById(R.id.spCarBrand)).setSelection(1);
        ((EditText) car.findViewById(R.id.etRegistrationYear)).setText("2019");
        ((Spinner) car.findViewById(R.id.spCarColor)).setSelection(1);
        car.findViewById(R.id.btnSave).performClick();

        View welcome = waitForScreen(main, WelcomeFragment.class).getView();
        welcome.findViewById(R.id.btnSkip).performClick();
        waitForScreen(main, MainFragment.class);
    }
}
