/*
 * Fills find_carpool_row rows from a list of CarpoolRidersDTOList, showing a colored NIC status
 * badge, home and office locations, leave-home and leave-office times in 12-hour form, and a
 * person photo. onBindViewHolder hands each item to ViewHolder.bindData, which reads the nested
 * user, home, office and timing DTOs. Failures while filling the text are caught and printed, so a
 * bad item leaves its row partly filled instead of stopping the list. The photo is requested
 * through the static getPhoto, which needs the static context set by the constructor.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidersDTOList;
import com.valmefen.hitchman.utils.GlideImageDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindCarpoolAdapter extends RecyclerView.Adapter<FindCarpoolAdapter.ViewHolder> {


    /**
     * Static because the static getPhoto reads it; each constructor call replaces it with the
     * application context.
     */
    static Context context;
    List<CarpoolRidersDTOList> carpoolList;


    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;

    public FindCarpoolAdapter(Context context, List<CarpoolRidersDTOList> carpoolList) {
        this.context = context.getApplicationContext();
        this.carpoolList = carpoolList;
    }


    public FindCarpoolAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_carpool_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FindCarpoolAdapter.ViewHolder holder, int position) {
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

        void bindData(final CarpoolRidersDTOList model) {


            // A null item writes nothing, so the row keeps what it was last bound with.
            if (model != null) {
                try {

                    // The badge background; the corner radius of 10 is in pixels, as
                    // GradientDrawable takes it.
                    GradientDrawable shape = new GradientDrawable();
                    GradientDrawable shape2 = new GradientDrawable();

                    shape.setCornerRadius(10);
                    shape2.setCornerRadius(10);

                    // Each branch checks the user DTO and its status for null itself, and the
                    // comparison ignores case. Status "1" adds an "NIC: " prefix with white text,
                    // "5" and the group "2", "4", "6" give the same black text on the same fill,
                    // and "3" or "7" give white text on another fill.
                    if (model.getAppUserDTO() != null && model.getAppUserDTO().getNicVerifyStatus() != null && model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("1")) {
                        tvStatus.setText("   NIC: " + model.getAppUserDTO().getNicVerifyStatusStr() + "   ");
                        tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                        shape.setColor(Color.parseColor("#4AA35A"));
                    } else if (model.getAppUserDTO() != null && model.getAppUserDTO().getNicVerifyStatus() != null && model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("5")) {
                        tvStatus.setText("  " + model.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (model.getAppUserDTO() != null && model.getAppUserDTO().getNicVerifyStatus() != null && (model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("2") || model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("4") || model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("6"))) {
                        tvStatus.setText("  " + model.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));
                        shape.setColor(Color.parseColor("#FDD943"));
                    } else if (model.getAppUserDTO() != null && model.getAppUserDTO().getNicVerifyStatus() != null && (model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("3") || model.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("7"))) {
                        tvStatus.setText("  " + model.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
                        shape.setColor(Color.parseColor("#FF0000"));

                    }

                    // Set after the branches, so a status matching none of them, or a missing user
                    // DTO, still gets the rounded shape but with no fill color set and the text
                    // left as it was.
                    tvStatus.setBackground(shape);
                    // Both null and the literal text "null", in any case, are skipped. A null
                    // home-info DTO throws here, and the outer catch then skips every field below,
                    // times and office location included.
                    if (model.getAppUserHomeInfoDTO().getLocationName() != null && !model.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvHomeLocationVal.setText(model.getAppUserHomeInfoDTO().getLocationName());
                    }

                    // Date-time values carry the time after the "T"
                    if (model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr() != null && !model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().equalsIgnoreCase("null")) {
                        // With a "T", the part after the first "T" is converted, so "xT07:45:00"
                        // shows "07:45 AM" in an English locale; without one the whole value goes
                        // to convertTo12Hours.
                        if (model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().contains("T")) {
                            try {
                                tvMorningPickupTme.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().split("T")[1]));
                            } catch (Exception e) {
                                tvMorningPickupTme.setText(model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().split("T")[1]);
                            }
                        } else {
                            tvMorningPickupTme.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr()));
                        }
                    }


                    // Same rule as the home location: null and the text "null" leave the view
                    // untouched.
                    if (model.getAppUserOfficeInfoDTO().getLocationName() != null && !model.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvOfficeLocationVal.setText(model.getAppUserOfficeInfoDTO().getLocationName());
                    }

                    // Same split as the morning time, so "xT17:30:00" shows "05:30 PM" in an
                    // English locale.
                    if (model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr() != null && !model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().equalsIgnoreCase("null")) {
                        if (model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().contains("T")) {
                            try {
                                tvEveningPickupTime.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().split("T")[1]));
                            } catch (Exception e) {
                                tvEveningPickupTime.setText(model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().split("T")[1]);
                            }
                        } else {
                            tvEveningPickupTime.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr()));
                        }
                    }

                } catch (Throwable ex) {
                    // Catching Throwable keeps the list binding even when a nested DTO is missing;
                    // the trace is only printed.
                    ex.printStackTrace();
                }


                // Kept in its own try so the photo is still requested when filling the text failed
                // above.
                try {
                    if (model.getAppUserDTO() != null) {
                        // The nested user's id is passed as a string, with 55 as the size and an
                        // empty colour.
                        getPhoto("" + model.getAppUserDTO().getId(), ivPersonPhoto, 55, "");
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses a 24-hour "HH:mm:ss" time and formats it as "hh:mm a", so "17:05:00" becomes "05:05
     * PM", with the marker text following the default locale. Parsing reads from the start of the
     * string, so "17:05:00.000" also works, while "17:05" fails and is returned unchanged, as is
     * any input that throws, null included.
     */
    static String convertTo12Hours(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date dt = sdf.parse(date);
            sdf = new SimpleDateFormat("hh:mm a");
            date = sdf.format(dt);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Builds a GlideImageDownloader for the view with the shared context, size and colour, and
     * passes the id string as the single parameter to execute; any error is printed and not
     * rethrown.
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
