/*
 * Shows the logged-in user's profile photo and lets the user replace it with a cropped image or
 * delete it on the server. Tapping upload starts the crop screen. onActivityResult then decodes
 * the result, compresses it to JPEG and previews it, and UploadImage posts it as Base64. Every
 * server reply comes back through onTaskCompleted, which routes on service code 14 (upload), 15
 * (delete) or 65 (user refetch). After a successful upload, the user record is refetched and its
 * NIC verification fields are written onto the shared logged-in user inside a Realm transaction.
 * Each request opens a progress dialog tagged with the same code as the request, so a cancel can
 * find and drop that request.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfilePhotoFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Button btnBack;
    TextView tvUploadphoto, tvRemovePhoto;
    View view;

    CircularImageView ivPersonPhoto;

    /**
     * JPEG bytes of the most recent crop, filled in onActivityResult; UploadImage reads them, so
     * they must be set before it runs.
     */
    byte[] byteArrayImage;

    /**
     * mVolleyJsonRequest holds the upload and delete requests, and mVolleyHttpRequest holds the
     * user-list refetch.
     */
    private VolleyJsonRequest mVolleyJsonRequest, mVolleyHttpRequest;

    private PreferenceHelper mPreference;
    private RequestQueue mRequestQueue;

    private ParseContent mParseContent;

    /**
     * Opened only in the code-65 branch of onTaskCompleted; the catch there checks this field to
     * close it.
     */
    Realm mRealmDB;

    /**
     * Static, so the value is shared by every instance; set true here whenever a photo crop is
     * started.
     */
    public static boolean UPLOAD_PROFILE_PHOTO = false;

    public static ProfilePhotoFragment newInstance() {
        ProfilePhotoFragment fragment = new ProfilePhotoFragment();
        return fragment;
    }


    public ProfilePhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Each fragment instance builds its own queue, so cancelAll in onProgressCancel reaches
        // only requests made from this fragment.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public void onResume() {
        super.onResume();
        // Hides the host's back and menu buttons on each resume, because this screen has its own
        // btnBack.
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
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_profile_photo, container, false);

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        ivPersonPhoto = view.findViewById(R.id.ivPersonPhoto);
        // The user id itself is the string handed to the downloader, at size 55 with no
        // transformations.
        getPhoto("" + Constants.loggedInUser.getId(), ivPersonPhoto, 55, "");


        tvUploadphoto = view.findViewById(R.id.tvUploadphoto);
        tvUploadphoto.setOnClickListener(this);

        tvRemovePhoto = view.findViewById(R.id.tvRemovePhoto);
        tvRemovePhoto.setOnClickListener(this);

        // Records this screen as the last shown; onBackPressed sets it back to "fragment_profile".
        Constants.LAST_SHOWN_FRAGMENT = "fragment_pic_profile";
        return view;
    }

    /**
     * Last decoded crop; cleared when a new crop starts and after a successful delete.
     */
    Bitmap bitmap = null;


    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            // Removes this screen, then re-runs the parent's onResume so it refreshes; the cast
            // requires the parent to be a ProfileFragment.
            removeFragment("fragment_pic_profile");
            ((ProfileFragment) getParentFragment()).onResume();
        }

        if (view == tvUploadphoto) {
            UPLOAD_PROFILE_PHOTO = true;
            bitmap = null;
            // The crop is started with the host activity, so its result goes to that activity
            // first and reaches onActivityResult here only if it is passed on.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());
        }

        if (view == tvRemovePhoto) {
            deletePhoto();
        }


    }

    /**
     * Looks the fragment up by tag; an unknown tag does nothing, and any exception is printed and
     * swallowed.
     */
    public void removeFragment(String tag) {
        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                // A cancelled or failed crop falls through silently, with no dialog and no upload.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);

                        File f = new File(resultUri.toString());
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 10 of 100 keeps the payload small. Base64 later grows it by
                        // about a third, for example 30,000 bytes become about 40,000 characters,
                        // plus the line breaks that Base64.DEFAULT inserts.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytes);
                        byteArrayImage = bytes.toByteArray();

                        ivPersonPhoto.setImageBitmap(bitmap);

                        if (bitmap != null) {
                            UploadImage();
                        } else {
                            Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                    }
                }
                break;
            }
        }
    }


    private void UploadImage() {
        try {
            // Code 14 is used for the dialog id, the request tag and the service code, so
            // cancelling and response routing all match.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 14);

            HashMap<String, String> params = new HashMap<>();

            // Both keys carry the same logged-in user id.
            params.put("id", String.valueOf(Constants.loggedInUser.getId()));
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            params.put("photo", Base64.encodeToString(byteArrayImage, Base64.DEFAULT));

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuserphotoinfo/create", params, true, 14, this, this, getActivity());
            mVolleyJsonRequest.setTag(14);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern as UploadImage with code 15 and no photo field; success resets the preview in
     * onTaskCompleted.
     */
    public void deletePhoto() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 15);

            HashMap<String, String> params = new HashMap<>();

            params.put("id", String.valueOf(Constants.loggedInUser.getId()));
            params.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuserphotoinfo/delete", params, true, 15, this, this, getActivity());
            mVolleyJsonRequest.setTag(15);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the logged-in user's id despite the parameter name; uses code 65 for the dialog,
     * tag and response routing.
     */
    void getAppUserData(String jobId) {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 65);

            HashMap<String, String> params = new HashMap<>();

            params.put("id", jobId);

            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://api.example/hitchman/api/appuser/list", params, true, 65, this, this, getActivity());
            mVolleyHttpRequest.setTag(65);

            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onProgressCancel() {
        // Removes only the dialog; without an id there is no tag to cancel requests by.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int id) {
        Utility.removeCustomProgressDialog();
        // Volley cancels every queued request whose tag equals this id, so 14, 15 or 65 matches
        // the Integer tag set when the request was built.
        mRequestQueue.cancelAll(id);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // The dialog is dismissed before dispatch, so it closes for every service code, including
        // ones with no case.
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {

            case 14:
                boolean isSuccess = mParseContent.isSuccess(response);
                if (isSuccess) {
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), getString(R.string.photo_upload_success));
                    // A successful upload triggers a refetch of the user record so the code-65
                    // branch can refresh the verification fields.
                    getAppUserData("" + Constants.loggedInUser.getId());
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                }
                break;

            case 15:
                isSuccess = mParseContent.isSuccess(response);
                if (isSuccess) {
                    bitmap = null;
                    // Restores the default image locally once the server confirms the delete.
                    ivPersonPhoto.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.default_photo));
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), getString(R.string.photo_remove_success));
                } else {
                    mParseContent.parseErrorCode(response);
                    String msg = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                }
                break;

            case 65:
                try {
                    if (mParseContent.isSuccess(response)) {

                        JSONObject jsonObject1 = new JSONObject(response);
                        JSONArray jsonArray = jsonObject1.getJSONArray("data");

                        JSONObject jsonObjectObj = new JSONObject();
                        // An empty data array stores nothing and shows no dialog.
                        if (jsonArray.length() > 0) {
                            // Only the last element survives the loop; with three entries, index 2
                            // is the one read.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object json = jsonArray.get(i);
                                jsonObjectObj = (JSONObject) json;
                            }

                            mRealmDB = Realm.getDefaultInstance();

                            // A missing key throws before the transaction begins, so the catch
                            // only closes Realm.
                            String nicVerifyId = jsonObjectObj.getString("nicVerifyId");
                            String nicVerifyStatus = jsonObjectObj.getString("nicVerifyStatus");
                            String nicVerifyStatusStr = jsonObjectObj.getString("nicVerifyStatusStr");

                            // The three setters run between begin and commit, so they are applied
                            // as one write.
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setNicVerifyId(nicVerifyId);
                            Constants.loggedInUser.setNicVerifyStatus(nicVerifyStatus);
                            Constants.loggedInUser.setNicVerifyStatusStr(nicVerifyStatusStr);
                            mRealmDB.commitTransaction();
                            mRealmDB.close();
                        }
                    } else {
                        mParseContent.parseErrorCode(response);
                        String msg = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (mRealmDB != null && !mRealmDB.isClosed()) {
                        if (mRealmDB.isInTransaction()) {
                            mRealmDB.cancelTransaction();
                        }
                        mRealmDB.close();
                    }
                }

                break;
        }
    }


    /**
     * Passes appuserId unchanged as the downloader's input; errors are printed and the view is
     * left as it was.
     */
    void getPhoto(String appuserId, CircularImageView imageView, int size, String transformations) {
        try {
            String photoUrl = appuserId;
            GlideImageDownloader imageDownloader = new GlideImageDownloader(imageView, getActivity(), size, transformations);
            imageDownloader.execute("" + photoUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to report the back press as handled after removing this screen and
        // resetting the last-shown tag.
        removeFragment("fragment_pic_profile");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        // Priority the back-handling library uses to order fragments that may take a back press.
        return 1000 * 2;
    }
}
