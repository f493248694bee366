/*
 * Lets a user view and save an office address, either for the logged-in user or, when the
 * arguments say FnF, for the rider whose id came in FNF_ID. On view creation it requests the saved
 * record (code 60). That response checks one of three radio buttons, and the radio listener
 * inflates the matching sub-form into InflatedLayout and prefills it from the shared objinner
 * record. Each sub-form inflation requests the country list (code 13), whose response attaches one
 * adapter to the spinner of the checked type and selects the saved countryid. A save text
 * validates the address and posts the checked type's fields (code 7); its response updates the
 * logged-in user and then shows a message or advances the signup flow.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.CountryAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserOfficeInfoDTO;
import com.valmefen.hitchman.models.Country;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each of the three requests is built with this fragment passed twice to VolleyJsonRequest, and
 * with a numeric code that is also used as the request tag. onTaskCompleted switches on those same
 * codes (7, 13, 60), and onProgressCancel uses them to cancel a request.
 */
public class OfficeInfoFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {

    private static final String TAG = OfficeInfoFragment.class.getSimpleName();

    private EditText abc;
    private Spinner spCountry;

    private View mView;
    private Button btnSave;
    /**
     * The checked button decides two things: which sub-form layout is inflated, and which
     * officeType (1, 2 or 3) upload sends.
     */
    RadioGroup RgOffice;
    RadioButton LandedHouse, ApartmentHouse, BuildingChkBpx;
    /**
     * Holds at most one sub-form at a time, because every inflate method calls removeAllViews
     * before adding its view.
     */
    LinearLayout InflatedLayout;
    /**
     * Lives in the main layout, so its text survives switching between office types. It is the
     * only field that isValidate checks.
     */
    EditText etAddress;
    /**
     * First record of the saved-info response (code 60), shared with the radio listener so
     * whichever form gets inflated can be prefilled. It stays null until a response with at least
     * one record arrives, and the inflate methods then show empty forms.
     */
    JSONObject objinner;

    // Inflated view
    EditText etHouseName, etHouseStreet, etHouseSector, etHouseCity, etHouseState, etHousePostcode, etHousenearLandmark;
    /**
     * Only the spinner of the currently checked type receives the country adapter. The other two
     * may be null or detached at any moment.
     */
    Spinner SpinnerHouseCountry, spinnerBuildingCountry, SpinnerAppartmentCountry;
    TextView tvLandedHouseSave, tvAppartmentSave, tvBuildingSave;
    EditText etAppartmentNo, etAppartmentBlock, etAppartmentName, etAppartmentStreet, etAppartmentSector, etAppartmentCity, etAppartmentState, etAppartmentPostcode, etAppartmentnearLandmark;
    EditText etBuildingOfficeName, etBuildingName, etBuildingStreet, etBuildingSector, etBuildingCity, etBuildingState, etBuildingPostcode, etBuildingnearLandmark;
    Button btnBack;

    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * A queue owned by this fragment. Its requests carry tags 7, 13 and 60, which lets
     * onProgressCancel(int) cancel one kind without touching the others.
     */
    private RequestQueue mRequestQueue;
    private PreferenceHelper mPreference;

    /**
     * Created in onActivityCreated and cleared and refilled by every country response. Spinner
     * positions index directly into this list.
     */
    private ArrayList<Country> listCountries;
    private CountryAdapter countryAdapter;

    private Gson gson;
    /**
     * Set from the upload response. When the response's data array has several entries, the last
     * one parsed wins.
     */
    AppUserOfficeInfoDTO officeDetail;

    /**
     * Empty unless the arguments say Profile or FnF, compared case-insensitively. It selects the
     * appUserId sent, what happens after a save, and how back presses are handled.
     */
    String From = "";
    /**
     * Sent as appUserId instead of the logged-in user's id when From is FnF.
     */
    String fnfriderid = null;

    /**
     * The fragment reads both keys back with getArguments() in onCreate and onCreateView, so it
     * must be created through this factory. Either value may be null.
     */
    public static OfficeInfoFragment newInstance(String from, String FNF_ID) {
        OfficeInfoFragment fragment = new OfficeInfoFragment();
        Bundle args = new Bundle();
        args.putString("FROM", from);
        args.putString("FNF_ID", FNF_ID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses an HttpURLConnection stack with the socket factory from Utility for every request
        // this fragment makes.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);

        // getArguments() is dereferenced without a null check, so an instance created without
        // newInstance fails here.
        if (getArguments().getString("FNF_ID") != null) {
            fnfriderid = getArguments().getString("FNF_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_signup_office_info, container, false);

        RgOffice = mView.findViewById(R.id.RgOffice);
        LandedHouse = mView.findViewById(R.id.LandedHouse);
        // Starts with nothing checked, so no sub-form exists until the saved-info response (or the
        // user) checks a button.
        RgOffice.clearCheck();
        ApartmentHouse = mView.findViewById(R.id.ApartmentHouse);
        BuildingChkBpx = mView.findViewById(R.id.BuildingChkBpx);
        etAddress = mView.findViewById(R.id.etAddress);
        InflatedLayout = mView.findViewById(R.id.InflatedLayout);
        btnBack = mView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // The date pattern tells Gson how to parse date strings when the upload response is mapped
        // onto AppUserOfficeInfoDTO.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        // Uses the same string that removeFragment is later given, for both the back button and
        // the back press.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_office_info";

        // The listener reads the field objinner at the moment of the change. The code-60 handler
        // assigns objinner before calling setChecked, so a programmatic check prefills the form,
        // and a manual switch later reuses that same record.
        RgOffice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                if (checkedId == R.id.LandedHouse) {
                    inflateLandedHouseView(objinner);
                }
                if (checkedId == R.id.ApartmentHouse) {
                    inflateAppartmentView(objinner);
                }
                if (checkedId == R.id.BuildingChkBpx) {
                    inflatebuildingView(objinner);
                }
            }
        });

        // The back button is shown only for the Profile and FnF entry points. In the signup flow
        // it is hidden and From stays empty.
        if (getArguments().getString("FROM") != null && (getArguments().getString("FROM").equalsIgnoreCase("Profile") || getArguments().getString("FROM").equalsIgnoreCase("FnF"))) {
            mView.findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
            From = getArguments().getString("FROM");
            if (From.equalsIgnoreCase("FnF")) {
                ((Button) mView.findViewById(R.id.btnBack)).setText("Back");
            }
        } else {
            mView.findViewById(R.id.btnBack).setVisibility(View.GONE);
        }
        // Fires the code-60 request. Its reply checks a radio button, which inflates a sub-form,
        // which in turn requests countries.
        getOfficeInfo();

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list must exist before any country response is handled, because case 13 calls
        // clear() on it.
        listCountries = new ArrayList<Country>();
        // At this point no radio button may be checked yet, in which case the reply attaches the
        // adapter to no spinner. The inflate methods request the list again after their form
        // exists.
        getCountries();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.showBackButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // All four save ids run the same validate-then-upload path. upload picks the fields by the
        // checked radio button, not by which save view was tapped.
        switch (v.getId()) {
            case R.id.btnMenu:
                activity.gotoMainFragment();
                break;

            case R.id.btnBack:
                // Removes whatever fragment the manager holds under this tag. This is the tag also
                // written to Constants.LAST_SHOWN_FRAGMENT.
                removeFragment("fragment_office_info");
                break;

            case R.id.btnSave:
                if (isValidate()) {
                    upload();
                }
                break;

            case R.id.tvLandedHouseSave:
                if (isValidate()) {
                    upload();
                }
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
        }
    }

    @Override
    protected boolean isValidate() {
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            etAddress.setError(getString(R.string.enter_address));
            return false;
        }
        return true;

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestCode);
    }

    /**
     * Any failure, such as a missing fragment manager or a commit the manager refuses, is caught
     * and only printed.
     */
    public void removeFragment(String tag_TO_Remove) {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(tag_TO_Remove);
            if (fragment != null)
                getFragmentManager().beginTransaction().remove(fragment).commit();
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds the landed-house form, swaps it into InflatedLayout and wires its save text to
     * onClick. It then copies matching keys from objinner2 into the fields and the saved country
     * into countryid and countryname, and finally requests the country list so the spinner can be
     * filled.
     */
    void inflateLandedHouseView(JSONObject objinner2) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.officeinfo_landedhouse, null);
            // Drops the previous sub-form. The field references to that form's views still point
            // at the detached views until the next inflate overwrites them.
            InflatedLayout.removeAllViews();
            etHouseName = v.findViewById(R.id.etHouseName);
            etHouseStreet = v.findViewById(R.id.etHouseStreet);
            etHouseSector = v.findViewById(R.id.etHouseSector);
            etHouseCity = v.findViewById(R.id.etHouseCity);
            etHouseState = v.findViewById(R.id.etHouseState);
            SpinnerHouseCountry = v.findViewById(R.id.SpinnerHouseCountry);
            etHousePostcode = v.findViewById(R.id.etHousePostcode);
            etHousenearLandmark = v.findViewById(R.id.etHousenearLandmark);
            tvLandedHouseSave = v.findViewById(R.id.tvLandedHouseSave);
            tvLandedHouseSave.setOnClickListener(this);
            InflatedLayout.addView(v);
            // JSONObject.getString returns the text "null" for a JSON null. The equalsIgnoreCase
            // test skips those values, and any literal string "null" in any letter case too.
            if (objinner2 != null) {
                if (objinner2.has("completeAddress") && !objinner2.getString("completeAddress").equalsIgnoreCase("null")) {
                    etAddress.setText(objinner2.getString("completeAddress").toString());
                }
                if (objinner2.has("houseNo") && !objinner2.getString("houseNo").equalsIgnoreCase("null")) {
                    etHouseName.setText(objinner2.getString("houseNo").toString());
                }
                if (objinner2.has("street") && !objinner2.getString("street").equalsIgnoreCase("null")) {
                    etHouseStreet.setText(objinner2.getString("street").toString());
                }
                if (objinner2.has("sectorAreaPhase") && !objinner2.getString("sectorAreaPhase").equalsIgnoreCase("null")) {
                    etHouseSector.setText(objinner2.getString("sectorAreaPhase").toString());
                }
                if (objinner2.has("cityName") && !objinner2.getString("cityName").equalsIgnoreCase("null")) {
                    etHouseCity.setText(objinner2.getString("cityName").toString());
                }
                if (objinner2.has("countryName") && !objinner2.getString("countryName").equalsIgnoreCase("null")) {
                    // The country cannot be selected yet because the spinner has no adapter. It is
                    // stored instead, and the code-13 handler selects the row whose id equals
                    // countryid.
                    countryname = objinner2.getString("countryName").toString();
                }
                if (objinner2.has("countryId") && !objinner2.getString("countryId").equalsIgnoreCase("null")) {
                    countryid = objinner2.getString("countryId").toString();
                }
                if (objinner2.has("zipCode") && !objinner2.getString("zipCode").equalsIgnoreCase("null")) {
                    etHousePostcode.setText(objinner2.getString("zipCode").toString());
                }
                if (objinner2.has("nearestLandMark") && !objinner2.getString("nearestLandMark").equalsIgnoreCase("null")) {
                    etHousenearLandmark.setText(objinner2.getString("nearestLandMark").toString());
                }
            }

            // The spinner stays empty until this request's reply is handled, and until then upload
            // returns early for this type.
            getCountries();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same sequence as the landed-house form but with the apartment layout, which has its own
     * number, block and name fields. countryId and countryName are stored for the country-list
     * reply to apply.
     */
    void inflateAppartmentView(JSONObject objinner2) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.officeinfo_appartment, null);
            InflatedLayout.removeAllViews();
            etAppartmentNo = v.findViewById(R.id.etAppartmentNo);
            etAppartmentBlock = v.findViewById(R.id.etAppartmentBlock);
            etAppartmentName = v.findViewById(R.id.etAppartmentName);
            etAppartmentStreet = v.findViewById(R.id.etAppartmentStreet);
            etAppartmentSector = v.findViewById(R.id.etAppartmentSector);
            etAppartmentCity = v.findViewById(R.id.etAppartmentCity);
            etAppartmentState = v.findViewById(R.id.etAppartmentState);
            SpinnerAppartmentCountry = v.findViewById(R.id.SpinnerAppartmentCountry);
            etAppartmentPostcode = v.findViewById(R.id.etAppartmentPostcode);
            etAppartmentnearLandmark = v.findViewById(R.id.etAppartmentnearLandmark);
            tvAppartmentSave = v.findViewById(R.id.tvAppartmentSave);
            tvAppartmentSave.setOnClickListener(this);
            InflatedLayout.addView(v);
            if (objinner2 != null) {
                if (objinner2.has("completeAddress") && !objinner2.getString("completeAddress").equalsIgnoreCase("null")) {
                    etAddress.setText(objinner2.getString("completeAddress").toString());
                }

                if (objinner2.has("appartmentNumber") && !objinner2.getString("appartmentNumber").equalsIgnoreCase("null")) {
                    etAppartmentNo.setText(objinner2.getString("appartmentNumber").toString());
                }
                if (objinner2.has("appartmentBlock") && !objinner2.getString("appartmentBlock").equalsIgnoreCase("null")) {
                    etAppartmentBlock.setText(objinner2.getString("appartmentBlock").toString());
                }
                if (objinner2.has("apartmentName") && !objinner2.getString("apartmentName").equalsIgnoreCase("null")) {
                    etAppartmentName.setText(objinner2.getString("apartmentName").toString());
                }
                if (objinner2.has("street") && !objinner2.getString("street").equalsIgnoreCase("null")) {
                    etAppartmentStreet.setText(objinner2.getString("street").toString());
                }
                if (objinner2.has("sectorAreaPhase") && !objinner2.getString("sectorAreaPhase").equalsIgnoreCase("null")) {
                    etAppartmentSector.setText(objinner2.getString("sectorAreaPhase").toString());
                }
                if (objinner2.has("cityName") && !objinner2.getString("cityName").equalsIgnoreCase("null")) {
                    etAppartmentCity.setText(objinner2.getString("cityName").toString());
                }
                if (objinner2.has("countryName") && !objinner2.getString("countryName").equalsIgnoreCase("null")) {
                    etAppartmentState.setText(objinner2.getString("countryName").toString());
                }
                if (objinner2.has("zipCode") && !objinner2.getString("zipCode").equalsIgnoreCase("null")) {
                    etAppartmentPostcode.setText(objinner2.getString("zipCode").toString());
                }
                if (objinner2.has("countryName") && !objinner2.getString("countryName").equalsIgnoreCase("null")) {
                    countryname = objinner2.getString("countryName").toString();
                }
                if (objinner2.has("countryId") && !objinner2.getString("countryId").equalsIgnoreCase("null")) {
                    countryid = objinner2.getString("countryId").toString();
                }
                if (objinner2.has("nearestLandMark") && !objinner2.getString("nearestLandMark").equalsIgnoreCase("null")) {
                    etAppartmentnearLandmark.setText(objinner2.getString("nearestLandMark").toString());
                }
            }

            getCountries();

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Same sequence as the other two forms but with the building layout and its office-name and
     * building-name fields. Unlike the others, this method swallows a failure without printing it.
     */
    void inflatebuildingView(JSONObject objinner2) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.officeinfo_building, null);
            etBuildingOfficeName = v.findViewById(R.id.etBuildingOfficeName);
            etBuildingName = v.findViewById(R.id.etBuildingName);
            etBuildingStreet = v.findViewById(R.id.etBuildingStreet);
            etBuildingSector = v.findViewById(R.id.etBuildingSector);
            etBuildingCity = v.findViewById(R.id.etBuildingCity);
            etBuildingState = v.findViewById(R.id.etBuildingState);
            spinnerBuildingCountry = v.findViewById(R.id.spinnerBuildingCountry);
            etBuildingPostcode = v.findViewById(R.id.etBuildingPostcode);
            etBuildingnearLandmark = v.findViewById(R.id.etBuildingnearLandmark);
            tvBuildingSave = v.findViewById(R.id.tvBuildingSave);
            tvBuildingSave.setOnClickListener(this);

            // This sends a country request before the form is prefilled. Another is sent at the
            // end, so two code-13 replies arrive, and each one reattaches the adapter to the
            // building spinner.
            getCountries();
            InflatedLayout.removeAllViews();
            InflatedLayout.addView(v);
            if (objinner2 != null) {
                if (objinner2.has("completeAddress") && !objinner2.getString("completeAddress").toString().equalsIgnoreCase("null")) {
                    etAddress.setText(objinner2.getString("completeAddress").toString());
                }
                if (objinner2.has("officeName") && !objinner2.getString("officeName").toString().equalsIgnoreCase("null")) {
                    etBuildingOfficeName.setText(objinner2.getString("officeName").toString());
                }
                if (objinner2.has("officeBuildingName") && !objinner2.getString("officeBuildingName").toString().equalsIgnoreCase("null")) {
                    etBuildingName.setText(objinner2.getString("officeBuildingName").toString());
                }
                if (objinner2.has("street") && !objinner2.getString("street").toString().equalsIgnoreCase("null")) {
                    etBuildingStreet.setText(objinner2.getString("street").toString());
                }
                if (objinner2.has("sectorAreaPhase") && !objinner2.getString("sectorAreaPhase").toString().equalsIgnoreCase("null")) {
                    etBuildingSector.setText(objinner2.getString("sectorAreaPhase").toString());
                }
                if (objinner2.has("cityName") && !objinner2.getString("cityName").toString().equalsIgnoreCase("null")) {
                    etBuildingCity.setText(objinner2.getString("cityName").toString());
                }
                if (objinner2.has("countryName") && !objinner2.getString("countryName").toString().equalsIgnoreCase("null")) {
                    etBuildingState.setText(objinner2.getString("countryName").toString());
                }
                if (objinner2.has("zipCode") && !objinner2.getString("zipCode").toString().equalsIgnoreCase("null")) {
                    etBuildingPostcode.setText(objinner2.getString("zipCode").toString());
                }
                if (objinner2.has("countryName") && !objinner2.getString("countryName").toString().equalsIgnoreCase("null")) {
                    countryname = objinner2.getString("countryName").toString();
                }
                if (objinner2.has("countryId") && !objinner2.getString("countryId").toString().equalsIgnoreCase("null")) {
                    countryid = objinner2.getString("countryId").toString();
                }
                if (objinner2.has("nearestLandMark") && !objinner2.getString("nearestLandMark").toString().equalsIgnoreCase("null")) {
                    etBuildingnearLandmark.setText(objinner2.getString("nearestLandMark").toString());
                }
            }

            getCountries();

        } catch (Throwable e) {
        }

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {

            // upload office info
            case 7:
                AppLog.Log(TAG, "Upload Office Info Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {

                    try {
                        // Parses the same response text again to reach the data array. Any parse
                        // or mapping failure falls into the empty catch below and skips navigation
                        // entirely.
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = obj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject objinner = (JSONObject) jsonArray.get(i);
                            officeDetail = gson.fromJson(objinner.toString(), AppUserOfficeInfoDTO.class);
                        }
                        // For FnF the record belongs to another rider, so the logged-in user's
                        // office id and the stored preference are left alone.
                        if (officeDetail != null && !From.equalsIgnoreCase("FnF")) {
                            Constants.loggedInUser.setUserOfficeInfoId(officeDetail.getId());

                            // The id is persisted only when the user chose to stay logged in.
                            // Otherwise it lives only in Constants.loggedInUser.
                            if (mPreference.getKeepUserLoggedIn()) {
                                mPreference.putOfficeDetailId(String.valueOf(officeDetail.getId()));
                            }
                        }

                        // Profile and FnF callers stay on this screen and only see the server
                        // message.
                        if (From.equalsIgnoreCase("Profile") || From.equalsIgnoreCase("FnF")) {
                            String message = mParseContent.parseMessage(response);
                            Utility.showCustomBox(message, getActivity());
                        } else {
                            // Signup moves to the first step still missing an id, checked in this
                            // order: office, commute timing, type, then vehicle. For example, with
                            // office id 12 and commute id 0, it goes to the commute timing screen.
                            // If all four are set, nothing navigates.
                            if (Constants.loggedInUser.getUserOfficeInfoId() == null || Constants.loggedInUser.getUserOfficeInfoId() == 0) {
                                activity.gotoOfficeInfoFragment();
                            } else if ((Constants.loggedInUser.getUserCommuteTimingId() == null || Constants.loggedInUser.getUserCommuteTimingId() == 0)) {
                                activity.gotoCommuteTimingFragment();
                            } else if ((Constants.loggedInUser.getType() == null || Constants.loggedInUser.getType() == 0)) {
                                activity.gotoConfigurationFragment();
                            } else if ((Constants.loggedInUser.getUserVehicleInfoId() == null || Constants.loggedInUser.getUserVehicleInfoId() == 0)) {
                                // Only type 1 is sent to vehicle info. Any other type goes
                                // straight to the main screen.
                                if (Constants.loggedInUser.getType() == 1) {
                                    activity.gotoVehicleInfoFragment();
                                } else {
                                    activity.gotoMainFragment();
                                }
                            }
                        }

                    } catch (Throwable w) {
                    }
                } else {
                    // errorCode is parsed but only the message is shown.
                    String errorCode = mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), errMsg);
                }
                break;

            // country list
            case 13:
                AppLog.Log(TAG, "Get Country Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        // Refilling the same list instance keeps listCountries and the adapter's
                        // data in step, and positions from it match spinner positions.
                        listCountries.clear();
                        mParseContent.parseCountry(response, listCountries);
                        countryAdapter = new CountryAdapter(activity, R.layout.custom_spinner, listCountries);
                        countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        countryAdapter.notifyDataSetChanged();
                        // A fresh adapter is built on each reply and attached to the spinner of
                        // the checked type only. If no button is checked, no spinner gets it.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (LandedHouse.isChecked()) {
                                    SpinnerHouseCountry.setAdapter(countryAdapter);
                                    if (countryid != null) {
                                        // The id is compared as text with countryid. The loop does
                                        // not stop at a match, so if several rows matched, the
                                        // last one would be selected.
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
                                                spinnerBuildingCountry.setSelection(i);
                                            }
                                        }
                                    }

                                }

                            }
                        });

                    } catch (Throwable e) {
                    }
                } else {
                    String errorCode = mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errorCode + "\n\n" + errMsg, activity);
                }
                break;
            // saved office info
            case 60:
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = obj.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            // Stored before any setChecked call, so the radio listener fired by
                            // that call prefills the form from this record.
                            objinner = (JSONObject) jsonArray.get(0);
                            if (objinner.length() > 0) {
                                // If the record lacks officeTypeDescription, no button is checked
                                // and no sub-form appears until the user picks one.
                                if (objinner.has("officeTypeDescription")) {
                                    if (objinner.has("officeTypeDescription") && objinner.getString("officeTypeDescription").equalsIgnoreCase("LANDED_HOUSE")) {
                                        LandedHouse.setChecked(true);
                                    } else if (objinner.has("officeTypeDescription") && objinner.getString("officeTypeDescription").equalsIgnoreCase("APPARTMENT")) {
                                        ApartmentHouse.setChecked(true);
                                    } else if (objinner.has("officeTypeDescription") && objinner.getString("officeTypeDescription").equalsIgnoreCase("BUILDING")) {
                                        BuildingChkBpx.setChecked(true);
                                    } else {
                                        // Any other type text falls back to the landed-house form.
                                        LandedHouse.setChecked(true);
                                    }
                                }
                            }
                        } else {
                            // With no saved record, objinner keeps its earlier value (null on
                            // first load), so the landed-house form opens empty.
                            LandedHouse.setChecked(true);
                        }
                    } catch (Throwable r) {
                        r.printStackTrace();
                    }
                } else {
                    String errorCode = mParseContent.parseErrorCode(response);
                    String errMsg = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errorCode + "\n\n" + errMsg, activity);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Saved country id kept as text across the inflate and country-list steps. It is set only by
     * the inflate methods and is never cleared when the type changes.
     */
    String countryid;
    /**
     * Written by the inflate methods. upload declares locals with the same name and sends the
     * spinner's selected name instead.
     */
    String countryname;

    /**
     * Every call queues a new request with tag 13 and its own progress dialog. It does not cancel
     * earlier country requests.
     */
    private void getCountries() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 13);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST, "https://backend.example/app/api/country/list_post", null, true, 13, this, this, activity);
        mVolleyJsonRequest.setTag(13);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Shows a progress dialog tagged 7, then builds the form parameters for the checked office
     * type and posts them. The server receives the full set of keys, with blank strings for those
     * the type does not use. If no button is checked, only appUserId is sent.
     */
    private void upload() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing), true, this, 7);
        HashMap<String, String> parameters = new HashMap<>();
        if (RgOffice.getCheckedRadioButtonId() == LandedHouse.getId()) {

            // This requires the country list to be attached to this spinner. getSelectedItem
            // returns null on a spinner with no adapter or no items, and then the save stops
            // here.
            if (SpinnerHouseCountry.getSelectedItem() == null) {
                // The progress dialog opened above must be dismissed here, because no request is
                // sent on this path and no reply would remove it.
                Utility.removeCustomProgressDialog();
                return;
            }
            int CountryId = ((Country) SpinnerHouseCountry.getSelectedItem()).getId();
            String countryname = ((Country) SpinnerHouseCountry.getSelectedItem()).getName();
            // officeType codes: 1 for landed house, 2 for apartment, 3 for building, matching the
            // order of the radio branches.
            parameters.put("officeType", String.valueOf(1));
            parameters.put("completeAddress", etAddress.getText().toString());
            parameters.put("nearestLandMark", etHousenearLandmark.getText().toString());
            parameters.put("zipCode", etHousePostcode.getText().toString());
            parameters.put("cityName", etHouseCity.getText().toString());
            parameters.put("roadName", "");
            parameters.put("countryId", String.valueOf(CountryId));
            parameters.put("sectorAreaPhase", etHouseSector.getText().toString());
            parameters.put("street", etHouseStreet.getText().toString());
            parameters.put("officeName", "");
            parameters.put("officeBuildingName", "");
            parameters.put("sectorAreaPhase", etHouseSector.getText().toString());
            parameters.put("designation", "");
            parameters.put("officialEmail", "");
            parameters.put("appartmentNumber", "");
            parameters.put("appartmentBlock","");
            // Sends whatever coordinates Constants holds at save time, not a location tied to the
            // typed address.
            parameters.put("latitude", Constants.CURRENT_LATITUDE);
            parameters.put("longitude", Constants.CURRENT_LONGITUDE);
            parameters.put("houseNo", etHouseName.getText().toString());
            parameters.put("countryName",countryname);
            parameters.put("countryCode", "");

        } else if (RgOffice.getCheckedRadioButtonId() == ApartmentHouse.getId()) {
            // Same early exit as the landed-house branch, used when the apartment spinner has no
            // adapter or no selection yet.
            if (SpinnerAppartmentCountry.getSelectedItem() == null) {
                Utility.removeCustomProgressDialog();
                return;
            }
            int CountryId = ((Country) SpinnerAppartmentCountry.getSelectedItem()).getId();
            String countryname = ((Country) SpinnerAppartmentCountry.getSelectedItem()).getName();

            parameters.put("officeType", String.valueOf(2));
            parameters.put("completeAddress", etAddress.getText().toString());
            parameters.put("nearestLandMark", etAppartmentnearLandmark.getText().toString());

            parameters.put("zipCode", etAppartmentPostcode.getText().toString());
            parameters.put("cityName", etAppartmentCity.getText().toString());
            parameters.put("roadName", "");
            parameters.put("countryId", String.valueOf(CountryId));
            parameters.put("sectorAreaPhase", etAppartmentSector.getText().toString());
            parameters.put("street", etAppartmentStreet.getText().toString());
            parameters.put("officeName", "");
            parameters.put("officeBuildingName", "");
            parameters.put("sectorAreaPhase", etAppartmentSector.getText().toString());
            parameters.put("designation", "");
            parameters.put("officialEmail", "");
            parameters.put("appartmentNumber", etAppartmentNo.getText().toString());

            parameters.put("appartmentBlock", etAppartmentBlock.getText().toString());

            parameters.put("latitude", Constants.CURRENT_LATITUDE);
            parameters.put("longitude", Constants.CURRENT_LONGITUDE);
            // houseNo reuses the apartment number, so both keys carry the same text for this type.
            parameters.put("houseNo", etAppartmentNo.getText().toString());
            parameters.put("countryName",countryname);
            parameters.put("countryCode", "");

        } else if (RgOffice.getCheckedRadioButtonId() == BuildingChkBpx.getId()) {
            // Same early exit for the building spinner.
            if (spinnerBuildingCountry.getSelectedItem() == null) {
                Utility.removeCustomProgressDialog();
                return;
            }
            int CountryId = ((Country) spinnerBuildingCountry.getSelectedItem()).getId();
            String countryname = ((Country) spinnerBuildingCountry.getSelectedItem()).getName();
            // The building type sends its office and building names and blanks the house and
            // apartment keys.
            parameters.put("officeType", String.valueOf(3));
            parameters.put("completeAddress", etAddress.getText().toString());
            parameters.put("nearestLandMark", etBuildingnearLandmark.getText().toString());
            parameters.put("zipCode", etBuildingPostcode.getText().toString());
            parameters.put("cityName", etBuildingCity.getText().toString());
            parameters.put("roadName", "");
            parameters.put("countryId", String.valueOf(CountryId));
            parameters.put("sectorAreaPhase", etBuildingSector.getText().toString());
            parameters.put("street", etBuildingStreet.getText().toString());
            parameters.put("officeName", etBuildingOfficeName.getText().toString());

            parameters.put("officeBuildingName", etBuildingName.getText().toString());

            parameters.put("designation", "");
            parameters.put("officialEmail", "");
            parameters.put("appartmentNumber", "");

            parameters.put("appartmentBlock", "");
            parameters.put("latitude", Constants.CURRENT_LATITUDE);
            parameters.put("longitude", Constants.CURRENT_LONGITUDE);
            parameters.put("houseNo", "");
            parameters.put("countryName",countryname);
            parameters.put("countryCode", "");

        }
        // Uses the same rule as getOfficeInfo, so a save writes to the same user whose record was
        // loaded. For FnF this is fnfriderid, which may be null if the argument was absent.
        if (!From.equalsIgnoreCase("FnF")) {
            parameters.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
        } else {
            parameters.put("appUserId", fnfriderid);
        }

        // Tag 7 lets onProgressCancel(7) cancel this save, and the reply arrives in
        // onTaskCompleted case 7.
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST, "https://backend.example/app/api/appuserofficeinfo/create", parameters, true, 7, this, this, activity);
        mVolleyJsonRequest.setTag(7);
        mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Requests the saved office record for the same appUserId rule that upload uses. Case 60 of
     * onTaskCompleted turns the reply into a checked radio button and a prefilled form.
     */
    private void getOfficeInfo() {
        try {
            // Runs from onCreateView, where From has already been set from the arguments, so the
            // FnF test below sees the right value.
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 60);
            HashMap<String, String> parameters = new HashMap<>();
            if(!From.equalsIgnoreCase("FnF")){
                parameters.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            }
            else{
                parameters.put("appUserId", fnfriderid);
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST, "https://backend.example/app/api/appuserofficeinfo/list_post", parameters, true, 60, this, this, activity);
            mVolleyJsonRequest.setTag(60);
            mRequestQueue.add(mVolleyJsonRequest);

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * The value given to the back-press library as this fragment's priority.
     */
    @Override
    public int getBackPriority() {
        return 2000;
    }

    @Override
    public boolean onBackPressed() {
        // equalsIgnoreCase means "Fnf" matches the "FnF" value set from the arguments.
        if(From.equalsIgnoreCase("Fnf") || From.equalsIgnoreCase("Profile")){
            removeFragment("fragment_office_info");
            Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        }else{
            return true;
        }
        return true;
    }
}
