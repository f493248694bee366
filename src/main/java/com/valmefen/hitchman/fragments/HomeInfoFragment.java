/*
 * Loads, shows and saves a home address record, either for the logged-in user or, when FROM is
 * "FnF", for the rider id passed as FNF_ID. On view creation it requests the stored record
 * (service 62). The response checks one of two radio buttons, and the radio listener inflates a
 * type-specific sub-form, prefills it from the kept record objinner and requests the country list
 * (service 13) to fill that sub-form's spinner. A save tap validates the shared address field and
 * posts a map built from whichever radio is checked (service 6). The save reply then either shows
 * a message or moves to the next onboarding screen, based on which ids the logged-in user still
 * lacks. All three requests share one Volley queue, and each request's tag equals its service
 * code, so cancelling a progress dialog can cancel the matching request.
 */
package com.valmefen.hitchman.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.CountryAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserHomeInfoDTO;
import com.valmefen.hitchman.models.Country;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the progress-cancel listener for every dialog it opens and as the click listener for
 * the back button and for the save label in each inflated sub-form.
 */
public class HomeInfoFragment extends AppBaseFragment implements OnProgressCancelListener, View.OnClickListener {

    private static final String TAG = HomeInfoFragment.class.getSimpleName();
    Button btnBack;
    EditText etHouseName, etHouseStreet, etHouseSector, etHouseState, etHousePostcode, etHousenearLandmark;
    Spinner SpinnerHouseCountry, SpinnerAppartmentCountry, spinnerBuildingCountry;
    LinearLayout InflatedLayout;
    EditText etAddress;
    RadioButton LandedHouse, ApartmentHouse, BuildingChkBpx;
    RadioGroup RgOffice;
    EditText etAppartmentNo, etAppartmentCity, etAppartmentBlock, etAppartmentName, etAppartmentStreet,
            etAppartmentSector, etAppartmentState, etAppartmentPostcode, etAppartmentnearLandmark;
    EditText etBuildingName, etBuildingStreet, etBuildingSector, etBuildingCity, etBuildingState, etBuildingPostcode,
            etBuildingnearLandmark, etBuildingOfficeName, etHouseCity;
    TextView tvAppartmentSave, tvBuildingSave, tvLandedHouseSave;
    /**
     * Holds the first element of the load response's data array so that later radio changes can
     * prefill the sub-form; it stays null until that response arrives, and while it is null the
     * inflate methods leave the fields blank.
     */
    JSONObject objinner;
    private View mView;
    private RequestQueue mRequestQueue;
    private PreferenceHelper mPreference;
    private ParseContent mParseContent;
    private Gson gson;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * Stays "" unless FROM is "Profile" or "FnF" (case-insensitive), so the empty value marks the
     * onboarding flow; other FROM values are ignored.
     */
    String From = "";
    /**
     * Used as appUserId in place of the logged-in user's id when From is "FnF"; it stays null when
     * FNF_ID was not supplied.
     */
    String fnfriderid = null;
    private ArrayList<Country> listCountries;
    private CountryAdapter countryAdapter;
    private Spinner spCountry;
    /**
     * Copied from the loaded record by the inflate methods; countryid is later matched against
     * each Country id to preselect the spinner once the country list arrives.
     */
    String countryname, countryid;
    private Button btnSave;
    private EditText abc;
    /**
     * Set by both the load and the save responses, so after a save with an empty data array it
     * still holds the record from the earlier load.
     */
    AppUserHomeInfoDTO homeDetail = null;

    /**
     * onCreate and onCreateView call getArguments() without a null check, so the fragment must be
     * built through this factory; either value may be null, and both are null-checked on read.
     */
    public static HomeInfoFragment newInstance(String from, String fnfId) {
        HomeInfoFragment frag = new HomeInfoFragment();
        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("FNF_ID", fnfId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each fragment instance gets its own queue, built on HurlStack with a socket factory from
        // Utility; onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        this.mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
        // The null check keeps fnfriderid at null rather than overwriting it, so non-FnF callers
        // can pass null here.
        if (getArguments().getString("FNF_ID") != null) {
            fnfriderid = getArguments().getString("FNF_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_signup_home_info, container, false);

        RgOffice = mView.findViewById(R.id.RgOffice);
        // Clearing the group before the listener is attached means no sub-form is inflated yet;
        // the first sub-form appears only when the load response calls setChecked.
        RgOffice.clearCheck();
        LandedHouse = mView.findViewById(R.id.LandedHouse);
        ApartmentHouse = mView.findViewById(R.id.ApartmentHouse);
        etAddress = mView.findViewById(R.id.etAddress);
        InflatedLayout = mView.findViewById(R.id.InflatedLayout);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // This date pattern is used when Gson parses the date fields of AppUserHomeInfoDTO in the
        // load and save responses.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
        // A shared static marker of the last fragment shown; it is written here on each view
        // creation.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_home_info";
        // Each check change rebuilds the sub-form from objinner, which discards anything typed
        // into the previous one. If the user switches before the load response arrives, objinner
        // is null and the new sub-form starts empty.
        RgOffice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.LandedHouse)
                    inflateLandedHouseView(objinner);
                if (checkedId == R.id.ApartmentHouse)
                    inflateAppartmentView(objinner);
            }
        });
        btnBack = mView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        // FROM is read three times here; From is assigned only inside this branch, so it must run
        // before getHomeInfo, which picks the user id by From.
        if (getArguments().getString("FROM") != null && (getArguments().getString("FROM").equalsIgnoreCase("Profile") || getArguments().getString("FROM").equalsIgnoreCase("FnF"))) {
            mView.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            From = getArguments().getString("FROM");
            if (From.equalsIgnoreCase("FnF")) {
                ((Button) mView.findViewById(R.id.btnBack)).setText("Back");
            }
        } else {
            mView.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        // Called last so that From and the back button are settled; the response (service 62) is
        // what checks a radio and builds the first sub-form.
        getHomeInfo();

        return mView;
    }

    @Override
    protected boolean isValidate() {
        // Only the shared address field is checked; the fields of the inflated sub-form are sent
        // as typed, including empty ones.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            etAddress.setError(getString(R.string.enter_address));
            return false;
        }
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The country response clears and refills this same list instance, and the adapter built
        // there wraps it directly.
        listCountries = new ArrayList<Country>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's own back button while this screen is showing; the in-layout btnBack
        // is handled separately.
        activity.showBackButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not sent and their
        // callbacks do not reach a fragment whose views are gone.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // All the save ids run the same validation and upload; upload chooses its branch from the
        // checked radio, not from which save button was tapped.
        switch (view.getId()) {

            case R.id.btnSave:
                if (isValidate()) {
                    upload();
                }
                break;
            case R.id.btnBack:
                // Removes only a fragment registered under this exact tag; if none is found,
                // nothing happens.
                removeFragment("fragment_home_info");
                break;
            case R.id.btnMenu:

                activity.gotoMainFragment();
                break;
            case R.id.tvAppartmentSave:

                if (isValidate()) {
                    upload();
                }
                break;
            case R.id.tvBuildingSave:

                if (isValidate()) {
                    upload();
                }
                break;
            case R.id.tvLandedHouseSave:

                if (isValidate()) {
                    upload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int id) {
        // The dialog id equals the request tag (6, 13 or 62), so cancelAll with the same id drops
        // the matching request; for example, cancelling the country dialog cancels tag 13.
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(id);
    }


    // Service codes: 6 = save home info, 13 = country list, 62 = load home info
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {

            // Save response. It closes the dialog before parsing, so a parse failure below leaves
            // no dialog open.
            case 6:
                AppLog.Log(TAG, "Upload Home Info Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject mainJOBJ = new JSONObject(response);
                        // Every element is parsed in turn, so homeDetail ends as the last element;
                        // an empty array leaves the earlier value in place.
                        JSONArray jArr = mainJOBJ.getJSONArray("data");
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject json_data = (JSONObject) jArr.get(i);
                            homeDetail = gson.fromJson(json_data.toString(), AppUserHomeInfoDTO.class);
                        }
                        if (homeDetail != null && !From.equalsIgnoreCase("FnF")) {

                            // Outside the FnF flow, the in-memory user is updated. The id is
                            // persisted only when the user chose to stay logged in.
                            Constants.loggedInUser.setUserHomeInfoId(homeDetail.getId());
                            if (mPreference.getKeepUserLoggedIn()) {
                                mPreference.putHomeDetailId(String.valueOf(homeDetail.getId()));
                            }
                        }

                        // Profile and FnF stay on this screen with the server message. Onboarding
                        // moves to the first step still missing: office info, then commute timing,
                        // then configuration (type), then vehicle info for type 1. For example,
                        // office id 5, commute id 7, type 1 and no vehicle id leads to vehicle
                        // info; the same ids with type 2 lead to the main screen.
                        if (From.equalsIgnoreCase("Profile") || From.equalsIgnoreCase("FnF")) {
                            Utility.showCustomBox(mParseContent.parseMessage(response), getActivity());

                        } else {
                            // Null and 0 are both treated as "not yet set" for each id in this
                            // chain.
                            if (Constants.loggedInUser.getUserOfficeInfoId() != null && Constants.loggedInUser.getUserOfficeInfoId() != 0) {
                                if (Constants.loggedInUser.getUserCommuteTimingId() != null && Constants.loggedInUser.getUserCommuteTimingId() != 0) {
                                    if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() != 0) {
                                        // When a vehicle info id already exists, onboarding is
                                        // complete and the main screen opens.
                                        if (Constants.loggedInUser.getUserVehicleInfoId() == null || Constants.loggedInUser.getUserVehicleInfoId() == 0) {
                                            if (Constants.loggedInUser.getType() == 1) {
                                                activity.gotoVehicleInfoFragment();
                                            } else {
                                                activity.gotoMainFragment();
                                            }
                                        } else {
                                            activity.gotoMainFragment();
                                        }
                                    } else {
                                        activity.gotoConfigurationFragment();
                                    }

                                } else {
                                    activity.gotoCommuteTimingFragment();
                                }
                            } else {
                                activity.gotoOfficeInfoFragment();
                            }
                        }

                    } catch (Throwable e) {
                        // Any parse or navigation failure is only printed; the user sees no
                        // message, and the screen stays as it was.
                        e.printStackTrace();
                    }

                } else {

                    // The error code is parsed but not used here; only the message is shown, in an
                    // OK dialog titled with the app name.
                    mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), errMsg);

                }
                break;
            // Country list response. Every radio change requests it again, so it can arrive
            // several times.
            case 13:
                AppLog.Log(TAG, "Get Country Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {

                        // Clearing before the parse keeps repeated fetches from appending
                        // duplicate countries to the shared list.
                        listCountries.clear();
                        mParseContent.parseCountry(response, listCountries);
                        // A new adapter is built on each response over the same list, with the
                        // custom_spinner layout for both the closed and the dropdown views.
                        countryAdapter = new CountryAdapter(activity, R.layout.custom_spinner, listCountries);
                        countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        countryAdapter.notifyDataSetChanged();

                        // The radio state is read when this runnable runs, so the list goes to the
                        // spinner of whichever sub-form is showing at that moment.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (LandedHouse.isChecked()) {
                                    SpinnerHouseCountry.setAdapter(countryAdapter);
                                    if (countryid != null) {
                                        // Country ids are compared as strings with countryid, for
                                        // example id 3 against "3". The loop has no break, so the
                                        // last match wins; with no match, the spinner keeps
                                        // position 0.
                                        for (int i = 0; i < listCountries.size(); i++) {
                                            if (String.valueOf(listCountries.get(i).getId()).equalsIgnoreCase(countryid)) {
                                                SpinnerHouseCountry.setSelection(i);
                                            }
                                        }
                                    }
                                } else if (ApartmentHouse.isChecked()) {
                                    SpinnerAppartmentCountry.setAdapter(countryAdapter);
                                    if (countryid != null) {
                                        for (int i = 0; i < listCountries.size(); i++) {
                                            if (String.valueOf(listCountries.get(i).getId()).equalsIgnoreCase(countryid)) {
                                                SpinnerAppartmentCountry.setSelection(i);
                                            }
                                        }
                                    }
                                } else if (BuildingChkBpx.isChecked()) {

                                    spinnerBuildingCountry.setAdapter(countryAdapter);
                                    if (countryid != null) {
                                        for (int i = 0; i < listCountries.size(); i++) {
                                            if (String.valueOf(listCountries.get(i).getId()).equalsIgnoreCase(countryid)) {

                                                SpinnerHouseCountry.setSelection(i);
                                            }
                                        }
                                    }
                                }
                            }
                        });


                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unlike the save error path, the error code is shown in the toast together
                    // with the message.
                    String errCode = mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errCode + "\n\n" + errMsg, activity);
                }
                break;

            // Load response. Nothing is logged here, unlike the other two cases.
            case 62:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject mainJOBJ = new JSONObject(response);
                        JSONArray jArr = mainJOBJ.getJSONArray("data");
                        // The break stops after the first element, so homeDetail holds data[0]
                        // whenever the array is not empty.
                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject json_data = (JSONObject) jArr.get(i);
                            homeDetail = gson.fromJson(json_data.toString(), AppUserHomeInfoDTO.class);
                            break;
                        }
                        // Unlike the save response, this branch does not write the id onto
                        // Constants.loggedInUser; it stores it in preferences only when
                        // keep-logged-in is on.
                        if (homeDetail != null && !From.equalsIgnoreCase("FnF")) {
                            if (mPreference.getKeepUserLoggedIn()) {
                                mPreference.putHomeDetailId(String.valueOf(homeDetail.getId()));
                            }
                        }


                        // The form is prefilled from the first element of data, the same record
                        // that homeDetail above comes from.
                        if (jArr.length() > 0) {
                            objinner = (JSONObject) jArr.get(0);
                            // LANDED_HOUSE or any unknown value checks the landed radio and
                            // APPARTMENT checks the apartment radio. If the record is empty or
                            // lacks homeTypeDescription, no radio is checked and no sub-form
                            // appears.
                            if (objinner.length() > 0)
                                if (objinner.has("homeTypeDescription")) {
                                    if (objinner.has("homeTypeDescription") && objinner.getString("homeTypeDescription").equalsIgnoreCase("LANDED_HOUSE")) {
                                        LandedHouse.setChecked(true);
                                    } else if (objinner.has("homeTypeDescription") && objinner.getString("homeTypeDescription").equalsIgnoreCase("APPARTMENT")) {
                                        ApartmentHouse.setChecked(true);
                                    } else {
                                        LandedHouse.setChecked(true);
                                    }
                                }
                        } else {
                            // With no stored record, the landed form is shown empty, because
                            // objinner is still null.
                            LandedHouse.setChecked(true);
                        }
                    } catch (Throwable e) {
                        // If parsing fails here, the radios may stay unchecked, leaving no
                        // sub-form and no save label to tap.
                        e.printStackTrace();
                    }

                } else {
                    String errCode = mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errCode + "\n\n" + errMsg, activity);
                }
                break;
        }
    }


    /**
     * Opens a cancellable dialog with id 13 before posting; the request carries no parameters, and
     * its reply arrives as service 13.
     */
    private void getCountries() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 13);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST, "https://backend.example/app/api/country/list_post", null, true, 13, this, this, activity);
        // The tag must equal the dialog id so that onProgressCancel(13) can cancel this request.
        mVolleyJsonRequest.setTag(13);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    private void upload() {
        // The dialog opens before the country check below; that branch closes it again before
        // starting its own loading dialog.
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 6);
        HashMap<String, String> map = new HashMap<String, String>();
        // The branch is chosen from the checked radio. If neither radio is checked, the map gets
        // only appUserId.
        if (LandedHouse.isChecked()) {
            Country country = (Country) SpinnerHouseCountry.getSelectedItem();
            // With no country selected (for example, the list has not arrived yet), the save is
            // dropped and the list is fetched; the user must tap save again once the spinner is
            // filled.
            if (country == null) {
                Utility.removeCustomProgressDialog();
                getCountries();
                return;
            }
            // This local int shadows the field of the same name, so countryId below comes from the
            // spinner choice.
            int countryid = country.getId();
            String countryname = country.getName();
            map.put("nearestLandMark", etHousenearLandmark.getText().toString());
            // Type 1 marks a landed house. Fields that do not apply to this type are still sent,
            // as empty strings, and cityId is always empty; the city travels by name only.
            map.put("homeType", String.valueOf(1));
            map.put("completeAddress", etAddress.getText().toString());
            map.put("zipCode", etHousePostcode.getText().toString());
            map.put("cityId", "");
            map.put("cityName", etHouseCity.getText().toString());
            map.put("roadName", etHouseStreet.getText().toString());
            map.put("countryId", String.valueOf(countryid));
            map.put("sectorAreaPhase", etHouseSector.getText().toString());
            map.put("street", etHouseStreet.getText().toString());
            map.put("apartmentName", "");
            map.put("officeBuildingName", "");
            map.put("designation", "");
            map.put("officialEmail", "");
            map.put("appartmentNumber", "");
            map.put("appartmentBlock", "");
            map.put("apartmentFloor", "");
            // Coordinates come from shared static values in Constants, not from this form.
            map.put("latitude", Constants.CURRENT_LATITUDE);
            map.put("longitude", Constants.CURRENT_LONGITUDE);
            map.put("houseNo", etHouseName.getText().toString());

            map.put("countryName", countryname);
            map.put("countryCode", "");


        } else if (ApartmentHouse.isChecked()) {
            Country country = (Country) SpinnerAppartmentCountry.getSelectedItem();
            if (country == null) {
                Utility.removeCustomProgressDialog();
                getCountries();
                return;
            }
            int countryid = country.getId();
            String countryname = country.getName();
            // Type 2 marks an apartment. houseNo below repeats the apartment number, and
            // appartmentRoad repeats the street field.
            map.put("homeType", String.valueOf(2));
            map.put("completeAddress", etAddress.getText().toString());
            map.put("nearestLandMark", etAppartmentnearLandmark.getText().toString());
            map.put("zipCode", etAppartmentPostcode.getText().toString());
            map.put("cityName", etAppartmentCity.getText().toString());
            map.put("roadName", "");
            map.put("countryId", String.valueOf(countryid));
            map.put("sectorAreaPhase", etAppartmentSector.getText().toString());
            map.put("street", etAppartmentStreet.getText().toString());
            map.put("officeName", "");
            map.put("officeBuildingName", "");
            map.put("designation", "");
            map.put("officialEmail", "");
            map.put("apartmentName", etAppartmentName.getText().toString());
            map.put("appartmentNumber", etAppartmentNo.getText().toString());
            map.put("appartmentBlock", etAppartmentBlock.getText().toString());
            map.put("appartmentRoad", etAppartmentStreet.getText().toString());
            map.put("latitude", Constants.CURRENT_LATITUDE);
            map.put("longitude", Constants.CURRENT_LONGITUDE);
            map.put("houseNo", etAppartmentNo.getText().toString());
            map.put("countryName", countryname);
            // this.countryid is the field, not the local int above: it holds the countryId string
            // of the loaded record, or null if no record was loaded.
            map.put("countryCode", this.countryid);

        } else if (BuildingChkBpx.isChecked()) {
            Country country = (Country) spinnerBuildingCountry.getSelectedItem();
            if (country == null) {
                Utility.removeCustomProgressDialog();
                getCountries();
                return;
            }
            int countryid = country.getId();
            String countryname = country.getName();

            map.put("officeType", String.valueOf(3));
            map.put("completeAddress", etAddress.getText().toString());
            map.put("nearestLandMark", etBuildingnearLandmark.getText().toString());
            map.put("zipCode", etBuildingPostcode.getText().toString());
            map.put("cityName", etBuildingCity.getText().toString());
            map.put("roadName", "");
            map.put("countryId", String.valueOf(countryid));
            map.put("sectorAreaPhase", etBuildingSector.getText().toString());
            map.put("street", etBuildingStreet.getText().toString());
            map.put("officeName", etBuildingOfficeName.getText().toString());
            map.put("officeBuildingName", etBuildingName.getText().toString());
            map.put("designation", "");
            map.put("officialEmail", "");
            map.put("appartmentNumber", "");
            map.put("appartmentBlock", "");
            map.put("latitude", Constants.CURRENT_LATITUDE);
            map.put("longitude", Constants.CURRENT_LONGITUDE);
            map.put("houseNo", "");

            map.put("countryName", countryname);
            map.put("countryCode", "");

        }
        // appUserId follows the same rule as in getHomeInfo, so a save in FnF goes to the rider
        // given in FNF_ID.
        if (!From.equalsIgnoreCase("FnF")) {
            map.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
        } else {
            map.put("appUserId", fnfriderid);
        }

        // The save reply arrives as service 6.
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                Request.Method.POST, "https://backend.example/app/api/appuserhomeinfo/create", map, true, 6, this, this, activity);
        // The tag 6 matches the id of the dialog opened at the start of upload.
        mVolleyJsonRequest.setTag(6);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    private void getHomeInfo() {
        try {
            // The try block wraps setup as well as the request, so an exception here is only
            // printed and the dialog may stay open.
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 62);
            HashMap<String, String> map = new HashMap<String, String>();

            // In the onboarding and Profile flows, Constants.loggedInUser must already be set,
            // because its id is read here.
            if (!From.equalsIgnoreCase("FnF")) {
                map.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            } else {
                map.put("appUserId", fnfriderid);
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, "https://backend.example/app/api/appuserhomeinfo/list_post", map, true, 62, this, this, activity);
            mVolleyJsonRequest.setTag(62);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    public void removeFragment(String tag) {
        try {
            // The fragment is looked up by tag in the fragment manager rather than removing this
            // instance directly.
            Fragment dFragmentHome = getFragmentManager()
                    .findFragmentByTag(tag);
            if (dFragmentHome != null) {
                // commit() schedules the removal to run later on the main thread; it does not
                // happen within this call.
                getFragmentManager().beginTransaction().remove(dFragmentHome).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the landed-house form into InflatedLayout and prefills it from object when that record
     * is not null. The fields of the other sub-form keep pointing at views that are no longer
     * attached.
     */
    void inflateLandedHouseView(JSONObject object) {

        try {
            LayoutInflater myInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, then added below, so the container holds only this one
            // sub-form.
            View postView = myInflater.inflate(com.valmefen.hitchman.R.layout.officeinfo_landedhouse, null);
            // The old sub-form is removed before the new view is added, so at most one sub-form is
            // ever showing.
            InflatedLayout.removeAllViews();
            etHouseName = postView.findViewById(R.id.etHouseName);
            etHouseStreet = postView.findViewById(R.id.etHouseStreet);
            etHouseSector = postView.findViewById(R.id.etHouseSector);
            etHouseCity = postView.findViewById(R.id.etHouseCity);
            etHouseState = postView.findViewById(R.id.etHouseState);
            SpinnerHouseCountry = postView.findViewById(R.id.SpinnerHouseCountry);
            etHousePostcode = postView.findViewById(R.id.etHousePostcode);
            etHousenearLandmark = postView.findViewById(R.id.etHousenearLandmark);
            tvLandedHouseSave = postView.findViewById(R.id.tvLandedHouseSave);
            tvLandedHouseSave.setOnClickListener(this);
            InflatedLayout.addView(postView);


            if (object != null) {

                // org.json returns the text "null" for a JSON null, so this check keeps that text
                // out of the field; a missing or null key leaves the field blank.
                if ((object.has("completeAddress")) && (!object.getString("completeAddress").equalsIgnoreCase("null"))) {
                    etAddress.setText(object.getString("completeAddress"));
                }
                if ((object.has("houseNo")) && (!object.getString("houseNo").equalsIgnoreCase("null"))) {
                    etHouseName.setText(object.getString("houseNo"));
                }
                if ((object.has("street")) && (!object.getString("street").equalsIgnoreCase("null"))) {
                    etHouseStreet.setText(object.getString("street"));
                }
                if ((object.has("sectorAreaPhase")) && (!object.getString("sectorAreaPhase").equalsIgnoreCase("null"))) {
                    etHouseSector.setText(object.getString("sectorAreaPhase"));
                }
                if ((object.has("cityName")) && (!object.getString("cityName").equalsIgnoreCase("null"))) {
                    etHouseCity.setText(object.getString("cityName"));
                }
                if ((object.has("countryName")) && (!object.getString("countryName").equalsIgnoreCase("null"))) {
                    countryname = object.getString("countryName");
                }

                // No "null" check here: a JSON null becomes the text "null", which matches no
                // country id, so the spinner stays on its first entry.
                if (object.has("countryId")) {
                    countryid = object.getString("countryId");
                }
                if ((object.has("zipCode")) && (!object.getString("zipCode").equalsIgnoreCase("null"))) {
                    etHousePostcode.setText(object.getString("zipCode"));
                }
                if ((object.has("nearestLandMark")) && (!object.getString("nearestLandMark").equalsIgnoreCase("null"))) {
                    etHousenearLandmark.setText(object.getString("nearestLandMark"));
                }
            }
            // The fetch comes after countryid is set above, so the response can preselect the
            // stored country; each call also shows a loading dialog.
            getCountries();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like inflateLandedHouseView, but uses the apartment layout and the apartment-specific
     * keys, such as appartmentNumber, appartmentBlock and apartmentName.
     */
    void inflateAppartmentView(JSONObject object) {


        try {
            LayoutInflater myInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View postView = myInflater.inflate(com.valmefen.hitchman.R.layout.officeinfo_appartment, null);
            // The container is cleared before adding the new view, as in the landed form.
            InflatedLayout.removeAllViews();
            etAppartmentNo = postView.findViewById(R.id.etAppartmentNo);
            etAppartmentBlock = postView.findViewById(R.id.etAppartmentBlock);
            etAppartmentName = postView.findViewById(R.id.etAppartmentName);
            etAppartmentStreet = postView.findViewById(R.id.etAppartmentStreet);
            etAppartmentSector = postView.findViewById(R.id.etAppartmentSector);
            etAppartmentCity = postView.findViewById(R.id.etAppartmentCity);
            etAppartmentState = postView.findViewById(R.id.etAppartmentState);
            SpinnerAppartmentCountry = postView.findViewById(R.id.SpinnerAppartmentCountry);
            etAppartmentPostcode = postView.findViewById(R.id.etAppartmentPostcode);
            etAppartmentnearLandmark = postView.findViewById(R.id.etAppartmentnearLandmark);
            tvAppartmentSave = postView.findViewById(R.id.tvAppartmentSave);
            tvAppartmentSave.setOnClickListener(this);
            InflatedLayout.addView(postView);


            if (object != null) {

                if ((object.has("completeAddress")) && (!object.getString("completeAddress").equalsIgnoreCase("null"))) {
                    etAddress.setText(object.getString("completeAddress"));
                }
                if ((object.has("appartmentNumber")) && (!object.getString("appartmentNumber").equalsIgnoreCase("null"))) {
                    etAppartmentNo.setText(object.getString("appartmentNumber"));
                }
                if ((object.has("appartmentBlock")) && (!object.getString("appartmentBlock").equalsIgnoreCase("null"))) {
                    etAppartmentBlock.setText(object.getString("appartmentBlock"));
                }
                if ((object.has("apartmentName")) && (!object.getString("apartmentName").equalsIgnoreCase("null"))) {
                    etAppartmentName.setText(object.getString("apartmentName"));
                }
                if ((object.has("street")) && (!object.getString("street").equalsIgnoreCase("null"))) {
                    etAppartmentStreet.setText(object.getString("street"));
                }
                if ((object.has("sectorAreaPhase")) && (!object.getString("sectorAreaPhase").equalsIgnoreCase("null"))) {
                    etAppartmentSector.setText(object.getString("sectorAreaPhase"));
                }
                if ((object.has("cityName")) && (!object.getString("cityName").equalsIgnoreCase("null"))) {
                    etAppartmentCity.setText(object.getString("cityName"));
                }
                if ((object.has("countryName")) && (!object.getString("countryName").equalsIgnoreCase("null"))) {
                    etAppartmentState.setText(object.getString("countryName"));
                }
                if ((object.has("zipCode")) && (!object.getString("zipCode").equalsIgnoreCase("null"))) {
                    etAppartmentPostcode.setText(object.getString("zipCode"));
                }

                // This copy of countryName skips the "null" text check used for the fields above.
                if (object.has("countryName")) {
                    countryname = object.getString("countryName");
                }

                if (object.has("countryId")) {
                    countryid = object.getString("countryId");
                }
                if ((object.has("nearestLandMark")) && (!object.getString("nearestLandMark").equalsIgnoreCase("null"))) {
                    etAppartmentnearLandmark.setText(object.getString("nearestLandMark"));
                }
            }
            // This fetch also refills the spinner of the current sub-form and tries to preselect
            // the stored countryId.
            getCountries();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
