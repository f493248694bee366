/*
 * Lists the riders of a trip, one row per record, each showing the rider's email and photo. The
 * row's report link is hidden for the logged-in user's own record and shown for other riders.
 * Tapping the link hands that record to the listener set through setActionListener. Photos are
 * fetched for each row through getPhoto, keyed by the rider's user id.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;

import java.util.List;

public class TripDetailsRiderAdapter extends RecyclerView.Adapter<TripDetailsRiderAdapter.ViewHolder> {
    List<CarpoolRidingDetailDTList> carpoolList;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    /**
     * The listener and context belong to this adapter instance.
     */
    ActionListener actionlistener;
    Context context;

    /**
     * Stores the caller's list. getItemCount calls size on it, so it must not be null.
     */
    public TripDetailsRiderAdapter(Context context, List<CarpoolRidingDetailDTList> carpoolList) {
        this.context = context;
        this.carpoolList = carpoolList;
    }

    @Override
    public TripDetailsRiderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, and viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tripdetails_rider_innerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TripDetailsRiderAdapter.ViewHolder holder, final int position) {
        final CarpoolRidingDetailDTList model = carpoolList.get(position);
        holder.bindData(model);
    }

    @Override
    public int getItemCount() {
        return carpoolList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRiderName;
        CircularImageView ivPersonPhoto;
        TextView tvReportIssue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRiderName = itemView.findViewById(R.id.tvRiderName);
            ivPersonPhoto = itemView.findViewById(R.id.ivPersonPhoto);
            tvReportIssue = itemView.findViewById(R.id.tvReportIssue);
            // The report link starts hidden. bindData shows it for riders other than the logged-in user.
            tvReportIssue.setVisibility(View.GONE);
        }

        void bindData(final CarpoolRidingDetailDTList model) {
            // A null record leaves the row exactly as it was last bound, including its link
            // visibility and click handler.
            if (model != null) {
                try {
                    tvRiderName.setText(model.getAppUserDTO().getEmail());

                    // Compares user ids with equals. If the logged-in user, its id or the record's
                    // user object is null, this throws into the catch below, and the link keeps
                    // its previous visibility.
                    if(Constants.loggedInUser.getId().equals(model.getAppUserDTO().getId())){
                        tvReportIssue.setVisibility(View.GONE);
                    } else {
                        tvReportIssue.setVisibility(View.VISIBLE);
                    }
                    // The handler is attached even when the link is hidden, so it only takes
                    // effect while the link is visible.
                    tvReportIssue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses this adapter's own listener, which must be set before the link
                            // is tapped because the tap runs outside the try.
                            actionlistener.reportClick(model);
                        }
                    });
                    if (model.getAppUserDTO().getId() != null) {
                        // The photo is requested by the rider's id as text, at a width of 55.
                        // Without an id no request is made, and the view keeps its previous image.
                        getPhoto("" + model.getAppUserDTO().getId(), ivPersonPhoto, 55, "");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates a new downloader on every call, using the image view's context. Failures are only
     * printed.
     */
    static void getPhoto(String path, CircularImageView ivThumbnail, int requiredWidth, String blurOld) {
        try {
            GlideImageDownloader imageLoader = new GlideImageDownloader(ivThumbnail, ivThumbnail.getContext(), requiredWidth, blurOld);
            imageLoader.execute(path + "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface ActionListener {
        void reportClick(CarpoolRidingDetailDTList model);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionlistener = actionListener;
    }
}
