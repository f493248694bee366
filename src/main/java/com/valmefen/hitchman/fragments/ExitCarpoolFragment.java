/*
 * Shows the logged-in user's carpool as a driver slot and up to three rider slots, and lets a
 * driver remove a rider or a rider leave the carpool. onCreateView picks the load by user type:
 * type 1 posts a driver-list request (code 40), and type 2 posts a rider-list request (code 46).
 * Each request goes through the fragment's own Volley queue, tagged with its code. The reply comes
 * back to onTaskCompleted, which switches on that code to fill the slots, store the rider entry
 * ids and decide whether the exit button is enabled. Clicks then use those stored ids to send
 * removal (75) or exit (76) requests, and network failures go to onErrorResponse.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidersDTOList;
import com.valmefen.hitchman.models.CarpoolVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, navigation, response and progress-cancel listener, so every request built
 * here passes this fragment as both the completion and the error callback. Replies are told apart
 * only by the integer request code given when each request was created.
 */
public class ExitCarpoolFragment extends AppBaseFragment implements
        View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener, OnProgressCancelListener, Response.ErrorListener {

    /**
     * Root view inflated in onCreateView; the slot views below are looked up from it.
     */
    View view;
    private Gson gson;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the argument bundle in onCreate when newInstance was used; both stay null when
     * the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Parser built in onCreate that judges success and extracts the error code and message from
     * each raw JSON reply.
     */
    private ParseContent mParseContent;
    /**
     * Holds only the most recently built request; each load, removal or exit call replaces it
     * before queuing.
     */
    private VolleyJsonRequest mVolleyHttpRequest;
    /**
     * Per-fragment queue created in onCreate and stopped in onDestroy. Every request is tagged
     * with its request code so onProgressCancel(int) can cancel it by that code.
     */
    private RequestQueue mRequestQueue;

    /**
     * Carpool parsed from the rider-list reply (code 46). The exit button walks its rider list, so
     * that button has nothing to search until this reply has been handled.
     */
    CarpoolVO cvo;
    /**
     * Carpool parsed from the driver-list reply (code 40); it is used only to fill the slots on
     * the driver path.
     */
    CarpoolVO vo;
    /**
     * On the driver path the rider labels read Remove, and a tap removes that rider; on the rider
     * path they read Me or Rider n.
     */
    TextView DriverTxt, Rider1Txt, Rider2Txt, Rider3Txt;
    CircularImageView DriverIcon, Rider1Icon, Rider2Icon, Rider3Icon;

    /**
     * Ids of the carpool-rider entries in slots one to three: the entry's own id, not the rider's
     * user id. These are what the removal request posts as id, and they stay null for slots the
     * reply did not fill.
     */
    String rider1id, rider2id, rider3id, driverid;
    Button btnExitCarpool;
    /**
     * Written while filling the rider path: true when the logged-in user's entry has its can-exit
     * flag set, false when it does not. The final value decides whether the exit button is
     * enabled.
     */
    boolean canexit = false;
    /**
     * Hides the logo each time the fragment returns to the foreground, through the base class's
     * activity field.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.showLogo(false);
    }

    /**
     * Stores the two strings in the argument bundle so they survive fragment recreation and are
     * read back in onCreate.
     */
    public static ExitCarpoolFragment newInstance(String param1, String param2) {
        ExitCarpoolFragment fragment = new ExitCarpoolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        // The HurlStack gets no URL rewriter and the socket factory from Utility, so every HTTPS
        // request in this fragment connects through that factory.
        mRequestQueue = Volley.newRequestQueue(activity,
                new HurlStack(null,
                        Utility.createSslSocketFactory()));

        mParseContent=new ParseContent(getActivity());
        activity.showBackButton(true);
        // Date fields in the carpool JSON are read with this pattern: month and day of one or two
        // digits, a two-digit year, and a 12-hour clock with an AM/PM marker.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    /**
     * Dispatches by comparing the clicked view with the stored references. Only the three rider
     * labels and the exit button are matched here.
     */
    @Override public void onClick(View v) {
        if(v==Rider1Txt)
        {

            // Only a type 1 user, the driver path, acts on a rider label, and only when the
            // driver-list reply filled that slot. For example, with three riders, tapping the
            // second label posts rider2id to the removal request.
            if(Constants.loggedInUser.getType() == 1){
                if(rider1id!=null && !TextUtils.isEmpty(rider1id)){
                    exitcarpoolDriver(rider1id);
                }
            }else if(Constants.loggedInUser.getType() == 2){

            }
        }

        if(v==Rider2Txt)
        {
            if(Constants.loggedInUser.getType() == 1){
                if(rider2id!=null && !TextUtils.isEmpty(rider2id)){
                    exitcarpoolDriver(rider2id);
                }
            }else if(Constants.loggedInUser.getType() == 2){

            }

        }

        if(v==Rider3Txt)
        {
            if(Constants.loggedInUser.getType() == 1){
                if(rider3id!=null && !TextUtils.isEmpty(rider3id)){
                    exitcarpoolDriver(rider3id);
                }
            }else if(Constants.loggedInUser.getType() == 2){

            }

        }

        // Exit is handled only for a type 2 user. Any other type gets a dialog whose OK only
        // dismisses it (ex false), which leaves the screen open.
        if(v==btnExitCarpool){
            if(Constants.loggedInUser.getType() == 2){
                try {
                    // Find the logged-in rider's entry and request its exit
                    for (int i = 0; i < cvo.getCarpoolRidersDTOList().size(); i++) {
                        CarpoolRidersDTOList cdt = cvo.getCarpoolRidersDTOList().get(i);
                        // The user ids are compared as strings ignoring case, so an id 42 on both
                        // sides matches. The first match wins and the loop stops.
                        if (cdt.getAppUserDTO().getId() != null) {
                            if (cdt.getAppUserDTO().getId().toString().equalsIgnoreCase(Constants.loggedInUser.getId().toString() + "")) {
                                // Posts the matched entry's own id, not the user id, so the
                                // request names the carpool-rider record.
                                exitcarpoolRider(cdt.getId()+"");
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }else{
                showSuccessExitBox("Driver is not allowed to exit carpool",getActivity(), false);
            }

        }



    }

    /**
     * Binds the slot views and listeners first, then starts the asynchronous load. The view is
     * returned before the reply arrives, and onTaskCompleted fills it in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_exit_carpool, container, false);

        DriverIcon = view.findViewById(R.id.DriverIcon);

        Rider1Icon = view.findViewById(R.id.Rider1Icon);
        Rider1Icon.setOnClickListener(this);
        Rider2Icon = view.findViewById(R.id.Rider2Icon);
        Rider2Icon.setOnClickListener(this);
        Rider3Icon = view.findViewById(R.id.Rider3Icon);
        Rider3Icon.setOnClickListener(this);

        btnExitCarpool = view.findViewById(R.id.btnExitCarpool);
        btnExitCarpool.setOnClickListener(this);

        DriverTxt = view.findViewById(R.id.DriverTxt);
        Rider1Txt = view.findViewById(R.id.Rider1Txt);
        Rider1Txt.setOnClickListener(this);
        Rider2Txt = view.findViewById(R.id.Rider2Txt);
        Rider2Txt.setOnClickListener(this);
        Rider3Txt = view.findViewById(R.id.Rider3Txt);
        Rider3Txt.setOnClickListener(this);

        // User type 1 takes the driver-list path and type 2 the rider-list path. Any other type
        // starts no load and leaves the slots as laid out; the same split gates the click
        // handlers.
        if (Constants.loggedInUser.getType() == 1) {
            getDriverCarpoolData();
        } else if (Constants.loggedInUser.getType() == 2) {
            getRiderCarpoolData();
        }

        return view;
    }

    /**
     * Receives every successful reply from the queue. The progress dialog is removed first so that
     * it closes even when parsing below throws.
     */
    @Override
    public void onTaskCompleted(String response, int reqCode) {
        Utility.removeCustomProgressDialog();
        Log.e("responce",response.toString());

        // The request code chosen when the request was built selects the handler: 76 for the rider
        // exit, 75 for the driver removal, 40 for the driver list and 46 for the rider list.
        switch (reqCode) {

            // Rider-exit reply. On success the dialog's OK pops back (ex true); otherwise the
            // server's message is shown in an OK dialog and the screen stays.
            case 76:
                try {

                    if (mParseContent.isSuccess(response)) {
                        showSuccessExitBox("Rider removed from carpool",getActivity(), true);
                    } else {
                        mParseContent.parseErrorCode(response);
                        String msg = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                break;
            // Driver-removal reply, handled exactly like the exit reply, so either success shows
            // the same message and leaves the screen.
            case 75:
                try {

                    if (mParseContent.isSuccess(response)) {
                        showSuccessExitBox("Rider removed from carpool",getActivity(), true);
                    } else {
                        mParseContent.parseErrorCode(response);
                        String msg = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                break;

            // Driver-list reply. Each element of data is parsed in turn and assigned to vo, so
            // only the last element remains. An empty array leaves vo as it was.
            case 40:
                try {

                    if (mParseContent.isSuccess(response)) {
                        JSONObject obj = new JSONObject(response);

                        JSONArray jsonArray = obj.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            vo = gson.fromJson(jsonObject.toString(),
                                    CarpoolVO.class);
                        }
                        // A slot is filled only when the list size equals its branch. The three
                        // size checks are exclusive, so a list of four or more entries matches
                        // none of them and no slot is set.
                        if (vo != null) {
                            if (vo.getDriverAppUserDTO() != null) {
                                getPhoto("" + vo.getDriverAppUserDTO().getId(), DriverIcon, 55,"");
                                DriverTxt.setText("Driver");
                            }

                            List<CarpoolRidersDTOList> rdt = vo.getCarpoolRidersDTOList();
                            if (rdt != null && rdt.size() > 0) {
                                // The label reads Remove and the entry id is stored even when the
                                // rider user id is null. That slot can still be removed; only its
                                // photo load is skipped.
                                if (rdt.size() == 1) {
                                    if(rdt.get(0).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                    }
                                    Rider1Txt.setText("Remove");
                                    rider1id = rdt.get(0).getId()+"";
                                    driverid = vo.getDriverAppUserDTO().getId()+"";
                                }
                                if (rdt.size() == 2) {
                                    if(rdt.get(0).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                    }
                                    Rider1Txt.setText("Remove");
                                    rider1id = rdt.get(0).getId()+"";
                                    if(rdt.get(1).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");
                                    }
                                    Rider2Txt.setText("Remove");
                                    rider2id = rdt.get(1).getId()+"";
                                }
                                if (rdt.size() == 3) {
                                    if(rdt.get(0).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                    }
                                    Rider1Txt.setText("Remove");
                                    rider1id = rdt.get(0).getId()+"";
                                    if(rdt.get(1).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");
                                    }
                                    Rider2Txt.setText("Remove");
                                    rider2id = rdt.get(1).getId()+"";
                                    if(rdt.get(2).getRiderAppUserId()!=null) {
                                        getPhoto("" + rdt.get(2).getRiderAppUserId(), Rider3Icon, 55,"");
                                    }
                                    Rider3Txt.setText("Remove");
                                    rider3id = rdt.get(2).getId()+"";
                                }
                            } else {
                                // No riders on the driver path: OK pops back, since there is
                                // nothing to remove.
                                showSuccessExitBox("Your carpool is empty right now please add someone to carpool",getActivity(), true);
                            }
                        }

                    } else {
                        mParseContent.parseErrorCode(response);
                        mParseContent.parseMessage(response);
                        showSuccessExitBox("Your carpool is empty right now please add someone to carpool",getActivity(), true);
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }

                break;

            // Rider-list reply. As in the driver case, only the last element of data remains in
            // cvo, and that is the carpool the exit button later searches.
            case 46:
                try {

                    if (mParseContent.isSuccess(response)) {
                        JSONObject obj = new JSONObject(response);

                        JSONArray jsonArray = obj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            cvo = gson.fromJson(jsonObject.toString(),
                                    CarpoolVO.class);
                        }
                        if (cvo != null) {
                            if (cvo.getDriverAppUserDTO() != null) {
                                getPhoto("" + cvo.getDriverAppUserDTO().getId(), DriverIcon, 55,"");
                                DriverTxt.setText("Driver");
                                // driverid is stored here whenever the driver DTO is present; some
                                // of the per-size branches below set it again.
                                driverid = cvo.getDriverAppUserDTO().getId()+"";
                            }

                            List<CarpoolRidersDTOList> rdt = cvo.getCarpoolRidersDTOList();
                            // For each filled slot, the can-exit flag picks one of two branches.
                            // Both set the label and the entry id and load the photo; they differ
                            // only in what they write to canexit when the slot belongs to the
                            // logged-in user.
                            if (rdt != null && rdt.size() > 0) {
                                if (rdt.size() == 1) {
                                    if(rdt.get(0).getRiderAppUserId()!=null) {
                                        // The explicit null check makes a missing flag count as
                                        // false and avoids unboxing a null Boolean.
                                        if(rdt.get(0).getCanExitCarpool()!=null && rdt.get(0).getCanExitCarpool()) {
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");

                                            // A slot whose entry belongs to the logged-in user is
                                            // labelled Me; every other slot is labelled by its
                                            // position.
                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                                canexit = true;
                                                Rider1Txt.setText("Me");
                                            }else{
                                                Rider1Txt.setText("Rider 1");
                                            }

                                            rider1id = rdt.get(0).getId()+"";
                                            driverid = cvo.getDriverAppUserDTO().getId()+"";
                                        }else{
                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                                canexit = false;
                                                Rider1Txt.setText("Me");
                                            }else{
                                                Rider1Txt.setText("Rider 1");
                                            }

                                            rider1id = rdt.get(0).getId()+"";
                                            driverid = cvo.getDriverAppUserDTO().getId()+"";
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                        }
                                    }
                                }
                                // With two riders, each slot is skipped entirely when its rider
                                // user id is null, so its label and entry id keep their earlier
                                // values.
                                if (rdt.size() == 2) {
                                    if(rdt.get(0).getRiderAppUserId()!=null) {
                                        if(rdt.get(0).getCanExitCarpool()!=null && rdt.get(0).getCanExitCarpool()) {
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");

                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                                Rider1Txt.setText("Me");
                                                canexit = true;
                                            }else{
                                                Rider1Txt.setText("Rider 1");
                                            }

                                            rider1id = rdt.get(0).getId()+"";
                                        }else{
                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                                canexit = false;
                                                Rider1Txt.setText("Me");
                                            }else{
                                                Rider1Txt.setText("Rider 1");
                                            }


                                            rider1id = rdt.get(0).getId()+"";
                                            driverid = cvo.getDriverAppUserDTO().getId()+"";
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                        }
                                    }
                                    if(rdt.get(1).getRiderAppUserId()!=null) {
                                        if(rdt.get(1).getCanExitCarpool()!=null && rdt.get(1).getCanExitCarpool()) {
                                            getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");

                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(1).getAppUserDTO().getId().toString())){
                                                canexit = true;
                                                Rider2Txt.setText("Me");
                                            }else{
                                                Rider2Txt.setText("Rider 2");
                                            }
                                            rider2id = rdt.get(1).getId()+"";
                                        }else{
                                            if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(1).getAppUserDTO().getId().toString())){
                                                canexit = false;
                                                Rider2Txt.setText("Me");
                                            }else{
                                                Rider2Txt.setText("Rider 2");
                                            }
                                            rider2id = rdt.get(1).getId()+"";
                                            getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");
                                        }
                                    }
                                }
                                // With three riders, the flag check comes first and a null rider
                                // user id only guards the photo load. This differs from the one-
                                // and two-rider branches, where a null rider user id skips the
                                // whole slot.
                                if (rdt.size() == 3) {
                                    if(rdt.get(0).getCanExitCarpool()!=null && rdt.get(0).getCanExitCarpool()) {
                                        if(rdt.get(0).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                        }
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                            canexit = true;
                                            Rider1Txt.setText("Me");
                                        }else{
                                            Rider1Txt.setText("Rider 1");
                                        }

                                        rider1id = rdt.get(0).getId()+"";
                                    }else{
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(0).getAppUserDTO().getId().toString())){
                                            canexit = false;
                                            Rider1Txt.setText("Me");
                                        }else{
                                            Rider1Txt.setText("Rider 1");
                                        }
                                        rider1id = rdt.get(0).getId()+"";
                                        if(rdt.get(0).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(0).getRiderAppUserId(), Rider1Icon, 55,"");
                                        }
                                    }
                                    if(rdt.get(1).getCanExitCarpool()!=null && rdt.get(1).getCanExitCarpool()) {
                                        if(rdt.get(1).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");
                                        }
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(1).getAppUserDTO().getId().toString())){
                                            canexit = true;
                                            Rider2Txt.setText("Me");
                                        }else{
                                            Rider2Txt.setText("Rider 2");
                                        }
                                        rider2id = rdt.get(1).getId()+"";
                                    }else{
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(1).getAppUserDTO().getId().toString())){
                                            canexit = false;
                                            Rider2Txt.setText("Me");
                                        }else{
                                            Rider2Txt.setText("Rider 2");
                                        }
                                        rider2id = rdt.get(1).getId()+"";
                                        if(rdt.get(1).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(1).getRiderAppUserId(), Rider2Icon, 55,"");
                                        }
                                    }
                                    if(rdt.get(2).getCanExitCarpool()!=null && rdt.get(2).getCanExitCarpool()) {
                                        if(rdt.get(2).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(2).getRiderAppUserId(), Rider3Icon, 55,"");
                                        }
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(2).getAppUserDTO().getId().toString())){
                                            canexit = true;
                                            Rider3Txt.setText("Me");
                                        }else{
                                            Rider3Txt.setText("Rider 3");
                                        }
                                        rider3id = rdt.get(2).getId()+"";
                                    }else{
                                        if(Constants.loggedInUser.getId().toString().equalsIgnoreCase(rdt.get(2).getAppUserDTO().getId().toString())){
                                            canexit = false;
                                            Rider3Txt.setText("Me");
                                        }else{
                                            Rider3Txt.setText("Rider 3");
                                        }
                                        rider3id = rdt.get(2).getId()+"";
                                        if(rdt.get(2).getRiderAppUserId()!=null) {
                                            getPhoto("" + rdt.get(2).getRiderAppUserId(), Rider3Icon, 55,"");
                                        }
                                    }
                                }

                                // canexit is not reset at the start of this handler, so it keeps
                                // the field's earlier value unless some slot matches the logged-in
                                // user.
                                if(canexit) {
                                    btnExitCarpool.setVisibility(View.VISIBLE);
                                    btnExitCarpool.setEnabled(true);
                                    btnExitCarpool.setTextColor(Color.parseColor("#FFFFFF"));
                                }else{
                                    // The disabled branch changes only the enabled state and the
                                    // text colour; visibility stays as the layout or an earlier
                                    // pass set it.
                                    btnExitCarpool.setEnabled(false);
                                    btnExitCarpool.setTextColor(Color.parseColor("#ACACAC"));
                                }
                            } else {

                                // No riders on the rider path: OK pops back, since there is no
                                // carpool to leave.
                                showSuccessExitBox("Your carpool is empty right now please add someone to carpool",getActivity(), true);
                            }
                        }

                    } else {

                        mParseContent.parseErrorCode(response);
                        mParseContent.parseMessage(response);
                        showSuccessExitBox("Your carpool is empty right now please add someone to carpool",getActivity(), true);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();

                }

                break;
        }

    }

    /**
     * Called by Volley for a failed request of any code. The progress dialog is removed first,
     * then the error is logged and shown as a toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Utility.removeCustomProgressDialog();

        NetworkResponse response = error.networkResponse;
        // Only a server error that carries a response is decoded. The body is read with the
        // charset named in the response headers, falling back to UTF-8, and it is logged only if
        // it parses as a JSON object.
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                Log.e("error", new JSONObject(res).toString());
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            } catch (JSONException e2) {
                // returned data is not JSONObject?
                e2.printStackTrace();
            }
        }

        // The toast text comes from VolleyErrorHelper. If building or showing it throws, a second
        // toast carrying the exception's message is attempted.
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(
                    VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e) {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }

    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int reqId) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(reqId);
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Removes the fragment registered under the tag, if there is one; a tag that matches nothing
     * is a no-op. commit schedules the removal instead of running it at once, and any exception is
     * printed and swallowed.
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Stops the queue built in onCreate before the base teardown, so its dispatcher threads
        // end with the fragment.
        mRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Starts the rider-path load: shows the progress dialog with code 46, posts the logged-in
     * user's id as riderAppUserId and queues the request under tag 46. The reply is handled by
     * case 46.
     */
    void getRiderCarpoolData() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading), true, this, 46);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("riderAppUserId", "" + Constants.loggedInUser.getId());
            String hitUrl="https://carpool-api.example/hitchman/api/carpool/list_post_by_rider";
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, hitUrl, postParam, false, 46, this, this, getActivity());
            mVolleyHttpRequest.setTag(46);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
        }
    }

    /**
     * Driver-path counterpart: posts driverAppUserId under code and tag 40, handled by case 40.
     */
    void getDriverCarpoolData() {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading), true, this, 40);
            HashMap<String, String> postParam = new HashMap<>();
            // The id is concatenated onto an empty string, so a null id is posted as the text
            // null.
            postParam.put("driverAppUserId", "" + Constants.loggedInUser.getId());
            String hitUrl="https://carpool-api.example/hitchman/api/carpool/list_post";
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, hitUrl, postParam, false, 40, this, this, getActivity());
            mVolleyHttpRequest.setTag(40);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
        }
    }

    /**
     * Every caller here passes a user id as text in userName. Each call builds a new downloader
     * bound to the given view, size and placeholder and runs it with that text; errors are
     * printed, not rethrown.
     */
    void getPhoto(String userName, CircularImageView imageview, int size, String placeholderurl) {
        try {
            GlideImageDownloader smiDownloader = new GlideImageDownloader(imageview, getActivity(), size, placeholderurl);
            smiDownloader.execute(userName + "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Driver-side removal: posts the slot's entry id as id under code and tag 75, and the reply is
     * handled by case 75.
     */
    void exitcarpoolDriver(String idd) {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading), true, this, 75);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("id", idd);
            String hitUrl = "https://carpool-api.example/hitchman/api/carpool_riders/rider_removed_from_carpool_by_driver";
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, hitUrl, postParam, false, 75, this, this, getActivity());
            mVolleyHttpRequest.setTag(75);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rider-side exit: posts the logged-in user's entry id under code and tag 76, handled by case
     * 76. Unlike the other three requests, it passes true as the fourth argument to
     * CreateVolleyHttpRequest.
     */
    void exitcarpoolRider(String riderid) {
        try {
            Utility.showCustomProgressDialog(getActivity(), this.getString(R.string.progress_loading), true, this, 76);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("id", riderid);

            String hitUrl = "https://carpool-api.example/hitchman/api/carpool_riders/rider_exit_from_carpool";
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(
                    Request.Method.POST, hitUrl, postParam, true, 76, this, this, getActivity());
            mVolleyHttpRequest.setTag(76);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-button message dialog built from success_message_box. When ex is true, OK also
     * triggers back navigation on the fragment's own activity field; the activity parameter
     * shadows that field here, hence the qualified ExitCarpoolFragment.this.activity.
     */
    public void showSuccessExitBox(String message, Activity activity, boolean ex) {
        try {

            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.success_message_box, null, false);
            TextView lbl = rowView.findViewById(R.id.lblMessage);
            Button btnOk = rowView.findViewById(R.id.btnOk);
            lbl.setText(message);


            // Both branches dismiss the dialog; only the ex branch then leaves the screen, which
            // is why success and empty-carpool messages pass true.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    if (ex) {
                        dialog.dismiss();
                        ExitCarpoolFragment.this.activity.onBackPressed();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Sets the soft input mode on the passed activity's window, not on the dialog's
            // window.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            dialog.setContentView(rowView);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
