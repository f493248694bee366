/*
 * Turns an integer error code into a user-facing message from the app's string resources, so
 * callers never hard-code error text.
 */
package com.valmefen.hitchman.locationupdate;

import android.content.Context;
import android.content.res.Resources;

import com.valmefen.hitchman.R;

public class LocationServiceErrorMessages {

    /**
     * The private constructor keeps this a static utility that is never instantiated.
     */
    private LocationServiceErrorMessages() {
    }

    /**
     * Reads the text through the given context's resources, so it follows the device's current
     * locale; context must not be null. Codes 1 to 11 each pick their own resource; for example, 7
     * gives the network error string.
     */
    public static String getErrorString(Context context, int errorCode) {
        Resources resources = context.getResources();

        String msg;
        switch (errorCode) {
            case 1:
                msg = resources.getString(R.string.connection_error_missing);
                break;
            case 2:
                msg = resources.getString(R.string.connection_error_outdated);
                break;
            case 3:
                msg = resources.getString(R.string.connection_error_disabled);
                break;
            case 4:
                msg = resources.getString(R.string.connection_error_sign_in_required);
                break;
            case 5:
                msg = resources.getString(R.string.connection_error_invalid_account);
                break;
            case 6:
                msg = resources.getString(R.string.connection_error_needs_resolution);
                break;
            case 7:
                msg = resources.getString(R.string.connection_error_network);
                break;
            case 8:
                msg = resources.getString(R.string.connection_error_internal);
                break;
            case 9:
                msg = resources.getString(R.string.connection_error_invalid);
                break;
            case 10:
                msg = resources.getString(R.string.connection_error_misconfigured);
                break;
            case 11:
                msg = resources.getString(R.string.connection_error_license_check_failed);
                break;
            // Any other code, including 0, negatives or numbers above 11, falls back to the
            // unknown-error message, so the result is never null.
            default:
                msg = resources.getString(R.string.connection_error_unknown);
        }

        return msg;
    }
}
