/*
 * Feeds a RecyclerView with transaction history records, plus a spinner row at the end while more
 * data loads. An empty placeholder record together with isLoaderVisible marks the last position as
 * the loading type, which onCreateViewHolder turns into the footer holder. Each record row shows a
 * date, the driver's home morning pick time and the driver's office location. Tapping a row passes
 * its record to the ActionListener held in a static field.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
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
import com.valmefen.hitchman.models.HistoryAPIModel;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<HistoryAPIModel> mPostItems;
    /**
     * This field is static, so one listener serves every instance of this adapter. Calling
     * setActionListener on any instance replaces it for all rows.
     */
    static ActionListener actionlistener;

    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    private boolean isLoaderVisible = false;

    public TransactionHistoryAdapter(Context context, List<HistoryAPIModel> surveyList) {
        mPostItems = surveyList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_row, parent, false));
            case VIEW_TYPE_LOADING:
                return new FooterHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible) {
            // With the loader on, only the last position is the spinner; every other position is a
            // record row.
            return position == mPostItems.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mPostItems == null ? 0 : mPostItems.size();
    }

    public void add(HistoryAPIModel response) {
        mPostItems.add(response);
        notifyItemInserted(mPostItems.size() - 1);
    }

    public void addAll(List<HistoryAPIModel> postItems) {
        for (HistoryAPIModel mPostItem : postItems) {
            add(mPostItem);
        }
    }

    private void remove(HistoryAPIModel postItems) {
        int position = mPostItems.indexOf(postItems);
        if (position > -1) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addLoading() {
        isLoaderVisible = true;
        // The flag must already be true when the placeholder is inserted, so that its position is
        // typed as loading.
        add(new HistoryAPIModel());
    }

    public void removeLoading() {
        isLoaderVisible = false;

        // Removes whatever item is last, assuming it is the addLoading placeholder. It throws on
        // an empty list.
        int position = mPostItems.size() - 1;
        HistoryAPIModel item = getItem(position);

        if (item != null) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Each pass drops the front item with its own removal notice. The loader flag is not
        // reset.
        while (getItemCount() > 0) {
            remove(getItem(0));

        }
    }

    HistoryAPIModel getItem(int position) {
        return mPostItems.get(position);

    }

    public class ViewHolder extends BaseViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvPickAddress)
        TextView tvPickAddress;
        @BindView(R.id.tvDropAddress)
        TextView tvDropAddress;
        @BindView(R.id.TopView)
        ConstraintLayout TopView;


        @Override
        protected void clear() {

        }

        public void onBind(int position) {
            super.onBind(position);
            final HistoryAPIModel model = mPostItems.get(position);
            // Every column and the click handler are reset first, so a recycled row never shows or
            // acts on the previous record when data is missing.
            tvDate.setText("");
            tvPickAddress.setText("");
            tvDropAddress.setText("");
            TopView.setOnClickListener(null);
            try {
                if(model != null){
                    // Keeps only the text before the first "T", dropping any time part of the
                    // created date.
                    if (model.getCreatedDate() != null && model.getCreatedDate().contains("T")) {
                        tvDate.setText(model.getCreatedDate().split("T")[0]);
                    }
                    // The pick column shows the driver's home morning pick time, and the drop
                    // column shows the office location name. If the driver, timings or office
                    // object is null, the exception goes to the catch, and the row then has no
                    // click handler because that is set after these lines.
                    if (model.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null) {
                        tvPickAddress.setText(model.getDriverAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr());
                    }
                    if (model.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName() != null) {
                        tvDropAddress.setText(model.getDriverAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                    }
                    TopView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This runs outside the try block, so a listener must be set before
                            // any row is tapped.
                            actionlistener.onClicked(model);
                        }
                    });
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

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
     * Callback for row taps; onClicked receives the record bound to the tapped row.
     */
    public interface ActionListener {
        void onClicked(HistoryAPIModel item);
        void onChecked(HistoryAPIModel item, boolean isChecked);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionlistener = actionListener;
    }
}
