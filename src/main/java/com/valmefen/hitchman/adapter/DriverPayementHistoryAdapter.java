/*
 * Feeds a RecyclerView with driver payment history rows, one trip per row, and can show a progress
 * footer at the end while more rows load. The adapter works directly on the list it is given: add,
 * addAll, remove and clear mutate that list and notify the matching insert or removal. addLoading
 * appends an empty placeholder and raises isLoaderVisible, which makes getItemViewType report the
 * last position as the footer type; removeLoading drops that last entry again. Binding is left to
 * each holder's onBind, and taps on a row's rider amounts go to one static listener that
 * setActionListener must install beforehand.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.models.HistoryAPIModel;
import com.valmefen.hitchman.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DriverPayementHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These are the two view-type codes that getItemViewType returns and onCreateViewHolder
     * switches on, so they must stay distinct.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * When true, the last list position is drawn as the loading footer, whatever item sits there.
     */
    private boolean isLoaderVisible = false;
    /**
     * This is the same list object the constructor receives, so changes made here are visible to
     * the caller and the other way round. While loading, its last element is the placeholder from
     * addLoading.
     */
    private List<HistoryAPIModel> mPostItems;
    /**
     * Static, so one listener is shared by every adapter instance, and the latest
     * setActionListener call replaces it for all of them. Rows read it only when a rider amount is
     * tapped.
     */
    static DriverActionListener actionlistener;

    /**
     * The context argument is not kept; rows inflate with the parent's context instead.
     */
    public DriverPayementHistoryAdapter(Context context, List<HistoryAPIModel> postItems) {
        mPostItems = postItems;
    }

    /**
     * Inflates item_loading for the footer type and driver_payment_summary_row for normal rows,
     * neither attached to the parent. Any other type yields null, but getItemViewType never
     * produces another type.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new DriverPayementHistoryAdapter.FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            case VIEW_TYPE_NORMAL:
                return new DriverPayementHistoryAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_payment_summary_row, parent, false));

            default:
                return null;

        }

    }

    /**
     * Binding is left to the holder, which reads its own item from mPostItems by position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    /**
     * Example: with the loader on and five entries (four trips plus the placeholder), position 4
     * is the footer and positions 0 to 3 are trips. With the loader off, every position is a trip
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible) {
            return position == mPostItems.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * A null list counts as empty, so the view shows nothing.
     */
    @Override
    public int getItemCount() {
        return mPostItems == null ? 0 : mPostItems.size();
    }

    /**
     * Appends the item and announces the insert at the new last index. For example, a list of two
     * becomes three and position 2 is reported.
     */
    public void add(HistoryAPIModel response) {
        mPostItems.add(response);
        notifyItemInserted(mPostItems.size() - 1);
    }

    /**
     * Each element goes through add, so the view gets one insertion notice per item rather than a
     * single range notice.
     */
    public void addAll(List<HistoryAPIModel> postItems) {
        for (HistoryAPIModel response : postItems) {
            add(response);
        }
    }

    /**
     * Finds the item by indexOf, which uses the model's equals and matches the first equal entry.
     * An item not in the list is ignored and no notice is sent.
     */
    private void remove(HistoryAPIModel postItems) {
        int position = mPostItems.indexOf(postItems);
        if (position > -1) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The flag is raised before the blank model is added. By the time the insert is announced, the
     * new last position already reports the footer type.
     */
    public void addLoading() {
        isLoaderVisible = true;
        add(new HistoryAPIModel());
    }

    /**
     * Lowers the flag and removes whatever entry is last, relying on it being the placeholder from
     * addLoading. The list must hold at least one entry, since getItem(-1) would throw from
     * List.get.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mPostItems.size() - 1;
        HistoryAPIModel item = getItem(position);
        // Only a null element at the end skips the removal; the blank placeholder is itself a
        // non-null object.
        if (item != null) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the list from the front one entry at a time, and each entry is reported as a removal
     * at position 0. isLoaderVisible is left as it was.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Package-private lookup with no bounds check; an index outside the list throws from List.get.
     */
    HistoryAPIModel getItem(int position) {
        return mPostItems.get(position);
    }


    /**
     * Holder for one trip row. It shows a trip-type label with the date, the carpool id, up to
     * three riders' emails and amounts, and the trip's total, driver share and hitchman share.
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Date
         */
        @BindView(R.id.tvDate)
        TextView tvDate;
        /**
         * Carpool Id
         */
        @BindView(R.id.tvCarpoolIdVal)
        TextView tvCarpoolIdVal;
        /**
         * Rider 1 Payment Amount Description
         */
        @BindView(R.id.tvRider1Payment)
        TextView tvRider1Payment;
        /**
         * Rider 1 Payment Amount Description
         */
        @BindView(R.id.tvRider1PaymentVal)
        TextView tvRider1PaymentVal;

        /**
         * Rider 2 Payment Amount Description
         */
        @BindView(R.id.tvRider2Payment)
        TextView tvRider2Payment;
        /**
         * Rider 2 Payment Amount Description
         */
        @BindView(R.id.tvRider2PaymentVal)
        TextView tvRider2PaymentVal;

        /**
         * Rider 3 Payment Amount Description
         */
        @BindView(R.id.tvRider3Payment)
        TextView tvRider3Payment;
        /**
         * Rider 3 Payment Amount Description
         */
        @BindView(R.id.tvRider3PaymentVal)
        TextView tvRider3PaymentVal;
        /**
         * Total Payment for this trip
         */
        @BindView(R.id.tvTotalPaymentVal)
        TextView tvTotalPaymentVal;
        /**
         * Your Share for this trip
         */
        @BindView(R.id.tvYourSharetVal)
        TextView tvYourSharetVal;
        /**
         * HitchMan Share for this trip
         */
        @BindView(R.id.tvHitchManShareVal)
        TextView tvHitchManShareVal;
        /**
         * Total Payment for this trip
         */
        @BindView(R.id.TotalPaymentview)
        ConstraintLayout TotalPaymentview;
        /**
         * your Share for this trip
         */
        @BindView(R.id.yourshareView)
        ConstraintLayout yourshareView;
        /**
         * HitchanShare for this trip
         */
        @BindView(R.id.hitchmanshareView)
        ConstraintLayout hitchmanshareView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the trip at this position. Everything runs inside one try block, so a
         * failure partway through, such as a null pickup type or a missing Constants.loggedInUser,
         * is printed and the views keep whatever they already showed.
         */
        @Override
        public void onBind(int position) {
            super.onBind(position);


            final HistoryAPIModel response = mPostItems.get(position);
            try {
                // A null total is replaced on the model itself. The total line later prints the
                // currency followed by 0.0 instead of null, and the item keeps 0.0 afterwards.
                if (response.getTotalRidersPaymentPerTrip() == null) {
                    response.setTotalRidersPaymentPerTrip(0.0);
                }

                // The pickup type is compared through toString, so either a number or a string
                // works. A value of 1 gives "Morning " before the date and 2 gives "Evening ";
                // anything else leaves only a leading space before the date.
                if (response.getCreatedDateStr() != null) {
                    String tripType = "";
                    if (response.getPickupType().toString().equalsIgnoreCase("1")) {
                        tripType = "Morning";
                    } else if (response.getPickupType().toString().equalsIgnoreCase("2")) {
                        tripType = "Evening";
                    }

                    tvDate.setText(tripType + " " + response.getCreatedDateStr());
                }
                // Concatenating with an empty string turns the id, whatever its type, into text
                // for setText.
                if (response.getCarpoolId() != null) {
                    tvCarpoolIdVal.setText("" + response.getCarpoolId());
                }
                // Rider amounts, totals and click listeners are all set only inside this block, so
                // a trip without a rider list gets none of them.
                if (response.getCarpoolRidingDetailDTList() != null) {
                    List<CarpoolRidingDetailDTList> carpoolRidingDetailDTList = response.getCarpoolRidingDetailDTList();
                    // Slots with no rider show a zero amount: one rider zeroes slots 2 and 3, and
                    // two riders zero slot 3. An empty list, or one with three or more riders,
                    // changes no slot here.
                    if (carpoolRidingDetailDTList.size() == 1) {
                        tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + "0.0");
                        tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + "0.0");
                    } else if (carpoolRidingDetailDTList.size() == 2) {
                        tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + "0.0");
                    }

                    // The list index picks the slot: 0, 1 and 2 go to riders 1, 2 and 3. Any later
                    // entries update nothing but the totals.
                    for (int i = 0; i < carpoolRidingDetailDTList.size(); i++) {
                        CarpoolRidingDetailDTList carpoolRidingDetailDTList1 = carpoolRidingDetailDTList.get(i);
                        if (i == 0) {
                            // Rider 1's amount text depends on the billing status, compared as a
                            // string. Status 1 shows the plain amount; 2, 3 and 6 append " N/P"
                            // with background #FF1100; 4 and 5 append " N/A" with background
                            // #02ad58. A null amount or any other status leaves the view as it
                            // was.
                            if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO() != null && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus() != null) {
                                if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("1") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("2") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider1PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("3") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider1PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("4") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider1PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("5") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider1PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("6") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider1PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider1PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                }
                                // For riders 1 and 2, the email label is set only when a billing
                                // record with a status exists.
                                if (carpoolRidingDetailDTList1.getAppUserDTO() != null) {
                                    tvRider1Payment.setText(carpoolRidingDetailDTList1.getAppUserDTO().getEmail());
                                }

                                // Only rider 1's status is logged; it is non-null here because of
                                // the check above.
                                Log.e("STATUS ", carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus());
                            }
                        } else if (i == 1) {
                            // Same status mapping as rider 1, written to the rider 2 views.
                            if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO() != null && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus() != null) {
                                if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("1") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("2") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider2PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("3") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider2PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("4") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider2PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("5") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider2PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("6") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider2PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider2PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                }

                                if (carpoolRidingDetailDTList1.getAppUserDTO() != null) {
                                    tvRider2Payment.setText(carpoolRidingDetailDTList1.getAppUserDTO().getEmail());
                                }
                            }
                        } else if (i == 2) {
                            // Same status mapping as rider 1, written to the rider 3 views.
                            if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO() != null && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus() != null) {
                                if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("1") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("2") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider3PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("3") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider3PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                } else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("4") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider3PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("5") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/A");
                                    tvRider3PaymentVal.setBackgroundColor(Color.parseColor("#02ad58"));
                                }
                                else if (carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("6") && carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                                    tvRider3PaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + carpoolRidingDetailDTList1.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() + " N/P");
                                    tvRider3PaymentVal.setBackgroundColor(Color.parseColor("#FF1100"));
                                }
                            }
                            // Unlike the first two slots, rider 3's email is set even when the
                            // billing record or its status is missing.
                            if (carpoolRidingDetailDTList1.getAppUserDTO() != null) {
                                tvRider3Payment.setText(carpoolRidingDetailDTList1.getAppUserDTO().getEmail());
                            }

                        }
                        //Total Payment for this trip

                        tvTotalPaymentVal.setText(Constants.loggedInUser.getCurrency() + " " + response.getTotalRidersPaymentPerTrip());
                        // These share lines and the total line above sit inside the loop. They are
                        // rewritten with the same values once per rider, and never written for an
                        // empty rider list. A null share leaves its view as it was.
                        if (response.getTotalHitchamSharesPerTrip() != null) {
                            tvHitchManShareVal.setText(Constants.loggedInUser.getCurrency() + " " + response.getTotalHitchamSharesPerTrip());
                        }
                        if (response.getTotalDriverEarningsPerTrip() != null) {
                            tvYourSharetVal.setText(Constants.loggedInUser.getCurrency() + " " + response.getTotalDriverEarningsPerTrip());
                        }

                    }
                    // Each tap reports the whole trip model, not the rider in that slot. The
                    // listener is set again on every bind, so it always points at the current
                    // row's trip. actionlistener must be installed before any tap.
                    tvRider1PaymentVal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionlistener.driverpaymentcliked(response);

                        }
                    });
                    tvRider2PaymentVal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionlistener.driverpaymentcliked(response);

                        }
                    });
                    tvRider3PaymentVal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            actionlistener.driverpaymentcliked(response);

                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * This holder keeps nothing of its own to reset.
         */
        @Override
        protected void clear() {

        }
    }


    /**
     * Footer row used for the loading placeholder; it only binds the progress bar and shows
     * nothing from the item.
     */
    public class FooterHolder extends BaseViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void clear() {
        }
    }

    /**
     * Parses 12-hour text such as "07:30 PM" with English AM/PM markers and returns "19:30". Text
     * that fails to parse comes back unchanged. Parsing stops at the end of the recognised
     * pattern, so trailing characters are ignored.
     */
    String convertto24Hours(String time) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            final Date dateObj = sdf.parse(time);
            // The output formatter uses the default locale, unlike the parser.
            time = new SimpleDateFormat("HH:mm").format(dateObj);

        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Parses "HH:mm:ss" and returns 12-hour text. For example, "07:30:00" becomes "07:30" plus the
     * default locale's AM marker. Input that fails is returned unchanged.
     */
    String convertTo12Hours(String time) {
        SimpleDateFormat _24hourSDF = null, _12hourSDF = null;
        Date _24hourDt = null;
        try {
            // Neither formatter fixes a locale, so the AM/PM marker follows the device's default
            // language. Example: "19:05:00" becomes "07:05" plus the PM marker.
            _24hourSDF = new SimpleDateFormat("HH:mm:ss");
            _12hourSDF = new SimpleDateFormat("hh:mm a");
            _24hourDt = _24hourSDF.parse(time);
            time = _12hourSDF.format(_24hourDt);
        } catch (Throwable e) {
            // Catching Throwable also covers a null input, which comes back as null.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Multiplies totalAmount by a factor chosen from index: 1 for 0, 8 for 1, 7 for 2, 6 for 3,
     * and 1 for any other index. Example: index 2 with 10.0 gives 70.0, and index 5 with 10.0
     * gives 10.0.
     */
    Double calculateTripDistance(int index, Double totalAmount) {
        // A null totalAmount throws on unboxing before the assignment, so this 1.0 is what gets
        // returned.
        Double amountToReceive = 1.0;
        int tripDistanceMoney = 1;
        try {
            switch (index) {
                case 0:
                    tripDistanceMoney = 1;
                    break;
                case 1:
                    tripDistanceMoney = 8;
                    break;
                case 2:
                    tripDistanceMoney = 7;
                    break;
                case 3:
                    tripDistanceMoney = 6;
                    break;
            }
            amountToReceive = (totalAmount) * tripDistanceMoney;
        } catch (Throwable e) {
            // a missing amount keeps the default result
        }
        return amountToReceive;

    }


    /**
     * Writes the static field, so the listener applies to every instance of this adapter,
     * including ones created earlier.
     */
    public void setActionListener(DriverActionListener actionlistener) {
        DriverPayementHistoryAdapter.actionlistener = actionlistener;

    }

    /**
     * Single callback that receives the trip model whose rider amount was tapped.
     */
    public interface DriverActionListener {
        void driverpaymentcliked(HistoryAPIModel response);
    }
}
