/*
 * Shows the logged-in user's package plan: a heading, a package name, three per-km rows and, for
 * type 2 users, a distance. onCreate builds the request queue, parser and Gson once for the
 * fragment's whole life. onCreateView binds the views, fills them with placeholder text for user
 * type 1 or 2, and calls getPackageInfo, which posts a request tagged 81. onTaskCompleted then
 * swaps the placeholders for values from the reply. onDestroy cancels tag 81 and stops the queue,
 * and a back press pops this entry and sets LAST_SHOWN_FRAGMENT to "fragment_profile".
 */
package com.valmefen.hitchman.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.interfaces.OnProgressCancelListener;
import com.valmefen.hitchman.models.PackagePlanVO;
import com.valmefen.hitchman.models.PackagePricingDTOList;
import com.valmefen.hitchman.parse.ParseContent;
import com.valmefen.hitchman.parse.VolleyJsonRequest;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.Utility;

import java.util.HashMap;

import net.skoumal.fragmentback.BackFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentPlanFragment extends AppBaseFragment implements BackFragment, OnProgressCancelListener, View.OnClickListener {

    /**
     * Holds the last entry parsed from a reply. It is not reset between replies, so a later reply
     * with an empty "data" array leaves the earlier value in place.
     */
    PackagePlanVO vo;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.tvHeadingPlan)
    TextView tvHeadingPlan;
    @BindView(R.id.DistanceView)
    ConstraintLayout DistanceView;
    @BindView(R.id.tvFeulShare1)
    TextView tvFeulShare1;
    @BindView(R.id.tvFeulShare1Tv)
    TextView tvFeulShare1Tv;
    @BindView(R.id.tvFeulShare2)
    TextView tvFeulShare2;
    @BindView(R.id.tvFeulShare2Tv)
    TextView tvFeulShare2Tv;
    @BindView(R.id.tvFeulShare3)
    TextView tvFeulShare3;
    @BindView(R.id.tvFeulShare3Tv)
    TextView tvFeulShare3Tv;
    /**
     * Bound to the view R.id.tvDistanceVal; it shows the rider's total trip distance.
     */
    @BindView(R.id.tvDistanceVal)
    TextView tvDistanceTv;
    @BindView(R.id.tvPackageNameTv)
    TextView tvPackageNameTv;
    View view;
    private String mParam1;
    private String mParam2;
    private ParseContent mParseContent;
    private RequestQueue mRequestQueue;
    private VolleyJsonRequest mVolleyJsonRequest;
    private Gson gson;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public PaymentPlanFragment() {
        // Required empty public constructor
    }

    public static PaymentPlanFragment newInstance(String param1, String param2) {
        PaymentPlanFragment fragment = new PaymentPlanFragment();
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
        Constants.LAST_SHOWN_FRAGMENT = "fragmentpaymentplan";
        // Built in onCreate rather than onCreateView, so one queue serves the fragment until
        // onDestroy stops it.
        mRequestQueue = Volley.newRequestQueue(activity, new HurlStack(null, Utility.createSslSocketFactory()));
        mParseContent = new ParseContent(getActivity());
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_payment_plan, container, false);
            ButterKnife.bind(this, view);
            // getType is checked for null before it is compared, so a missing type does not throw
            // during unboxing. Type 1 hides the distance row and type 2 shows it; any other type
            // keeps the layout's own text. The "Basic", "0km" and "Rs.0/km" placeholders remain
            // until a reply overwrites them.
            if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
                tvHeading.setText("Driver Plan");
                tvFeulShare1.setText(getString(R.string.fuelsharerider1));
                tvFeulShare2.setText(getString(R.string.fuelsharerider2));
                tvFeulShare3.setText(getString(R.string.fuelsharerider3));
                // The heading text is padded with a blank line above and below.
                tvHeadingPlan.setText("\n" + getString(R.string.driverplan) + "\n");
                DistanceView.setVisibility(View.GONE);

                tvPackageNameTv.setText("Basic");
                tvDistanceTv.setText("0km");
                tvFeulShare1Tv.setText("Rs.0/km");
                tvFeulShare2Tv.setText("Rs.0/km");
                tvFeulShare3Tv.setText("Rs.0/km");
            } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
                tvHeading.setText("Rider Plan");
                tvFeulShare1.setText(getString(R.string.raterider1));
                tvFeulShare2.setText(getString(R.string.raterider2));
                tvFeulShare3.setText(getString(R.string.raterider3));
                DistanceView.setVisibility(View.VISIBLE);
                tvHeadingPlan.setText("\n" + getString(R.string.riderplan) + "\n");
                tvPackageNameTv.setText("Basic");
                tvDistanceTv.setText("0km");
                tvFeulShare1Tv.setText("Rs.0/km");
                tvFeulShare2Tv.setText("Rs.0/km");
                tvFeulShare3Tv.setText("Rs.0/km");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        getPackageInfo();
        return view;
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
        // Pending tag 81 requests are cancelled before the queue stops, so no reply is delivered
        // to a destroyed fragment.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(81);
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Remove child fragment.
     *
     * @param tag tag of child fragment.
     */
    public void removeFragment(String tag) {

        try {
            FragmentManager fm = getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                // The tag is used as the back stack entry name, so the pop only takes effect if
                // this screen was added to the back stack under "fragmentpaymentplan"; it pops
                // that entry and everything above it.
                fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled, so the back library does not pass it on.
        removeFragment("fragmentpaymentplan");
        Constants.LAST_SHOWN_FRAGMENT = "fragment_profile";
        return true;
    }

    @Override
    public int getBackPriority() {
        return 2000;
    }

    @Override
    protected boolean isValidate() {
        return true;
    }

    @Override
    public void onProgressCancel() {
        Utility.removeCustomProgressDialog();

    }

    @Override
    public void onProgressCancel(int requestCode) {
        // Only closes the dialog; the tag 81 request stays queued until onDestroy.
        Utility.removeCustomProgressDialog();
    }

    @Override
    public void onTaskCompleted(String response, int flag) {
        Utility.removeCustomProgressDialog();
        // Only flag 81, the code getPackageInfo uses, is handled.
        if (flag == 81) {
            if (mParseContent.isSuccess(response)) {

                try {
                    JSONObject mainJson = new JSONObject(response);
                    JSONArray jsonArray = mainJson.getJSONArray("data");
                    // The result is not kept, but a missing or non-object "paging" key throws here
                    // and skips every view update below.
                    mainJson.getJSONObject("paging");

                    // Each element has its own try, so a bad element is skipped while the others
                    // still load. Only one row is requested, so usually one entry is parsed; if
                    // more come back, the last one that parses wins.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            vo = gson.fromJson(jsonObject.toString(), PackagePlanVO.class);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    if (vo != null) {
                        // The heading is replaced by the server's driver or rider message only
                        // when that message is present; otherwise the placeholder heading stays.
                        if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1 && vo.getDriverMessage() != null) {
                            tvHeadingPlan.setText("\n" + vo.getDriverMessage() + "\n");
                        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2 && vo.getRiderMessage() != null) {
                            tvHeadingPlan.setText("\n" + vo.getRiderMessage() + "\n");
                        }


                        if (vo.getName() != null) {
                            tvPackageNameTv.setText("" + vo.getName());
                        }

                        if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
                            // Only entries 0 to 2 map onto the three rows, and later entries are
                            // ignored. For example, with two entries rows 1 and 2 are updated and
                            // row 3 keeps "Rs.0/km".
                            if (vo.getPackagePricingDTOList() != null && vo.getPackagePricingDTOList().size() > 0) {
                                for (int i = 0; i < vo.getPackagePricingDTOList().size(); i++) {
                                    PackagePricingDTOList pdtpackageDatemodel = vo.getPackagePricingDTOList().get(i);

                                    // A null rider rate defaults to "0" and a null currency to
                                    // "Rs". The check below keeps the placeholder when the driver
                                    // earning is null. The driver row shows
                                    // getDriverEarningPerKm and the user's currency, not the
                                    // entry's currency.
                                    if (pdtpackageDatemodel.getRiderPaymentPerKm() == null) {
                                        pdtpackageDatemodel.setRiderPaymentPerKm("0");
                                    }
                                    if (pdtpackageDatemodel.getCurrency() == null) {
                                        pdtpackageDatemodel.setCurrency("Rs");
                                    }
                                    if (pdtpackageDatemodel.getDriverEarningPerKm() != null) {
                                        if (i == 0) {
                                            // The price uses the user's currency, not the entry's.
                                            // For example, currency "Rs" and earning "5" show "Rs
                                            // 5/Km", and the label shows "Fuel Share From Rider
                                            // 1" (with two spaces).
                                            tvFeulShare1Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getDriverEarningPerKm() + "/Km");
                                            tvFeulShare1.setText("Fuel Share From Rider  " + (i + 1));
                                        } else if (i == 1) {
                                            tvFeulShare2Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getDriverEarningPerKm() + "/Km");
                                            tvFeulShare2.setText("Fuel Share From Rider  " + (i + 1));
                                        } else if (i == 2) {
                                            tvFeulShare3Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getDriverEarningPerKm() + "/Km");
                                            tvFeulShare3.setText("Fuel Share From Rider  " + (i + 1));
                                        }

                                    }

                                }

                            }

                        } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
                            // The distance is shown only when both the DTO and its distance are
                            // present; for example, 12.5 shows as "12.5 Km".
                            if (vo.getRiderAppUserDto() != null && vo.getRiderAppUserDto().getTripTotalDistance() != null) {
                                tvDistanceTv.setText("" + vo.getRiderAppUserDto().getTripTotalDistance() + " Km");
                            }

                            if (vo.getPackagePricingDTOList() != null && vo.getPackagePricingDTOList().size() > 0) {
                                for (int i = 0; i < vo.getPackagePricingDTOList().size(); i++) {
                                    PackagePricingDTOList pdtpackageDatemodel = vo.getPackagePricingDTOList().get(i);

                                    // A missing rider rate becomes "0", so that row shows a zero
                                    // rate (for example "Rs 0/Km") instead of keeping the
                                    // placeholder.
                                    if (pdtpackageDatemodel.getRiderPaymentPerKm() == null) {
                                        pdtpackageDatemodel.setRiderPaymentPerKm("0");
                                    }

                                    if (pdtpackageDatemodel.getRiderPaymentPerKm() != null) {
                                        if (i == 0) {
                                            tvFeulShare1Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getRiderPaymentPerKm() + "/Km");
                                            // The label is built from the index, so row i shows
                                            // "Rate with Rider " followed by i+1.
                                            tvFeulShare1.setText("Rate with Rider " + (i + 1));
                                        } else if (i == 1) {
                                            tvFeulShare2Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getRiderPaymentPerKm() + "/Km");
                                            tvFeulShare2.setText("Rate with Rider " + (i + 1));
                                        } else if (i == 2) {
                                            tvFeulShare3Tv.setText(Constants.loggedInUser.getCurrency() + " " + pdtpackageDatemodel.getRiderPaymentPerKm() + "/Km");
                                            tvFeulShare3.setText("Rate with Rider " + (i + 1));
                                        }

                                    }

                                }
                            }

                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            } else {
                // When the server reports failure, parseErrorCode runs, then the parsed message is
                // shown as a toast.
                mParseContent.parseErrorCode(response);
                String mess = mParseContent.parseMessage(response);
                Utility.showToast(mess, activity);
            }
        }
    }

    /**
     * Asks for page 1 with one row per page. The user id is sent as driverAppUserId for type 1 or
     * riderAppUserId for type 2; any other type sends neither. The tag 81 matches the flag in
     * onTaskCompleted and the cancel in onDestroy.
     */
    private void getPackageInfo() {
        try {
            Utility.showCustomProgressDialog(activity, getString(R.string.progress_loading), true, this, 81);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pagingRowsToDisplay", "" + String.valueOf(1));
            params.put("pagingPageNumber", "" + String.valueOf(1));
            if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 1) {
                params.put("driverAppUserId", "" + Constants.loggedInUser.getId());
            } else if (Constants.loggedInUser.getType() != null && Constants.loggedInUser.getType() == 2) {
                params.put("riderAppUserId", "" + Constants.loggedInUser.getId());
            }
            mVolleyJsonRequest = VolleyJsonRequest.CreateVolleyHttpRequest(com.android.volley.Request.Method.POST, "https://api.example/hitchman/api/Package/list_post", params, false, 81, this, this, activity);
            mVolleyJsonRequest.setTag(81);
            mRequestQueue.add(mVolleyJsonRequest);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
