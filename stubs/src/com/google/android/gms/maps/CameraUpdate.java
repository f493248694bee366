// Stand-in for the Google Maps SDK's com.google.android.gms.maps.CameraUpdate: a new camera
// target, with a zoom or (null) keeping the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
