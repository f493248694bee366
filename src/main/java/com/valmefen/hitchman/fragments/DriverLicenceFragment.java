/*
 * Lets a driver pick, upload, remove and view the front and back photos of a driving licence.
 * Tapping a side sets a static flag for that side and starts the crop activity. onActivityResult
 * reads the flag to fill that side's bitmap and JPEG byte array, and onResume then clears the
 * flags instead of reloading the server photos. Save checks that both sides have a bitmap and
 * posts both as Base64 strings. onTaskCompleted handles the replies by service code 32, 33 or 65:
 * it shows messages, blanks removed photos, or after an upload refreshes the logged-in user's
 * licence verification fields inside a Realm transaction. Every request goes through one Volley
 * queue owned by this fragment, and each shows a progress dialog whose cancel drops requests
 * carrying the same code.
 */
package com.valmefen.hitchman.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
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

/**
 * Acts as its own click, progress-cancel and back-press listener, and each request built here
 * passes this fragment as the target for its result in onTaskCompleted.
 */
public class DriverLicenceFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener
{

    View view;
    ImageView selectCardFrontimage, selectCardBackimage;
    ImageView FrontImage, BackImage;
    TextView tvCardSavetxt, tvLicenceFrontPhototxt, tvLicenceBackPhototxt, tvRemoveBusinessCardtxt;
    CheckBox FrontImageChkBx, BackImageChkBx;
    /**
     * JPEG bytes of the cropped front and back photos, filled in onActivityResult and
     * Base64-encoded on upload; they are not cleared when a new pick starts, so only the bitmaps
     * show whether a side is chosen.
     */
    byte[] byteArrayFront,byteArrayBack;
    /**
     * A non-null bitmap means that side has a freshly cropped photo; isValidate depends on this,
     * and onClick and the removal handler reset it to null.
     */
    Bitmap frontbitmap=null,backbitmap=null;

    /**
     * mVolleyJsonRequest holds the latest upload or removal request and mVolleyHttpRequest the
     * latest user-data request; both go onto mRequestQueue.
     */
    private VolleyJsonRequest mVolleyJsonRequest;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyHttpRequest;
    Button btnBack;

    /**
     * Static, so the flags are shared by every instance; one is set just before the cropper
     * starts, read by onActivityResult to route the result, and reset in onResume.
     */
    public static boolean UPLOAD_LICENCE_FRONT=false;
    public static boolean UPLOAD_LICENCE_BACK=false;

    private ParseContent mParseContent;
    Realm mRealmDB;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    public DriverLicenceFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DriverLicenceFragment.
     */
    public static DriverLicenceFragment newInstance()
    {
        DriverLicenceFragment fragment = new DriverLicenceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Each fragment instance builds its own queue on an HttpURLConnection stack that uses the
        // socket factory from Utility; onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_driver_licence, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvLicenceFrontPhototxt = view.findViewById(R.id.tvLicenceFrontPhototxt);
        tvLicenceFrontPhototxt.setOnClickListener(this);
        tvLicenceBackPhototxt = view.findViewById(R.id.tvLicenceBackPhototxt);
        tvLicenceBackPhototxt.setOnClickListener(this);

        selectCardFrontimage = view.findViewById(R.id.selectCardFrontimage);
        selectCardFrontimage.setOnClickListener(this);
        selectCardBackimage = view.findViewById(R.id.selectCardBackimage);
        selectCardBackimage.setOnClickListener(this);
        FrontImage = view.findViewById(R.id.FrontImage);
        BackImage = view.findViewById(R.id.BackImage);
        tvCardSavetxt = view.findViewById(R.id.tvCardSavetxt);
        tvCardSavetxt.setOnClickListener(this);
        FrontImageChkBx = view.findViewById(R.id.FrontImageChkBx);
        BackImageChkBx = view.findViewById(R.id.BackImageChkBx);

        tvRemoveBusinessCardtxt = view.findViewById(R.id.tvRemoveBusinessCardtxt);
        tvRemoveBusinessCardtxt.setOnClickListener(this);

        // Records this screen as the last one shown; onBackPressed switches the value to
        // fragment_profile when leaving.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_driver_licence";
        return view;
    }

    @Override
    public void onClick(View view)
    {
        // These are separate ifs, not else-ifs, but each compares against a different view, so at
        // most one branch runs per click.
        if(view==btnBack)
        {
            removeFragment("fragment_driver_licence");
        }
        if(view==tvLicenceFrontPhototxt||view==selectCardFrontimage)
        {
            UPLOAD_LICENCE_FRONT=true;
            // Clearing the bitmap first means a cancelled crop leaves this side reported as
            // missing by isValidate, rather than silently keeping an older pick.
            frontbitmap=null;
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getActivity());
        }
        if(view==tvLicenceBackPhototxt||view==selectCardBackimage)
        {
            UPLOAD_LICENCE_BACK=true;
            backbitmap=null;
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getActivity());
        }
        if(view==tvCardSavetxt)
        {
            // Upload runs only when both sides have a bitmap; otherwise isValidate has already
            // shown a toast for the first missing side.
            if(isValidate())
            {
                UploadLicenceImage();
            }
        }
        if(view==tvRemoveBusinessCardtxt)
        {
            // At least one checkbox must be ticked here, which guarantees RemovePhoto always sends
            // an action value.
            if(!FrontImageChkBx.isChecked()&&!BackImageChkBx.isChecked())
            {
                Utility.showToast(getString(R.string.select_licence_icon),getActivity());
            }
            else
            {
                RemovePhoto();
            }
        }

    }

    public void showPhotos()
    {
        // The two addresses differ only in the version parameter, 1 for the front and 2 for the
        // back, matching the versions onResume passes to getPhoto.
        String path1 = "" + "https://backend.example/hitchman/api/appuserdriverlicenseinfo/photo?user_id=" + Constants.loggedInUser.getId() + "&version=1";
            String path2 = "" + "https://backend.example/hitchman/api/appuserdriverlicenseinfo/photo?user_id=" + Constants.loggedInUser.getId() + "&version=2";
            // With disk caching off and the memory cache skipped, every call fetches the currently
            // stored photo instead of an earlier cached copy.
            RequestOptions options =
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            Glide.with(this).load(path1).apply(options.skipMemoryCache(true)).into(FrontImage);
        Glide.with(this).load(path2).apply(options.skipMemoryCache(true)).into(BackImage);

    }



    /**
     * remove current fragment.
     * @param fragmentTag tag of the fragment which needs to be removed
     */
    public void removeFragment(String fragmentTag){
        try {
            // The fragment is looked up by tag; a missing tag does nothing, and any throwable from
            // the lookup or commit is printed and ignored.
            Fragment fragment = getFragmentManager().findFragmentByTag(fragmentTag);
            if (fragment != null) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // On a normal resume both photos load from the server; when returning from the cropper a
        // flag is still true, so the reload is skipped and cannot overwrite the new crop in the
        // image view, and both flags are reset.
        if(UPLOAD_LICENCE_FRONT==false&&UPLOAD_LICENCE_BACK==false)
        {
            getPhoto(""+Constants.loggedInUser.getId(),FrontImage,84,"1");
            getPhoto(""+Constants.loggedInUser.getId(),BackImage,84,"2");
        }
        else
        {
            UPLOAD_LICENCE_FRONT=false;
            UPLOAD_LICENCE_BACK=false;
        }

        activity.showBackButton(true);



    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue this instance created prevents queued requests from being dispatched
        // after the fragment is destroyed.
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected boolean isValidate()
    {
        // The front is checked first, so when both sides are missing only the front-photo toast
        // appears.
        if(frontbitmap==null)
        {
            Utility.showToast(getString(R.string.licence_front_photo),getActivity());
            return false;
        }
        else if(backbitmap==null)
        {
            Utility.showToast(getString(R.string.licence_back_photo),getActivity());
            return false;

        }
        else
        return true;
    }


    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int reqId) {
        Utility.removeCustomProgressDialog();
        // Requests are tagged with the same code given to the progress dialog (32, 33 or 65), so
        // cancelling the dialog drops only that kind of request.
        mRequestQueue.cancelAll(reqId);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // The dialog is closed before the switch, for success, failure and unrecognised codes
        // alike.
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {
            // licence upload
            case 32:
                if (mParseContent.isSuccess(response))
                {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The server's message is shown when present and non-null; otherwise the
                        // generic success text is used.
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        }
                        else
                        {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                       // After a successful upload the user record is fetched with code 65, so the
                       // locally held licence verification fields are refreshed.
                       getAppUserData(""+Constants.loggedInUser.getId());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
                else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(),getString(R.string.app_name),message);
                }
                break;
            // licence photo removal
            case 33:
                try {
                    if (mParseContent.isSuccess(response))
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        }
                        else
                        {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }

                        // These branches mirror RemovePhoto's action choice, but they read the
                        // checkboxes as they are now; if the ticks changed while the request was
                        // pending, the cleared sides follow the current ticks.
                        if(FrontImageChkBx.isChecked()&&BackImageChkBx.isChecked())
                        {
                            frontbitmap=null;
                            // Setting a null bitmap empties the view and shows a fixed background
                            // colour; the nulled bitmap also makes isValidate demand a new pick
                            // before the next upload.
                            FrontImage.setImageBitmap(frontbitmap);
                            FrontImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            FrontImageChkBx.setChecked(false);
                            backbitmap=null;
                            BackImage.setImageBitmap(backbitmap);
                            BackImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            BackImageChkBx.setChecked(false);
                        }
                        else if(FrontImageChkBx.isChecked()&&BackImageChkBx.isChecked()==false)
                        {
                            frontbitmap=null;
                            FrontImage.setImageBitmap(frontbitmap);
                            FrontImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            FrontImageChkBx.setChecked(false);
                        }
                        else  if(BackImageChkBx.isChecked()&&FrontImageChkBx.isChecked()==false)
                        {
                            backbitmap=null;
                            BackImage.setImageBitmap(backbitmap);
                            BackImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            BackImageChkBx.setChecked(false);
                        }

                    }
                    else
                    {
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(),getString(R.string.app_name),message);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            // refreshed app user data
            case 65:
                try {
                    if (mParseContent.isSuccess(response))
                    {
                        JSONArray mJsonArray=null;
                        JSONObject userdataobject=new JSONObject();
                        JSONObject mJsonObject=new JSONObject(response);
                        mJsonArray=mJsonObject.getJSONArray("data");
                        // An empty data array leaves the stored user unchanged.
                        if(mJsonArray.length()>0)
                        {
                            // The loop keeps only the last element, so for a data array [a, b] the
                            // three fields are read from b.
                            for (int j=0;j<mJsonArray.length();j++)
                            {
                                userdataobject=(JSONObject) mJsonArray.get(j);
                            }
                            // All three keys are read before the transaction opens, so a missing
                            // key throws a JSONException into the catch before any write begins.
                            String licenseVerifyId=userdataobject.getString("licenseVerifyId");
                            String licenseVerifyStatus=userdataobject.getString("licenseVerifyStatus");
                            String licenseVerifyStatusStr=userdataobject.getString("licenseVerifyStatusStr");
                            // The setters on the shared logged-in user run between begin and
                            // commit on the default Realm instance, which is closed right after
                            // the commit.
                            mRealmDB = Realm.getDefaultInstance();
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setLicenseVerifyId(licenseVerifyId);
                            Constants.loggedInUser.setLicenseVerifyStatus(licenseVerifyStatus);
                            Constants.loggedInUser.setLicenseVerifyStatusStr(licenseVerifyStatusStr);
                            mRealmDB.commitTransaction();
                            mRealmDB.close();
                        }


                    }
                    else {

                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);

                    }
                }catch (Throwable e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        File sourceFile;
        // Only crop results are handled; any other request code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // On cancel or error nothing changes, so the bitmap set to null in onClick stays null
            // and that side counts as missing.
            if (resultCode ==  getActivity().RESULT_OK) {
                try {
                    // The front flag wins if both are true; onClick sets only one flag per pick.
                    if(UPLOAD_LICENCE_FRONT)
                    {
                        Uri resultUri = result.getUri();
                        frontbitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), resultUri);
                        sourceFile = new File(resultUri.toString());
                        ByteArrayOutputStream streamFront = new ByteArrayOutputStream();
                        // JPEG quality 10 out of 100 keeps the bytes small for the Base64 upload,
                        // while the view still shows the full decoded bitmap.
                        frontbitmap.compress(Bitmap.CompressFormat.JPEG, 10, streamFront);
                        byteArrayFront = streamFront.toByteArray();
                        FrontImage.setImageBitmap(frontbitmap);
                    }
                    else if(UPLOAD_LICENCE_BACK)
                    {
                        Uri resultUri = result.getUri();
                        backbitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), resultUri);
                        sourceFile = new File(resultUri.toString());
                        ByteArrayOutputStream streamBack = new ByteArrayOutputStream();
                        backbitmap.compress(Bitmap.CompressFormat.JPEG, 10, streamBack);
                        byteArrayBack = streamBack.toByteArray();
                        BackImage.setImageBitmap(backbitmap);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any failure while decoding or compressing is reported with the photo error
                    // dialog.
                    Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                }

            }
        }
    }


    void UploadLicenceImage()
    {
        try{
            // The dialog gets code 32, the same value as the request tag below, so cancelling the
            // dialog cancels this upload.
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,this,32);
            HashMap<String,String> params=new HashMap<String,String>();
            // The same user id is sent as id, userId and appUserId.
            params.put("id",String.valueOf(Constants.loggedInUser.getId()));
            params.put("userId",String.valueOf(Constants.loggedInUser.getId()));
            if(frontbitmap!=null)
            params.put("frontPhoto", Base64.encodeToString(byteArrayFront, Base64.DEFAULT));
            if(backbitmap!=null)
                params.put("backPhoto", Base64.encodeToString(byteArrayBack, Base64.DEFAULT));
            params.put("appUserId",String.valueOf(Constants.loggedInUser.getId()));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuserdriverlicenseinfo/create", params, false, 32, this, this,getActivity());
            mVolleyJsonRequest.setTag(32);
            mRequestQueue.add(mVolleyJsonRequest);
        }catch (Throwable t)
        {
            t.printStackTrace();

        }
    }
    /**
     * Posts the user id under code 65; onTaskCompleted copies the licence verification fields from
     * the reply into Constants.loggedInUser.
     */
    void getAppUserData(String userid)
    {
        try{
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,this,65);
            HashMap<String,String> params=new HashMap<String,String>();
            params.put("id",userid);
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuser/list", params, false, 65, this, this,getActivity());
            mVolleyHttpRequest.setTag(65);
            mRequestQueue.add(mVolleyHttpRequest);
        }catch (Throwable t)
        {
            t.printStackTrace();

        }
    }

    void RemovePhoto()
    {
        try
        {
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,this,33);
            HashMap<String,String> params=new HashMap<String,String>();
            params.put("id",String.valueOf(Constants.loggedInUser.getId()));
            // The action value comes from the ticks: both give "3", front only gives "1", back
            // only gives "2"; with none ticked no action is added, which onClick prevents.
            if(FrontImageChkBx.isChecked()&&BackImageChkBx.isChecked())
            {
                params.put("action","3");
            }
            else if(FrontImageChkBx.isChecked()&&BackImageChkBx.isChecked()==false)
            {
                params.put("action","1");
            }
            else  if(BackImageChkBx.isChecked()&&FrontImageChkBx.isChecked()==false)
            {
                params.put("action","2");
            }
            params.put("appUserId",String.valueOf(Constants.loggedInUser.getId()));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuserdriverlicenseinfo/delete", params, false, 33, this, this,getActivity());
            mVolleyJsonRequest.setTag(33);
            mRequestQueue.add(mVolleyJsonRequest);
        }catch (Throwable t)
        {

        }

    }

    /**
     * Returning true marks the back press as handled here, after the fragment is removed and the
     * last-shown screen is set back to the profile.
     */
    @Override
    public boolean onBackPressed()
    {
        removeFragment("fragment_driver_licence");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }

    /**
     * Hands the user id, target view, width and version to GlideImageDownloader; onResume passes
     * version "1" for the front view and "2" for the back, and any throwable is printed and
     * ignored.
     */
    void getPhoto(String userId,ImageView imageView,int width,String version)
    {
        try{
            new GlideImageDownloader(imageView,getActivity(),width,version).execute(new String[]{""+userId});
        }catch (Throwable t)
        {
            t.printStackTrace();
        }
    }


}
