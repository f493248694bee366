// Stand-in for the Google Maps SDK's com.google.android.gms.maps.MapsInitializer: nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult SUCCESS). */
    public static int initialize(Context context) {
        return 0;
    }
}
