/*
 * Shows a screen that either sends a delay for a carpool ride or cancels it with a reason,
 * choosing the mode from the "ReasonType" argument. onCreateView asks the server for a list of
 * choices, onTaskCompleted turns the reply into radio buttons and checks the first one, and the
 * group listeners copy the choice into delayvalue, reason and id. The send button then posts those
 * fields. Each request uses one number as its Volley tag, its progress-dialog tag and its service
 * code, so replies and cancels are routed back by that number. A success dialog, the cancel button
 * and back all notify DelayActionListener and remove the fragment by tag.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.CancelReasonVO;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.CarpoolRidingVO;
import com.valmefen.hitchman.models.DelayDTO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing this as both the success and the error listener to CreateVolleyHttpRequest sends every
 * reply to onTaskCompleted or onErrorResponse. OnProgressCancelListener receives cancels from the
 * progress dialog.
 */
public class DelayFragment extends AppBaseFragment implements BackFragment, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, AsyncTaskCompleteListener,
        OnProgressCancelListener, Response.ErrorListener
{

    /**
     * Kept on this instance, not in the arguments Bundle. A fragment that the system builds again
     * gets it from onCreate.
     */
    DelayFragment.DelayActionListener delayactionlistener;
    /**
     * Argument key for the mode string. The value "cancelreason", in any case, selects cancel
     * mode, and anything else selects delay mode. It must not be null, since onCreateView and
     * onClick call equalsIgnoreCase on it.
     */
    private static final String ARG_PARAM1 = "ReasonType";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Server id of the selected cancel reason, taken from the checked radio button's view id. The
     * delay group's listener sets it back to null.
     */
    String id;
    RadioGroup RGDelay, RGCancelReason;
    View view;
    ArrayList<DelayDTO> delayList;
    private String mParam1;
    private String mParam2;
    TextView tvHeading;
    TextView tvreasonId;
    /**
     * Minutes sent with a delay. It starts at "5" and is replaced by the number parsed from the
     * checked delay label.
     */
    String delayvalue = "5";
    /**
     * Reason text sent with a cancel. It starts at "Off Today" and is replaced by the label of the
     * checked reason.
     */
    String reason = "Off Today";
    Button SendInviteButton, CancelButton;
    /**
     * Ride record from the arguments. User type 1 sends its id, user type 2 searches its detail
     * list for its own entry, and its pickup type filters the delay list.
     */
    CarpoolRidingVO carpoolvo;
    CarpoolRidingDetailDTList delayvo;
    /**
     * Detail entries searched when user type 2 cancels, to find the entry that belongs to the
     * logged-in user.
     */
    ArrayList<CarpoolRidingDetailDTList> delayvolist;

    ArrayList<CancelReasonVO> cancellist;

    /**
     * Parses each element of a list reply into DelayDTO or CancelReasonVO.
     */
    private Gson gson;
    /**
     * Created in onCreate and stopped in onDestroy. Requests are tagged, so onProgressCancel(int)
     * can cancel a single request.
     */
    private RequestQueue mRequestQueue;

    private ParseContent mParseContent;
    private VolleyJsonRequest mVolleyHttpRequest;


    public DelayFragment()
    {
        // Required empty public constructor
    }

    /**
     * Packs the mode, the ride record and the detail entries into arguments so they survive
     * re-creation. The list is stored as Serializable and read back as ArrayList in onCreate, so
     * callers must pass an ArrayList or that cast fails.
     */
    public static DelayFragment newInstance(String reasonType, String param2,CarpoolRidingDetailDTList delayvo,List<CarpoolRidingDetailDTList> delayvolist ,CarpoolRidingVO carpoolvo,DelayActionListener delayactionlistener)
    {
        DelayFragment fragment = new DelayFragment();
        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, reasonType);
        args.putString(ARG_PARAM2, param2);
        args.putParcelable("CarpoolVO", carpoolvo);
        args.putParcelable("CarpoolRidingDetailDTList", delayvo);
        args.putSerializable("CarpoolRidingDetailDTListdata", (Serializable) delayvolist);

        fragment.setArguments(args);
        fragment.delayactionlistener = delayactionlistener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built again by the system, this fragment reports to the parent that opened it.
        if (delayactionlistener == null)
            delayactionlistener = (DelayActionListener) getParentFragment();
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            carpoolvo = getArguments().getParcelable("CarpoolVO");
            delayvo = getArguments().getParcelable("CarpoolRidingDetailDTList");
            delayvolist = (ArrayList<CarpoolRidingDetailDTList>) getArguments().getSerializable("CarpoolRidingDetailDTListdata");
        }

        GsonBuilder gson_builder = new GsonBuilder();
        // Pattern Gson uses for any Date fields in the list replies.
        gson_builder.setDateFormat("M/d/yy hh:mm a");
        gson = gson_builder.create();
        // This fragment owns its queue, which sends over HurlStack with the socket factory from
        // Utility.createSslSocketFactory.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        activity.showBackButton(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads the fields from the arguments on every resume, so any change made to them since
        // onCreate is replaced by the argument values.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            carpoolvo = getArguments().getParcelable("CarpoolVO");
            delayvo = getArguments().getParcelable("CarpoolRidingDetailDTList");
            delayvolist = (ArrayList<CarpoolRidingDetailDTList>) getArguments().getSerializable("CarpoolRidingDetailDTListdata");
        }
    }

    @Override
    public void onDestroy()
    {
        // Stops the queue's dispatchers when the fragment is destroyed, so the queue processes no
        // further requests.
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_delay, container, false);

        // Recorded globally as the screen now shown. onBackPressed sets it to
        // "fragment_mycarpool".
        Constants.LAST_SHOWN_FRAGMENT = "fragment_delayrequest";

        RGCancelReason = view.findViewById(R.id.RGCancelReason);
        RGDelay = view.findViewById(R.id.RGDelay);

        SendInviteButton = view.findViewById(R.id.SendInviteButton);
        // onClick handles both buttons by comparing the clicked view.
        SendInviteButton.setOnClickListener(this);

        CancelButton = view.findViewById(R.id.CancelButton);
        CancelButton.setOnClickListener(this);


        // Cancel mode shows the reason layout and fetches reasons. Any other mode shows the delay
        // layout and fetches delay times. For user types other than 1 and 2 the texts stay as the
        // layout defines them.
        if (mParam1.equalsIgnoreCase("cancelreason"))
        {
            ConstraintLayout Delayrequestview = view.findViewById(R.id.Delayrequestview);
            Delayrequestview.setVisibility(View.GONE);

            ConstraintLayout CancelReasonview = view.findViewById(R.id.CancelReasonview);
            CancelReasonview.setVisibility(View.VISIBLE);

            // The reason label and the heading both get the same string.
            if (Constants.loggedInUser.getType() == 1)
            {
                TextView tvreasonId = view.findViewById(R.id.tvreasonId);
                tvreasonId.setText(getString(R.string.cancelreason_rider));

                TextView tvHeading = view.findViewById(R.id.tvHeading);
                tvHeading.setText(getString(R.string.cancelreason_rider));
            }
            else if (Constants.loggedInUser.getType() == 2)
            {
                TextView tvreasonId = view.findViewById(R.id.tvreasonId);
                tvreasonId.setText(getString(R.string.cancelreason_driver));

                TextView tvHeading = view.findViewById(R.id.tvHeading);
                tvHeading.setText(getString(R.string.cancelreason_driver));
            }

            // Starts request 79. Its reply fills RGCancelReason in onTaskCompleted.
            getcancelReasonEnteries();

        } else
        {
            ConstraintLayout Delayrequestview = view.findViewById(R.id.Delayrequestview);
            Delayrequestview.setVisibility(View.VISIBLE);

            ConstraintLayout CancelReasonview = view.findViewById(R.id.CancelReasonview);
            CancelReasonview.setVisibility(View.GONE);

            // In delay mode the label over the options and the heading get different strings for
            // each user type.
            if (Constants.loggedInUser.getType() == 1)
            {
                TextView tvCarpoolId = view.findViewById(R.id.tvCarpoolId);
                tvCarpoolId.setText(getString(R.string.send_delay_to_all_rider));

                TextView tvHeading = view.findViewById(R.id.tvHeading);
                tvHeading.setText(getString(R.string.delay_notice_rider));
            }
            else if (Constants.loggedInUser.getType() == 2)
            {
                TextView tvCarpoolId = view.findViewById(R.id.tvCarpoolId);
                tvCarpoolId.setText(getString(R.string.send_delay_to_all_driver));

                TextView tvHeading = view.findViewById(R.id.tvHeading);
                tvHeading.setText(getString(R.string.delay_notice_driver));
            }
            // Starts request 78. Its reply fills RGDelay.
            getdelayEnteries();
        }

        // Listeners are set on both groups in either mode, but only the visible group is filled by
        // a list reply.
        RGDelay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                try
                {
                    RadioButton checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                    String index = Integer.toString(group.indexOfChild(checkedRadioButton) + 1);
                    RadioButton selectedRadioButton = (RadioButton) group.getChildAt(group.indexOfChild(checkedRadioButton));
                    String stringValue = (String) selectedRadioButton.getText();
                    // Labels look like "<minutes> Minutes"; keep only the number
                    if (stringValue.contains(" ")){
                        // With the label "10 Minutes" this gives "10". A label without a space
                        // leaves delayvalue unchanged.
                        delayvalue = stringValue.split(" ")[0];
                    }
                    id=null;
                    Log.e("delay", delayvalue);
                } catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        });

        RGCancelReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                String index = Integer.toString(group.indexOfChild(checkedRadioButton) + 1);

                RadioButton selectedRadioButton = (RadioButton) group.getChildAt(group.indexOfChild(checkedRadioButton));
                String stringValue = (String) selectedRadioButton.getText();
                reason = stringValue;
                Log.e("reason", reason);
                Log.e("id", selectedRadioButton.getId() + "");
                // The view id was set from CancelReasonVO.getId() when the button was built, so
                // this string is the server's reason id. For example, a reason with id 3 gives
                // "3".
                id = selectedRadioButton.getId() + "";


            }
        });
        return view;
    }

    @Override
    public void onClick(View view)
    {
        // In cancel mode the send posts reason and id, and otherwise it posts the delay minutes.
        // Both use the values last copied in by the group listeners, or the field defaults if no
        // list arrived.
        if (view == SendInviteButton)
        {
            if (mParam1.equalsIgnoreCase("cancelreason"))
                sendCancelReason(reason,id);
            else
                sendDelayToRider(delayvalue,id);
        }

        if (view == CancelButton)
        {
            // Notifies the opener before removing this fragment. The listener must have been set
            // by newInstance, setDelayActionListener or the parent fallback in onCreate, or this
            // call throws.
            delayactionlistener.DelayFragmentResume();
            removeFragment("fragment_delayrequest");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Utility.removeCustomProgressDialog();

        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError && response != null)
        {
            try
            {
                // Decodes the body with the charset from the response headers, falling back to
                // utf-8, and logs it as JSON. A body that isn't JSON only prints the
                // JSONException.
                String res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                JSONObject obj = new JSONObject(res);
                Log.e("error", obj.toString());
            } catch (UnsupportedEncodingException e1)
            {
                e1.printStackTrace();
            } catch (JSONException e2)
            {
                e2.printStackTrace();
            }
        }

        try
        {
            // Whatever the error type, the user sees the message VolleyErrorHelper builds. If
            // building it throws, a toast with the exception's message is shown instead.
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception e)
        {
            Utility.showToast("Error! " + e.getMessage(), getActivity());
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode)
    {
        // The progress dialog is removed first, whatever the outcome. The service code is the
        // number each request was created with: 50 and 74 are delay sends, 52 and 53 are cancel
        // sends, and 78 and 79 are the list fetches.
        Utility.removeCustomProgressDialog();
        Log.e("responce", response.toString());

        switch (serviceCode)
        {

            case 50:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        // isclose is true, so tapping OK in the box also notifies the listener and
                        // removes this fragment.
                        showSuccessExitBox("Delay request sent successfully ", getActivity(), true);
                    } catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                } else
                {
                    // On failure the server's message is shown in an OK dialog and the fragment
                    // stays open.
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            }
            case 52:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        showSuccessExitBox("Cancel Reason sent Successfully ", getActivity(), true);
                    } catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                } else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            }
            case 53:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        showSuccessExitBox("Cancelled Successfully ", getActivity(), true);
                    } catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                } else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            }
            case 74:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        showSuccessExitBox("Delay notice sent successfully ", getActivity(), true);
                    } catch (Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                } else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }
                break;
            }


            case 78:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        // Clears the old buttons so that a repeated fetch doesn't add duplicates.
                        RGDelay.removeAllViews();
                        delayList = new ArrayList<DelayDTO>();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray driverList = jsonObject.getJSONArray("data");
                        // Each element of "data" becomes one DelayDTO. A reply without "data"
                        // throws, and the exception is caught below, leaving the group empty.
                        for (int i = 0; i < driverList.length(); i++)
                        {
                            JSONObject driverdata = (JSONObject) driverList.get(i);
                            DelayDTO driverDTO = gson.fromJson(driverdata.toString(), DelayDTO.class);
                            delayList.add(driverDTO);
                        }
                        if (delayList.size() > 0)
                        {

                            for (int k = 0; k < delayList.size(); k++)
                            {
                                RadioButton container = new RadioButton(getActivity());
                                // The label has the form "<minutes> Minutes", which the RGDelay
                                // listener splits. The server id becomes the view id.
                                container.setText(delayList.get(k).getDelayTimeMinutes() + " Minutes");
                                container.setId(delayList.get(k).getId());
                                RGDelay.addView(container);
                            }

                        }
                        // Checking the first button fires the group listener, so delayvalue holds
                        // the first option's minutes before any tap. With an empty list
                        // getChildAt(0) returns null, the exception is caught below, and
                        // delayvalue keeps "5".
                        RadioButton rb = (RadioButton) RGDelay.getChildAt(0);
                        rb.setChecked(true);
                    } catch(Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }

                } else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }

                break;
            }


            case 79:
            {
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        RGCancelReason.removeAllViews();
                        cancellist = new ArrayList<CancelReasonVO>();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray driverList = jsonObject.getJSONArray("data");
                        for (int i = 0; i < driverList.length(); i++)
                        {
                            JSONObject driverdata = (JSONObject) driverList.get(i);
                            // Each element of "data" becomes one CancelReasonVO.
                            CancelReasonVO driverDTO = gson.fromJson(driverdata.toString(), CancelReasonVO.class);
                            cancellist.add(driverDTO);
                        }

                        if (cancellist.size() > 0)
                        {
                            for (int k = 0; k < cancellist.size(); k++)
                            {

                                RadioButton container = new RadioButton(getActivity());
                                container.setText(cancellist.get(k).getReason() + "");
                                // The reason's server id becomes the view id, which the
                                // RGCancelReason listener copies into id.
                                container.setId(cancellist.get(k).getId());
                                RGCancelReason.addView(container);
                            }

                        }
                        // Checking the first reason fires the listener, so reason and id are set
                        // without a tap. With an empty list the exception is caught below, reason
                        // stays "Off Today" and id stays unset.
                        RadioButton rbcan = (RadioButton) RGCancelReason.getChildAt(0);
                        rbcan.setChecked(true);
                    }
                    catch(Throwable throwable)
                    {
                        throwable.printStackTrace();
                    }
                } else
                {
                    mParseContent.parseErrorCode(response);
                    String message = mParseContent.parseMessage(response);
                    Utility.showOkDialog(getActivity(), getString(R.string.app_name), message);
                }

                break;
            }


            default:
                break;


        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        return false;
    }

    @Override
    protected boolean isValidate()
    {
        return false;
    }

    @Override
    public void onProgressCancel()
    {
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onProgressCancel(int tag)
    {
        Utility.removeCustomProgressDialog();
        // Cancels only the request whose tag equals the dialog's tag, since each request is tagged
        // with its service code.
        mRequestQueue.cancelAll(tag);
    }

    public void removeFragment(String fragment)
    {
        try
        {
            // Looks the fragment up by tag in this fragment's manager. Nothing happens when no
            // fragment has that tag, and any exception is only printed.
            Fragment fragmentTag = getFragmentManager().findFragmentByTag(fragment);
            if (fragmentTag != null)
                getFragmentManager().beginTransaction().remove(fragmentTag).commit();

        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }


    /**
     * The id parameter is only passed on in cancel mode. Delay payloads take their id from
     * carpoolvo instead.
     */
    void sendDelayToRider(String delayTimeMinutes,String id)
    {
        try
        {
            if (mParam1.equalsIgnoreCase("cancelreason"))
                sendCancelReason(reason,id);
            else
            {
                // User type 1 posts a delay notice with code 74 and the ride's id. User type 2
                // posts a delay request with code 50 and the id of its own detail entry. Other
                // types send nothing.
                if (Constants.loggedInUser.getType() == 1)
                {
                    Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 74);

                    HashMap params = new HashMap<>();

                    if (Constants.loggedInUser.getType() == 1)
                    {
                        params.put("delayRequestStatus", "1");
                        params.put("delayNoticeByDriverStatus", "1");
                        params.put("delayNoticeByDriverTimeMinutes", delayTimeMinutes);
                    } else if (Constants.loggedInUser.getType() == 2)
                    {
                        params.put("delayRequestStatus", "2");
                        params.put("delayRequestedTimeMinutes", delayTimeMinutes);
                    }
                    // The current coordinates from Constants are sent with the notice.
                    params.put("delayNoticeByDriverLocationLat", Constants.CURRENT_LATITUDE);
                    params.put("delayNoticeByDriverLocationLong", Constants.CURRENT_LONGITUDE);

                    // Without a ride record the id key is left out of the payload.
                    if (carpoolvo != null)
                        params.put("id", carpoolvo.getId() + "");

                    mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/carpool_riding/save_delay_notice_by_driver", params, false, 74, this, this, getActivity());
                    mVolleyHttpRequest.setTag(74);
                    mRequestQueue.add(mVolleyHttpRequest);

                }
                else if (Constants.loggedInUser.getType() == 2)
                {

                    Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 50);
                    HashMap params = new HashMap<>();
                    params.put("delayRequestStatus", "2");
                    params.put("delayRequestedTimeMinutes", delayTimeMinutes);
                    params.put("delayRequestLocationLat", Constants.CURRENT_LATITUDE);
                    params.put("delayRequestLocationLong", Constants.CURRENT_LONGITUDE);
                    if (carpoolvo != null && carpoolvo.getCarpoolRidingDetailDTList() != null && carpoolvo.getCarpoolRidingDetailDTList().size() > 0)
                    {
                        for (int d = 0; d < carpoolvo.getCarpoolRidingDetailDTList().size(); d++)
                        {
                            // Compares each entry's rider user id with the logged-in user's id as
                            // strings, using String.matches. When several entries match, the last
                            // one's id is kept because put overwrites it. When none match, no id
                            // is sent.
                            if (String.valueOf(((CarpoolRidingDetailDTList) carpoolvo.getCarpoolRidingDetailDTList().get(d)).getRiderAppUserId()).matches(String.valueOf(Constants.loggedInUser.getId())))
                                params.put("id", ((CarpoolRidingDetailDTList) carpoolvo.getCarpoolRidingDetailDTList().get(d)).getId() + "");

                        }
                    }

                    mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/carpool_riding_detail/save_delay_request_by_rider", params, false, 50, this, this, getActivity());
                    mVolleyHttpRequest.setTag(50);
                    mRequestQueue.add(mVolleyHttpRequest);
                }
            }

        } catch (Throwable throwable)
        {
            // Removes a dialog that was shown before the failure, so it doesn't stay on screen.
            Utility.removeCustomProgressDialog();
            throwable.printStackTrace();
        }
    }


    /**
     * User type 1 cancels the whole ride with code 53, sending the chosen reason text and id. User
     * type 2 cancels its own detail entry with code 52, sending the reason text and a reason id of
     * "1".
     */
    void sendCancelReason(String reason,String id)
    {
        try
        {
            HashMap params = new HashMap<>();
            if (Constants.loggedInUser.getType() == 1)
            {
                if (carpoolvo != null)
                    params.put("id", carpoolvo.getId() + "");

                params.put("cancelByDriverReason", reason);
                params.put("cancelByDriverReasonId", id);
                params.put("cancelByDriverLocationLat", Constants.CURRENT_LATITUDE);
                params.put("cancelByDriverLocationLong", Constants.CURRENT_LONGITUDE);

                Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 53);

                mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/carpool_riding/save_cancel_by_driver", params, false, 53, this, this, getActivity());
                mVolleyHttpRequest.setTag(53);
                mRequestQueue.add(mVolleyHttpRequest);
            }
            else if (Constants.loggedInUser.getType() == 2)
            {
                // The dialog is shown before the detail search, so a failure inside the loop is
                // handled by the catch that removes it.
                Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 52);

                if (delayvolist != null && delayvolist.size() > 0)
                {
                    for (int v = 0; v < delayvolist.size(); v++)
                    {
                        CarpoolRidingDetailDTList detail = delayvolist.get(v);
                        // Matches on the id of each entry's app user. An entry with no app user
                        // throws, and the send ends in the catch.
                        if (String.valueOf(Constants.loggedInUser.getId()).matches(String.valueOf(detail.getAppUserDTO().getId())))
                        {
                            params.put("id", detail.getId() + "");
                        }
                    }
                }

                params.put("cancelRequestLocationLat", Constants.CURRENT_LATITUDE);
                params.put("cancelRequestLocationLong", Constants.CURRENT_LONGITUDE);
                params.put("cancelReason", reason);
                params.put("cancelReasonId", "1");

                mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/carpool_riding_detail/save_cancel_by_rider", params, false, 52, this, this, getActivity());
                mVolleyHttpRequest.setTag(52);
                mRequestQueue.add(mVolleyHttpRequest);
            }

        } catch (Throwable throwable)
        {
            Utility.removeCustomProgressDialog();
            throwable.printStackTrace();
        }
    }

    /**
     * With isclose true, OK dismisses the dialog, notifies the listener and removes this fragment.
     * With false it only dismisses. Every caller in this class passes true.
     */
    public void showSuccessExitBox(String message, Activity activity, boolean isclose)
    {
        try
        {
            final Dialog dialog;

            dialog = new Dialog(activity, R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.success_message_box, null, false);

            TextView tv_message = view.findViewById(R.id.lblMessage);
            Button btnOk = view.findViewById(R.id.btnOk);
            tv_message.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (isclose)
                    {
                        dialog.dismiss();
                        delayactionlistener.DelayFragmentResume();
                        removeFragment("fragment_delayrequest");
                    }
                    else
                        dialog.dismiss();
                }
            });
            // Changes the host activity's window input mode rather than the dialog's, so the
            // setting stays after the dialog closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(view);
            dialog.show();
        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    @Override
    public int getBackPriority()
    {
        // Priority the fragment-back library uses to rank this fragment against other
        // BackFragments when back is pressed.
        return 2000;
    }

    @Override
    public boolean onBackPressed()
    {
        // Removes the fragment first, then notifies the listener and resets the global marker.
        // Returning true tells the library that back was handled here.
        removeFragment("fragment_delayrequest");
        delayactionlistener.DelayFragmentResume();
        Constants.LAST_SHOWN_FRAGMENT = "fragment_mycarpool";

        return true;
    }

    /**
     * Replaces any listener set by newInstance or by the parent fallback.
     */
    public void setDelayActionListener(DelayFragment.DelayActionListener carpoolActionListener)
    {
        this.delayactionlistener = carpoolActionListener;
    }

    @SuppressWarnings("EmptyMethod")
    public interface DelayActionListener
    {

        /**
         * Called when this fragment closes, whether by cancel, back or a success dialog.
         */
        void DelayFragmentResume();
    }

    /**
     * Asks for the delay choices with code 78. delayType follows the user type, and pickupType is
     * added only when the ride's pickup type is 1 or 2. carpoolvo is dereferenced for types 1 and
     * 2, so it must be set.
     */
    void getdelayEnteries()
    {
        try
        {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 78);
            HashMap<String, String> params = new HashMap<String, String>();

            if (Constants.loggedInUser.getType() == 1)
            {
                params.put("delayType", "1");
                if ((carpoolvo.getPickupType() != null ) && carpoolvo.getPickupType() == 1)
                {
                    params.put("pickupType", "1");
                } else if ((carpoolvo.getPickupType() != null ) && carpoolvo.getPickupType() == 2)
                {
                    params.put("pickupType", "2");
                }
            }
            else if (Constants.loggedInUser.getType() == 2)
            {
                params.put("delayType", "2");
                if ((carpoolvo.getPickupType() != null ) && carpoolvo.getPickupType() == 1)
                {
                    params.put("pickupType", "1");
                } else if ((carpoolvo.getPickupType() != null ) &&  carpoolvo.getPickupType() == 2)
                {
                    params.put("pickupType", "2");
                }
            }


            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/delay_time/list_post", params, true, 78, this, this, getActivity());
            mVolleyHttpRequest.setTag(78);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Asks for cancel reasons with code 79. reasonType is "1" for user type 1 and "2" for every
     * other type, including users that are neither 1 nor 2.
     */
    void getcancelReasonEnteries()
    {
        try
        {
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, this, 79);
            HashMap<String, String> params = new HashMap<String, String>();

            if (Constants.loggedInUser.getType() == 1)
            {
                params.put("reasonType", "1");
            }
            else
            {
                params.put("reasonType", "2");
            }


            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST, "https://carpool.example/hitchman/api/cance_reasons/list_post", params, true, 79, this, this, getActivity());
            mVolleyHttpRequest.setTag(79);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }
}
