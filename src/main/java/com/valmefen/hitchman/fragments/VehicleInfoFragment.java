/*
 * Collects a vehicle's details for the signed-in user, loads the choice lists for the form and
 * posts the result to a server, then moves the user to the next setup step that is still
 * incomplete. Company and colour lists load when the activity is created, and choosing a company
 * loads its models. Each response returns through onTaskCompleted keyed by a service code: 10 for
 * companies, 11 for models, 12 for colours and 8 for the upload. The same number serves as the
 * progress-dialog id and the Volley tag, so cancelling a dialog cancels its request. A photo may
 * come from the gallery or the camera after runtime permission checks; both routes end in a square
 * crop, and the resulting file path in vehicleImageData is what upload reads, compresses and sends
 * as Base64.
 */
package com.valmefen.hitchman.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.adapter.ColourAdapter;
import com.valmefen.hitchman.adapter.VehicleCompanyAdapter;
import com.valmefen.hitchman.adapter.VehicleModelAdapter;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.AppUserVehicleInfoDTO;
import com.valmefen.hitchman.models.Colour;
import com.valmefen.hitchman.models.VehicleCompany;
import com.valmefen.hitchman.models.VehicleModel;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;
import com.soundcloud.android.crop.Crop;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the photo and both buttons, and as the cancel listener handed to
 * every progress dialog it opens.
 */
public class VehicleInfoFragment extends AppBaseFragment implements OnProgressCancelListener, View.OnClickListener {
    private static final String TAG = VehicleInfoFragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int CHOOSE_PHOTO = 112;
    private static final int TAKE_PHOTO = 113;
    /**
     * Request codes for the two permission flows. onRequestPermissionsResult routes code 1 on to
     * the camera and code 2 back to the picture dialog.
     */
    private static final int REQUEST_CODE_ASK_CAMERA_PERMISSION = 1;
    private static final int REQUEST_CODE_ASK_STORAGE_PERMISSION = 2;

    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * Holds the last vehicle parsed from an upload response. Because it is a field, its value
     * survives from one upload to the next.
     */
    AppUserVehicleInfoDTO vehicalinfodto;
    private Gson gson;
    /**
     * Holds every vehicle parsed from upload responses since the view was created. Nothing clears
     * it, and index 0 is the entry stored on the logged-in user.
     */
    private List<AppUserVehicleInfoDTO> listVehicles;

    private CircularImageView ivCarPhoto;
    private EditText etCarNumber;
    private EditText etCarRegistration;
    private EditText etRegistrationYear;
    private EditText etOfficeBuildingName;
    private Spinner spCarBrand;
    private Spinner spCarCompany;
    private Spinner spCarColor;
    private Button btnAdd;
    private Button btnSave;

    /**
     * The Add button sets this just before upload so that the success handler clears the form for
     * another vehicle instead of navigating away. It is reset only when an upload succeeds.
     */
    private boolean addAnother = false;
    private int selectedCompany = -1;

    /**
     * Absolute path of the current photo. createImageFile first sets it to the camera's target
     * file, and handleCrop later replaces it with the cropped file's path. upload sends a photo
     * only when this is non-empty.
     */
    private String vehicleImageData;
    /**
     * Camera output URI. It is kept in a field because the capture intent writes to it, and the
     * TAKE_PHOTO branch reads this field rather than the returned Intent.
     */
    private Uri uri = null;

    private ArrayList<VehicleCompany> listCompanies;
    private VehicleCompanyAdapter vehicleCompanyAdapter;
    private VehicleModelAdapter vehicleModelAdapter;
    private ColourAdapter colourAdapter;
    private ArrayList<VehicleModel> listModels;
    private ArrayList<Colour> listColors;
    Realm mRealmDB;

    private PreferenceHelper mPreference;

    private View mView;

    public static VehicleInfoFragment newInstance() {
        VehicleInfoFragment fragment = new VehicleInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the queue on an HttpURLConnection stack that uses Utility's SSL socket factory
        // and no URL rewriter. onDestroy stops it.
        this.mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null,
                Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.mView = inflater.inflate(R.layout.layout_signup_car_info, container, false);

        ivCarPhoto = mView.findViewById(R.id.ivCarPhoto);
        etCarNumber = mView.findViewById(R.id.etCarNumber);
        etRegistrationYear = mView.findViewById(R.id.etRegistrationYear);
        etOfficeBuildingName = mView.findViewById(R.id.etOfficeBuildingName);
        spCarBrand = mView.findViewById(R.id.spCarBrand);
        spCarCompany = mView.findViewById(R.id.spCarCompany);
        spCarColor = mView.findViewById(R.id.spCarColor);
        btnSave = mView.findViewById(R.id.btnSave);
        btnAdd = mView.findViewById(R.id.btnAdd);

        ivCarPhoto.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        GsonBuilder builder = new GsonBuilder();
        // Gson reads dates in upload responses with this month/day/two-digit-year, 12-hour
        // pattern. A date in any other form makes fromJson throw, and the catch in the upload case
        // then skips both the Realm write and navigation.
        builder.setDateFormat("M/d/yy hh:mm a");
        gson = builder.create();

        // A Realm instance is used by the upload response to write the vehicle onto
        // Constants.loggedInUser. It is closed there after each commit and reopened for the next.
        mRealmDB = Realm.getDefaultInstance();

        return this.mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity.showTitle(true);
        activity.setTitle(getString(R.string.text_car_information));
        activity.showLogo(false);

        // The lists are created here, before the company and colour requests go out, because the
        // response handlers clear and fill them.
        listCompanies = new ArrayList<>();
        listModels = new ArrayList<>();
        listColors = new ArrayList<>();
        listVehicles = new ArrayList<>();

        // A selected company whose id is -1 loads nothing. Any other id fetches that company's
        // models, which replace the model spinner's adapter.
        spCarCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int comId = ((VehicleCompany) spCarCompany.getItemAtPosition(position)).getId();
                if (comId != -1) {
                    getCarModel();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The company request opens a progress dialog, but the colour request does not, so both
        // can be in flight at the same time.
        getCarCompany();
        getCarColor();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The upload handler may already have closed this Realm, hence the isClosed check. This
        // close pairs with the instance opened in onCreateView.
        if (mRealmDB != null && !mRealmDB.isClosed()) {
            mRealmDB.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the dispatcher threads of the queue created in onCreate.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                // Both buttons validate and upload in the same way. Add also sets addAnother so
                // that the success path clears the form instead of leaving the screen.
                if (isValidate()) {
                    addAnother = true;
                    upload();
                }
                break;
            case R.id.btnMenu:
                activity.gotoMainFragment();
                break;
            case R.id.btnSave:
                if (isValidate()) {
                    upload();
                }
                break;
            case R.id.ivCarPhoto:
                showPictureDialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean isValidate() {
        if (TextUtils.isEmpty(etCarNumber.getText().toString())) {
            etCarNumber.setError(getString(R.string.text_car_number_required));
            etCarNumber.requestFocus();
            return false;
        } else if (spCarCompany.getSelectedItem() == null || ((VehicleCompany) spCarCompany.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_company_required), activity);
            spCarCompany.requestFocus();
            return false;
        } else if (spCarBrand.getSelectedItem() == null || ((VehicleModel) spCarBrand.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_brand_required), activity);
            spCarBrand.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etRegistrationYear.getText().toString())) {
            etRegistrationYear.setError(getString(R.string.text_registration_year_required));
            etRegistrationYear.requestFocus();
            return false;
        } else if (spCarColor.getSelectedItem() == null || ((Colour) spCarColor.getSelectedItem()).getId() == -1) {
            Utility.showToast(getString(R.string.text_color_required), activity);
            spCarColor.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int RequestID) {
        Utility.removeCustomProgressDialog();
        this.mRequestQueue.cancelAll(RequestID);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        String errorCode;
        String errorMessage;

        switch (serviceCode) {
            // vehicle company list
            case 10:
                AppLog.Log(TAG, "Get Vehicle Company Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        // Clearing first stops a repeated response from appending duplicates. A
                        // fresh adapter over the refilled list is built each time and set on the
                        // UI thread.
                        listCompanies.clear();
                        mParseContent.parseVehicleCompany(response, listCompanies);
                        vehicleCompanyAdapter = new VehicleCompanyAdapter(activity, R.layout.custom_spinner, listCompanies);
                        vehicleCompanyAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        vehicleCompanyAdapter.notifyDataSetChanged();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spCarCompany.setAdapter(vehicleCompanyAdapter);
                            }
                        });
                    } catch (Throwable t) {

                    }
                } else {
                    errorCode = mParseContent.parseErrorCode(response);
                    errorMessage = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errorCode + "\n\n"
                            + errorMessage, activity);
                }
                break;

            // vehicle model list
            case 11:
                AppLog.Log(TAG, "Get Vehicle Model Response: " + response);
                // The model list is requested again on every company change, and each response
                // replaces both the list and the adapter.
                Utility.removeCustomProgressDialog();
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
                                spCarBrand.setAdapter(vehicleModelAdapter);
                            }
                        });
                    } catch (Throwable t) {
                    }
                } else {
                    errorCode = mParseContent.parseErrorCode(response);
                    errorMessage = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errorCode + "\n\n"
                            + errorMessage, activity);
                }
                break;

            // vehicle colour list
            case 12:
                AppLog.Log(TAG, "Get Vehicle Color Response: " + response);
                // No progress dialog is removed here because getCarColor never opens one.
                if (mParseContent.isSuccess(response)) {
                    try {
                        listColors.clear();
                        mParseContent.parseColour(response, listColors);
                        colourAdapter = new ColourAdapter(activity, R.layout.custom_spinner, listColors);
                        colourAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        colourAdapter.notifyDataSetChanged();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spCarColor.setAdapter(colourAdapter);
                            }
                        });
                    } catch (Throwable t) {
                    }
                } else {
                    errorCode = mParseContent.parseErrorCode(response);
                    errorMessage = mParseContent.parseMessage(response);
                    Utility.showToast(getString(R.string.text_error_code) + " " + errorCode + "\n\n"
                            + errorMessage, activity);
                }
                break;
            // vehicle info upload
            case 8:
                AppLog.Log(TAG, "Upload Vehicle Info Response: " + response);
                Utility.removeCustomProgressDialog();
                if (mParseContent.isSuccess(response)) {
                    try {
                        // The upload answer carries a "data" array. Each element becomes a DTO
                        // appended to listVehicles, and vehicalinfodto ends up holding the last
                        // one. If the array is empty, the field keeps whatever an earlier upload
                        // left in it and the Realm step still runs when that value is non-null.
                        JSONObject jObject = new JSONObject(response);
                        JSONArray jsonList = jObject.getJSONArray("data");
                        for (int i = 0; i < jsonList.length(); i++) {
                            JSONObject object = (JSONObject) jsonList.get(i);
                            vehicalinfodto = gson.fromJson(object.toString(), AppUserVehicleInfoDTO.class);
                            listVehicles.add(vehicalinfodto);
                        }

                        if (vehicalinfodto != null) {
                            // A previous upload's commit may have closed the Realm, so it is
                            // reopened before the transaction begins.
                            if (mRealmDB.isClosed()) {
                                mRealmDB = Realm.getDefaultInstance();
                            }
                            // Both setters on Constants.loggedInUser run inside this one
                            // transaction. The stored DTO is listVehicles' first entry, while the
                            // stored id comes from vehicalinfodto, the last entry parsed. When the
                            // list was empty before a one-element response, these are the same
                            // vehicle.
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setAppUserVehicleInfoDTO(listVehicles.get(0));
                            Constants.loggedInUser.setUserVehicleInfoId(vehicalinfodto.getId());
                            mRealmDB.commitTransaction();
                            mRealmDB.close();
                            // The vehicle id goes into preferences, as a string, only for users
                            // who chose to stay logged in.
                            if(mPreference.getKeepUserLoggedIn()){

                                mPreference.putVehicleDetailId(String.valueOf(vehicalinfodto.getId()));
                            }
                        }

                        // Each branch ends with break, which leaves the whole switch. The checks
                        // follow setup order: home, office, commute timing, user type, then a
                        // vehicle for type-1 users. The first value found null or 0 decides the
                        // destination; for example, a user with home and office set but no commute
                        // timing goes to the commute timing screen. The vehicle branch is reached
                        // only if the id is still null or 0 after the write above.
                        if (addAnother) {
                            clearFields();
                            addAnother = false;
                            break;
                        } else if (Constants.loggedInUser.getUserHomeInfoId() == null
                                || Constants.loggedInUser.getUserHomeInfoId() == 0) {
                            activity.gotopinHomeFrag();
                            break;
                        } else if (Constants.loggedInUser.getUserOfficeInfoId() == null
                                || Constants.loggedInUser.getUserOfficeInfoId() == 0) {
                            activity.gotopinOfficeFrag();
                            break;
                        } else if (Constants.loggedInUser.getUserCommuteTimingId() == null
                                || Constants.loggedInUser.getUserCommuteTimingId() == 0) {
                            activity.gotoCommuteTimingFragment();
                            break;
                        } else if (Constants.loggedInUser.getType() == null
                                || Constants.loggedInUser.getType() == 0) {
                            activity.gotoConfigurationFragment();
                            break;
                        } else if ((Constants.loggedInUser.getUserVehicleInfoId() == null
                                || Constants.loggedInUser.getUserVehicleInfoId() == 0)
                                && Constants.loggedInUser.getType() == 1) {
                            activity.gotoVehicleInfoFragment();
                            break;
                        } else {
                            activity.gotoMainFragment();
                            break;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    errorCode = mParseContent.parseErrorCode(response);
                    errorMessage = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), errorMessage);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // This local uri is the picked gallery item. It shadows the camera field,
                    // which keeps its value.
                    Uri uri = data.getData();
                    AppLog.Log(TAG, "Choose photo on activity result");
                    beginCrop(uri);
                }
            }
        } else if (requestCode == TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera has written into the file behind the uri field, so ExifInterface
                // reads that file's path, vehicleImageData.
                if (uri != null) {
                    AppLog.Log(TAG, "Take photo on activity result");
                    try {
                        ExifInterface exif = new ExifInterface(vehicleImageData);
                        // A missing orientation tag yields 0, which is not ORIENTATION_NORMAL. In
                        // that case the file is decoded, no case matches and nothing is rewritten.
                        // For ORIENTATION_ROTATE_90, the bitmap is turned 90 degrees and written
                        // back over the same file as JPEG at quality 10, so the crop starts from
                        // upright pixels.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                            Bitmap bitmap = BitmapFactory.decodeFile(vehicleImageData);
                            Bitmap rotatedBitmap = null;
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotatedBitmap = Utility.rotateImage(bitmap, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotatedBitmap = Utility.rotateImage(bitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotatedBitmap = Utility.rotateImage(bitmap, 270);
                                    break;
                                case ExifInterface.ORIENTATION_NORMAL:
                                default:
                                    break;
                            }
                            if (rotatedBitmap != null) {
                                FileOutputStream out = new FileOutputStream(new File(vehicleImageData));
                                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
                                out.flush();
                                out.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not the rotation step succeeded, since the catch only logs.
                    // The crop then starts from the camera URI.
                    beginCrop(this.uri);
                } else {
                    Utility.showToast(getResources().getString(R.string.text_unable_to_select_image),
                            activity);
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            AppLog.Log(TAG, "Crop photo on activity result");
            // Crop.RESULT_ERROR is let through so handleCrop can show the crop error. A cancelled
            // crop is ignored and leaves vehicleImageData as it was, which after a camera capture
            // is the uncropped photo's path.
            if (resultCode == Activity.RESULT_OK || resultCode == Crop.RESULT_ERROR) {
                if (data != null) {
                    handleCrop(resultCode, data);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Requests the company list under service code 10 with a loading dialog. Its response fills
     * spCarCompany, whose selection then drives getCarModel.
     */
    private void getCarCompany() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 10);
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://carpool.example/api/vehiclecompany/list_post", null, true,
                10, this, this, activity);
        mVolleyJsonRequest.setTag(10);
        this.mRequestQueue.add(mVolleyJsonRequest);
    }

    private void getCarModel() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 11);
        // The companyId parameter is left out when there is no selection or the selected id is -1.
        HashMap<String, String> params = new HashMap<>();
        if (spCarCompany.getSelectedItem() != null && ((VehicleCompany) spCarCompany.getSelectedItem()).getId() != -1) {
            params.put("companyId", String.valueOf(((VehicleCompany) spCarCompany.getSelectedItem()).getId()));
        }
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://carpool.example/api/vehiclemodel/list_post", params, true,
                11, this, this, activity);
        mVolleyJsonRequest.setTag(11);
        this.mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Requests the colour list under service code 12. Unlike the other two list requests, it opens
     * no progress dialog.
     */
    private void getCarColor() {
        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://carpool.example/api/vehiclecolor/list_post", null, true,
                12, this, this, activity);
        mVolleyJsonRequest.setTag(12);
        this.mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Sends the form as string parameters under service code 8. Call it only after isValidate
     * passes, because the three spinner selections are cast and dereferenced without null checks.
     */
    private void upload() {
        Utility.showCustomProgressDialog(activity, getString(R.string.progress_processing),
                true, this, 8);
        HashMap<String, String> params = new HashMap<>();

        int companyId = ((VehicleCompany) spCarCompany.getSelectedItem()).getId();
        String companyName = ((VehicleCompany) spCarCompany.getSelectedItem()).getName();
        int brandId = ((VehicleModel) spCarBrand.getSelectedItem()).getId();
        String modelName = ((VehicleModel) spCarBrand.getSelectedItem()).getName();
        int colourId = ((Colour) spCarColor.getSelectedItem()).getId();
        String colourName = ((Colour) spCarColor.getSelectedItem()).getName();

        params.put("colorId", String.valueOf(colourId));
        params.put("brandNameId", String.valueOf(brandId));
        // vehicleNo and registrationNo both take the car number field's text. brandNameId and
        // modelId both take the selected model's id.
        params.put("vehicleNo", etCarNumber.getText().toString());
        params.put("registrationNo", etCarNumber.getText().toString());
        params.put("registrationYear", etRegistrationYear.getText().toString());
        params.put("companyId", String.valueOf(companyId));
        params.put("modelId", String.valueOf(brandId));
        params.put("companyName", companyName);
        params.put("modelName", modelName);
        params.put("color", colourName);
        params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));

        // The photo is decoded again from vehicleImageData and recompressed as JPEG at quality 10,
        // then Base64-encoded with DEFAULT flags, which wrap the output into lines. If the file
        // cannot be decoded, no photo parameter is added and the upload goes ahead without one.
        if (TextUtils.isEmpty(vehicleImageData) == false) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(vehicleImageData);
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);

                    byte[] imageData = stream.toByteArray();
                    stream.flush();
                    stream.close();

                    String image = Base64.encodeToString(imageData, Base64.DEFAULT);
                    params.put("photo", image);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                "https://carpool.example/api/appuservehicleinfo/create", params, true,
                8, this, this, activity);
        mVolleyJsonRequest.setTag(8);
        this.mRequestQueue.add(mVolleyJsonRequest);
    }

    /**
     * Resets the form after an Add. Spinners go back to their first entry, and vehicleImageData is
     * left as it was.
     */
    private void clearFields() {
        etCarNumber.setText("");
        spCarBrand.setSelection(0);
        spCarCompany.setSelection(0);
        etRegistrationYear.setText("");
        etOfficeBuildingName.setText("");
        spCarColor.setSelection(0);
    }

    /**
     * Item 0 is the gallery and needs storage permission; item 1 is the camera and needs both
     * camera and storage. When checkPermissions has to ask, nothing starts yet and
     * onRequestPermissionsResult continues: the camera case takes the photo, and the storage case
     * reopens this dialog.
     */
    private void showPictureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        builder.setTitle(getResources().getString(R.string.text_choose_option));
        String[] pictureDialogItems = {
                getResources().getString(R.string.text_gallery),
                getResources().getString(R.string.text_camera)
        };
        builder.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The first array holds display names matched by index to the
                                // permission strings. checkPermissions uses these names only to
                                // count denials.
                                boolean isStorageGranted = checkPermissions(
                                        new String[]{"Write External Storage"},
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_ASK_STORAGE_PERMISSION);
                                if (isStorageGranted) {
                                    choosePhotoFromGallary();
                                }
                                break;
                            case 1:
                                boolean isCameraGranted = checkPermissions(
                                        new String[]{"Camera", "Write External Storage"},
                                        new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_ASK_CAMERA_PERMISSION);
                                if (isCameraGranted) {
                                    takePhotoFromCamera();
                                }
                                break;
                        }
                    }
                });
        builder.show();
    }

    private void choosePhotoFromGallary() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result comes back under CHOOSE_PHOTO, with the picked item's URI as the Intent data.
        activity.startActivityForResult(intent, CHOOSE_PHOTO, "fragment_vehicle_info");
    }

    /**
     * Creates an empty .jpg in a folder under external storage and, as a side effect, records its
     * path in vehicleImageData, which the TAKE_PHOTO branch relies on. createTempFile adds a
     * generated part between the millisecond prefix and the suffix, so two calls in the same
     * millisecond still get distinct files. mkdir creates only this one folder level.
     */
    private File createImageFile() throws IOException {
        String timeStamp = "" + Calendar.getInstance().getTimeInMillis();
        File dir = new File(Environment.getExternalStorageDirectory(), "Hitchman");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File image = File.createTempFile(
                timeStamp,   /* prefix */
                ".jpg",      /* suffix */
                dir          /* directory */
        );
        vehicleImageData = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns null when the file cannot be created or no URI can be built, and takePhotoFromCamera
     * reports that with a toast. Above API 21 the file is exposed through FileProvider under this
     * authority; older versions get a plain file URI.
     */
    private Uri getUriForPhoto() {
        Uri photoUri = null;
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            ex.printStackTrace();
        }

        if (photoFile != null && photoFile.exists()) {
            try {
                if (Build.VERSION.SDK_INT > 21) {
                    String packageName = "com.valmefen.hitchman.fileprovider";
                    photoUri = FileProvider.getUriForFile(activity, packageName, photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return photoUri;
    }

    /**
     * Stores the URI in the field before launching because EXTRA_OUTPUT makes the camera write the
     * full image there, and the result handler reads the field.
     */
    private void takePhotoFromCamera() {
        uri = getUriForPhoto();

        if (uri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, TAKE_PHOTO, "fragment_vehicle_info");
        } else {
            Utility.showToast("Unable to set destination path for photo", activity);
        }
    }

    /**
     * Resolves a content URI to a file path through its DATA column, and falls back to the URI's
     * own path when the resolver returns no cursor. handleCrop uses it to turn the crop output
     * into a path for vehicleImageData.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        String path = null;
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(idx);
            cursor.close();
        }
        return path;
    }

    /**
     * Starts a 1:1 crop of the source into a new millisecond-named .jpg in the same folder. The
     * result arrives under Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Hitchman");
        if (!dir.exists()) {
            dir.mkdir();
        }
        Uri destination = Uri.fromFile(new File(dir, Calendar.getInstance().getTimeInMillis() + ".jpg"));
        Crop.of(source, destination).asSquare().start(activity);
    }

    /**
     * On success, the cropped file's path replaces vehicleImageData, including the camera path set
     * earlier. On error, the crop library's message is shown in a toast and the path is unchanged.
     */
    private void handleCrop(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            AppLog.Log(TAG, "Handle crop");
            Uri uri = Crop.getOutput(data);
            String path = getRealPathFromURI(uri);
            vehicleImageData = path;
        } else if (resultCode == Crop.RESULT_ERROR) {
            Utility.showToast(Crop.getError(data).getMessage(), activity);
        }
    }

    /**
     * Returns true when nothing needs to be asked: always on API 21 and below, and otherwise when
     * every permission is already granted. If not, it requests only the missing ones under
     * requestId and returns false, leaving the next step to onRequestPermissionsResult. For
     * example, with camera granted and storage not, only WRITE_EXTERNAL_STORAGE is requested with
     * code 1 and the caller does nothing yet. The denied list only chooses between two branches
     * that make the same request and both return false.
     */
    private boolean checkPermissions(String[] permissionName, String[] permissions, int requestId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            List<String> denied = new ArrayList<>();
            List<String> remains = new ArrayList<>();
            for (int i = 0; i < permissionName.length; i++) {
                boolean approved = addPermission(remains, permissions[i]);
                if (!approved) {
                    denied.add(permissionName[i]);
                }
            }
            if (remains.size() > 0) {
                if (denied.size() > 0) {
                    requestPermissions(
                            remains.toArray(new String[remains.size()]),
                            requestId);
                    return false;
                }
                requestPermissions(
                        remains.toArray(new String[remains.size()]),
                        requestId);
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the permission to the list only when it is not granted. In that case it returns false
     * when no rationale is due, and true otherwise; a granted permission always returns true.
     */
    private boolean addPermission(List<String> permissionList, String permission) {
        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Missing entries default to 0, which is PERMISSION_GRANTED. A permission absent from the
        // result arrays therefore counts as granted, except that the camera request treats an
        // empty result as denied.
        Map<String, Integer> perms = new HashMap<>();
        // Each needed permission starts at 0 and is then overwritten by index with the real
        // results. For example, camera results of CAMERA=0 and WRITE=-1 leave WRITE at -1, so the
        // toast shows and no photo is taken.
        switch (requestCode) {
            case REQUEST_CODE_ASK_CAMERA_PERMISSION:
                perms.put(Manifest.permission.CAMERA, 0);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (grantResults.length > 0 && perms.get(Manifest.permission.CAMERA) == 0
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                    takePhotoFromCamera();
                } else {
                    Utility.showToast("Some permission(s) were denied", activity);
                }
                break;
            case REQUEST_CODE_ASK_STORAGE_PERMISSION:
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                    // A storage grant reopens the picture dialog rather than the gallery, so the
                    // user picks the option again.
                    showPictureDialog();
                } else {
                    Utility.showToast("Permission denied", activity);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
