/*
 * Lets the user pick a complaint reason and report the other person on a carpool ride. onCreate
 * reads the rider detail, notification id and optional carpool from the arguments and builds a
 * Volley queue. onCreateView fills in the email and photo and calls getComplaints, which posts
 * request 77. onTaskCompleted turns the "data" array of that response into list rows, and the
 * adapter's onChecked callback records the chosen reason. The submit button calls
 * UpLoadReportIssue, which posts request 68. On success, a dialog's OK button removes this
 * fragment. Each request's service code is also its queue tag and progress-dialog code, so
 * cancelling the dialog cancels the matching request.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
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
import com.valmefen.hitchman.adapter.ComplaintRiderAdapter;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.models.ReportComplaintsVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRiderIssueFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener, Response.ErrorListener, ComplaintRiderAdapter.ActionListener {
    private VolleyJsonRequest mVolleyHttpRequest;
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    private Gson gson;

    /**
     * Bundle key for the rider detail. The notification id and the carpool are stored under the
     * literal keys "notification_id" and "carpool" instead.
     */
    private static final String ARG_PARAM1 = "RIDER_LIST";
    private static final String ARG_PARAM2 = "param2";
    ListView ComplaintsList;
    Button btnSubmit;
    View view;
    CarpoolRidingVO carpoolvo;
    CircularImageView ivPersonPhoto;
    TextView tvUserId;
    CarpoolRidingDetailDTList listRider;
    /**
     * The complaint reason last chosen through onChecked. It is null until the user picks a row,
     * and UpLoadReportIssue refuses to submit while it is null.
     */
    ReportComplaintsVO selectComplainData;
    ReportComplaintsVO complaint;
    ArrayList<ReportComplaintsVO> complaintLists;
    String notification_id;
    ComplaintRiderAdapter adapter;
    RadioGroup RGReport;
    RadioButton Takingmobile, talking_passenger, eating_car, rude_behaviour, mobile_sound;
    private String mParam1;
    private String mParam2;

    public ReportRiderIssueFragment() {
    }

    /**
     * carpoolvo may be null. When it is present, the screen shows the driver's email and the
     * report names the driver as complainee. When it is null, the rider from param1 is used.
     */
    public static ReportRiderIssueFragment newInstance(CarpoolRidingDetailDTList param1, String param2, CarpoolRidingVO carpoolvo) {
        ReportRiderIssueFragment fragment = new ReportRiderIssueFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString("notification_id", param2);
        args.putSerializable("carpool", carpoolvo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listRider = (CarpoolRidingDetailDTList) getArguments().getSerializable(ARG_PARAM1);
            notification_id = getArguments().getString("notification_id");
            carpoolvo = (CarpoolRidingVO) getArguments().getSerializable("carpool");
        }
        // The queue uses a HurlStack with the SSL socket factory from Utility and is stopped in
        // onDestroy, so every request made here lives and dies with this fragment.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder gsonb = new GsonBuilder();
        // Gson parses date fields of the complaint JSON with this pattern: month/day, two-digit
        // year, then 12-hour time with an AM/PM marker.
        gsonb.setDateFormat("M/d/yy hh:mm a");
        gson = gsonb.create();
        // Marks this screen as current under the tag that onBackPressed and the success dialog use
        // to remove it.
        Constants.LAST_SHOWN_FRAGMENT = "fragment_report_issue";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRequestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_report_rider_issue, container, false);
        try {
            ivPersonPhoto = view.findViewById(R.id.ivPersonPhoto);
            tvUserId = view.findViewById(R.id.tvUserId);
            // The driver's email is shown when a carpool was passed. Otherwise the rider's email
            // is shown, but only if both the user object and the email exist.
            if (carpoolvo != null) {
                tvUserId.setText("" + carpoolvo.getDriverAppUserDTO().getEmail());
            } else if (listRider.getAppUserDTO() != null && listRider.getAppUserDTO().getEmail() != null) {
                tvUserId.setText(listRider.getAppUserDTO().getEmail());
            }
            if (listRider != null && listRider.getAppUserDTO() != null) {
                // The photo is fetched by user id with size code 55 and an empty role.
                getPhoto("" + listRider.getAppUserDTO().getId(), ivPersonPhoto, 55, "");
            }

            ComplaintsList = view.findViewById(R.id.ComplaintsList);


            btnSubmit = view.findViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(this);

            // Only starts the request. The list is filled later in onTaskCompleted under code 77.
            getComplaints();

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            UpLoadReportIssue();
        }
    }


    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Both requests are tagged with their service code, so cancelling the progress dialog for code
     * 68 or 77 drops exactly that pending request.
     */
    @Override
    public void onProgressCancel(int taskCode) {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(taskCode);
    }

    /**
     * The service code tells which request answered: 68 is the saved report and 77 is the list of
     * complaint reasons. The progress dialog is closed first in both cases.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        Utility.removeCustomProgressDialog();
        switch (serviceCode) {
            case 68:
                try {
                    if (mParseContent.isSuccess(response)) {
                        // Passing true makes the dialog's OK button also remove this fragment.
                        showSuccessExitBox("Your issue has been reported.We will get back to you soon.", getActivity(), true);
                    } else {
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                break;
            case 77:
                try {
                    if (mParseContent.isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray j = jsonObject.getJSONArray("data");
                        // Every element of "data" is deserialized with the date-aware Gson
                        // instance. The list is rebuilt on each response, and an empty array
                        // leaves the ListView without a new adapter.
                        complaintLists = new ArrayList<>();
                        for (int i = 0; i < j.length(); i++) {
                            JSONObject jsonData = (JSONObject) j.get(i);
                            complaint = gson.fromJson(jsonData.toString(), ReportComplaintsVO.class);
                            complaintLists.add(complaint);
                        }
                        if (complaintLists != null && complaintLists.size() > 0) {
                            adapter = new ComplaintRiderAdapter(getActivity(), complaintLists, 0);
                            adapter.setActionListener(this);
                            ComplaintsList.setAdapter(adapter);
                        }
                    } else {
                        mParseContent.parseErrorCode(response);
                        String message = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                break;
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // For a ServerError that carries a body, the body is decoded with the charset from the
        // response headers, falling back to utf-8, and logged as JSON. A body that is not JSON
        // only prints a stack trace. A toast then shows the helper's message, or the exception
        // text if building that message fails.
        Utility.removeCustomProgressDialog();
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null) {
            try {
                String res = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Log.e("error", obj.toString());
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            } catch (JSONException e2) {
                // returned data is not JSONObject?
                e2.printStackTrace();
            }
        }
        try {
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (final Exception ex) {
            Utility.showToast("" + "Error! " + ex.getMessage(), getActivity());
        }
    }


    /**
     * Looks the fragment up by tag and removes it with a plain transaction, without touching the
     * back stack. An unknown tag does nothing.
     */
    public void removeFragment(String fragmentTag) {
        try {

            Fragment f = getFragmentManager().findFragmentByTag(fragmentTag);
            if (f != null) {
                getFragmentManager().beginTransaction().remove(f).commit();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    void getComplaints() {
        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 77);
            HashMap<String, String> params = new HashMap<String, String>();
            // Complaints are requested for the opposite user type
            if (Constants.loggedInUser.getType() == 1) {
                params.put("type", "2");
            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("type", "1");
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST,
                    "https://carpool-api.example/hitchman/api/Complaints/list_post", params, true, 77, this, this, getActivity());
            // The tag equals the service code, so onProgressCancel(77) can cancel this request.
            mVolleyHttpRequest.setTag(77);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every call replaces the selection, whatever isChecked says, so the last row reported wins.
     * Writing selectedposition into the adapter and notifying it lets the list redraw which row is
     * marked.
     */
    @Override
    public void onChecked(ReportComplaintsVO data, boolean isChecked, int selectedposition) {
        try {
            selectComplainData = data;
            adapter.selectedposition = selectedposition;
            Log.e("Selected Complain id", "" + selectComplainData.getId());
            Log.e("Selected Complain text", selectComplainData.getName());
            adapter.notifyDataSetChanged();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClicked(ReportComplaintsVO data) {

    }

    /**
     * Sends the report as a POST tagged 68. The complainee is the driver's id when a carpool was
     * passed, otherwise the rider's id. The complainant is the logged-in user, and the type
     * mapping matches getComplaints.
     */
    void UpLoadReportIssue() {

        if (selectComplainData == null) {
            Utility.showToast("Please select a complaint reason.", getActivity());
            return;
        }

        try {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 68);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("carpoolRidingId", "" + listRider.getCarpoolRidingId());
            if (carpoolvo != null) {
                params.put("complaineeAppUserId", "" + listRider.getCarpoolDriverAppUserId());
            } else {
                params.put("complaineeAppUserId", "" + listRider.getRiderAppUserId());
            }

            params.put("complainantAppUserId", "" + Constants.loggedInUser.getId());
            params.put("complaintId", "" + selectComplainData.getId());
            if (Constants.loggedInUser.getType() == 1) {
                params.put("type", "2");
            } else if (Constants.loggedInUser.getType() == 2) {
                params.put("type", "1");
            }
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Method.POST,
                    "https://carpool-api.example/hitchman/api/AppUserComplaints/save", params, true, 68, this, this, getActivity());
            mVolleyHttpRequest.setTag(68);
            mRequestQueue.add(mVolleyHttpRequest);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Loads the picture for the given id into the view through GlideImageDownloader. Any exception
     * is printed rather than thrown.
     */
    void getPhoto(String file, CircularImageView photo, int from, String role) {
        try {
            new GlideImageDownloader(photo, getActivity(), from, role).execute(new String[]{"" + file});
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }

    @Override
    public boolean onBackPressed() {
        // Removes this screen by its tag and restores the trip details tag as the last shown
        // fragment.
        removeFragment("fragment_report_issue");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_trip_details";
        return true;
    }

    /**
     * Shows a titleless dialog with the message. Both OK branches dismiss it, and only a true flag
     * also removes this fragment. The activity's soft input mode is switched to visible with
     * resize as a side effect.
     */
    public void showSuccessExitBox(String msg, Activity activity, final boolean flag) {

        try {
            final Dialog dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialoglayout = inflater.inflate(R.layout.success_message_box, null, false);
            TextView lblMessage = dialoglayout.findViewById(R.id.lblMessage);
            Button btnOk = dialoglayout.findViewById(R.id.btnOk);

            // set the message
            lblMessage.setText(msg);

            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (flag) {
                        dialog.dismiss();
                        removeFragment("fragment_report_issue");
                    } else {
                        dialog.dismiss();
                    }
                }
            });


            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialog.setContentView(dialoglayout);
            dialog.show();

        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }


    @Override
    protected boolean isValidate() {
        return false;
    }
}
