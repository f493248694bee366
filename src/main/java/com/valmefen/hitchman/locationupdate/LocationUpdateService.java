/*
 * Runs as a sticky Android service that keeps a LocationHelper started and records each location
 * it reports. Every start command stops the previous helper, builds a new one and registers this
 * service as its listener, and onDestroy stops it. Each fix is written to PreferenceHelper, to the
 * static Constants latitude and longitude strings, and to fields here.
 */
package com.valmefen.hitchman.locationupdate;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;

import java.text.SimpleDateFormat;

public class LocationUpdateService extends IntentService implements LocationHelper.OnLocationReceived{
    private static final String TAG = "LocationUpdateService";
    private LatLng latlngPrevious, latlngCurrent;
    private float bearing;
    private LocationHelper locationHelper;
    private PreferenceHelper preferenceHelper;
    private SimpleDateFormat dateFormater = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
    private String id, latitude, longitude, token;

    /**
     * Android creates services through the public no-argument constructor below; this one only
     * passes the worker thread name to IntentService.
     */
    public LocationUpdateService(String name) {
        super(name);
    }
    public LocationUpdateService() {
        this(LocationUpdateService.class.getSimpleName());
    }

    /**
     * Left empty; because onStartCommand is overridden without calling super, IntentService does
     * not queue intents to this method.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        preferenceHelper = new PreferenceHelper(getApplicationContext());
        // Stopping the earlier helper before replacing it keeps repeated starts from leaving an
        // old helper running with no reference left to stop it.
        if (locationHelper != null)
            locationHelper.onStop();
        locationHelper = new LocationHelper(this);
        locationHelper.setLocationReceivedLister(LocationUpdateService.this);
        locationHelper.onStart();

        // START_STICKY asks the system to recreate the service after killing it, and the intent
        // may then arrive as null; it is not read here.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    @SuppressWarnings({"MissingPermission"})
    public void onDestroy() {
        if (locationHelper != null)
            locationHelper.onStop();

        super.onDestroy();
    }

    @Override
    public void onLocationReceived(LatLng latLng) {

        if (latLng != null) {
            Log.e(TAG, "Lat: " + latLng.latitude + ", Long: " + latLng.longitude);

            preferenceHelper.putLatitude(latLng.latitude);
            preferenceHelper.putLongitude(latLng.longitude);
            Constants.CURRENT_LATITUDE      = "" + latLng.latitude;
            Constants.CURRENT_LONGITUDE     = "" + latLng.longitude;


            latlngCurrent = new LatLng(latLng.latitude, latLng.longitude);

            // The previous position comes from the first fix only and is not advanced by later
            // fixes in this class.
            if (latlngPrevious == null) {
                latlngPrevious = new LatLng(latLng.latitude, latLng.longitude);
            }

            latitude    = String.valueOf(latLng.latitude);
            longitude   = String.valueOf(latLng.longitude);

        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // Handled like the LatLng variant, plus the fix's bearing, which is saved to preferences
        // as text and kept in the float field.
        LatLng latLng = locationHelper.getLatLng(location);

        if (latLng != null) {

            Log.e(TAG, "Lat: " + latLng.latitude + ", Long: " + latLng.longitude);

            preferenceHelper.putLatitude(latLng.latitude);
            preferenceHelper.putLongitude(latLng.longitude);
            Constants.CURRENT_LATITUDE      = "" + latLng.latitude;
            Constants.CURRENT_LONGITUDE     = "" + latLng.longitude;
            preferenceHelper.setBearing(String.valueOf(location.getBearing()));


            latlngCurrent = new LatLng(latLng.latitude, latLng.longitude);

            if (latlngPrevious == null) {
                latlngPrevious = new LatLng(latLng.latitude, latLng.longitude);
            }

            latitude = String.valueOf(latLng.latitude);
            longitude = String.valueOf(latLng.longitude);
            bearing = location.getBearing();

        }
    }

    /**
     * Connection callbacks need no action in this service.
     */
    @Override
    public void onConntected(Location location) {

    }

    @Override
    public void onConntected(Bundle bundle) {

    }
}
