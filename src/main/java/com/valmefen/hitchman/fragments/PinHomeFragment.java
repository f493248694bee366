/*
 * Lets a user pick a home location on a map and posts it to the backend, either for the logged-in
 * user or for a rider id passed in the arguments. When the view is created it requests the stored
 * home (task code 62), and the reply, or else the device coordinates held in Constants, centres
 * the map and sets selectedLatLng. Long-presses, camera-idle events, marker drags and autocomplete
 * picks move selectedLatLng, and most of them redraw the marker and reverse-geocode the point into
 * the address label. The save button posts the point and its address name (task code 6). Both
 * requests share one Volley queue, and onTaskCompleted routes each reply by its task code,
 * updating the stored user or navigating according to the FROM argument.
 */
package com.valmefen.hitchman.fragments;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seatgeek.placesautocomplete.OnPlaceSelectedListener;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;
import com.seatgeek.placesautocomplete.model.Place;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.locationupdate.LocationHelper;
import com.valmefen.hitchman.models.AppUserHomeInfoDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class PinHomeFragment extends AppBaseFragment
        implements BackFragment, View.OnClickListener, OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener, OnProgressCancelListener,
        NavigationView.OnNavigationItemSelectedListener,
        LocationHelper.OnLocationReceived, AsyncTaskCompleteListener, Response.ErrorListener {

    private static final String ARG_PARAM1 = "latitude";
    private static final String ARG_PARAM2 = "longitude";

    private Gson gson;
    View view;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyHttpRequest;
    private ParseContent mParseContent;
    private MapView mMapView;
    private GoogleMap mMap;
    Realm mRealmDB;
    private String mParam1;
    private String mParam2;
    PlacesAutocompleteTextView edEnterNametxt;
    TextView locationNametextView;
    /**
     * Set from the "FROM" argument in onCreate. getHomeLocationData, updateOfficeLocation,
     * onTaskCompleted and onBackPressed call equalsIgnoreCase on it with no null check, so the
     * fragment expects a FROM argument.
     */
    String From = null;
    Button btnBack, SaveLocationButton;
    /**
     * The point that the save button posts. It is written by onMapReady, long-press, camera idle,
     * marker drag end, place selection and the load reply, so the last of these to run wins.
     */
    LatLng selectedLatLng;
    /**
     * Sent as appUserId instead of the logged-in user's id when From is "FnF".
     */
    String fnfriderid=null;

    /**
     * Holds the last element of the "data" array from whichever reply was parsed most recently. It
     * is not reset between replies.
     */
    AppUserHomeInfoDTO homeDetail;

    /**
     * Stores both values under the "FROM" and "FNF_ID" keys that onCreate reads back. Either value
     * may be null, and onCreate then keeps its field at null.
     */
    public static PinHomeFragment newInstance(String from,String fnfRiderId) {
        PinHomeFragment fragment = new PinHomeFragment();
        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("FNF_ID",fnfRiderId);
        fragment.setArguments(args);
        return fragment;
    }

    public PinHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, both fnfriderid and From stay null.
        if (getArguments() != null) {
            if (getArguments().getString("FNF_ID")!=null)
                fnfriderid = getArguments().getString("FNF_ID");

            if (getArguments().getString("FROM")!=null)
                From = getArguments().getString("FROM");
        }

        // Creates one queue per fragment instance, built on an HTTP stack that uses the socket
        // factory from Utility. onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));

        mParseContent = new ParseContent(getActivity());
        GsonBuilder gsonb = new GsonBuilder();
        // Sets the pattern Gson uses for Date fields in parsed DTOs: month/day/two-digit year,
        // then 12-hour time with an AM/PM marker.
        gsonb.setDateFormat("M/d/yy hh:mm a");
        gson = gsonb.create();
        // Starts at latitude 0, so the first camera-idle event at any nonzero latitude passes the
        // latitude check in onCameraIdle and redraws the marker.
        tempselectedLatLng = new LatLng(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pin_home, container, false);
        edEnterNametxt = view.findViewById(R.id.edEnterNametxt);
        locationNametextView = view.findViewById(R.id.locationNametextView);
        // Opened for each view and closed in onDestroyView. onTaskCompleted may close it earlier
        // and reopens it when it finds it closed.
        mRealmDB = Realm.getDefaultInstance();

        SaveLocationButton = view.findViewById(R.id.SaveLocationButton);

        SaveLocationButton.setOnClickListener(this);

        // Sends the load request before the map is ready. If the reply arrives first, UpdateMap
        // skips drawing because mMap is still null, and onMapReady then centres on the device
        // coordinates and overwrites selectedLatLng when those coordinates are set.
        getHomeLocationData();

        Constants.LAST_SHOWN_FRAGMENT = "fragment_pin_home";

        edEnterNametxt.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener() {
                    @Override
                    public void onPlaceSelected(Place place) {
                        Utility.getAutoCompleteUrl(place.place_id);
                        // Geocodes the picked place's description text and moves the map and
                        // selectedLatLng to the first match.
                        getLocationFromAddress(place.description);
                    }
                });


        // Copies the field's text as it stands at creation. Later geocoded addresses overwrite the
        // label.
        locationNametextView.setText(edEnterNametxt.getText());

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        try {
            MapsInitializer.initialize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView = view.findViewById(R.id.mapView);
        // MapView needs the host lifecycle forwarded to it. onCreate and onResume run here;
        // onResume, onPause, onDestroy and onLowMemory are forwarded by the overrides below.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        mMapView.getMapAsync(this);

        // Shows the in-layout back button for Profile, FnF and findrider callers and relabels it
        // for FnF. Every other caller hides it and also passes false to the activity's
        // showBackButton.
        if (getArguments().getString("FROM") != null &&
                (getArguments().getString("FROM").equalsIgnoreCase("Profile")||getArguments().getString("FROM").equalsIgnoreCase("FnF")||From.equalsIgnoreCase("findrider"))) {
            view.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            From = getArguments().getString("FROM");
            if(From.equalsIgnoreCase("FnF"))
            {
                ((Button) view.findViewById(R.id.btnBack)).setText("Back");
            }
        } else {
            btnBack.setVisibility(View.GONE);
            activity.showBackButton(false, null);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        activity.showBackButton(false);
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // onTaskCompleted can already have closed this instance after a save, so the check avoids
        // closing it twice.
        if (mRealmDB != null && !mRealmDB.isClosed()) {
            mRealmDB.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        // Stops the queue's dispatchers, so queued requests are not processed after the fragment
        // is destroyed.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            removeFragment("fragment_pin_home");
        }
        if (v == SaveLocationButton) {
            // Reverse-geocodes selectedLatLng synchronously before building the request. An empty
            // name is sent if the geocoder finds nothing or throws.
            updateOfficeLocation(getAddressFromLatLong(selectedLatLng));
        }
    }

    /**
     * Removes the fragment registered under the tag, and does nothing if no fragment has that tag.
     * Any Throwable from the lookup or commit, such as an IllegalStateException from committing
     * after state is saved, is printed and ignored.
     */
    public void removeFragment(String fragmentTag) {
        try {
            Fragment mFrag = getFragmentManager().findFragmentByTag(fragmentTag);
            if (mFrag != null)
                getFragmentManager().beginTransaction().remove(mFrag).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the initial draggable marker at the device coordinates, then registers the long-press
     * and camera-idle handlers that keep selectedLatLng and the label in step with what the user
     * points at.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mMap != null) {
            mMap.clear();
            LatLng centerLatLng = null;
            // Constants holds the coordinates as strings, which Double.valueOf parses. When either
            // is null the map is not centred and selectedLatLng keeps any earlier value.
            if (Constants.CURRENT_LONGITUDE != null && Constants.CURRENT_LATITUDE != null) {
                centerLatLng = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE),
                        Double.valueOf(Constants.CURRENT_LONGITUDE));
                selectedLatLng = centerLatLng;
            }

            if (centerLatLng != null) {
                // Only this marker and the one from getLocationFromAddress are draggable. Markers
                // drawn by UpdateMap are not, so onMarkerDragEnd fires only for those two.
                mMap.addMarker(new MarkerOptions()
                        .position(centerLatLng)
                        .title("")).setDraggable(true);

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(centerLatLng)      // Sets the center of the map to location user
                        .zoom(16)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
            mMap.setOnMarkerDragListener(this);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            enableMyLocation(mMap);

            mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng point) {
                    Log.e("Longpress", "Longpress");
                    // The long-pressed point becomes the saved point. The background geocode task
                    // and UpdateMap then both look up its address, and UpdateMap sets the label.
                    selectedLatLng = point;
                    GetAddressFromLatLong getAddressFromLatLong = new GetAddressFromLatLong();
                    getAddressFromLatLong.setLatLong(selectedLatLng);
                    getAddressFromLatLong.execute();

                    getAddressFromLatLong(point);
                    locationNametextView.setText(getAddressFromLatLong(point));

                    UpdateMap(point);
                }
            });

            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    try {
                        Log.e("On CameraIdle Listener", "On CameraIdle Listener");
                        // Whatever the camera is centred on after a pan becomes the point to save,
                        // even when no marker is redrawn.
                        selectedLatLng = mMap.getCameraPosition().target;
                        GetAddressFromLatLong getAddressFromLatLong = new GetAddressFromLatLong();
                        getAddressFromLatLong.setLatLong(selectedLatLng);
                        getAddressFromLatLong.execute();

                        getAddressFromLatLong(selectedLatLng);

                        // Redraws only when the latitude changed since the last redraw. For
                        // example, a pan from (12.97, 77.59) to (12.97, 77.60) updates
                        // selectedLatLng but leaves the marker and label unchanged. The check also
                        // ends the cycle in which UpdateMap's own camera animation raises another
                        // idle event at the same latitude.
                        if(tempselectedLatLng!=null) {
                            if (tempselectedLatLng.latitude != selectedLatLng.latitude) {
                                tempselectedLatLng = selectedLatLng;
                                UpdateMap(selectedLatLng);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The last camera target that caused a redraw in onCameraIdle. Only its latitude is compared.
     */
    LatLng tempselectedLatLng;
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            // Shows only the numeric Play services error code, not a message.
            Toast.makeText(getActivity(), String.valueOf(connectionResult.getErrorCode()), Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears every marker so that only one remains at the point, animates the camera to zoom 16 on
     * it, and writes the reverse-geocoded address to the label, which is empty when none is found.
     * It does not change selectedLatLng, so callers set that themselves. It does nothing before
     * onMapReady has stored mMap.
     */
    void UpdateMap(LatLng point) {
        if (mMap != null) {
            mMap.clear();
            mMap.addMarker(new MarkerOptions()
                    .position(point)
                    .title(""));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(point)      // Sets the center of the map to location user
                    .zoom(16)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            getAddressFromLatLong(point);
            locationNametextView.setText(getAddressFromLatLong(point));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour of centring on the marker
        // and showing its info window.
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        LatLng currentPoint = marker.getPosition();
        // UpdateMap swaps the dragged marker for a non-draggable one at the drop point, then the
        // drop point becomes the saved point.
        UpdateMap(currentPoint);
        selectedLatLng = currentPoint;
    }

    /**
     * Posts the selected point and the given name as task code 6. The progress dialog uses the
     * same id as the request tag, so cancelling the dialog through onProgressCancel(int) drops
     * this request. If selectedLatLng is still null, the exception is caught and printed and
     * nothing is queued.
     */
    void updateOfficeLocation(String locationName) {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 6);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("latitude", String.valueOf(selectedLatLng.latitude));
            params.put("longitude", String.valueOf(selectedLatLng.longitude));
            params.put("locationName", locationName);
            // An FnF caller saves the home for the rider id from the arguments; every other caller
            // saves it for the logged-in user.
            if(From.equalsIgnoreCase("FnF"))
            {
                params.put("appUserId", fnfriderid);
            }
            else
            {
                params.put("appUserId", "" + Constants.loggedInUser.getId());
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://backend.example/app/api/appuserhomeinfo/create", params, true, 6,
                    PinHomeFragment.this, PinHomeFragment.this, getActivity());
            // The tag matches the id passed to onProgressCancel(int), which calls cancelAll with
            // it.
            mVolleyHttpRequest.setTag(6);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int id) {
        Utility.removeCustomProgressDialog();
        // Cancels only the requests tagged with this id: 6 for a save, 62 for the load.
        mRequestQueue.cancelAll(id);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case. Only Profile and FnF callers also remove this fragment and
        // record the profile screen as the last one shown; any other caller's back press is
        // consumed with no effect.
        if (From.equalsIgnoreCase("Fnf") || From.equalsIgnoreCase("Profile")) {
            removeFragment("fragment_pin_home");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }

    @Override
    public void onLocationReceived(LatLng mLocation) {
        // A null location is ignored. The Location overload below has no such check.
        if (mLocation != null) {
            UpdateMap(mLocation);
        }
    }

    @Override
    public void onLocationReceived(Location mLocation) {
        UpdateMap(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
    }

    /**
     * Performs a blocking reverse geocode that asks for at most one result and returns its first
     * address line. It returns an empty string when there are no results, when the line is null,
     * or when anything throws, including a null latlong.
     */
    String getAddressFromLatLong(LatLng latlong) {
        Geocoder geocoder;
        String locationname = "";
        List<Address> yourAddresses;
        try {
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            yourAddresses = geocoder.getFromLocation(latlong.latitude, latlong.longitude, 1);
            if (yourAddresses.size() > 0 && yourAddresses.get(0).getAddressLine(0) != null) {
                locationname = yourAddresses.get(0).getAddressLine(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return locationname;
    }

    /**
     * Requests the user's stored home as task code 62, using the same appUserId choice as
     * updateOfficeLocation. The reply is handled in onTaskCompleted.
     */
    void getHomeLocationData() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 62);
            HashMap<String, String> params = new HashMap<String, String>();
            if(From.equalsIgnoreCase("FnF"))
            {
                params.put("appUserId", fnfriderid);
            }
            else
            {
                params.put("appUserId", "" + Constants.loggedInUser.getId());
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://backend.example/app/api/appuserhomeinfo/list_post", params, false, 62,
                    PinHomeFragment.this, PinHomeFragment.this, getActivity());
            mVolleyHttpRequest.setTag(62);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConntected(Location location) {

    }

    @Override
    public void onConntected(Bundle bundle) {

    }

    /**
     * Dismisses the progress dialog for either task code first, then branches: 6 is the reply to a
     * save, 62 is the reply to the initial load.
     */
    @Override
    public void onTaskCompleted(String response, int taskCode) {
        Utility.removeCustomProgressDialog();
        switch (taskCode) {
            case 6:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                        JSONObject mJson;
                        // Each element overwrites homeDetail, so it ends as the last record. An
                        // empty array leaves whatever value a previous reply set.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mJson = (JSONObject) jsonArray.get(i);
                            homeDetail = gson.fromJson(mJson.toString(), AppUserHomeInfoDTO.class);
                        }

                        // A save for an FnF rider does not touch the logged-in user's stored home
                        // id.
                        if (homeDetail != null && !From.equalsIgnoreCase("FnF")) {
                            // An earlier save in the same view closes the instance at the end of
                            // this block, so it is reopened here.
                            if (mRealmDB.isClosed()) {
                                mRealmDB = Realm.getDefaultInstance();
                            }
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setUserHomeInfoId(homeDetail.getId());
                            mRealmDB.commitTransaction();
                            // Closed straight after the write. onDestroyView's isClosed check then
                            // skips it.
                            mRealmDB.close();
                            AppLog.Log("home_info_id: ", "" + Constants.loggedInUser.getUserHomeInfoId());

                            // Only a non-null, nonzero id is copied into the activity's editor
                            // under the key "getUserHomeInfoId".
                            if(Constants.loggedInUser.getUserHomeInfoId()!=null&&Constants.loggedInUser.getUserHomeInfoId()!=0) {
                                activity.sEditor.putInt("getUserHomeInfoId", Constants.loggedInUser.getUserHomeInfoId());
                                activity.sEditor.commit();
                            }
                        }

                        // Profile and FnF callers see a trip summary built from the first record's
                        // appUserDTO. An empty array throws here and is caught below. Other
                        // callers go to the first setup screen whose id is still null or 0,
                        // checked in order: office info, commute timing, type, vehicle info. When
                        // all are set, nothing navigates.
                        if(From.equalsIgnoreCase("Profile")||From.equalsIgnoreCase("FnF"))
                        {
                            JSONObject object=(JSONObject)jsonArray.get(0);
                            if(object.has("appUserDTO"))
                            {
                                JSONObject appUserJSON = object.getJSONObject("appUserDTO");
                                if(appUserJSON.has("tripTotalDistance")&&appUserJSON.getString("tripTotalDistance")!=null)
                                {
                                    // Button type "1" hides the second button, so the dialog can
                                    // be closed only through its Done button, which also sends a
                                    // back press.
                                    showDialogBox("1","Total Distance is " +appUserJSON.getString("tripTotalDistance")+" KM "+"\n"+
                                            "Total cost of trip will be RS "+appUserJSON.getString("tripTotalCost")+"\n"+
                                            "Hitchman Commission is RS "+appUserJSON.getString("tripTotalDistance")+".("+appUserJSON.getString("tripTotalDistance")+"km x Rs.1)");
                                }
                            }
                        }
                        else if (Constants.loggedInUser.getUserOfficeInfoId() == null || Constants.loggedInUser.getUserOfficeInfoId() == 0) {
                            activity.gotopinOfficeFrag();
                        } else if (Constants.loggedInUser.getUserCommuteTimingId() == null || Constants.loggedInUser.getUserCommuteTimingId() == 0) {
                            activity.gotoCommuteTimingFragment();
                        } else if (Constants.loggedInUser.getType() == null || Constants.loggedInUser.getType() == 0) {
                            activity.gotoConfigurationFragment();
                        } else if (Constants.loggedInUser.getUserVehicleInfoId() == null || Constants.loggedInUser.getUserVehicleInfoId() == 0) {
                            // Only a user whose type is 1 is sent to vehicle info. Any other type
                            // goes to the main screen.
                            if (Constants.loggedInUser.getType() == 1) {
                                activity.gotoVehicleInfoFragment();
                            } else {
                                activity.gotoMainFragment();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failed save, the error code is parsed and the reply's message is shown
                    // in an OK dialog. The map and user record stay unchanged.
                    mParseContent.parseErrorCode(response);
                    String errorMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name),errorMessage);
                }
                break;
            case 62:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("data");
                        JSONObject mJson;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mJson = (JSONObject) jsonArray.get(i);
                            homeDetail = gson.fromJson(mJson.toString(), AppUserHomeInfoDTO.class);
                        }

                        // A stored home with both coordinates centres the map there. A record with
                        // a null coordinate leaves the map as it is. With no record at all, the
                        // device coordinates are used instead.
                        if (homeDetail != null) {
                            if (homeDetail.getLatitude() != null && homeDetail.getLongitude() != null) {
                                selectedLatLng = new LatLng(homeDetail.getLatitude(), homeDetail.getLongitude());
                                UpdateMap(selectedLatLng);
                            }
                        } else {
                            if (Constants.CURRENT_LONGITUDE != null && Constants.CURRENT_LATITUDE != null) {
                                selectedLatLng = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE),
                                        Double.valueOf(Constants.CURRENT_LONGITUDE));
                                UpdateMap(selectedLatLng);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed load falls back to the device coordinates, as an empty reply does.
                    if (Constants.CURRENT_LONGITUDE != null && Constants.CURRENT_LATITUDE != null) {
                        selectedLatLng = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE),
                                Double.valueOf(Constants.CURRENT_LONGITUDE));
                        UpdateMap(selectedLatLng);
                    }
                }
                break;
            default:
                break;
        }
    }

    void extraValue() {
        mRealmDB.beginTransaction();
        Constants.loggedInUser.setUserHomeInfoId(homeDetail.getId());
        mRealmDB.commitTransaction();
        mRealmDB.close();
        AppLog.Log("home_info_id_2: ", "" + Constants.loggedInUser.getUserHomeInfoId());
    }

    /**
     * Builds a modal dialog with no title that neither back nor an outside touch can cancel.
     * Button type "1" hides the No button. The Yes button, relabelled Done, dismisses the dialog
     * and forwards a back press to the activity. Any exception while building it is swallowed, so
     * no dialog appears.
     */
    void showDialogBox(String buttonType, String content) {
        try {
            final Dialog mDialog = new Dialog(getActivity(), R.style.Theme_Holo_Dialog_Alert);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setContentView(R.layout.message_box_multi_choice);
            Button yesbutton, nobutton;
            TextView captionTextView, contentTextView;
            yesbutton = mDialog.findViewById(R.id.btnDialogYes);
            yesbutton.setText("Done");
            nobutton = mDialog.findViewById(R.id.btnDialogNo);
            captionTextView = mDialog.findViewById(R.id.tvCaption);
            captionTextView.setText(getString(R.string.app_name));
            contentTextView = mDialog.findViewById(R.id.tvContent);
            contentTextView.setText(content);

            if (buttonType.equalsIgnoreCase("1")) {
                nobutton.setVisibility(View.GONE);
            }

            mDialog.findViewById(R.id.btnDialogNo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            mDialog.findViewById(R.id.btnDialogYes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    activity.onBackPressed();
                }
            });
            mDialog.show();
        } catch (Throwable e) {
        }
    }

    /**
     * Sends a GET with 15-second connect and read timeouts and returns the body only for HTTP 200.
     * Any other status or exception gives an empty string.
     */
    public String getLatLongByURL(String requestURL) {
        URL url;
        String response = "";
        HttpsURLConnection conn = null;
        try {
            url = new URL(requestURL);

            conn = (HttpsURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                try {
                    while ((line = br.readLine()) != null) {
                        // Lines are joined with no separator, so line breaks in the body are lost.
                        response += line;
                    }
                } finally {
                    br.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * Forward-geocodes the text, asking for up to five matches, and uses only the first. It adds a
     * draggable marker without clearing existing ones, centres at zoom 16 and sets selectedLatLng,
     * but leaves the label unchanged. A null or empty result returns before anything changes.
     */
    public void getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return;
            }

            Address location = address.get(0);

            p1 = new LatLng(location.getLatitude(), location.getLongitude());
            selectedLatLng = p1;
            mMap.addMarker(new MarkerOptions()
                    .position(p1)
                    .title("")).setDraggable(true);

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(p1)      // Sets the center of the map to location user
                    .zoom(16)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            enableMyLocation(mMap);


        } catch (IOException ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Performs the same one-result reverse lookup as getAddressFromLatLong, but on a background
     * thread. setLatLong must be called before execute, because doInBackground reads latlong. Each
     * instance runs once, so the handlers create a new one per event.
     */
    class GetAddressFromLatLong extends AsyncTask<Void, Void, String> {
        Geocoder geocoder;
        String locationname = "";
        List<Address> yourAddresses;
        LatLng latlong;

        void setLatLong(LatLng latlong) {
            this.latlong = latlong;
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
                yourAddresses = geocoder.getFromLocation(latlong.latitude, latlong.longitude, 1);
                if (yourAddresses.size() > 0 && yourAddresses.get(0).getAddressLine(0) != null) {
                    locationname = yourAddresses.get(0).getAddressLine(0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Returns an empty string when nothing is found or the lookup throws.
            return locationname;
        }
    }
}
