/*
 * Shows one location on a Google map, taken from latitude and longitude strings in the arguments,
 * and toasts the raw values. onCreateView creates and resumes the MapView by hand and asks for the
 * map asynchronously. onMapReady places the first marker at zoom 15, and later resumes re-center
 * through UpdateMap. The lifecycle callbacks forward to the MapView. The back button and the
 * system back both pop this fragment and set LAST_SHOWN_FRAGMENT from the FROM argument.
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.utils.Constants;

import net.skoumal.fragmentback.BackFragment;

public class SeeLocationFragment extends AppBaseFragment implements BackFragment, View.OnClickListener, OnMapReadyCallback {
    View view;
    private GoogleMap mMap;
    private MapView mMapView;
    Button btnBack;
    /**
     * Both start empty, and the map is only updated when both are non-empty. They are parsed with
     * Float.valueOf, so they must be numeric strings and lose precision beyond float range.
     */
    String Latitude = "", Longitude = "";
    /**
     * Caller identifier compared case-insensitively against "findrider", "carpoolinvite" and
     * "riderinvite". Any other value leaves LAST_SHOWN_FRAGMENT unchanged when leaving.
     */
    String From;

    private String mParam1;
    private String mParam2;

    public SeeLocationFragment() {
    }

    /**
     * param1 is stored as FROM, param2 as LATITUDE and param3 as LONGITUDE.
     */
    public static SeeLocationFragment newInstance(String param1, String param2, String param3) {
        SeeLocationFragment fragment = new SeeLocationFragment();
        Bundle args = new Bundle();
        args.putString("FROM", param1);
        args.putString("LATITUDE", param2);
        args.putString("LONGITUDE", param3);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Latitude = getArguments().getString("LATITUDE");
            Longitude = getArguments().getString("LONGITUDE");
            From = getArguments().getString("FROM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_see_location, container, false);
            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(this);
            Toast.makeText(getActivity(), "Latitude: " + Latitude + " - Longitude: " + Longitude, Toast.LENGTH_SHORT).show();
            try {
                MapsInitializer.initialize(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMapView = view.findViewById(R.id.mapView);
            // The MapView must receive onCreate with the saved state before getMapAsync. The
            // immediate onResume makes it start rendering.
            mMapView.onCreate(savedInstanceState);
            mMapView.onResume();
            mMapView.getMapAsync(this);
            Constants.LAST_SHOWN_FRAGMENT = "fragment_map_location";
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until onMapReady runs, mMap is null and UpdateMap does nothing, so the first marker
        // comes from onMapReady. The back button and menu are hidden while the map is shown.
        if (!TextUtils.isEmpty(Latitude) && !TextUtils.isEmpty(Longitude)) {
            LatLng mgloc = new LatLng(Float.valueOf(Latitude), Float.valueOf(Longitude));
            UpdateMap(mgloc);
        }
        mMapView.onResume();
        activity.showBackButton(false);
        activity.btnMenu.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * popBackStack matches a back-stack entry name while findFragmentByTag matches a fragment tag.
     * The pop only happens when a fragment with this tag exists, and it removes the entry named by
     * the tag together with everything above it.
     */
    public void removeFragment(String fragmentTag) {
        try {
            Fragment f = getFragmentManager().findFragmentByTag(fragmentTag);
            if (f != null) {
                getFragmentManager().popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            // Re-shows the back button that onResume hid before popping this screen.
            activity.showBackButton(true);
            removeFragment("fragment_map_location");
            if (From.equalsIgnoreCase("findrider")) {
                Constants.LAST_SHOWN_FRAGMENT = "fragment_find_rider";
            } else if (From.equalsIgnoreCase("carpoolinvite")) {
                Constants.LAST_SHOWN_FRAGMENT = "fragment_send_carpool_invite";
            } else if (From.equalsIgnoreCase("riderinvite")) {
                Constants.LAST_SHOWN_FRAGMENT = "fragment_rider_sendinvite";
            }
        }
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mMap != null && !TextUtils.isEmpty(Latitude) && !TextUtils.isEmpty(Longitude)) {
            // The camera jumps to the point at once and then animates to zoom 15. The marker has
            // an empty title.
            LatLng mgloc = new LatLng(Float.valueOf(Latitude), Float.valueOf(Longitude));
            mMap.addMarker(new MarkerOptions().position(mgloc).title(""));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mgloc));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(mgloc).zoom(15).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            enableMyLocation(mMap);
        }
    }

    void UpdateMap(LatLng latLng) {
        if (mMap != null) {
            // Clearing first keeps a single marker no matter how often the fragment resumes.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng).title(""));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15).build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Does the same as the back button, except that the activity's back button is not made
        // visible again. Returning true consumes the press.
        removeFragment("fragment_map_location");
        if (From.equalsIgnoreCase("findrider")) {
            Constants.LAST_SHOWN_FRAGMENT = "fragment_find_rider";
        } else if (From.equalsIgnoreCase("carpoolinvite")) {
            Constants.LAST_SHOWN_FRAGMENT = "fragment_send_carpool_invite";
        } else if (From.equalsIgnoreCase("riderinvite")) {
            Constants.LAST_SHOWN_FRAGMENT = "fragment_rider_sendinvite";
        }
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }

}
