/*
 * Shows a form for adding, editing or removing one of the user's vehicles. It loads colour,
 * company and model lists from the server into three spinners, then sends the entered values back
 * as create, update or delete requests. Every request goes through one Volley queue with an
 * integer id, and onTaskCompleted switches on that id to fill a spinner or report the outcome.
 * When newInstance is given an existing car, its fields prefill the text boxes and its stored ids
 * pick spinner entries as each list arrives. Closing the form removes the fragment by tag and
 * calls the registered OnResumeListener.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.ColourAdapter;
import com.valmefen.hitchman.adapter.VehicleCompanyAdapter;
import com.valmefen.hitchman.adapter.VehicleModelAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.Colour;
import com.valmefen.hitchman.models.FleetCarDetails;
import com.valmefen.hitchman.models.VehicleCompany;
import com.valmefen.hitchman.models.VehicleModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONObject;

/**
 * Acts as the click listener for every button and the photo view, and as the progress-cancel
 * listener, so a cancelled progress dialog can drop queued requests by their id.
 */
public class AddCarDetailsFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;
    Button btnBack;
    TextView tvCarPhototxt;
    TextView tvCarSavetxt;
    TextView tvCarSaveandAddtxt;
    TextView tvCarRemovetxt;
    FleetCarDetails carDetalsData;
    Bitmap bitmap = null;
    ImageView selectimage;
    EditText tvCarNumbertxt, tvCarRegistrationtxt, tvCarRegistrationYeartxt;
    /**
     * Static, so it is shared by all instances; onCreate overwrites it with the "FROM" argument
     * each time a new instance is created.
     */
    public static String CAR_UPLOAD_FROM = "";
    private ArrayList<VehicleModel> listModels;
    private VehicleModelAdapter vehicleModelAdapter;
    private ArrayList<VehicleCompany> listCompanies;
    private VehicleCompanyAdapter vehicleCompanyAdapter;
    private ArrayList<Colour> listColors;
    Spinner SpinnerCarTypetxt;
    Spinner SpinnerCarMaketxt;
    Spinner SpinnerCarColortxt;
    /**
     * Set to true when the crop picker opens and back to false only after a successful crop
     * result, so it stays true if cropping is cancelled or fails.
     */
    public static boolean UPLOAD_CAR_PHOTO = false;
    /**
     * JPEG bytes at quality 10, written in onActivityResult together with bitmap; AddCar uploads
     * these bytes, while UpdateCar re-encodes bitmap instead.
     */
    byte[] byteArrayCarPhoto;
    OnResumeListener onResumelistener;
    /**
     * String form of the count passed to newInstance; a null Integer becomes "null" through
     * String.valueOf(Object), which is not "1", so removal is allowed.
     */
    String carDetailsSize;
    private ColourAdapter colourAdapter;
    /**
     * Set by whichever save button was pressed and read in the create and update reply branches to
     * decide whether the success dialog closes the form.
     */
    boolean addmorecars = false;

    public AddCarDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Pass null data for a new car; the car object must be Serializable because it travels in the
     * arguments bundle, and the count is stored as a string.
     */
    public static AddCarDetailsFragment newInstance(
            FleetCarDetails data, String from, Integer dataSize) {
        AddCarDetailsFragment fragment = new AddCarDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", data);
        args.putString("FROM", from);
        args.putString("SIZE", String.valueOf(dataSize));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two param reads are guarded; the reads after this block dereference
        // getArguments() directly, so the fragment expects to be built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        carDetalsData = (FleetCarDetails) getArguments().getSerializable("DATA");
        CAR_UPLOAD_FROM = getArguments().getString("FROM");
        carDetailsSize = getArguments().getString("SIZE");

        // Every request this fragment makes goes through this one queue, built on a HurlStack that
        // uses the SSL socket factory from Utility; activity must already be set when onCreate
        // runs.
        HurlStack hurlStack = new HurlStack(null, Utility.createSslSocketFactory());
        mRequestQueue = Volley.newRequestQueue(activity, hurlStack);
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_add_car_details, container, false);

        tvCarPhototxt = view.findViewById(R.id.tvCarPhototxt);
        tvCarPhototxt.setOnClickListener(this);

        selectimage = view.findViewById(R.id.selectimage);
        selectimage.setOnClickListener(this);

        SpinnerCarTypetxt = view.findViewById(R.id.SpinnerCarTypetxt);

        SpinnerCarMaketxt = view.findViewById(R.id.SpinnerCarMaketxt);

        SpinnerCarColortxt = view.findViewById(R.id.SpinnerCarColortxt);

        tvCarRegistrationtxt = view.findViewById(R.id.tvCarRegistrationtxt);
        tvCarRegistrationYeartxt = view.findViewById(R.id.tvCarRegistrationYeartxt);
        tvCarNumbertxt = view.findViewById(R.id.tvCarNumbertxt);

        tvCarSavetxt = view.findViewById(R.id.tvCarSavetxt);
        tvCarSavetxt.setOnClickListener(this);

        tvCarSaveandAddtxt = view.findViewById(R.id.tvCarSaveandAddtxt);
        tvCarSaveandAddtxt.setOnClickListener(this);

        tvCarRemovetxt = view.findViewById(R.id.tvCarRemovetxt);
        tvCarRemovetxt.setOnClickListener(this);

        // This tag is the same string removeFragment looks up, and onBackPressed replaces it with
        // the car info tag when leaving.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_car_details";
        listCompanies = new ArrayList<>();
        listModels = new ArrayList<>();
        listColors = new ArrayList<>();
        // Choosing a company reloads the model list filtered by that company; entries with id -1
        // act as the "nothing chosen" item (Validate rejects them) and skip the reload. Attaching
        // the adapter or calling setSelection in the company reply can also fire this.
        SpinnerCarMaketxt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                VehicleCompany vehicleCompany = (VehicleCompany) SpinnerCarMaketxt.getItemAtPosition(position);
                if (vehicleCompany.getId() != -1) {
                    getCarModel();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        // Edit mode: text boxes are filled now, but spinner choices wait until each list reply
        // arrives in onTaskCompleted.
        if (carDetalsData != null) {
            if (carDetalsData.getRegistrationNo() != null) {
                tvCarNumbertxt.setText(carDetalsData.getRegistrationNo());
            }
            if (carDetalsData.getRegistrationYear() != null) {
                tvCarRegistrationYeartxt.setText(carDetalsData.getRegistrationYear());
            }
            // Loads the stored photo asynchronously into the preview, using the car id as the name
            // to fetch.
            getPhoto(carDetalsData.getId() + "", selectimage, 87, "0");

        }
        // Starts the three list requests at once; their replies may come back in any order.
        getData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host's back button and menu stay hidden while this form is
        // visible, even after returning from the crop activity.
        activity.showBackButton(false);
        activity.btnMenu.setVisibility(View.GONE);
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
    protected boolean isValidate() {
        // Always false; the click handlers use Validate() below instead.
        return false;
    }

    @Override
    public void onClick(View v) {

        // The checks are separate ifs, but v is a single view, so at most one branch runs per
        // click.
        if (v == btnBack) {
            removeFragment("fragment_car_details");
        }
        // Plain save updates when an existing car was passed in and creates otherwise; addmorecars
        // is false, so the success dialog then closes the form.
        if (v == tvCarSavetxt) {
            if (Validate()) {
                if (carDetalsData != null) {
                    addmorecars = false;
                    UpdateCar();
                } else {
                    addmorecars = false;
                    AddCar();
                }
            }
        }
        // Both branches call AddCar with addmorecars true, so a successful reply clears the form
        // for another entry instead of closing it.
        if (v == tvCarSaveandAddtxt) {
            if (Validate()) {
                if (carDetalsData != null) {
                    addmorecars = true;
                    AddCar();
                } else {
                    addmorecars = true;
                    AddCar();
                }
            }
        }
        if (v == tvCarRemovetxt) {
            // matches() tests the whole string as a regex, so only exactly "1" blocks removal; for
            // example "10" or "2" go on to DeleteCar.
            if (carDetailsSize.matches("1")) {
                Utility.showOkDialog(getActivity(), getString(R.string.app_name), "You have only one car, you can edit info only");
            } else {
                DeleteCar();
            }
        }
        // bitmap is cleared first so a cancelled crop leaves no photo to send; the crop activity
        // is started from the host activity, so the result comes back through the activity's
        // onActivityResult.
        if ((v == tvCarPhototxt) || (v == selectimage)) {
            UPLOAD_CAR_PHOTO = true;
            bitmap = null;
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getActivity());
        }
    }

    /**
     * Checks fields in order and stops at the first failure: text boxes get an inline error and
     * focus, spinners get a toast. A spinner counts as empty when its list has not loaded (null
     * item) or the chosen entry has id -1. The vehicle number box is not checked, so it may be
     * sent empty.
     */
    boolean Validate() {
        if (TextUtils.isEmpty(tvCarNumbertxt.getText().toString())) {
            tvCarNumbertxt.setError(getString(R.string.text_car_number_required));
            tvCarNumbertxt.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(tvCarRegistrationYeartxt.getText().toString())) {
            tvCarRegistrationYeartxt.setError(getString(R.string.text_car_registration_required));
            tvCarRegistrationYeartxt.requestFocus();
            return false;
        }
        if (SpinnerCarTypetxt.getSelectedItem() == null || ((VehicleModel) SpinnerCarTypetxt.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_brand_required), getActivity());
            SpinnerCarTypetxt.requestFocus();
            return false;
        }
        if (SpinnerCarMaketxt.getSelectedItem() == null || ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_company_required), getActivity());
            SpinnerCarMaketxt.requestFocus();
            return false;
        }
        if (SpinnerCarColortxt.getSelectedItem() == null || ((Colour) SpinnerCarColortxt.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_color_required), getActivity());
            SpinnerCarColortxt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Sends the colour (21), company (22) and model (23) list requests with the same empty
     * parameter map under one progress dialog tagged 21; the first reply to arrive removes that
     * dialog. Any throwable in here is swallowed without a trace.
     */
    void getData() {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 21);
            HashMap<String, String> params = new HashMap<>();
            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/vehiclecolor/list_post", params, false, 21, this, this, activity));

            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/vehiclecompany/list_post", params, false, 22,
                    this, this, activity));
            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/vehiclemodel/list_post", params, false, 23, this, this, activity));
            mVolleyJsonRequest.setTag(21);
        } catch (Throwable t) {
        }
    }

    /**
     * Uses id 23, so the reply lands in the same branch as the initial model list and replaces it;
     * when no real company is selected the request goes out without a companyId.
     */
    private void getCarModel() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 23);
        HashMap<String, String> params = new HashMap<>();
        if (SpinnerCarMaketxt.getSelectedItem() != null && ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getId() != -1) {
            params.put("companyId", String.valueOf(((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getId()));
        }

        mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/vehiclemodel/list_post", params, false, 23, this, this, activity));

    }

    /**
     * Assumes Validate() passed, since each spinner item is cast and dereferenced; a null item
     * throws and is only printed by the catch. Both brandNameId and modelId carry the selected
     * model's id, and the reply is routed by id 24.
     */
    private void AddCar() {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 24);
            HashMap<String, String> params = new HashMap<>();
            int selOrgTypeVal = ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getId();
            String selectedOrg = ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getName();
            int selTypeVal = ((VehicleModel) SpinnerCarTypetxt.getSelectedItem()).getId();
            String selectedVehicleModel = ((VehicleModel) SpinnerCarTypetxt.getSelectedItem()).getName();
            int selColourVal = ((Colour) SpinnerCarColortxt.getSelectedItem()).getId();
            String selectedColor = ((Colour) SpinnerCarColortxt.getSelectedItem()).getName();

            params.put("colorId", String.valueOf(selColourVal));
            // bitmap and byteArrayCarPhoto are set together in onActivityResult, so a non-null
            // bitmap means the JPEG bytes exist; Android Base64.DEFAULT output includes line
            // breaks.
            if (bitmap != null) {
                params.put("photo", Base64.encodeToString(byteArrayCarPhoto, Base64.DEFAULT));
            }
            params.put("brandNameId", String.valueOf(selTypeVal));
            params.put("registrationNo", tvCarNumbertxt.getText().toString());
            params.put("vehicleNo", tvCarRegistrationtxt.getText().toString());
            params.put("registrationYear", tvCarRegistrationYeartxt.getText().toString());
            params.put("companyId", String.valueOf(selOrgTypeVal));
            params.put("modelId", String.valueOf(selTypeVal));
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/appuservehicleinfo/create", params, false, 24,
                        this, this, activity));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only reached when carDetalsData is non-null, as onClick checks, because the record id comes
     * from it. Sends the same ids as AddCar plus the company, model and colour names, and its
     * reply is routed by id 71.
     */
    private void UpdateCar() {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 71);
            HashMap<String, String> params = new HashMap<>();
            int selOrgTypeVal = ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getId();
            String selectedOrg = ((VehicleCompany) SpinnerCarMaketxt.getSelectedItem()).getName();
            int selTypeVal = ((VehicleModel) SpinnerCarTypetxt.getSelectedItem()).getId();
            String selectedVehicleModel = ((VehicleModel) SpinnerCarTypetxt.getSelectedItem()).getName();
            int selColourVal = ((Colour) SpinnerCarColortxt.getSelectedItem()).getId();
            String selectedColor = ((Colour) SpinnerCarColortxt.getSelectedItem()).getName();

            params.put("colorId", String.valueOf(selColourVal));
            if (bitmap != null) {
                // Unlike AddCar, encodes the bitmap again through Utility.getBytesFromBitmap and
                // the app's own Base64 helper rather than the stored JPEG bytes.
                params.put("photo", com.valmefen.hitchman.utils.Base64.encodeBytes(Utility.getBytesFromBitmap(bitmap)));
            }
            params.put("brandNameId", String.valueOf(selTypeVal));
            params.put("registrationNo", tvCarNumbertxt.getText().toString());
            params.put("vehicleNo", tvCarRegistrationtxt.getText().toString());
            params.put("registrationYear", tvCarRegistrationYeartxt.getText().toString());
            params.put("companyId", String.valueOf(selOrgTypeVal));
            params.put("modelId", String.valueOf(selTypeVal));
            params.put("companyName", selectedOrg);
            params.put("modelName", selectedVehicleModel);
            params.put("color", selectedColor);
            params.put("id", carDetalsData.getId() + "");
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/appuservehicleinfo/update", params, false, 71,
                        this, this, activity));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Does nothing on the new-car form, where there is no record id; otherwise posts the record id
     * with status "3" and the logged-in user's id in three fields, with the reply routed by id 72.
     */
    void DeleteCar() {
        if (carDetalsData == null) {
            return;
        }
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 72);
            HashMap<String, String> params = new HashMap<>();
            params.put("id", carDetalsData.getId() + "");
            params.put("status", "3");
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            params.put("userId", String.valueOf(Constants.loggedInUser.getId()));
            params.put("updatedBy", String.valueOf(Constants.loggedInUser.getId()));

            mRequestQueue.add(VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST, "https://api.example/app/api/appuservehicleinfo/delete", params, false, 72,
                    this, this, activity));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; any request already queued still runs and its reply is still
     * handled.
     */
    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Closes the dialog and passes the request id to cancelAll as the tag, so requests created
     * with that tag are dropped and their replies never reach onTaskCompleted.
     */
    @Override
    public void onProgressCancel(int requestId) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestId);
    }

    /**
     * The progress dialog is removed before the id is checked, so any reply, even a list reply,
     * closes whatever dialog is showing.
     */
    @Override
    public void onTaskCompleted(String response, int requestId) {
        Utility.removeCustomProgressDialog();
        switch (requestId) {
            // Create reply. The JSONObject is built only as a parse check; if the body is not
            // valid JSON the catch skips the dialog. With addmorecars, the fields are cleared,
            // each spinner returns to its first entry and bitmap is nulled, so the next AddCar
            // sends no photo.
            case 24:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String msg = getString(R.string.updated_success);
                        if (addmorecars) {
                            showSuccessExitBox(msg, getActivity(), false);
                            tvCarNumbertxt.setText("");
                            tvCarRegistrationtxt.setText("");
                            tvCarRegistrationYeartxt.setText("");
                            SpinnerCarTypetxt.setSelection(0);
                            // Resetting the company spinner can fire its selection listener; a
                            // first entry with id -1 skips the model reload.
                            SpinnerCarMaketxt.setSelection(0);
                            SpinnerCarColortxt.setSelection(0);
                            bitmap = null;
                        } else {
                            showSuccessExitBox(msg, getActivity(), true);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;

            // Update reply; onClick always sets addmorecars to false before UpdateCar, so on
            // success the dialog closes the form.
            case 71:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        String msg = getString(R.string.updated_success);
                        if (addmorecars) {
                            showSuccessExitBox(msg, getActivity(), false);
                        } else {
                            showSuccessExitBox(msg, getActivity(), true);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;

            // Delete reply; isclose is false, so the OK button only dismisses the dialog and the
            // form stays open.
            case 72:
                if (mParseContent.isSuccess(response)) {
                    String msg = "Vehicle has been removed successfully.";
                    showSuccessExitBox(msg, getActivity(), false);
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;

            // Colour reply: the list is cleared and refilled and a new adapter is built.
            // runOnUiThread runs the Runnable at once when already on the UI thread, and posts it
            // otherwise.
            case 21:
                if (mParseContent.isSuccess(response)) {
                    try {
                        listColors.clear();
                        mParseContent.parseColour(response, listColors);
                        colourAdapter = new ColourAdapter(activity, R.layout.custom_spinner, listColors);
                        colourAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        colourAdapter .notifyDataSetChanged();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SpinnerCarColortxt.setAdapter(colourAdapter );
                            }
                        });
                        // Picks the entry whose id equals the car's colorId; if several match, the
                        // last one wins, and with no match the spinner keeps its default.
                        if (carDetalsData != null) {
                            for (int iter = 0; iter < listColors.size(); iter++) {
                                Colour item = listColors.get(iter);
                                if (carDetalsData.getColorId() == item.getId()) {
                                    SpinnerCarColortxt.setSelection(iter);
                                }
                            }
                        }
                    } catch (Throwable t) {
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    // Colour failures use the custom box with two leading newlines, while the
                    // other list failures use an OK dialog.
                    Utility.showCustomBox("\n\n" + message, getActivity());
                }
                break;

            // Company reply: the list is not cleared before parsing, unlike the colour and model
            // branches.
            case 22:
                if (mParseContent.isSuccess(response)) {
                    try {
                        mParseContent.parseVehicleCompany(response, listCompanies);
                        vehicleCompanyAdapter = new VehicleCompanyAdapter(activity, R.layout.custom_spinner, listCompanies);
                        vehicleCompanyAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        vehicleCompanyAdapter.notifyDataSetChanged();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SpinnerCarMaketxt.setAdapter(vehicleCompanyAdapter);
                            }
                        });
                        if (carDetalsData != null) {
                            for (int iter = 0; iter < listCompanies.size(); iter++) {
                                VehicleCompany item = listCompanies.get(iter);
                                // Selecting the stored company fires the item-selected listener,
                                // which requests that company's models under id 23 and brings the
                                // model spinner back through the branch below.
                                if (carDetalsData.getCompanyId() == item.getId()) {
                                    SpinnerCarMaketxt.setSelection(iter);
                                }
                            }
                        }
                    } catch (Throwable t) {
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            // Model reply, reached both by the unfiltered list from getData and by the
            // company-filtered list from getCarModel; whichever arrives last replaces listModels
            // and reselects the entry matching brandNameId.
            case 23:
                if (mParseContent.isSuccess(response)) {
                    try {
                        listModels.clear();
                        mParseContent.parseVehicleModel(response, listModels);

                        vehicleModelAdapter = new VehicleModelAdapter(activity, R.layout.custom_spinner, listModels);
                        vehicleModelAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        vehicleModelAdapter.notifyDataSetChanged();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SpinnerCarTypetxt.setAdapter(vehicleModelAdapter);
                            }
                        });
                        if (carDetalsData != null) {
                            for (int iter = 0; iter < listModels.size(); iter++) {
                                VehicleModel item = listModels.get(iter);
                                if (carDetalsData.getBrandNameId() == item.getId()) {
                                    SpinnerCarTypetxt.setSelection(iter);
                                }
                            }
                        }
                    } catch (Throwable t) {
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;

        }
    }


    /**
     * Hands the target view, width and default name to GlideImageDownloader and starts it with the
     * given name; failures are only printed.
     */
    void getPhoto(String filename, ImageView imageView, int width, String defaultFileName) {
        try {
            GlideImageDownloader imgDownloader = new GlideImageDownloader(imageView, getActivity(), width, defaultFileName);
            imgDownloader.execute(filename + "");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Looks the fragment up by tag and removes it with commit(), which runs asynchronously, then
     * notifies the listener even when no fragment was found. If no listener was set, the call
     * throws after the removal and is printed by the catch.
     */
    public void removeFragment(String Tag) {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(Tag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
            onResumelistener.setonResume();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Handles only the crop request code and only RESULT_OK; a cancelled crop leaves bitmap null
     * as onClick left it, so no photo is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    File file = new File(resultUri.toString());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Quality 10 on the 0 to 100 JPEG scale keeps the upload small at the cost of
                    // detail; the preview shows the full bitmap, not the compressed bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
                    byteArrayCarPhoto = out.toByteArray();
                    selectimage.setImageBitmap(bitmap);
                    UPLOAD_CAR_PHOTO = false;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds a dialog from the success layout; OK always dismisses it and, only when isclose is
     * true, also removes this form by its tag.
     */
    public void showSuccessExitBox(String message, Activity activity, final boolean isclose) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popuplayout = inflater.inflate(R.layout.success_message_box, null, false);
            TextView tvMessage = popuplayout.findViewById(R.id.lblMessage);
            Button btnOk = popuplayout.findViewById(R.id.btnOk);
            tvMessage.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isclose) {
                        dialog.dismiss();
                        removeFragment("fragment_car_details");
                    } else
                        dialog.dismiss();

                }
            });
            // Changes the soft input mode of the host activity's window, not the dialog's, so the
            // setting remains after the dialog closes.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setContentView(popuplayout);
            dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Removes this form first, then switches the shown-fragment marker to the car info tag.
     */
    @Override
    public boolean onBackPressed() {
        removeFragment("fragment_car_details");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_car_info";
        return false;
    }

    public void setOnResumeListener(OnResumeListener listener) {
        onResumelistener = listener;
    }

    /**
     * Called from removeFragment after this form is taken down; whoever registers through
     * setOnResumeListener decides what happens next.
     */
    public interface OnResumeListener {
        public void setonResume();
    }

    /**
     * Fixed priority reported to the back-press library for ordering among BackFragments.
     */
    @Override
    public int getBackPriority() {
        return 2000;
    }
}
