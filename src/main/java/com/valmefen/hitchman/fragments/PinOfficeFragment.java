/*
 * Lets a user pin an office location on a map and save it to the backend, either for the logged-in
 * user or, when FROM is "FnF", for the rider id passed as FNF_ID. onCreateView first loads any
 * saved office as request 60 and then starts the map. Once the map is ready, the marker and
 * selectedLatLng follow the current-location constants, long presses, camera moves, marker drags,
 * autocomplete picks and the loaded office. The save button turns selectedLatLng into an address
 * name and posts it as request 7. onTaskCompleted handles both replies by request id: it stores
 * the new office id in Realm and preferences, then either opens the next unfinished setup screen
 * or shows a trip cost dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import com.valmefen.hitchman.models.AppUserOfficeInfoDTO;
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

/**
 * The map, the progress dialog, the location helper and the Volley request callbacks all report
 * back to this one instance through the interfaces listed here.
 */
public class PinOfficeFragment extends AppBaseFragment implements BackFragment, View.OnClickListener,
        OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener, OnProgressCancelListener, NavigationView.OnNavigationItemSelectedListener,
        LocationHelper.OnLocationReceived, AsyncTaskCompleteListener, Response.ErrorListener
{
    private static final String ARG_PARAM1 = "latitude";
    private static final String ARG_PARAM2 = "longitude";
    Realm mRealmDB;
    private String mParam1;
    private String mParam2;
    Button btnBack, SaveLocationButton;
    View view;
    PlacesAutocompleteTextView edEnterNametxt;
    TextView locationNametextView;
    /**
     * The point that a save will post. It is set from the current-location constants, the loaded
     * office record, long presses, camera idle, marker drags and geocoded autocomplete picks.
     */
    LatLng selectedLatLng;
    /**
     * Holds the FROM argument, which is compared case-insensitively with "FnF", "Profile" and
     * "findrider" throughout. The fragment expects it to be non-null, since onCreateView, both
     * request builders and onBackPressed call equalsIgnoreCase on it directly.
     */
    String From = null, fnfriderid = null;
    Boolean shouldUpdate=true,shouldUpdateFromCameraListner=true;
    String LocationName;
    
    /**
     * Holds the last office record parsed from a response. When the data array holds several
     * entries, each loop pass overwrites it, so the last entry wins.
     */
    AppUserOfficeInfoDTO officeDetail;

    /**
     * Stores from under FROM and fnfId under FNF_ID. onCreate copies each value only when it is
     * non-null, so a null argument leaves the matching field null.
     */
    public static PinOfficeFragment newInstance(String from, String fnfId)
    {
        PinOfficeFragment fragment = new PinOfficeFragment();
        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("FNF_ID", fnfId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            if (getArguments().getString("FNF_ID") != null)
            {
                fnfriderid = getArguments().getString("FNF_ID");
            }
            if (getArguments().getString("FROM") != null)
            {
                From = getArguments().getString("FROM");
            }
        }
        // Every Volley request from this fragment goes through this queue, whose HurlStack uses
        // the socket factory from Utility.createSslSocketFactory.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder gb = new GsonBuilder();
        // Dates in response JSON must match this month/day/two-digit-year, 12-hour pattern for
        // Gson to fill date fields of the DTO.
        gb.setDateFormat("M/d/yy hh:mm a");
        gson = gb.create();
        // Starts at (0,0), so the first camera-idle callback at any other latitude counts as a
        // change and redraws the marker.
        tempselectedLatLng = new LatLng(0,0);
    }

    private MapView mMapView;
    private GoogleMap mMap;
    private VolleyJsonRequest mVolleyHttpRequest;
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private Gson gson;
    LatLng tempselectedLatLng;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pin_home, container, false);

        TextView headingTextview = view.findViewById(R.id.tvHeading);
        headingTextview.setText(getString(R.string.pin_office));
        TextView header_txt_view = view.findViewById(R.id.tvHeadingtxt);
        header_txt_view.setText(getString(R.string.pinofficeheadingtxt));

        // This Realm instance is closed in onDestroyView. A save reply that arrives after it was
        // closed reopens it in onTaskCompleted.
        mRealmDB = Realm.getDefaultInstance();
        // Sends request 60 before the map exists. If the reply arrives before onMapReady,
        // selectedLatLng is still set, but UpdateMap draws nothing because mMap is null.
        getOfficeLocationData();

        locationNametextView=view.findViewById(R.id.locationNametextView);
        edEnterNametxt = view.findViewById(R.id.edEnterNametxt);
        SaveLocationButton = view.findViewById(R.id.SaveLocationButton);
        SaveLocationButton.setOnClickListener(this);
        // Records this screen in a shared static. onBackPressed overwrites it with the profile tag
        // when leaving from FnF or Profile.
        Constants.LAST_SHOWN_FRAGMENT="fragment_pin_office";

        edEnterNametxt.setOnPlaceSelectedListener(
                new OnPlaceSelectedListener()
                {
                    @Override
                    public void onPlaceSelected(final Place place)
                    {
                        // The marker moves only after getLocationFromAddress has geocoded the
                        // place description, and that geocoding runs on the calling thread.
                        Utility.getAutoCompleteUrl(place.place_id);
                        getLocationFromAddress(place.description);
                    }
        });
        // Copies whatever text the autocomplete view holds at creation time. Later values come
        // from the reverse-geocoded names set in UpdateMap and in the long-press handler.
        locationNametextView.setText(edEnterNametxt.getText());

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        try
        {
            // A failure to initialise maps is only logged, so the map view below is still created.
            MapsInitializer.initialize(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        mMapView = view.findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded by hand: it is created and resumed here, and the
        // matching fragment callbacks below resume, pause, destroy it and pass on low memory.
        // getMapAsync later calls onMapReady on this fragment.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        mMapView.getMapAsync(this);

        // For findrider and FnF the back button shows the back string. For FnF the branch further
        // down then replaces that with the literal "Back".
        if (From.equalsIgnoreCase("findrider") || From.equalsIgnoreCase("FnF"))
        {
            ((Button) view.findViewById(R.id.btnBack)).setText(getString(R.string.back));
        }

        // Returning false leaves view long presses unhandled here. Long presses on the map itself
        // are handled by the listener set in onMapReady.
        mMapView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // The back button is only shown when opened from the profile, FnF or find rider screens
        if (getArguments().getString("FROM") != null && (getArguments().getString("FROM").equalsIgnoreCase("Profile") || (getArguments().getString("FROM")).equalsIgnoreCase("FnF") || From.equalsIgnoreCase("findrider")))
        {
            view.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            From = getArguments().getString("FROM");
            if (From.equalsIgnoreCase("FnF"))
            {
                ((Button) view.findViewById(R.id.btnBack)).setText("Back");
            }
        }
        else
        {
            // With any other FROM value, the in-layout back button is hidden and the activity's
            // own back button is switched off.
            btnBack.setVisibility(View.GONE);
            activity.showBackButton(false, null);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
        // The activity back button is switched off on every resume, whatever FROM is.
        activity.showBackButton(false);
    }

    @Override
    public void onPause()
    {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView()
    {
        // The instance is closed only if still open, because onTaskCompleted may already have
        // closed it after a save.
        if (mRealmDB != null && !mRealmDB.isClosed())
        {
            mRealmDB.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        mMapView.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still queued are not processed
        // once the fragment is destroyed.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onClick(View v)
    {
        if (v == btnBack)
        {
            removeFragment("fragment_pin_office");
        }

        if(v==SaveLocationButton){
            // Save reverse-geocodes selectedLatLng on the main thread to get the location name,
            // then posts it. selectedLatLng must already hold a point from current location, the
            // loaded office or a user action.
            updateOfficeLocation(getAddressFromLatLong(selectedLatLng));
        }
    }

    /**
     * Looks the fragment up by tag and removes it in a new transaction. If no fragment carries the
     * tag, nothing happens. Any exception, such as committing after the state has been saved, is
     * only logged.
     */
    public void removeFragment(String fragmentTagName)
    {
        try
        {
            Fragment removeFragment = getFragmentManager().findFragmentByTag(fragmentTagName);
            if (removeFragment != null)
            {
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.remove(removeFragment);
                transaction.commit();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getBackPriority(){
        return 2000;
    }

    @Override
    public boolean onBackPressed()
    {
        // Both FnF and Profile remove this screen and mark the profile as the last one shown.
        if (this.From.equalsIgnoreCase("Fnf"))
        {
            removeFragment("fragment_pin_office");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }

        if (this.From.equalsIgnoreCase("Profile"))
        {
            removeFragment("fragment_pin_office");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }
        // The back press is reported as handled unless the screen was opened from findrider, even
        // when nothing is removed.
        return !this.From.equalsIgnoreCase("findrider");
    }

    @Override
    public void onLocationReceived(LatLng latLang) {
        // Both location callbacks recentre the map and redraw the marker on the received position;
        // this LatLng variant ignores null.
        if(latLang != null){
            shouldUpdate=true;
            UpdateMap(latLang);
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // Expects a non-null Location, since its coordinates are read without a check.
        LatLng latlang = new LatLng(location.getLatitude(), location.getLongitude());
        shouldUpdate=true;
        UpdateMap(latlang);
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // mMap is stored before the null check so that UpdateMap and getLocationFromAddress can
        // use it from now on.
        mMap=googleMap;
        if (mMap != null)
        {
            mMap.clear();
            LatLng latLang = null;

            // The current-position constants are strings. A value Double.valueOf can't parse is
            // caught and leaves latLang null, so no first marker is drawn and the camera stays
            // where the map put it.
            if (Constants.CURRENT_LONGITUDE != null && Constants.CURRENT_LATITUDE != null )
            {
                try {
                    latLang = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE), Double.valueOf(Constants.CURRENT_LONGITUDE));
                    selectedLatLng=latLang;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (latLang != null)
            {
                // This first marker is draggable, so it can trigger onMarkerDragEnd. Markers drawn
                // later by UpdateMap are not set draggable.
                this.mMap.addMarker(new MarkerOptions().position(latLang).title("")).setDraggable(true);
                // Every recentring in this class uses zoom level 16.
                CameraPosition position = new CameraPosition.Builder().target(latLang).zoom(16).build();
                this.mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }

            this.mMap.setOnMarkerDragListener(this);
            this.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            enableMyLocation(this.mMap);

            mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng point) {
                    try{
                        // A long press sets the save point and starts a background reverse
                        // geocode. It then geocodes the same point on the main thread to fill the
                        // name label, and UpdateMap geocodes it once more while recentring and
                        // redrawing.
                        Log.e("Longpress","Longpress");
                        selectedLatLng=point;
                        GetAddressFromLatLong task = new GetAddressFromLatLong();
                        task.setLatLong(selectedLatLng);
                        task.execute();
                        getAddressFromLatLong(point);
                        locationNametextView.setText(getAddressFromLatLong(point));
                        UpdateMap(point);
                    }catch (Throwable t){
                        t.printStackTrace();
                    }
                }
            });

            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

                @Override
                public void onCameraIdle() {
                    // Take the camera centre and redraw the marker only when the latitude has changed
                    try {
                        Log.e("On CameraIdle Listener","On CameraIdle Listener");
                        // The camera centre becomes the save point on every idle, including idles
                        // that follow the animateCamera call in UpdateMap.
                        selectedLatLng = mMap.getCameraPosition().target;
                        GetAddressFromLatLong task = new GetAddressFromLatLong();
                        task.setLatLong(selectedLatLng);
                        task.execute();
                        getAddressFromLatLong(selectedLatLng);
                        // For example, a pan from (12.90, 77.60) to (12.90, 77.65) keeps the same
                        // latitude, so selectedLatLng updates but the marker is not redrawn. A
                        // move to (12.95, 77.60) redraws it and records 12.95 as the new
                        // reference.
                        if(tempselectedLatLng!=null && tempselectedLatLng.latitude!=selectedLatLng.latitude){
                            tempselectedLatLng=selectedLatLng;
                            UpdateMap(selectedLatLng);
                        }
                    }catch (Throwable t){
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        try
        {
            // Shows the numeric connection error code as a toast. If that fails, the exception
            // message is shown instead.
            Toast.makeText(getActivity(), String.valueOf(connectionResult.getErrorCode()), Toast.LENGTH_SHORT).show();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears all markers and overlays, draws one non-draggable marker at the point, animates the
     * camera to it and fills the name label through a reverse geocode on the main thread. It does
     * nothing until onMapReady has stored mMap.
     */
    void UpdateMap(LatLng latLang)
    {
        if (mMap != null)
        {
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLang).title(""));
            CameraPosition position = new CameraPosition.Builder().target(latLang).zoom(16).build();
            this.mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            locationNametextView.setText(getAddressFromLatLong(latLang));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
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
        // After a drag, UpdateMap replaces the marker with one that is not draggable, and the drop
        // point becomes the point to save.
        final LatLng position = marker.getPosition();
        shouldUpdate=true;
        UpdateMap(position);
        selectedLatLng=position;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestId) {
        // The int request id is boxed to an Integer, which equals the boxed tag set on the
        // request. Cancelling dialog 7 or 60 therefore also cancels the queued request with that
        // tag.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll( requestId );
    }


    /**
     * Posts latitude, longitude, location name and owner id as request 7 behind a cancellable
     * progress dialog tied to the same id. Any exception while building the request is only
     * logged.
     */
    void updateOfficeLocation(String LocationName)
    {
        try
        {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 7);
            HashMap<String, String> hashmap = new HashMap<>();
            hashmap.put("latitude", String.valueOf(selectedLatLng.latitude));
            hashmap.put("longitude", String.valueOf(selectedLatLng.longitude));
            hashmap.put("locationName", LocationName);
            if(From.equalsIgnoreCase("FnF")){
                hashmap.put("appUserId", fnfriderid);
            }else{
                // The id is turned into a string by concatenation, so an id of 42 is sent as "42".
                hashmap.put("appUserId", ""+Constants.loggedInUser.getId());
            }
            // The id 7 passed here is the one onTaskCompleted switches on; both listener arguments
            // are this fragment.
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, "https://backend.example/api/appuserofficeinfo/create", hashmap, true, 7, PinOfficeFragment.this, PinOfficeFragment.this, getActivity());
            mVolleyHttpRequest.setTag(7);
            mRequestQueue.add(mVolleyHttpRequest);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog first, then handles the reply by the id its request was
     * created with: 7 for a save and 60 for loading the saved office. Any other id is ignored.
     */
    @Override
    public void onTaskCompleted(String response, int requestId)
    {
        Utility.removeCustomProgressDialog();
        switch (requestId)
        {
            case 7:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        final JSONObject jObjData = new JSONObject(response);
                        final JSONArray jArrayData = jObjData.getJSONArray("data");

                        for (int index = 0; index < jArrayData.length(); index++)
                        {
                            final JSONObject jsonArrayEvent = (JSONObject) jArrayData.get(index);
                            officeDetail = gson.fromJson(jsonArrayEvent.toString(), AppUserOfficeInfoDTO.class);
                        }

                        // For the user's own office (not FnF), the new record id is written into
                        // the logged-in user inside a write transaction on the default Realm. The
                        // instance is closed right after that transaction.
                        if (officeDetail != null && !From.equalsIgnoreCase("FnF"))
                        {
                            if (mRealmDB.isClosed())
                            {
                                mRealmDB = Realm.getDefaultInstance();
                            }
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setUserOfficeInfoId(officeDetail.getId());
                            mRealmDB.commitTransaction();
                            mRealmDB.close();
                            AppLog.Log("office_info_id: ", "" + Constants.loggedInUser.getUserHomeInfoId());

                            // The id goes to preferences only when it is non-null and non-zero.
                            // For example, 15 is stored under the key getUserOfficeInfoId, while 0
                            // leaves the preference unchanged.
                            if (Constants.loggedInUser.getUserOfficeInfoId() != null && Constants.loggedInUser.getUserOfficeInfoId() != 0)
                            {
                                activity.sEditor.putInt("getUserOfficeInfoId", Constants.loggedInUser.getUserOfficeInfoId());
                                activity.sEditor.commit();
                            }
                        }

                        // From Profile or FnF, the first data entry's appUserDTO, when it carries
                        // tripTotalDistance, supplies the km distance and cost for a dialog whose
                        // Done button goes back. An empty data array throws at get(0), and the
                        // outer catch only logs it.
                        if (From.equalsIgnoreCase("Profile") || From.equalsIgnoreCase("FnF"))
                        {
                            final JSONObject jsonArrayEvent = (JSONObject) jArrayData.get(0);
                            if (jsonArrayEvent.has("appUserDTO"))
                            {
                                JSONObject appUserDto = jsonArrayEvent.getJSONObject("appUserDTO");
                                if (appUserDto.has("tripTotalDistance") && appUserDto.getString("tripTotalDistance") != null)
                                {
                                    showDialogBox("1", "Total Distance is " + appUserDto.getString("tripTotalDistance") + " KM \nTotal cost of trip will be RS " + appUserDto.getString("tripTotalCost") + "\n");
                                }
                            }
                        }
                        else
                        {
                            // Otherwise the user is sent to the first setup step still missing,
                            // checked in this order: home, office, commute timing, type, vehicle
                            // info (only for type 1), then the main screen. For example, with home
                            // and office set but no commute timing id, the commute timing screen
                            // opens.
                            if (Constants.loggedInUser.getUserHomeInfoId() == null || Constants.loggedInUser.getUserHomeInfoId() == 0)
                            {
                                activity.gotopinHomeFrag();
                            }
                            else if (Constants.loggedInUser.getUserOfficeInfoId() == null || Constants.loggedInUser.getUserOfficeInfoId() == 0)
                            {
                                activity.gotopinOfficeFrag();
                            }
                            else if (Constants.loggedInUser.getUserCommuteTimingId() == null || Constants.loggedInUser.getUserCommuteTimingId() == 0)
                            {
                                activity.gotoCommuteTimingFragment();
                            }
                            else if (Constants.loggedInUser.getType() == null || Constants.loggedInUser.getType() == 0)
                            {
                                activity.gotoConfigurationFragment();
                            }
                            else if ((Constants.loggedInUser.getUserVehicleInfoId() == null || Constants.loggedInUser.getUserVehicleInfoId() == 0) && Constants.loggedInUser.getType() == 1)
                            {
                                activity.gotoVehicleInfoFragment();
                            }
                            else
                            {
                                activity.gotoMainFragment();
                            }
                        }
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // On a failed save, the reply goes to parseErrorCode and the server message is
                    // shown in an OK dialog titled with the app name.
                    mParseContent.parseErrorCode(response);
                    String errorMsg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), errorMsg);
                }
            }
            break;
            // A saved office with both coordinates moves the map there, while a record missing
            // either coordinate leaves the map as it is. With no record, or when the call did not
            // succeed, the current-location constants are used if both are set; otherwise nothing
            // moves.
            case 60: {
                if (mParseContent.isSuccess(response)) {
                    try {
                        final JSONObject jObjData = new JSONObject(response);
                        final JSONArray jArrayData = jObjData.getJSONArray("data");

                        for (int index = 0; index < jArrayData.length(); index++) {
                            final JSONObject jsonArrayEvent = (JSONObject) jArrayData.get(index);
                             officeDetail = gson.fromJson(jsonArrayEvent.toString(), AppUserOfficeInfoDTO.class);
                         }

                        if (officeDetail != null) {
	                        if (officeDetail.getLatitude() == null || officeDetail.getLongitude() == null) {
	                        } else {
	                            selectedLatLng = new LatLng(officeDetail.getLatitude(), officeDetail.getLongitude());
	                            UpdateMap(selectedLatLng);
	                        }
                        } else {
	                        if (Constants.CURRENT_LONGITUDE == null || Constants.CURRENT_LATITUDE == null) {
	                        } else {
	                            selectedLatLng = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE), Double.valueOf(Constants.CURRENT_LONGITUDE));
	                            UpdateMap(selectedLatLng);
	                        }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    if (Constants.CURRENT_LONGITUDE == null || Constants.CURRENT_LATITUDE == null) {
                    } else {
                        selectedLatLng = new LatLng(Double.valueOf(Constants.CURRENT_LATITUDE), Double.valueOf(Constants.CURRENT_LONGITUDE));
                        UpdateMap(selectedLatLng);
                    }
                }
            }
            break;
        }
    }

    /**
     * Forward-geocodes the autocomplete description, asking for up to 5 matches but using only the
     * first; with no match it returns without moving. It adds a draggable marker without clearing
     * earlier ones, and onMapReady must have run first because mMap is used directly.
     */
    public void getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return;
            }

            Address location = address.get(0);
            LatLng latLang = new LatLng(location.getLatitude(), location.getLongitude());
            selectedLatLng=latLang;
            this.mMap.addMarker(new MarkerOptions().position(latLang).title("")).setDraggable(true);
            CameraPosition position = new CameraPosition.Builder().target(latLang).zoom(16).build();
            this.mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            this.mMap.getUiSettings().setMyLocationButtonEnabled(true);
            enableMyLocation(this.mMap);


        } catch (IOException ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Shows a modal dialog that back presses and outside touches can't dismiss. Passing "1" hides
     * the No button, and Done dismisses the dialog and then calls the activity's onBackPressed.
     * Errors while building it are swallowed.
     */
    void showDialogBox(String isShowNoButton, String message)
    {
        try
        {
            final Dialog mDialog = new Dialog(getActivity(), R.style.Theme_Holo_Dialog_Alert);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setContentView(R.layout.message_box_multi_choice);

            ((Button) mDialog.findViewById(R.id.btnDialogYes)).setText("Done");
            ((TextView) mDialog.findViewById(R.id.tvCaption)).setText(getString(R.string.app_name));

            ((TextView) mDialog.findViewById(R.id.tvContent)).setText(message);

            if (isShowNoButton.equalsIgnoreCase("1"))
            {
                mDialog.findViewById(R.id.btnDialogNo).setVisibility(Button.GONE);
            }

            mDialog.findViewById(R.id.btnDialogNo).setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    mDialog.dismiss();
                }
            });
            mDialog.findViewById(R.id.btnDialogYes).setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    mDialog.dismiss();
                    activity.onBackPressed();
                }
            });
            mDialog.show();
        }
        catch (Throwable e)
        {

        }
    }
    /**
     * Performs a blocking HTTPS GET with 15-second connect and read timeouts and returns the body
     * lines joined without separators. A non-200 status or any exception yields an empty string.
     * It must run off the main thread, where Android throws NetworkOnMainThreadException.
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
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
            } else {
                response = "";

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
     * Reverse-geocodes on the calling thread with the default locale and returns the first address
     * line. It returns an empty string when there is no result or the line is null, and also when
     * the lookup throws, for example without network or with a null point.
     */
    String getAddressFromLatLong(LatLng point){
        String addressName = "";
        Geocoder geocoder;
        List<Address> Youraddresses;

        try{
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            Youraddresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);

            if(Youraddresses.size() > 0){
                if(Youraddresses.get(0).getAddressLine(0) != null)
                    addressName = Youraddresses.get(0).getAddressLine(0);
            }

        }catch (Throwable t){
            t.printStackTrace();

        }
        return addressName;
    }

    /**
     * Requests the saved office as request 60 behind a cancellable progress dialog: for the rider
     * in FNF_ID when FROM is FnF, otherwise for the logged-in user. The reply is handled in case
     * 60 of onTaskCompleted.
     */
    void getOfficeLocationData()
    {
        try
        {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 60);
            HashMap<String, String> hashmap = new HashMap<>();
            if(From.equalsIgnoreCase("FnF"))
            {
                hashmap.put("appUserId", fnfriderid);
            }
            else
            {
                hashmap.put("appUserId", "" + Constants.loggedInUser.getId());
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, "https://backend.example/api/appuserofficeinfo/list_post", hashmap, true, 60, this, this, getActivity());
            mVolleyHttpRequest.setTag(60);
            mRequestQueue.add(mVolleyHttpRequest);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onConntected(Bundle arg0) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }

    @Override
    public void onConntected(Location location) {

    }

    /**
     * Reverse-geocodes latlong on a background thread and returns the first address line, or an
     * empty string when none is found or the lookup throws. setLatLong must be called before
     * execute, because doInBackground reads latlong without a check.
     */
    class GetAddressFromLatLong extends AsyncTask<Void,Void,String> {
        Geocoder geocoder;
        List<Address> Youraddresses;
        String locationname="";
        LatLng latlong;
        void setLatLong(LatLng latlang){
            this.latlong=latlang;
        }
        @Override
        protected String doInBackground(Void... voids) {
            try{
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
                Youraddresses = geocoder.getFromLocation(latlong.latitude,latlong.longitude, 1);

                if(Youraddresses.size() > 0){
                    if(Youraddresses.get(0).getAddressLine(0) != null)
                        locationname = Youraddresses.get(0).getAddressLine(0);
                }
            }catch (Throwable t){
                t.printStackTrace();

            }
            return locationname;
        }
    }
}
