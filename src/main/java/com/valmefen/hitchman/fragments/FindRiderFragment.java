/*
 * Shows one candidate rider at a time to the logged-in driver, fetched page by page from a
 * rider-search endpoint. The driver can skip the rider, open the rider's home or office pin, or go
 * on to send an invite. View creation builds the request queue and Gson, then getRiders posts the
 * driver id and paging numbers tagged with service code 39. onTaskCompleted parses the reply,
 * stores the paging counters and fills the screen from the first rider in the data array. Cancel
 * advances pageno and requests the next page until it reaches the reported total, then shows an
 * exit box that navigates back. The riderdetail field is shared between rendering and the click
 * handlers, so pin and invite actions act on whichever rider it last held.
 */
package com.valmefen.hitchman.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.AsyncTaskCompleteListener;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.RidersDetailsVO;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyErrorHelper;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;
import com.valmefen.hitchman.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.tittojose.www.timerangepicker_library.TimeRangePickerDialog;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, error, response, progress-cancel, time-range and back-press listener, so
 * the callbacks registered below land in this class and branch on the view or service code they
 * receive.
 */
public class FindRiderFragment extends AppBaseFragment implements
        BackFragment, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener,
        AsyncTaskCompleteListener,
        OnProgressCancelListener,
        Response.ErrorListener, TimeRangePickerDialog.OnTimeRangeSelectedListener
{
    /**
     * Created once in onCreateView and stopped in onDestroy; getRiders adds requests tagged 39, so
     * onProgressCancel(int) can cancel them by that tag.
     */
    private RequestQueue mRequestQueue;
    private ParseContent mParseContent;
    /**
     * Holds the most recently built rider request; each getRiders call replaces it.
     */
    private VolleyJsonRequest mVolleyHttpRequest;
    /**
     * Configured in onCreateView with a date pattern and used to map each rider JSON object onto
     * RidersDetailsVO.
     */
    private Gson gson;
    /**
     * The rider currently on screen; it is null until the first successful parse, and the pin and
     * Submit clicks read it.
     */
    RidersDetailsVO riderdetail;
    ImageButton SubmitButton, CancelButton;
    TextView tvOfficeAddress, tvHomeAddress, tvStatus, tvEmail, tvSelectMorningPickup,
            tvSelectEveningPickup, tvHomePIN, tvOfficePIN, tvSelectTimerangeMorningPickup, tvSelectTimerangeEveningPickup;
    ScrollView scrollview;
    ImageView ivPersonPhoto;
    RatingBar ratingBar;
    /**
     * Rider array from the last reply, stored only when that reply reports more than one row per
     * page; Cancel indexes into it by pageno.
     */
    JSONArray allRidersDetails;
    /**
     * totalno comes from pagingTotalRecords and stays 0 until a reply carries it;
     * pagingRowToDisplay holds the page size echoed by the server.
     */
    int totalno, pagingRowToDisplay;
    private static final String ARG_PARAM1 = "longitude";
    private static final String ARG_PARAM2 = "latitude";
    /**
     * Longitude and latitude copied from the fragment arguments in onCreate.
     */
    private String mParam1, mParam2;
    /**
     * Fragment-manager tags under which the two time-range dialogs are shown.
     */
    public static final String TIMERANGE_EVENING_PICKER_TAG = "tvSelectTimerangeEveningPickup";
    public static final String TIMERANGE_MORNING_PICKER_TAG = "tvSelectTimerangeMorningPickup";
    View view;
    /**
     * Records which range text view opened the dialog, since both dialogs report back through the
     * same onTimeRangeSelected callback.
     */
    String selectedtv = "";

    /**
     * pagerow is the page size sent to the server (one rider per page). pageno is overwritten by
     * each reply and bumped by Cancel; because it is a field, a recreated view requests the
     * current page rather than page 1.
     */
    int pageno = 1, pagerow = 1;

    /**
     * Puts the coordinates in the arguments bundle so they survive the framework recreating the
     * fragment through its no-argument constructor.
     */
    public static FindRiderFragment newInstance(String longitude, String latitude)
    {
        FindRiderFragment fragment = new FindRiderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, longitude);
        args.putString(ARG_PARAM2, latitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is constructed directly instead of through
        // newInstance, which leaves both params null.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Any failure while binding views or starting the request is printed and swallowed, so the
        // method can return a partly wired view, or null if inflation failed.
        try
        {
            view = inflater.inflate(R.layout.fragment_find_rider, container, false);
            ivPersonPhoto = view.findViewById(R.id.ivPersonPhoto);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvEmail = view.findViewById(R.id.tvEmail);
            tvHomeAddress = view.findViewById(R.id.tvHomeAddress);
            tvHomePIN = view.findViewById(R.id.tvHomePIN);
            // The PIN and pickup text views act as buttons; onClick compares the clicked view by
            // identity against these fields.
            tvHomePIN.setOnClickListener(this);
            tvOfficePIN = view.findViewById(R.id.tvOfficePIN);
            tvOfficePIN.setOnClickListener(this);
            tvOfficeAddress = view.findViewById(R.id.tvOfficeAddress);

            tvSelectMorningPickup = view.findViewById(R.id.tvSelectMorningPickup);
            tvSelectMorningPickup.setOnClickListener(this);
            tvSelectTimerangeMorningPickup = view.findViewById(R.id.tvSelectTimerangeMorningPickup);
            tvSelectTimerangeMorningPickup.setOnClickListener(this);

            tvSelectEveningPickup = view.findViewById(R.id.tvSelectEveningPickup);
            tvSelectEveningPickup.setOnClickListener(this);
            tvSelectTimerangeEveningPickup = view.findViewById(R.id.tvSelectTimerangeEveningPickup);
            tvSelectTimerangeEveningPickup.setOnClickListener(this);
            ratingBar = view.findViewById(R.id.ratingBar);
            scrollview = view.findViewById(R.id.scrollview);

            Constants.LAST_SHOWN_FRAGMENT = "fragment_find_rider";

            // The first view creation builds the queue over a connection stack using the socket
            // factory from Utility; later view creations reuse it.
            if (mRequestQueue == null)
            {
                mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
            }
            // Used by onTaskCompleted to read the success flag, error code and message out of each
            // JSON reply.
            mParseContent = new ParseContent(getActivity());

            SubmitButton = view.findViewById(R.id.SubmitButton);
            SubmitButton.setOnClickListener(this);
            CancelButton = view.findViewById(R.id.CancelButton);
            CancelButton.setOnClickListener(this);

            GsonBuilder builder = new GsonBuilder();
            // Any Date fields in RidersDetailsVO are parsed with this month/day/two-digit-year,
            // 12-hour pattern.
            builder.setDateFormat("M/d/yy hh:mm a");
            gson = builder.create();
            // Fetches the current page as soon as the view exists; the progress dialog it opens is
            // removed by the response, error or cancel callbacks.
            getRiders(pagerow, pageno);

            activity.showBackButton(true);
            activity.showLogo(false);

            Constants.LAST_SHOWN_FRAGMENT = "fragment_find_rider";

        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View v)
    {
        // Each branch is a separate if keyed on view identity; since the fields are distinct
        // views, only the branch for the clicked view runs.
        if (v == tvSelectMorningPickup)
        {
            getTime(getActivity(), tvSelectMorningPickup);
        }

        if (v == tvSelectTimerangeMorningPickup)
        {
            // Set before showing the dialog so onTimeRangeSelected knows which text view to fill.
            selectedtv = "MorningPickup";
            TimeRangePickerDialog timeRangePickerDialog = TimeRangePickerDialog.newInstance(this, false);
            timeRangePickerDialog.show(getActivity()
                            .getSupportFragmentManager(),
                    TIMERANGE_MORNING_PICKER_TAG);
        }



        if (v == tvSelectEveningPickup)
        {
            getTime(getActivity(), tvSelectEveningPickup);
        }


        if (v == tvSelectTimerangeEveningPickup)
        {
            selectedtv = "EveningPickup";
            TimeRangePickerDialog timeRangePickerDialog = TimeRangePickerDialog.newInstance(this, false);
            timeRangePickerDialog.show(getActivity()
                            .getSupportFragmentManager(),
                    TIMERANGE_EVENING_PICKER_TAG);
        }

        // Both checks guard against a tap before any rider has loaded or on a rider without home
        // info; the coordinates are turned into strings by concatenation.
        if (v == tvHomePIN && riderdetail != null && riderdetail.getAppUserHomeInfoDTO() != null)
        {
            gotoPinHomeFragment("" + riderdetail.getAppUserHomeInfoDTO().getLatitude(), "" + riderdetail.getAppUserHomeInfoDTO().getLongitude());
        }

        if (v == tvOfficePIN && riderdetail != null && riderdetail.getAppUserOfficeInfoDTO() != null)
        {
            gotoPinOfficeFragment("" + riderdetail.getAppUserOfficeInfoDTO().getLatitude(), "" + riderdetail.getAppUserOfficeInfoDTO().getLongitude());
        }

        // Sends the displayed rider to the invite screen; a tap before the first reply does
        // nothing.
        if (v == SubmitButton)
        {
            if (riderdetail != null)
            {
                gotoSendInviteFragment(riderdetail);
            }
        }
        if (v == CancelButton)
        {
            // Skipping is refused once the page number reaches the total. With totalno 3, taps
            // move pageno from 1 to 2 to 3, and the next tap shows the exit box. Before any reply
            // has set totalno it is 0, so the first tap also exits.
            if (pageno >= totalno)
            {
                showSuccessExitBox("No more rider(s) available. Try again later", getActivity(), true);
            } else
            {
                // Advanced before the lookup because pages are 1-based while the cached array is
                // 0-based, so page 2 reads index 1.
                pageno++;

                try
                {
                    // When the array was not stored or lacks that index, the lookup throws, the
                    // catch swallows it, and riderdetail keeps the previous rider until the reply
                    // arrives.
                    JSONObject jo = (JSONObject) allRidersDetails.get(pageno - 1);
                    riderdetail = gson.fromJson(jo.toString(), RidersDetailsVO.class);
                } catch (Throwable e)
                {
                    e.printStackTrace();
                }

                // The new page is requested whatever the cache held, and its reply re-renders the
                // screen from that page's first rider, replacing what the lines below show.
                getRiders(pagerow, pageno);

                // Renders whatever riderdetail now holds straight away, using the same steps as
                // the case 39 reply handler.
                if (riderdetail != null)
                {
                    if (riderdetail.getId() != null)
                    {
                        getPhoto("" + riderdetail.getId(), ivPersonPhoto, 55, "");
                    }
                    if (riderdetail.getNicVerifyStatus() != null)
                    {
                        verifiedSettings(riderdetail);
                    }
                    if (riderdetail.getAppUserHomeInfoDTO() != null)
                    {
                        // A location text of literally "null" is treated like a missing value; in
                        // either case the previous address stays on screen.
                        if (riderdetail.getAppUserHomeInfoDTO().getLocationName() != null && !riderdetail.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null"))
                        {
                            tvHomeAddress.setText(riderdetail.getAppUserHomeInfoDTO().getLocationName());
                        }
                    }
                    if (riderdetail.getAppUserOfficeInfoDTO() != null)
                    {
                        if (riderdetail.getAppUserOfficeInfoDTO().getLocationName() != null && !riderdetail.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null"))
                        {
                            tvOfficeAddress.setText(riderdetail.getAppUserOfficeInfoDTO().getLocationName());
                        }
                    }

                    if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                    {
                        if (riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null && !riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr().equalsIgnoreCase("null"))
                        {
                            try
                            {
                                // Shows the server's HH:mm:ss time on a 12-hour clock;
                                // convertTo12Hours hands back its input unchanged when parsing
                                // fails, so an unparsable value is shown as received.
                                tvSelectMorningPickup.setText(convertTo12Hours(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
                            } catch (Exception e)
                            {
                                tvSelectMorningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr());
                            }
                        }
                    }

                    if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                    {
                        if (riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() != null && !riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr().equalsIgnoreCase("null"))
                        {
                            try
                            {
                                tvSelectEveningPickup.setText(convertTo12Hours(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr()));
                            } catch (Exception e)
                            {
                                tvSelectEveningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr());
                            }
                        }
                    }

                    if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                    {
                        if (riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null)
                        {
                            // The range text joins the raw server strings without conversion, so a
                            // morning range reads like 07:30:00 to 08:15:00.
                            tvSelectTimerangeMorningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() + " to "
                                    + riderdetail.getAppUserCommuteTimingsDTO().getleaveHomeClockStr());
                        }
                    }

                    if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                    {
                        if (riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() != null)
                        {
                            tvSelectTimerangeEveningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() + " to "
                                    + riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeLateClockStr());
                        }
                    }
                }
            }

        }
    }

    /**
     * Posts the driver id with the page size and 1-based page number as request parameters.
     * Service code 39 routes the reply to the matching onTaskCompleted case, and the same value is
     * the tag used to cancel the request.
     */
    void getRiders(int pagerow, int pageno)
    {
        try
        {
            // The dialog is given this fragment as its cancel listener along with code 39, which
            // matches the request tag that onProgressCancel(int) cancels.
            Utility.showCustomProgressDialog(getActivity(), getString(R.string.progress_loading), true, FindRiderFragment.this, 39);
            HashMap<String, String> urlParams = new HashMap<>();
            // Needs a logged-in user; if reading its id throws, the catch drops the request.
            urlParams.put("driverAppUserId", "" + Constants.loggedInUser.getId());
            urlParams.put("pagingRowsToDisplay", "" + pagerow);
            urlParams.put("pagingPageNumber", "" +pageno);
            mVolleyHttpRequest = VolleyJsonRequest.CreateVolleyHttpRequest(Request.Method.POST,
                    "https://rideshare-api.example/hitchman/api/riders/find_rider_app_users_list_post",
                    urlParams, false, 39, FindRiderFragment.this, this, getActivity());
            mVolleyHttpRequest.setTag(39);
            mRequestQueue.add(mVolleyHttpRequest);

        } catch (Throwable e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the loading dialog before reporting, then logs and toasts a readable message; if
     * building that message throws, a toast with the exception text is shown instead.
     */
    @Override
    public void onErrorResponse(VolleyError error)
    {
        Utility.removeCustomProgressDialog();
        try
        {
            //Log the error
            AppLog.Log("", VolleyErrorHelper.getMessage(error, getActivity()));
            Utility.showToast(VolleyErrorHelper.getMessage(error, getActivity()), getActivity());
        } catch (Exception ex)
        {
            Utility.showToast("Error! " + ex.getMessage(), getActivity());
        }

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode)
    {
        // The progress dialog is closed for every reply before the code branches on the service
        // code.
        Utility.removeCustomProgressDialog();
        switch (serviceCode)
        {
            case 39:
                // Only a reply flagged successful is parsed; any other reply shows its server
                // message in a box whose OK button also navigates back.
                if (mParseContent.isSuccess(response))
                {
                    try
                    {
                        JSONObject ridersdetails = new JSONObject(response);
                        JSONArray data = ridersdetails.getJSONArray("data");
                        JSONObject paging = ridersdetails.getJSONObject("paging");
                        // The page number is taken from the reply rather than the request, so the
                        // server's page number replaces the local one.
                        pageno = paging.getInt("pagingPageNumber");

                        pagingRowToDisplay = paging.getInt("pagingRowsToDisplay");
                        Log.e("Count pageno", "" + pageno);

                        // pagingTotalRecords is optional; when it is missing, totalno keeps its
                        // last value, which is 0 before any reply has carried it.
                        if (paging.has("pagingTotalRecords"))
                        {
                            totalno = paging.getInt("pagingTotalRecords");
                        }
                        // With one row per page there is nothing to browse locally, so the array
                        // is cached only for larger pages.
                        if (pagingRowToDisplay > 1)
                        {
                            allRidersDetails = data;
                        }

                        try
                        {
                            // Only the first rider of the page is shown; an empty data array
                            // throws here, and riderdetail keeps the previous rider.
                            JSONObject jo = (JSONObject) data.get(0);
                            riderdetail = gson.fromJson(jo.toString(), RidersDetailsVO.class);
                        } catch (Throwable e)
                        {
                            e.printStackTrace();
                        }

                        // Clears the current photo so the previous rider's image does not linger,
                        // even when the new rider has no id to load a photo for.
                        Glide.with(getActivity()).clear(ivPersonPhoto);

                        if (riderdetail != null)
                        {
                            if (riderdetail.getId() != null)
                            {
                                getPhoto("" + riderdetail.getId(), ivPersonPhoto, 55, "");
                            }
                            if (riderdetail.getNicVerifyStatus() != null)
                            {
                                verifiedSettings(riderdetail);
                            }
                            if (riderdetail.getAppUserHomeInfoDTO() != null)
                            {
                                if (riderdetail.getAppUserHomeInfoDTO().getLocationName() != null && !riderdetail.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null"))
                                {
                                    tvHomeAddress.setText(riderdetail.getAppUserHomeInfoDTO().getLocationName());
                                }
                            }
                            if (riderdetail.getAppUserOfficeInfoDTO() != null)
                            {
                                if (riderdetail.getAppUserOfficeInfoDTO().getLocationName() != null && !riderdetail.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null"))
                                {
                                    tvOfficeAddress.setText(riderdetail.getAppUserOfficeInfoDTO().getLocationName());
                                }
                            }

                            if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                            {
                                if (riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null && !riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr().equalsIgnoreCase("null"))
                                {
                                    try
                                    {
                                        tvSelectMorningPickup.setText(convertTo12Hours(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
                                    } catch (Exception e)
                                    {
                                        tvSelectMorningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr());
                                    }
                                }
                            }

                            if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                            {
                                if (riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() != null && !riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr().equalsIgnoreCase("null"))
                                {
                                    try
                                    {
                                        tvSelectEveningPickup.setText(convertTo12Hours(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr()));
                                    } catch (Exception e)
                                    {
                                        tvSelectEveningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr());
                                    }
                                }
                            }

                            if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                            {
                                if (riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null)
                                {
                                    tvSelectTimerangeMorningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() + " to "
                                            + riderdetail.getAppUserCommuteTimingsDTO().getleaveHomeClockStr());
                                }
                            }

                            if (riderdetail.getAppUserCommuteTimingsDTO() != null)
                            {
                                if (riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() != null)
                                {
                                    tvSelectTimerangeEveningPickup.setText(riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeEarlyClockStr() + " to "
                                            + riderdetail.getAppUserCommuteTimingsDTO().getLeaveOfficeLateClockStr());
                                }
                            }

                            // Marks that at least one rider has been rendered from a reply.
                            if (isFirstTime)
                            {
                                isFirstTime = false;
                            }

                        }

                    } catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    mParseContent.parseErrorCode(response);
                    showSuccessExitBox(mParseContent.parseMessage(response), getActivity(), true);
                }
                break;

            // Code 55 replies only surface failures, shown as an OK dialog with the server's
            // message; a successful reply changes nothing here.
            case 55:
                try
                {
                    if (!mParseContent.isSuccess(response))
                    {
                        mParseContent.parseErrorCode(response);
                        String msg = mParseContent.parseMessage(response);
                        Utility.showOkDialog(getActivity(), getString(R.string.app_name), msg);
                    }
                } catch (Throwable e)
                {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Colours the NIC status badge by verification code: 1 is green; 2, 4, 5 and 6 are yellow with
     * black text; 3 and 7 are red. Any other code leaves the text as it was and sets a background
     * that has only rounded corners.
     */
    void verifiedSettings(RidersDetailsVO riderdetail)
    {
        GradientDrawable gd = new GradientDrawable();
        GradientDrawable gd1 = new GradientDrawable();
        gd.setCornerRadius(10);
        gd1.setCornerRadius(10);

        // The check for 1 is a separate if, but 1 matches none of the later branches, so at most
        // one colour is applied.
        if (riderdetail != null && riderdetail.getNicVerifyStatus() != null && riderdetail.getNicVerifyStatus().equalsIgnoreCase("1"))
        {
            tvStatus.setText("   NIC: " + riderdetail.getNicVerifyStatusStr() + "   ");
            gd.setColor(Color.parseColor("#4AA35A"));
        }

        if (riderdetail != null && riderdetail.getNicVerifyStatus() != null && riderdetail.getNicVerifyStatus().equalsIgnoreCase("5"))
        {
            tvStatus.setText("   NIC: " + riderdetail.getNicVerifyStatusStr() + "   ");
            // Only the yellow states set a text colour; the other states leave whatever colour the
            // view already has.
            tvStatus.setTextColor(Color.parseColor("#000000"));
            gd.setColor(Color.parseColor("#FDD943"));
        } else if (riderdetail != null && riderdetail.getNicVerifyStatus() != null && (riderdetail.getNicVerifyStatus().equalsIgnoreCase("2") || riderdetail.getNicVerifyStatus().equalsIgnoreCase("4") || riderdetail.getNicVerifyStatus().equalsIgnoreCase("6")))
        {
            tvStatus.setText("   NIC: " + riderdetail.getNicVerifyStatusStr() + "   ");
            tvStatus.setTextColor(Color.parseColor("#000000"));
            gd.setColor(Color.parseColor("#FDD943"));
        } else if (riderdetail != null && riderdetail.getNicVerifyStatus() != null && (riderdetail.getNicVerifyStatus().equalsIgnoreCase("3") || riderdetail.getNicVerifyStatus().equalsIgnoreCase("7")))
        {
            tvStatus.setText("   NIC: " + riderdetail.getNicVerifyStatusStr() + "   ");
            gd.setColor(Color.parseColor("#FF0000"));
        }
        tvStatus.setBackground(gd);
    }

    /**
     * Builds a GlideImageDownloader for the target view and starts it with the photo id as a
     * string; recordid and url are passed through unchanged, and failures are printed and ignored.
     */
    void getPhoto(String photoid, ImageView iv, int recordid, String url)
    {
        try
        {
            GlideImageDownloader getphoto = new GlideImageDownloader(iv, getActivity(), recordid, url);
            getphoto.execute("" + photoid);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgressCancel()
    {
        Utility.removeCustomProgressDialog();
    }

    /**
     * Requests added by getRiders carry tag 39, so cancelling with that code drops an in-flight
     * rider fetch, and Volley then delivers no callback for it.
     */
    @Override
    public void onProgressCancel(int serviceRequestCode)
    {
        Utility.removeCustomProgressDialog();
        mRequestQueue.cancelAll(serviceRequestCode);
    }

    /**
     * Always reports false.
     */
    @Override
    protected boolean isValidate()
    {
        return false;
    }

    @Override
    public void onDestroy()
    {
        // Stopping the queue halts its dispatchers, so no further queued requests are sent once
        // the fragment is destroyed.
        if (mRequestQueue != null)
        {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Opens a time picker preset to the current time, in 12-hour display mode, and writes the
     * chosen time into tv.
     */
    private void getTime(Context context, final TextView tv)
    {
        // Get Current Time
        final String[] am_pm = {""};
        try
        {
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                    new TimePickerDialog.OnTimeSetListener()
                    {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute)
                        {
                            // The suffix is chosen from the 24-hour value, but the hour is still
                            // printed in 24-hour form: 2:05 pm becomes 14:05PM and 9:30 am becomes
                            // 09:30AM.
                            if (hourOfDay >= 12)
                            {
                                am_pm[0] = "PM";
                            } else
                            {
                                am_pm[0] = "AM";
                            }

                            tv.setText(String.format("%02d:%02d", hourOfDay, minute)  + am_pm[0]);
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns false, so a navigation item selection is not handled here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        return false;
    }

    /**
     * Delegates to the activity and returns true, reporting the back press as handled.
     */
    @Override
    public boolean onBackPressed()
    {
        activity.onBackPressed();
        return true;
    }

    /**
     * Priority handed to the back-handling library when it chooses which fragment receives the
     * back press.
     */
    @Override
    public int getBackPriority()
    {
        return 1000;
    }

    /**
     * Zero-pads each part and writes the range into the view chosen by selectedtv, so 7:05 to 9:30
     * becomes "07 : 05 to 09 : 30". If selectedtv matches neither label, nothing changes.
     */
    @Override
    public void onTimeRangeSelected(int startHour, int startMin, int endHour, int endMin)
    {
        String startSHr, startSMn, endSHr, endSMm;

        startSHr = String.valueOf(startHour);
        startSMn = String.valueOf(startMin);
        endSHr = String.valueOf(endHour);
        endSMm = String.valueOf(endMin);

        if (startHour < 10)
        {
            startSHr = "0" + startHour;
        }

        if (startMin < 10)
        {
            startSMn = "0" + startMin;
        }

        if (endHour < 10)
        {
            endSHr = "0" + endHour;
        }

        if (endMin < 10)
        {
            endSMm = "0" + endMin;
        }



        if (selectedtv.equalsIgnoreCase("MorningPickup"))
        {
            tvSelectTimerangeMorningPickup.setText("" + startSHr + " : " + startSMn
                    + " to " + endSHr + " : " + endSMm);
        }

        if (selectedtv.equalsIgnoreCase("EveningPickup"))
        {
            tvSelectTimerangeEveningPickup.setText("" + startSHr + " : " + startSMn
                    + " to " + endSHr + " : " + endSMm);
        }
    }

    /**
     * Both pin handlers open the same map screen under the same tag; they differ only in which
     * coordinates the caller passes.
     */
    public void gotoPinHomeFragment(String lat, String lang)
    {
        loadFragment(SeeLocationFragment.newInstance("findrider", "" + lat, "" + lang),
                "fragment_map_location", true, true, false);
    }

    public void gotoPinOfficeFragment(String lat, String lang)
    {
        loadFragment(SeeLocationFragment.newInstance("findrider", "" + lat, "" + lang),
                "fragment_map_location", true, true, false);
    }

    /**
     * Hands the whole rider object to the invite screen, shown in this fragment's child container.
     */
    public void gotoSendInviteFragment(RidersDetailsVO riderdetail)
    {
        loadFragment(SendRiderInviteFragment.newInstance("", "",riderdetail),
                "fragment_rider_sendinvite", true, true, false);
    }


    /**
     * Replaces the child container's content. With clearBackStack set, the whole child back stack
     * is popped first, and the new screen is pushed under tag when addToBackStack is set.
     */
    private void loadFragment(Fragment fragment, String tag, boolean clearBackStack,
                              boolean addToBackStack, boolean noAnim)
    {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (clearBackStack)
        {
            try
            {
                // Popping throws IllegalStateException once the fragment's state has been saved;
                // that exception is ignored here.
                fragmentManager.popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException ignored)
            {
            }
        }

        if (!noAnim)
        {
            // The order is enter, exit, pop-enter, pop-exit, so going back reverses the slide
            // direction.
            transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right);
        }

        if (addToBackStack)
        {
            transaction.addToBackStack(tag);
        }

        // Uses the child fragment manager, so R.id.FragmentContainer is looked up within this
        // fragment's own view.
        transaction.replace(R.id.FragmentContainer, fragment, tag);
        transaction.commit();
    }

    /**
     * Shows a titleless message dialog. When isback is true, OK also triggers the activity's back
     * handling, which is how the end-of-list and error paths leave this screen.
     */
    public void showSuccessExitBox(String message, Activity context, final boolean isback)
    {
        try
        {
            final Dialog dialog = new Dialog(context,
                    R.style.Theme_Holo_Dialog_Alert);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View promptView = layoutInflater.inflate(R.layout.success_message_box,
                    null, false);
            TextView msgTv = promptView.findViewById(R.id.lblMessage);
            Button btnOk = promptView.findViewById(R.id.btnOk);

            msgTv.setText(message);
            btnOk.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {

                    if (isback)
                    {
                        dialog.dismiss();
                        activity.onBackPressed();
                    } else
                    {
                        dialog.dismiss();
                    }
                }
            });
            // Show the keyboard and resize the window for it
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(promptView);
            dialog.show();
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Reformats a 24-hour HH:mm:ss string as hh:mm with an AM/PM marker in the default locale, so
     * 17:30:00 becomes 05:30 PM. On any parse failure, including a null input, the input is
     * returned as it was.
     */
    static String convertTo12Hours(String time)
    {
        try
        {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            Date dt1 = sdf1.parse(time);
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a");

            time = sdf2.format(dt1);

        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Starts true and is cleared once the first rider has been rendered from a reply.
     */
    Boolean isFirstTime = true;
}
