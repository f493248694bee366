package com.valmefen.hitchman.locationupdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

/**
 * Feeds location fixes from the platform's LocationManager to an OnLocationReceived listener.
 */
public class LocationHelper implements LocationListener {

    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private OnLocationReceived listener;

    public interface OnLocationReceived {
        void onLocationReceived(LatLng latLng);

        void onLocationReceived(Location location);

        void onConntected(Location location);

        void onConntected(Bundle bundle);
    }

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationReceivedLister(OnLocationReceived listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void onStart() {
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this,
                        Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && listener != null)
                    listener.onConntected(last);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void onStop() {
        locationManager.removeUpdates(this);
    }

    public LatLng getLatLng(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null)
            listener.onLocationReceived(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
