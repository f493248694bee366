/*
 * Callbacks for a location fix and for location being enabled or cancelled.
 */
package com.valmefen.hitchman.locationupdate;

import android.location.Location;

public interface Listener {

    String TAG = "Location_Sample_Logs";

    void currentLocation(Location location);

    void locationOn();

    void locationCancelled();

}
