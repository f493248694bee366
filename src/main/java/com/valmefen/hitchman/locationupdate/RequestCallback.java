/*
 * Groups three callback interfaces: one delivers a location or a failure message, one reports the
 * rationale dialog's OK press with its request code, and one returns addresses or an error
 * message.
 */
package com.valmefen.hitchman.locationupdate;

import android.location.Address;
import android.location.Location;

import java.util.List;

public class RequestCallback {
    public interface LocationRequestCallback {
        void onLocationResult(Location location);

        void onFailedRequest(String result);
    }

    public interface PermissionRequestCallback {
        void onRationaleDialogOkPressed(int requestCode);
    }

    public interface AddressRequestCallback {
        void onAddressSuccessfulResult(List<Address> addresses);

        void onAddressFailedResult(String errorMsg);
    }
}
