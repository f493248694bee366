/*
 * Feeds a RecyclerView with a rider's payment history, one row per trip record, plus a spinner row
 * at the end while another page loads. The adapter works on the caller's list itself, and add,
 * addAll, addLoading, removeLoading and clear each edit it and send the matching insert or remove
 * notice. The spinner row is an empty record appended to the list, and isLoaderVisible makes
 * getItemViewType report the last position as the loading type. onCreateViewHolder picks the
 * payment row holder or the footer holder from that type, and binding goes through the holder's
 * onBind, which reads the record at its position.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RiderPaymentHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * This is the caller's list object, not a copy. Changes made to it elsewhere reach the rows
     * only after a later notify.
     */
    private List<CarpoolRidingDetailDTList> mPostItems;

    /**
     * These are the type codes returned by getItemViewType. onCreateViewHolder maps 1 to the
     * payment row layout and 0 to the loading layout.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * True between addLoading and removeLoading. While it is true, the last list item is treated
     * as the spinner row, not as a payment record.
     */
    private boolean isLoaderVisible = false;

    public RiderPaymentHistoryAdapter(Context context, List<CarpoolRidingDetailDTList> surveyList) {
        mPostItems = surveyList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type gives null, but getItemViewType only produces the two codes above.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.rider_payment_summary_row, parent, false));
            case VIEW_TYPE_LOADING:
                return new FooterHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both holder kinds extend BaseViewHolder, so the holder itself handles binding. The
        // footer defines no onBind of its own here.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and the loader on, positions 0 to 8 are payment rows and position
        // 9 is the spinner. With the loader off, all 10 are payment rows.
        if (isLoaderVisible) {
            return position == mPostItems.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, though add and the other editors would throw on it.
        return mPostItems == null ? 0 : mPostItems.size();
    }

    public void add(CarpoolRidingDetailDTList response) {
        mPostItems.add(response);
        // A new item always goes at the end, so its index after adding is size minus one.
        notifyItemInserted(mPostItems.size() - 1);
    }

    public void addAll(List<CarpoolRidingDetailDTList> postItems) {
        // Items are inserted and announced one at a time, so adding n items sends n separate
        // insert notices.
        for (CarpoolRidingDetailDTList mPostItem : postItems) {
            add(mPostItem);
        }
    }

    private void remove(CarpoolRidingDetailDTList postItems) {
        // Finds the first element equal to the argument. An item that is not in the list is
        // ignored, and no notice is sent.
        int position = mPostItems.indexOf(postItems);
        if (position > -1) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addLoading() {
        // The flag is set before the placeholder is added, so when the view asks for the type of
        // the new last position it already gets the loading type.
        isLoaderVisible = true;
        add(new CarpoolRidingDetailDTList());
    }

    public void removeLoading() {
        isLoaderVisible = false;

        // Expects the placeholder from addLoading to be last, since whatever item is last gets
        // removed. On an empty list the index is -1 and get throws.
        int position = mPostItems.size() - 1;
        CarpoolRidingDetailDTList item = getItem(position);

        if (item != null) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes the front item until none remain, with one removal notice per item.
        // isLoaderVisible is left as it was.
        while (getItemCount() > 0) {
            remove(getItem(0));

        }
    }

    CarpoolRidingDetailDTList getItem(int position) {
        return mPostItems.get(position);

    }

    /**
     * Holder for one payment record row. Its fields are filled from the layout by the bind call in
     * the constructor.
     */
    public class ViewHolder extends BaseViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvCarpoolIdVal)
        TextView tvCarpoolIdVal;
        @BindView(R.id.tvDistanceVal)
        TextView tvDistanceVal;
        @BindView(R.id.tvYourRateVal)
        TextView tvYourRateVal;
        @BindView(R.id.tvChargesVal)
        TextView tvChargesVal;
        @BindView(R.id.tvStatusVal)
        TextView tvStatusVal;

        @Override
        protected void clear() {

        }

        /**
         * Each field is written only when its source value is non-null. Otherwise a recycled
         * holder keeps the text it last showed, except the date, which is cleared first.
         */
        public void onBind(int position) {
            super.onBind(position);
            final CarpoolRidingDetailDTList postItem = mPostItems.get(position);
            tvDate.setText("");


            try {
                if (postItem.getCarpoolId() != null) {
                    tvCarpoolIdVal.setText("" + postItem.getCarpoolId());
                }
                if (postItem.getCarpoolId() != null) {
                    tvCarpoolIdVal.setText("" + postItem.getCarpoolId());
                }

                if (postItem.getCreatedDateStr() != null) {
                    tvDate.setText(postItem.getCreatedDateStr());
                }
                if (postItem.getCarpoolRidingBillingDTO() != null && postItem.getCarpoolRidingBillingDTO().getTripTotalDistance() != null) {
                    // The distance gets a unit suffix, so a total of 12.5 shows as "12.5 KM".
                    tvDistanceVal.setText(postItem.getCarpoolRidingBillingDTO().getTripTotalDistance() + " KM");
                }
                if (postItem.getCarpoolRidingBillingDTO() != null && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerKm() != null) {
                    // The rate shows the logged-in user's currency text, a space, then the per-km
                    // payment.
                    tvYourRateVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerKm());
                }

                if (postItem.getAppUserDTO() != null && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                }

                // Status codes pick the charge label and background. Code 1 shows the bare amount
                // on green, 2, 3 and 6 add " N/P" on red, and 4 and 5 add " N/A" on green. The
                // background is set only in these branches, so a recycled row with another status
                // keeps its last colour. getStatus is read without a null check: if the billing
                // record or its status is null, the exception lands in the catch below and the
                // status column keeps its previous text.
                if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("1")
                        && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //green
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                    tvChargesVal.setBackgroundColor(Color.parseColor("#02ad58"));
                } else if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("2")
                        && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //N/P = red
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()+" N/P");
                    tvChargesVal.setBackgroundColor(Color.parseColor("#d51717"));
                } else if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("3")
                            && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //N/P = red
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()+" N/P");
                    tvChargesVal.setBackgroundColor(Color.parseColor("#d51717"));
                } else if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("4")
                        && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //N/A = green
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()+" N/A");
                    tvChargesVal.setBackgroundColor(Color.parseColor("#02ad58"));
                } else if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("5")
                            && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //N/A = green
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()+" N/A");
                    tvChargesVal.setBackgroundColor(Color.parseColor("#02ad58"));
                } else if (postItem.getCarpoolRidingBillingDTO().getStatus().equalsIgnoreCase("6")
                            && postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() != null) {
                    //N/P = red
                    tvChargesVal.setText(Constants.loggedInUser.getCurrency() + " " + postItem.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip()+" N/P");
                    tvChargesVal.setBackgroundColor(Color.parseColor("#d51717"));
                }


                // Later checks overwrite earlier ones, so the precedence is Dropped, then
                // Cancelled, then Picked or Not Picked. Example: pickup 1, cancel 0 and drop 1
                // shows "Dropped". Pickup 0 with neither other flag at 1 shows "Not Picked".
                if (postItem.getPickupStatus() != null) {
                    if (postItem.getPickupStatus() == 1) {
                        tvStatusVal.setText("Picked");
                    }
                }
                if (postItem.getPickupStatus() != null) {
                    if (postItem.getPickupStatus() == 0) {
                        tvStatusVal.setText("Not Picked");
                    }
                }
                if (postItem.getCancelStatus() != null) {
                    if (postItem.getCancelStatus() == 1) {
                        tvStatusVal.setText("Cancelled");
                    }
                }
                if (postItem.getDropStatus() != null) {
                    if (postItem.getDropStatus() == 1) {
                        tvStatusVal.setText("Dropped");
                    }
                }

            } catch (Throwable e) {
                // A failure part way through keeps the columns already written and skips the rest
                // of the row.
                e.printStackTrace();
            }
        }
    }
    /**
     * The spinner row shown while loading. It binds only its progress bar and has no record data
     * to show.
     */
    public class FooterHolder extends BaseViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {
        }
    }
    /**
     * Reformats a 24-hour "HH:mm:ss" value as "hh:mm a", e.g. "03:15:00" becomes "03:15 AM" in an
     * English locale. If parsing fails, the input comes back unchanged.
     */
    String convertTo12Hours(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat("hh:mm a");
            time = sdf.format(date);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Parses a 12-hour English time and writes it in 24-hour form without seconds, so "03:15 PM"
     * becomes "15:15". Only a ParseException is caught, in which case the input comes back
     * unchanged; other exceptions reach the caller.
     */
    String convertto24Hours(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat("HH:mm");
            time = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    void convertMonth() {
        String currentDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        currentDate = format.format(date);

    }


}
