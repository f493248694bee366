/*
 * Checks LoginActivity's own input checks and its Back handling, with no server involved: an empty
 * username, a malformed email and a short password are each refused in turn, and Back asks for
 * confirmation.
 */
package com.valmefen.hitchman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Each click stops at the first failing check, so the fields are filled step by step to reach
     * the next rule.
     */
    @Test
    public void checksTheFieldsBeforeAnyServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btnSignIn).performClick();
        assertTrue(Ui.dialogText().contains("Please enter username"));

        ((EditText) login.findViewById(R.id.etUsername)).setText("not-an-email");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret");
        login.findViewById(R.id.btnSignIn).performClick();
        // A malformed username is reported in a dialog, like an empty one.
        assertTrue(Ui.dialogText().contains(login.getString(R.string.error_invalid_email)));

        ((EditText) login.findViewById(R.id.etUsername)).setText("ada@example.com");
        ((EditText) login.findViewById(R.id.etPassword)).setText("abc");
        // With a valid email, the three-letter password reaches the password rule, whose error is
        // set on the field rather than shown in a dialog.
        login.findViewById(R.id.btnSignIn).performClick();
        assertEquals(login.getString(R.string.error_invalid_password),
                ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
    }

    @Test
    public void backAsksWhetherToExit() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Back does not close the screen at once; it opens the exit question.
        login.onBackPressed();
        assertTrue(Ui.dialogText().contains(login.getString(R.string.message_exit)));
    }
}
