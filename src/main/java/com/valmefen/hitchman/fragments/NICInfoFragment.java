/*
 * Shows and edits the logged-in user's identity card record: name, card number, father or husband
 * name, gender, birth date, and front and back photos. Creating the view posts request tag 86, and
 * a non-empty result fills the form, disables saving and loads both photos. Choosing a photo sets
 * a static side flag, runs the crop activity and stores the result as a bitmap plus JPEG bytes in
 * onActivityResult. Saving validates, then posts tag 25; on success tag 65 re-reads the user and
 * copies its verification fields into the logged-in user inside a Realm transaction. Every
 * response is routed by its tag through onTaskCompleted.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.PreferenceHelper;
import com.valmefen.hitchman.utils.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is the click listener for every view it wires up, the cancel target for tagged
 * progress dialogs, and takes part in back handling through onBackPressed and getBackPriority.
 */
public class NICInfoFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {
    /**
     * Keys read in onCreate; newInstance stores nothing under them, so mParam1 and mParam2 stay
     * null for instances it creates.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    View view;
    EditText tvNametxt, tvNumbertxt, tvFathertxt;
    TextView tvGendertxt, tvDOBtxt,tvSavetxt, tvnicFrontPhototxt, tvnicBackPhototxt, tvDOBValuetxt;
    RadioGroup RadioGrpGender;
    RadioButton MaleRB, FeMaleRB;
    ImageView selectnicFrontimage,selectnicBackimage;
    /**
     * Card number from the loaded record (tag 86); isValidate compares the typed number with it,
     * ignoring case.
     */
    String SavedCnic=null;

    /**
     * JPEG bytes written by onActivityResult next to the matching bitmap, then Base64-encoded by
     * uploadInformation.
     */
    byte[] byteArrayFront,byteArrayBack;
    /**
     * Gender code sent on save; it starts as "M" and the radio group listener overwrites it.
     */
    String gender="M";
    Button btnBack;

    /**
     * Static, so shared by every instance: onClick sets one before starting the crop activity,
     * onActivityResult reads it to decide which side the image belongs to, and onResume clears
     * both.
     */
    public static boolean FRONT_NIC_IMAGE=false,BACK_NIC_IMAGE=false;

    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest,mVolleyHttpRequest;
    private PreferenceHelper mPreference;
    private ParseContent       mParseContent;
    private String mParam1;
    private String mParam2;
    /**
     * Null until a crop succeeds; onClick clears the matching one before a new crop, so validation
     * fails until a new image arrives.
     */
    Bitmap bitmapfront=null,bitmapback=null;
    Realm mRealmDB;

    public NICInfoFragment() {

    }
    public static NICInfoFragment newInstance() {
        NICInfoFragment fragment = new NICInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // One queue per fragment, built on a HurlStack with the socket factory from Utility;
        // onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mPreference = new PreferenceHelper(activity);
        mParseContent = new ParseContent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_nicinfo, container, false);

        tvNametxt=view.findViewById(R.id.tvNametxt);
        tvNumbertxt=view.findViewById(R.id.tvNumbertxt);
        tvFathertxt=view.findViewById(R.id.tvFathertxt);
        tvGendertxt=view.findViewById(R.id.tvGendertxt);
        tvDOBtxt=view.findViewById(R.id.tvDOBtxt);
        tvDOBValuetxt=view.findViewById(R.id.tvDOBValuetxt);
        tvDOBValuetxt.setOnClickListener(this);
        tvnicFrontPhototxt=view.findViewById(R.id.tvnicFrontPhototxt);
        tvnicBackPhototxt=view.findViewById(R.id.tvnicBackPhototxt);
        tvSavetxt=view.findViewById(R.id.tvSavetxt);
        tvSavetxt.setOnClickListener(this);
        RadioGrpGender=view.findViewById(R.id.RadioGrpGender);
        MaleRB=view.findViewById(R.id.MaleRB);
        FeMaleRB=view.findViewById(R.id.FeMaleRB);

        // onBackPressed switches this marker back to "fragment_profile".
        Constants.LAST_SHOWN_FRAGMENT = "fragment_nic_details";
        selectnicFrontimage=view.findViewById(R.id.selectnicFrontimage);
        selectnicFrontimage.setOnClickListener(this);
        selectnicBackimage=view.findViewById(R.id.selectnicBackimage);
        selectnicBackimage.setOnClickListener(this);

        // Maps the checked button id to the "M" or "F" code; other ids leave gender unchanged.
        RadioGrpGender.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup pGroup, int pCheckedId) {
                        switch (pCheckedId){
                            case R.id.MaleRB:
                                gender="M";
                                break;
                            case R.id.FeMaleRB:
                                gender="F";
                                break;
                        }
                    }
                }
        );

        btnBack=view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // The record load runs every time the view is created, after all views and listeners are
        // in place, because the response writes into them.
        getNICInfo();
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any pending side flag, so a flag lasts only until the fragment resumes.
        if (FRONT_NIC_IMAGE || BACK_NIC_IMAGE) {
            FRONT_NIC_IMAGE = false;
            BACK_NIC_IMAGE = false;
        }
        activity.showBackButton(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Looks up the profile fragment by tag and calls its onResume directly, so it refreshes
        // while this screen goes away; nothing happens if it is absent.
        ProfileFragment profileFragment = (ProfileFragment)getActivity().getSupportFragmentManager().findFragmentByTag("fragment_profile");
        if(profileFragment != null) {
            profileFragment.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatching before the fragment is destroyed.
        mRequestQueue.stop();
        super.onDestroy();

    }


    @Override
    protected boolean isValidate() {
        if (TextUtils.isEmpty(tvNametxt.getText().toString())) {
            tvNametxt.setError(getString(R.string.enter_name));
            return false;
        }
        if (TextUtils.isEmpty(tvNumbertxt.getText().toString())) {
            tvNumbertxt.setError(getString(R.string.text_enter_number));
            return false;
        }

        if (TextUtils.isEmpty(tvFathertxt.getText().toString())) {
            tvFathertxt.setError(getString(R.string.enter_father_name));
            return false;
        }
        if (TextUtils.isEmpty(tvDOBValuetxt.getText().toString())) {
            Utility.showToast(getString(R.string.enter_dob),getActivity());
            return false;
        }
        if (bitmapfront==null) {

            if (SavedCnic != null && SavedCnic.equalsIgnoreCase(tvNumbertxt.getText().toString()))
                return false;
            Utility.showToast(getString(R.string.upload_nic_front),getActivity());
            return false;
        }

        if (bitmapback==null) {

            if (SavedCnic != null && SavedCnic.equalsIgnoreCase(tvNumbertxt.getText().toString()))
                return false;
            Utility.showToast(getString(R.string.upload_nic_back),getActivity());
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {

        // The checks are independent ifs; each branch compares against one specific view.
        if (view == tvDOBValuetxt){
            showDOBDialog(tvDOBValuetxt);
        }

        if (view == selectnicFrontimage || view==tvnicFrontPhototxt) {
            // The flag is set before the crop starts, so the result is stored as the front image.
            // Clearing the bitmap makes validation fail until that crop succeeds.
            FRONT_NIC_IMAGE=true;
            bitmapfront=null;
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());

        }

        if (view == selectnicBackimage || view==tvnicBackPhototxt) {
            BACK_NIC_IMAGE=true;
            bitmapback=null;
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(getActivity());

        }

        if(view == tvSavetxt){
            // Upload only happens after every validation check passes.
            if(isValidate()) {
                uploadInformation();
            }
        }
        if (view ==btnBack){

            // Removes this fragment by its tag, then calls onResume on the parent, which is cast
            // to ProfileFragment.
            removeFragment("fragment_nic_details");
            ProfileFragment profileFragment = (ProfileFragment)getParentFragment();
            profileFragment.onResume();
        }
    }

    /**
     * Posts the user id with tag 86. The same number is used for the progress dialog, the request
     * tag that cancellation matches, and the branch in onTaskCompleted. Here the host activity,
     * not this fragment, is passed as the dialog's cancel listener.
     */
    void getNICInfo(){
        try {
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,activity, 86);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appUserId",String.valueOf(Constants.loggedInUser.getId()));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://service.example/app/api/appusernicinfo/list_post",
                    params,
                    false,
                    86,
                    NICInfoFragment.this, NICInfoFragment.this, getActivity());
            mVolleyJsonRequest.setTag(86);
            mRequestQueue.add(mVolleyJsonRequest);

        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the save request from the current field values. appUserId and userId both carry the
     * logged-in user's id, and both photos are sent as Base64 text of the stored JPEG bytes. The
     * request gets tag 25, so its response reaches the first branch of onTaskCompleted.
     */
    public  void uploadInformation() {
        try {
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true, this, 25);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appUserId",String.valueOf(Constants.loggedInUser.getId()));
            params.put("userId",String.valueOf(Constants.loggedInUser.getId()));
            params.put("name",tvNametxt.getText().toString());
            params.put("nic",tvNumbertxt.getText().toString());
            params.put("fatherHusbandName",tvFathertxt.getText().toString());
            params.put("gender",gender);
            params.put("dobStr",tvDOBValuetxt.getText().toString());
            params.put("frontPhoto", Base64.encodeToString(byteArrayFront, Base64.DEFAULT));
            params.put("backPhoto", Base64.encodeToString(byteArrayBack, Base64.DEFAULT));
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://service.example/app/api/appusernicinfo/create",
                    params,
                    false,
                    25,
                    NICInfoFragment.this, NICInfoFragment.this, getActivity());

            // The request is tagged and queued inside runOnUiThread; the tag lets
            // onProgressCancel(25) cancel it.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mVolleyJsonRequest.setTag(25);
                    mRequestQueue.add(mVolleyJsonRequest);
                }
            });

        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the user with tag 65. It uses mVolleyHttpRequest, so it does not overwrite
     * mVolleyJsonRequest while tag 25's response is being handled.
     */
    void getAppUserData(String id){
        try {
            Utility.showCustomProgressDialog(getActivity(),getString(R.string.progress_loading),true,this, 65);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("id",id);
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://service.example/app/api/appuser/list",
                    params,
                    false,
                    65,
                    NICInfoFragment.this, NICInfoFragment.this, getActivity());
            mVolleyHttpRequest.setTag(65);
            mRequestQueue.add(mVolleyHttpRequest);

        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the fragment with the given tag in a committed transaction; nothing happens if no
     * fragment has that tag, and exceptions are only printed.
     */
    public void removeFragment(String fragmentTag){
        try{
            Fragment fragment=getFragmentManager().findFragmentByTag(fragmentTag);
            if(fragment!=null){
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * The picker opens on today's date and cannot go past it. The text is day.month.year with no
     * zero padding. Calendar months start at 0, so the listener adds 1: picking 5 March 1990 gives
     * monthOfYear 2 and the text "5.3.1990".
     */
    void showDOBDialog(final TextView txt) {
        try {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                txt.setText(dayOfMonth + "."
                                        + (monthOfYear + 1) + "." + year);

                            }
                        }, year, month, day);

            // no dates in the future
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the crop activity are handled, and only when the user confirmed; a
        // cancelled crop leaves the matching bitmap null, as onClick left it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();

                    // Front is checked before back, so if both flags were set the image goes to
                    // the front.
                    if (FRONT_NIC_IMAGE) {
                        bitmapfront = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 10 of 100 keeps the Base64 upload small; the preview shows the
                        // full bitmap, not the compressed bytes.
                        bitmapfront.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                        byteArrayFront = baos.toByteArray();
                        selectnicFrontimage.setImageBitmap(bitmapfront);

                    } else if (BACK_NIC_IMAGE) {
                        bitmapback = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmapback.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                        byteArrayBack = baos.toByteArray();
                        selectnicBackimage.setImageBitmap(bitmapback);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any failure while decoding or compressing shows the photo error dialog;
                    // fields already assigned before the failure are kept.
                    Utility.showOkDialog(getString(R.string.app_name), getString(R.string.photo_error), getActivity());
                }
            }
        }
    }
    /**
     * The untagged variant only closes the dialog and leaves queued requests alone.
     */
    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int pRequestTag) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(pRequestTag);
    }

    @Override
    public void onTaskCompleted(String response, int pRequestTag) {
        Utility.removeCustomProgressDialog();
        switch (pRequestTag) {
            case 25:
                if(mParseContent.isSuccess(response)){
                    try{
                        JSONObject cdObj = new JSONObject(response);
                        // Reads the first element of data. If data is missing or empty this
                        // throws, the catch prints it, and the refresh through getAppUserData is
                        // skipped.
                        JSONObject dataObj = (JSONObject) cdObj.getJSONArray("data").get(0);
                        // A non-null server message is preferred over the generic success text.
                        if(cdObj.has("message") && !cdObj.isNull("message")){
                            Utility.showOkDialog(getActivity(),getString(R.string.app_name),cdObj.getString("message"));

                        }else{
                            Utility.showOkDialog(getActivity(),getString(R.string.app_name), getString(R.string.updated_success));

                        }
                        // After a successful save, the user is re-read (tag 65) to pick up the new
                        // verification fields.
                        getAppUserData(""+Constants.loggedInUser.getId());



                    }catch(Throwable e){
                        e.printStackTrace();
                    }
                }else{
                    mParseContent.parseErrorCode(response);
                    String str = mParseContent.parseMessage(response);
                    Utility.showOkDialog(activity,getString(R.string.app_name),str);
                }
                break;
            case 65:
                try {
                    if (mParseContent.isSuccess(response)) {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                        JSONObject cdObj = new JSONObject();
                        if (jsonArray.length() > 0) {


                            // The loop leaves cdObj as the last element of data, so only that
                            // element's fields are used.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                cdObj = (JSONObject) jsonArray.get(i);
                            }

                            String nicVerifyId = cdObj.getString("nicVerifyId");
                            String nicVerifyStatus = cdObj.getString("nicVerifyStatus");
                            String nicVerifyStatusStr = cdObj.getString("nicVerifyStatusStr");

                            // Each setter call on the logged-in user runs inside one transaction,
                            // and the instance is closed right after commit. An empty data array
                            // skips this and changes nothing.
                            mRealmDB = Realm.getDefaultInstance();
                            mRealmDB.beginTransaction();
                            Constants.loggedInUser.setNicVerifyId(nicVerifyId);
                            Constants.loggedInUser.setNicVerifyStatus(nicVerifyStatus);
                            Constants.loggedInUser.setNicVerifyStatusStr(nicVerifyStatusStr);
                            mRealmDB.commitTransaction();
                            mRealmDB.close();
                        }
                    } else {
                        mParseContent.parseErrorCode(response);
                        String str = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(),getString(R.string.app_name),str);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                break;
            case 86:
                if (mParseContent.isSuccess(response)){
                    try {

                        JSONObject succObj = new JSONObject(response);
                        JSONArray jsonArray = succObj.getJSONArray("data");
                        AppLog.Log("","cnic count: "+jsonArray.length());

                        // Only a non-empty result fills the form, using the first element; an
                        // empty result leaves the form editable.
                        if (jsonArray.length()!= 0){
                            JSONObject cdObj = (JSONObject)jsonArray.get(0);
                                String name = cdObj.getString("name");
                                String nic = cdObj.getString("nic");
                                String fatherHusbandName = cdObj.getString("fatherHusbandName");
                                String gender = cdObj.getString("gender");
                                String dobStr = cdObj.getString("dobStr");
                              int id= Integer.parseInt(cdObj.getString("id"));
                               // Keeps the text before the first space; for example "1990-04-12
                               // 00:00:00" becomes "1990-04-12".
                               String dob=dobStr.split(" ")[0];

                                // Each value is applied only when it is non-null and not the
                                // literal text "null", so missing server values leave the field as
                                // it was.
                                if(name!= null && !name.matches("null")){
                                    tvNametxt.setText(name);
                                }
                                if(nic!= null && !nic.matches("null")){
                                    // SavedCnic is only set here, so later validation treats this
                                    // number as already on file.
                                    SavedCnic=nic;
                                    tvNumbertxt.setText(nic);
                                }
                                if(fatherHusbandName!= null && !fatherHusbandName.matches("null")){
                                    tvFathertxt.setText(fatherHusbandName);
                                }
                                if(gender!= null && !gender.matches("null")){
                                    // Only exact "M" or "F" changes the buttons. Checking a button
                                    // fires the group listener, which also updates the gender
                                    // field.
                                    if(gender.matches("M")){
                                        MaleRB.setChecked(true);
                                        FeMaleRB.setChecked(false);
                                    }else if(gender.matches("F")){
                                        MaleRB.setChecked(false);
                                        FeMaleRB.setChecked(true);
                                    }

                                }
                                if(dob!= null && !dob.matches("null")){
                                    tvDOBValuetxt.setText(dob);
                                }

                            // Photos are downloaded only when no crop is pending; otherwise the
                            // flags are cleared and the downloads are skipped. Tag 85 is used for
                            // both, with side "1" for front and "2" for back.
                            if(!FRONT_NIC_IMAGE && !BACK_NIC_IMAGE){
                                getPhoto(""+id,selectnicFrontimage,85,"1");
                                getPhoto(""+id,selectnicBackimage,85,"2");
                            }else {
                                FRONT_NIC_IMAGE = false;
                                BACK_NIC_IMAGE = false;
                            }


                            // Once a record exists, saving is disabled and greyed out, and a
                            // dialog tells the user how to request changes.
                            tvSavetxt.setEnabled(false);
                            tvSavetxt.setTextColor(Color.parseColor("#999999"));

                            Utility.showOkDialog(activity,getString(R.string.app_name),"To change your\u00a0 CNIC Info Please contact Hitchman support +10000000000");

                        }

                    }catch(Throwable e){
                        e.printStackTrace();
                    }

                }else{
                    // On failure the parsed server message is shown in the custom box instead of
                    // an OK dialog.
                    mParseContent.parseErrorCode(response);
                    Utility.showCustomBox(mParseContent.parseMessage(response),getActivity());
                }
                break;

        }
    }
    @Override
    public boolean onBackPressed() {
        removeFragment("fragment_nic_details");
        Constants.LAST_SHOWN_FRAGMENT="fragment_profile";
        return true;
    }
    /**
     * The download runs through GlideImageDownloader with the target view, tag and side, and the
     * id as its argument; exceptions are only printed.
     */
    void getPhoto(String id, ImageView imageView, int tag, String side){
        try {
            new GlideImageDownloader(imageView,getActivity(),tag,side).execute(id+"");
        }catch(Throwable e){
            e.printStackTrace();

        }
    }
    @Override
    public int getBackPriority() {
        return 2000;
    }
}
