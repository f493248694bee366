/*
 * Fills find_carpool_row rows, the same layout FindCarpoolAdapter uses, from a list of
 * CarpoolRidingDetailDTList, showing a verification text, home and office locations, morning and
 * evening pickup times and a photo. onBindViewHolder passes each item to ViewHolder.bindData,
 * which reaches the home, office and timing data through the item's nested user DTO. Text errors
 * are caught and printed so one bad item does not stop the list. The photo is requested in a
 * separate step through the static getPhoto, which reads the static context set by the
 * constructor, and the times are shown as received, without 12-hour conversion.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.utils.GlideImageDownloader;

import java.util.List;

public class HistoryTripDetailsAdapter extends RecyclerView.Adapter<HistoryTripDetailsAdapter.ViewHolder> {

    /**
     * Static because the static getPhoto reads it; each constructor call replaces it with the
     * application context.
     */
    static Context context;
    List<CarpoolRidingDetailDTList> carpoolList;


    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;

    public HistoryTripDetailsAdapter(Context context, List<CarpoolRidingDetailDTList> carpoolList) {
        this.context = context.getApplicationContext();
        this.carpoolList = carpoolList;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row its layout params, while false leaves
        // attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_carpool_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HistoryTripDetailsAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and must be valid for carpoolList as it is now.
        holder.bindData(carpoolList.get(position));
    }

    @Override
    public int getItemCount() {
        return carpoolList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatus, tvMorningPickupTme, tvEveningPickupTime, tvHomeLocationVal, tvOfficeLocationVal;
        CircularImageView ivPersonPhoto;
        RatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tvMorningPickupTme = itemView.findViewById(R.id.tvMorningPickupTme);
            tvEveningPickupTime = itemView.findViewById(R.id.tvEveningPickupTime);
            tvHomeLocationVal = itemView.findViewById(R.id.tvHomeLocationVal);
            tvOfficeLocationVal = itemView.findViewById(R.id.tvOfficeLocationVal);
            ivPersonPhoto = itemView.findViewById(R.id.ivPersonPhoto);

        }

        void bindData(final CarpoolRidingDetailDTList model) {

            // A null item writes nothing, so the row keeps what it was last bound with.
            if (model != null) {
                try {
                    // "1", in any case, gives "Verified" and any other value "Not Verified". A
                    // null status throws, and the catch then skips every field after it.
                    if (model.getStatus().equalsIgnoreCase("1")) {
                        tvStatus.setText("Verified");
                    } else {
                        tvStatus.setText("Not Verified");
                    }

                    // Each field is written only when non-null, and the literal text "null" is
                    // shown as is. A null nested DTO throws and ends this block.
                    if (model.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName() != null) {
                        tvHomeLocationVal.setText(model.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
                    }
                    if (model.getAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null) {
                        tvMorningPickupTme.setText(model.getAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr());
                    }
                    if (model.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName() != null) {
                        tvOfficeLocationVal.setText(model.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                    }
                    if (model.getAppUserDTO().getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr() != null) {
                        tvEveningPickupTime.setText(model.getAppUserDTO().getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr());
                    }
                } catch (Throwable ex) {
                    // Catching Throwable keeps the list binding; the trace is only printed.
                    ex.printStackTrace();
                }


                // Kept in its own try so the photo is still requested when filling the text failed
                // above.
                try {
                    // Uses the item's own id as a string, with 55 as the size and an empty colour.
                    getPhoto("" + model.getId(), ivPersonPhoto, 55, "");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a GlideImageDownloader with this class's static context, which is set once an
     * instance has been constructed, and passes the id string as the single parameter to execute;
     * errors are printed and not rethrown.
     */
    static void getPhoto(String username, CircularImageView imageView, int size, String colour) {
        try {
            GlideImageDownloader fetchimage = new GlideImageDownloader(imageView, context, size, colour);
            String[] params = new String[]{"" + username};
            fetchimage.execute(params);

        } catch (Throwable ex) {
            ex.printStackTrace();

        }
    }
}
