/*
 * Lets the logged-in user crop front and back utility bill photos, preview them, upload them and
 * delete chosen sides. onClick sets the static side flags before it starts the cropper, and
 * onActivityResult reads those flags to pick which preview and bitmap get the cropped image.
 * UploadBillImage and RemovePhoto post to the server under request codes 34 and 35. Each code also
 * tags its request and keys the progress dialog, so onProgressCancel can cancel that request and
 * onTaskCompleted can route the reply. A successful delete clears the previews whose checkboxes
 * are ticked when the reply arrives.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Base64;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONObject;

public class UtilityBillsFragment extends AppBaseFragment implements BackFragment,OnProgressCancelListener,View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    Button btnBack;

    TextView tvLicenceFrontPhototxt, tvLicenceBackPhototxt;
    ImageView selectCardFrontimage,  selectCardBackimage;
    TextView tvCardSavetxt,tvRemoveBusinessCardtxt;
    ImageView FrontImage, BackImage;
    CheckBox FrontImageChkBx, BackImageChkBx;
    /**
     * These flags mark which side the next crop result belongs to. onClick sets exactly one of
     * them to true before starting the cropper, and onActivityResult clears it once used. Because
     * they are static, every instance of this fragment shares them.
     */
    public static boolean UPLOAD_BILL_FRONT, UPLOAD_BILL_BACK;
    private String mParam1;
    private String mParam2;
    private VolleyJsonRequest mVolleyJsonRequest;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;

    /**
     * Cropped images waiting to be uploaded. A null bitmap means that side is left out of the
     * upload request.
     */
    Bitmap frontbitmap, backbitmap;
    /**
     * Builds the fragment with an empty argument bundle. The ARG_PARAM1 and ARG_PARAM2 lookups in
     * onCreate therefore find nothing, and both fields stay null.
     */
    public static UtilityBillsFragment newInstance() {
        UtilityBillsFragment f = new UtilityBillsFragment();
        Bundle b = new Bundle();

        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Each instance builds its own request queue on an HurlStack that uses Utility's SSL
        // socket factory. onDestroy stops this queue.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_utility_bills, container, false);
        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        // Records this screen as the last one shown. onBackPressed sets it to fragment_profile
        // when the user leaves.
        Constants.LAST_SHOWN_FRAGMENT="fragment_utility_bill";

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

        return view;
    }
    @Override
    public void onClick(View v) {
        // These checks are separate ifs, not else-ifs, but each one compares against a different
        // view, so a click runs at most one branch.
        if (v == btnBack) {
            removeFragment("fragment_utility_bill");
        }
        //Upload Front Utility Bill
        if(v == tvLicenceFrontPhototxt|| v== selectCardFrontimage){
            UPLOAD_BILL_FRONT=true;
            UPLOAD_BILL_BACK=false;
            // The old bitmap is dropped before cropping, so a cancelled or failed crop leaves the
            // front side out of the next upload.
            frontbitmap = null;
            // The cropper is started from the host activity, with guidelines drawn over the image.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());
        }
        //Upload Back Utility Bill
        if(v == tvLicenceBackPhototxt|| v== selectCardBackimage){
            UPLOAD_BILL_BACK=true;
            UPLOAD_BILL_FRONT=false;
            backbitmap = null;

            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());
        }
        //For Saving Both Front and Back
        if(v == tvCardSavetxt){
            // isValidate returns true here, so Save sends whichever bitmaps are currently set.
            if (isValidate()) {
                UploadBillImage();
            }
        }
        //Remove the checked utility bills
        if(v ==tvRemoveBusinessCardtxt ){
                // At least one side must be ticked, because RemovePhoto picks its action code from
                // the ticked boxes.
                if(FrontImageChkBx.isChecked() || BackImageChkBx.isChecked()){
                RemovePhoto();
            }else{
                    Utility.showToast(getString(R.string.select_licence_icon), getActivity());
            }
        }
    }

    /**
     * Removes the fragment registered under TAG. If no fragment has that tag, nothing happens. Any
     * Throwable is printed and swallowed, so the caller never sees a failure.
     */
    public void removeFragment(String TAG) {
        try {
            Fragment Mfragment = getFragmentManager().findFragmentByTag(TAG);
            if (Mfragment != null) {
                getFragmentManager().beginTransaction().remove(Mfragment).commit();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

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
        // Stopping the queue halts its dispatchers, so requests still pending from this screen are
        // not processed further.
        mRequestQueue.stop();
    }
    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int reqId) {
        Utility.removeCustomProgressDialog();
        // Requests are tagged with their request code (34 or 35), and the same code is given to
        // the progress dialog. Cancelling the dialog therefore cancels only its own request: reqId
        // boxes to an Integer that equals the tag.
        mRequestQueue.cancelAll(reqId);
    }

    @Override
    public void onTaskCompleted(String response, int reqCode) {
        // The progress dialog is dismissed for every reply before the code is checked.
        Utility.removeCustomProgressDialog();
        switch (reqCode) {
            case 34: {
                try {
                    // On success, the server's message is shown if it exists and is not JSON null;
                    // otherwise the generic updated_success text is shown. On failure, the error
                    // code is parsed first and the message is shown in a dialog. Any parse error
                    // is printed and swallowed.
                    if (mParseContent.isSuccess(response)) {

                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        }else{
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }
                    }else{
                        mParseContent.parseErrorCode(response);
                        String errorMessage = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), errorMessage);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;
            }
            // The delete reply gets the same messages as the upload reply, and it also clears each
            // side whose box is ticked.
            case 35:{
                try {
                    if (mParseContent.isSuccess(response)) {

                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                            String message = jsonObject.getString("message");
                            Utility.showCustomBox(message, getActivity());
                        }else{
                            Utility.showCustomBox(getString(R.string.updated_success), getActivity());
                        }

                        // The checkboxes are read when the reply arrives, not when the request was
                        // sent. For example, with only Front ticked, the second branch nulls
                        // frontbitmap, blanks FrontImage to the grey background colour and unticks
                        // the box, and the back side is left alone.
                        if(FrontImageChkBx.isChecked() && BackImageChkBx.isChecked()){
                            frontbitmap = null;
                            FrontImage.setImageBitmap(null);
                            FrontImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            FrontImageChkBx.setChecked(false);

                            backbitmap = null;
                            BackImage.setImageBitmap(null);
                            BackImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            BackImageChkBx.setChecked(false);

                        }else if(FrontImageChkBx.isChecked() && !BackImageChkBx.isChecked()){
                            frontbitmap = null;
                            FrontImage.setImageBitmap(null);
                            FrontImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            FrontImageChkBx.setChecked(false);

                        }else if(BackImageChkBx.isChecked() && !FrontImageChkBx.isChecked()){
                            backbitmap = null;
                            BackImage.setImageBitmap(null);
                            BackImage.setBackgroundColor(Color.parseColor("#B7B7B7"));
                            BackImageChkBx.setChecked(false);
                        }

                    }else {
                        mParseContent.parseErrorCode(response);
                        String errorMessage = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), errorMessage);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result of the crop activity: show the cropped image on the side that was picked
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Any result other than RESULT_OK, such as a cancelled crop, is ignored.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri resultUri;
                    // The flag set in onClick picks the side, and the flag is cleared afterwards.
                    // A later result with no new click matches neither branch and is dropped.
                    if (UPLOAD_BILL_FRONT) {
                        resultUri = result.getUri();
                        // Loads the cropped image from the URI returned by the cropper.
                        // UploadBillImage later encodes this bitmap.
                        frontbitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        File upfile = new File(resultUri.toString());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        frontbitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                        byte byteArray[] = stream.toByteArray();
                        FrontImage.setImageBitmap(frontbitmap);
                        UPLOAD_BILL_FRONT = false;
                    }else if(UPLOAD_BILL_BACK){
                        resultUri= result.getUri();
                        backbitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        File upfile = new File(resultUri.toString());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        backbitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                        byte byteArray[] = stream.toByteArray();
                        BackImage.setImageBitmap(backbitmap);
                        UPLOAD_BILL_BACK = false;
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    // A failure to load or compress the image ends in a photo_error dialog. The
                    // side flag stays set if the exception happens before it is cleared.
                    Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                }
            }
        }
    }


    /**
     * Posts the user id, plus the Base64 form of Utility.getBytesFromBitmap for each side whose
     * bitmap is not null. With no bitmaps set, only the id is sent. If loggedInUser is null,
     * reading the id throws; the catch then prints the trace and dismisses the dialog.
     */
    void UploadBillImage() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 34);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(Constants.loggedInUser.getId()));

            if(frontbitmap != null){

                map.put("frontPhoto",  Base64.encodeBytes(Utility.getBytesFromBitmap(frontbitmap)));
            }

            if(backbitmap != null){
                map.put("backPhoto",  Base64.encodeBytes(Utility.getBytesFromBitmap(backbitmap)));
            }

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuserutilitybills/create",
                    map, true, 34,
                    this, this, getActivity());
            mVolleyJsonRequest.setTag(34);
            mRequestQueue.add(mVolleyJsonRequest);


        } catch (Throwable ex) {
            ex.printStackTrace();
            Utility.removeCustomProgressDialog();
        }
    }

    /**
     * Posts the user id and an action code taken from the ticked boxes: 1 for front only, 2 for
     * back only, 3 for both. When this is called from onClick, at least one box is ticked, so one
     * branch always sets the action.
     */
    void RemovePhoto() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 35);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(Constants.loggedInUser.getId()));

            if(FrontImageChkBx.isChecked() && BackImageChkBx.isChecked()){
                map.put("action", "3");
            }else if(FrontImageChkBx.isChecked() && !BackImageChkBx.isChecked()){
                map.put("action", "1");
            }else if(BackImageChkBx.isChecked() && !FrontImageChkBx.isChecked()){
                map.put("action", "2");
            }

            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://backend.example/hitchman/api/appuserutilitybills/delete",
                    map, true, 35,
                    this, this, getActivity());
            mVolleyJsonRequest.setTag(35);
            mRequestQueue.add(mVolleyJsonRequest);


        } catch (Throwable ex) {
        }



    }
    /**
     * Removes this screen and records the profile as the last one shown. Returning true reports
     * the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        removeFragment("fragment_utility_bill");
        Constants.LAST_SHOWN_FRAGMENT="fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }
    /**
     * Performs no checks. Both photos are optional, since UploadBillImage sends only the sides
     * that are set.
     */
    @Override
    protected boolean isValidate() {
        return true;
    }

}
