/*
 * Lets the logged-in user pick, crop, upload, reload and remove a business card photo. A tap on
 * the photo or its caption opens the cropper. onActivityResult keeps the result both as a
 * displayed bitmap and as low-quality JPEG bytes. The upload and save actions post those bytes,
 * Base64-encoded, to the service. Each request uses the same integer as its progress-dialog code,
 * Volley tag and response code, so onTaskCompleted and onProgressCancel(int) can tell requests
 * apart by that number alone. The static UPLOAD_BUSINESSCARD_PHOTO flag links onClick and onResume
 * so that coming back from the cropper does not reload the stored photo over the new one.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessCardFragment extends AppBaseFragment implements BackFragment,OnProgressCancelListener,
        View.OnClickListener {


    /**
     * Argument keys read in onCreate; newInstance puts neither key into its bundle, so both params
     * come back null there.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set true just before the cropper opens and cleared by the next onResume, which skips the
     * server reload while it is true; being static, it is shared by every instance.
     */
    public static boolean UPLOAD_BUSINESSCARD_PHOTO =false;
    View view;
    private RequestQueue mRequestQueue;
    ParseContent mParseContent;
    ImageView BusinessCardImage,selectCardimage;
    TextView tvCardPhototxt,tvCardUploadtxt,tvRemoveBusinessCardtxt;
    Button tvCardSaveBtn,btnBack;
    private VolleyJsonRequest mVolleyJsonRequest;
    /**
     * Compressed JPEG bytes of the current crop; only these bytes are uploaded, while bitmap is
     * what the screen shows and what the validity checks test.
     */
    byte[] byteArray;
    Bitmap bitmap;
    /**
     * Absolute photo address built in onTaskCompleted case 127 and read by showPhotos, so
     * showPhotos has nothing to load until that response has arrived.
     */
    String frontPhotoUrl;



    /**
     * Loads frontPhotoUrl into BusinessCardImage with Glide at high priority, showing the
     * licensebg drawable while loading and also when loading fails.
     */
    public void showPhotos() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.licensebg)
                .error(R.drawable.licensebg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform();
        Glide.with(this)
                .load(frontPhotoUrl)
                .apply(requestOptions)
                .into(BusinessCardImage);
    }


    /**
     * Supplies an empty argument bundle, so any arguments must be added by the caller before the
     * fragment is attached.
     */
    public static BusinessCardFragment newInstance() {
        BusinessCardFragment fragment = new BusinessCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public BusinessCardFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a Volley queue whose HTTP stack uses the socket factory from Utility, with no URL
     * rewriter; the queue belongs to this instance and is stopped in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        mRequestQueue = Volley.newRequestQueue(activity,new HurlStack(null, Utility.createSslSocketFactory()));
    }

    /**
     * Wires every interactive view to this fragment's onClick and records this screen as the last
     * shown one; mParseContent is created here, and onTaskCompleted relies on it existing before
     * any response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       view= inflater.inflate(R.layout.fragment_business_card, container, false);
        BusinessCardImage=view.findViewById(R.id.BusinessCardImage);
        selectCardimage=view.findViewById(R.id.selectCardimage);
        selectCardimage.setOnClickListener(this);
        btnBack=view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        tvCardPhototxt=view.findViewById(R.id.tvCardPhototxt);
        tvCardPhototxt.setOnClickListener(this);

        tvCardUploadtxt=view.findViewById(R.id.tvCardUploadtxt);
        tvCardUploadtxt.setOnClickListener(this);
        tvRemoveBusinessCardtxt=view.findViewById(R.id.tvRemoveBusinessCardtxt);
        tvRemoveBusinessCardtxt.setOnClickListener(this);

        tvCardSaveBtn=view.findViewById(R.id.tvCardSaveBtn);
        tvCardSaveBtn.setOnClickListener(this);
        Constants.LAST_SHOWN_FRAGMENT = "fragment_business_card";
        mParseContent =new ParseContent(getActivity());

        return view;
    }

    /**
     * Tells views apart by reference, so a view gets no action unless it is one of the fields
     * wired in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // The caption and the image both raise the flag and open the cropper against the host
        // activity, which is where the crop result is delivered.
        if(v==tvCardPhototxt)
        {
            UPLOAD_BUSINESSCARD_PHOTO =true;
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());
        }
        if(v==selectCardimage)
        {
            UPLOAD_BUSINESSCARD_PHOTO =true;
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());
        }
        if(v==tvRemoveBusinessCardtxt)
        {
            RemoveBusinessCardInfo();
        }
        // Save checks for a crop through isValidate, while upload checks bitmap directly; both
        // then post the same request with code 28.
        if(v==tvCardSaveBtn)
        {
            if(isValidate())
            {
                UpdateBusinessCardInfo();
            }
        }
        if(v==tvCardUploadtxt)
        {
            if(bitmap!=null) {
                UpdateBusinessCard();
            }else {
                Utility.showToast(getString(R.string.upload_business_card), getActivity());
            }
        }
        if(v==btnBack)
        {
            removeFragment("fragment_business_card");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Unless a crop just finished, asks GlideImageDownloader to fetch the stored photo for the
     * user id, using request code 27; the flag is cleared so that the next resume reloads
     * normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returning from the cropper: keep the freshly picked image instead of reloading
        if(UPLOAD_BUSINESSCARD_PHOTO){
            UPLOAD_BUSINESSCARD_PHOTO =false;
        }else {
            getPhoto(""+ Constants.loggedInUser.getId(), BusinessCardImage ,27,"");
        }
        activity.showBackButton(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stopping the queue means requests still pending are not dispatched or delivered after the
     * fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRequestQueue.stop();
    }


    /**
     * Valid only once a crop has produced a bitmap; otherwise it shows a toast and returns false.
     */
    @Override
    protected boolean isValidate() {
        boolean flag=true;

        if (bitmap == null) {
            Utility.showToast(getString(R.string.upload_photo), getActivity());
            flag = false;
        }

        return flag;

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Works because each request's tag equals its code, for example setTag(29) for removal, so
     * cancelAll(29) drops just that pending request.
     */
    @Override
    public void onProgressCancel(int requestCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(requestCode);
    }





    /**
     * Posts the cropped image to the createbusinesscard endpoint. The company, department,
     * designation and office number are sent as empty strings. The progress dialog and the
     * request both use code 28, so its response is handled under 28.
     */
    public void UpdateBusinessCard() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading),
                    true, this, 28);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("userId", String.valueOf(Constants.loggedInUser.getId()));
            parms.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            parms.put("company", "");
            parms.put("department", "");
            parms.put("designation", "");
            parms.put("officeNumber", "");
            if (bitmap != null) {
                // bitmap and byteArray are both set by a successful crop, so the bitmap check here
                // stands in for a check on the bytes.
                parms.put("businessCardPhoto", Base64.encodeToString(byteArray, Base64.DEFAULT));
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://api.example/hitchman/api/appuserotherinfo/createbusinesscard",
                    parms, true, 28, this, this,getActivity());
            mVolleyJsonRequest.setTag(28);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same fields, endpoint and code 28 as UpdateBusinessCard, so onTaskCompleted
     * handles its reply the same way.
     */
    public void UpdateBusinessCardInfo() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading),
                    true, this, 28);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("userId", String.valueOf(Constants.loggedInUser.getId()));
            parms.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            parms.put("company", "");
            parms.put("department", "");
            parms.put("designation", "");
            parms.put("officeNumber", "");
            if (bitmap != null) {
                parms.put("businessCardPhoto", Base64.encodeToString(byteArray, Base64.DEFAULT));
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://api.example/hitchman/api/appuserotherinfo/createbusinesscard",
                    parms, true, 28, this, this,getActivity());
            mVolleyJsonRequest.setTag(28);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks for the user's stored details with code 127; onTaskCompleted then builds frontPhotoUrl
     * from the reply and displays it.
     */
    public void getBussinessCard() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading),
                    true, this, 127);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("appUserId", String.valueOf(Constants.loggedInUser.getId()));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://api.example/hitchman/api/appuserotherinfo/list_post",
                    parms, true, 127, this, this,getActivity());
            mVolleyJsonRequest.setTag(127);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * The user id is sent under the key "id" here, unlike the "appUserId" key used by the other
     * requests; the reply arrives as code 29.
     */
    public void RemoveBusinessCardInfo() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading),
                    true, this, 29);
            HashMap<String, String> parms = new HashMap<>();
            parms.put("id", String.valueOf(Constants.loggedInUser.getId()));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://api.example/hitchman/api/appuserotherinfo/removebusinesscard",
                    parms, true, 29, this, this,getActivity());
            mVolleyJsonRequest.setTag(29);
            mRequestQueue.add(mVolleyJsonRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the progress dialog first for every code, then dispatches on the code each request
     * was tagged with; a failed reply goes through ParseContent and its message is shown in an OK
     * dialog.
     */
    @Override
    public void onTaskCompleted(String response, int requestCode) {
        Utility.removeCustomProgressDialog();
        switch (requestCode) {
            // Code 27 matches the code passed to GlideImageDownloader in onResume; a success shows
            // the server's message, or a generic success text when "message" is missing or null.
            case 27:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        } else {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;
            case 28:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        } else {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;
            case 29:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        } else {
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                        // Once removal succeeds the local crop is dropped, so save and upload
                        // refuse to send until a new photo is cropped, and the view turns grey.
                        bitmap=null;
                        BusinessCardImage.setImageBitmap(null);
                        BusinessCardImage.setBackgroundColor(Color.parseColor("#B7B7B7"));

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;
            case 127:
                if (mParseContent.isSuccess(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONArray array = object.getJSONArray("data");
                        // Only the first element of "data" is used; an empty array throws, which
                        // the catch below logs without showing anything.
                        JSONObject json = (JSONObject) array.get(0);
                        frontPhotoUrl = (json.getString("businessCardPhotoUrl"));
                        // String.replace removes every "/api" occurrence before the base path is
                        // prepended, so "files/api/card.jpg" becomes "files/card.jpg" and then
                        // gets the service base path, which already ends in "api/", in front of
                        // it.
                        if(frontPhotoUrl.contains("/api"))
                            frontPhotoUrl=frontPhotoUrl.replace("/api","");
                        frontPhotoUrl="https://api.example/hitchman/api/"+frontPhotoUrl;
                        showPhotos();
                    } catch (Throwable e){
                        e.printStackTrace();
                    }
                }else {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity, getString(R.string.app_name), message);
                }
                break;
        }
    }


    /**
     * Removes the fragment registered under the given tag, does nothing when no such fragment
     * exists, and logs any failure instead of throwing it.
     */
    public void removeFragment(String removeFragmentTag)
    {

        try {
            Fragment fragment = getFragmentManager().findFragmentByTag(removeFragmentTag);
            if (fragment != null)
                getFragmentManager().beginTransaction().remove(fragment).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results carrying the cropper's request code are handled, and a cancelled crop
        // leaves the previous bitmap and bytes in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == getActivity().RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();
                    // The full-size bitmap is displayed, while quality 10 on the 0 to 100 JPEG
                    // scale keeps the uploaded Base64 payload small; if any step throws, an error
                    // dialog is shown instead.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                    File file = new File(resultUri.toString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                    byteArray = baos.toByteArray();
                    BusinessCardImage.setImageBitmap(bitmap);

                } catch (Throwable e) {
                    e.printStackTrace();
                    Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                }

            }
        }
    }

    /**
     * Returns true to mark the back press as handled after removing this screen and recording the
     * profile screen as the last shown one.
     */
    @Override
    public boolean onBackPressed() {
        removeFragment("fragment_business_card");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;//Return false if you don't manage back press
    }

    /**
     * Fixed priority that the BackFragment interface reports for this fragment's back handling.
     */
    @Override
    public int getBackPriority() {
        return 2000;
    }

    /**
     * The user id passed as strLink is handed straight to GlideImageDownloader together with the
     * target view, request code and path; any exception is only logged.
     */
    void getPhoto(String strLink, ImageView imgView, int requestCode, String PATH) {
        try {

            GlideImageDownloader dm = new GlideImageDownloader(imgView, getActivity(), requestCode, PATH);
            dm.execute(strLink);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
