/*
 * Displays one row per carpool rider entry in a RecyclerView. onCreateViewHolder inflates a row
 * and its ViewHolder looks up the row's views once; onBindViewHolder then has the holder fill
 * those views from the entry at that position. A row shows a status badge with a rounded coloured
 * background, a role label, the home and office locations, leave times converted to 12-hour text,
 * and a photo requested by user id. The context lives in a static field so the static getPhoto
 * helper can reach it, and every binding error is caught and printed, so a failing row stays
 * partly filled.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidersDTOList;
import com.valmefen.hitchman.utils.GlideImageDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JoinCarpoolAdapter extends RecyclerView.Adapter<JoinCarpoolAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount and onBindViewHolder see any later change to this list,
     * but rows only redraw when the adapter is notified.
     */
    List<CarpoolRidersDTOList> carpoolList;
    /**
     * Static, so it is shared by every instance: each constructor overwrites it, and getPhoto
     * reads whichever adapter set it last.
     */
    static Context context;

    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;

    public JoinCarpoolAdapter(Context context, List<CarpoolRidersDTOList> carpoolList) {
        // The application context is stored rather than the passed one, so the static field never
        // holds an Activity.
        this.context = context.getApplicationContext();
        this.carpoolList = carpoolList;
    }

    // Creates and inflates a new view
    @Override
    public JoinCarpoolAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Get the context and inflate the xml layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params from the XML take effect.
        View view = inflater.inflate(R.layout.invite_join_carpool_row, parent, false);

        // Return a new holder instance
        JoinCarpoolAdapter.ViewHolder viewHolder = new JoinCarpoolAdapter.ViewHolder(view);
        return viewHolder;
    }

    // Binds the carpool item to the View (ViewHolder)
    @Override
    public void onBindViewHolder(JoinCarpoolAdapter.ViewHolder holder, int position) {
        holder.bindData(carpoolList.get(position));
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return carpoolList.size();
    }

    /**
     * The string passed as photoUrl is a user id (see bindData), and the + "" turns a null into
     * the text "null". Anything thrown while building or starting the downloader is printed and
     * swallowed, so the image view keeps its current picture.
     */
    static void getPhoto(final String photoUrl, CircularImageView ivPersonPhoto, int timeOffset,final String type) {
        try {
            new GlideImageDownloader(ivPersonPhoto, context, timeOffset,type).execute(photoUrl + "");

        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    //Create ViewHolder class
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatus, tvVehicalNo, tvDriver, tvHomeLocationVal, tvMorningPickTimeVal, tvOfficeLocationVal, tvEveningPickTimeVal;
        RatingBar ratingBar;
        ColorStateList statusTextColors;

        CircularImageView ivPersonPhoto;

        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            tvStatus = itemView.findViewById(R.id.tvStatus);
            // Captures the layout's own text colours once, so each bind can undo the black text
            // that some statuses set on a recycled holder.
            statusTextColors = tvStatus.getTextColors();
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tvVehicalNo = itemView.findViewById(R.id.tvVehicalNo);
            tvDriver = itemView.findViewById(R.id.tvDriver);
            tvHomeLocationVal = itemView.findViewById(R.id.tvHomeLocationVal);
            tvMorningPickTimeVal = itemView.findViewById(R.id.tvMorningPickTimeVal);
            tvOfficeLocationVal = itemView.findViewById(R.id.tvOfficeLocationVal);
            tvEveningPickTimeVal = itemView.findViewById(R.id.tvEveningPickTimeVal);
            ivPersonPhoto = itemView.findViewById(R.id.ivPersonPhoto);
        }

        void bindData(CarpoolRidersDTOList carpool) {
            if (carpool != null) {
                try {
                    GradientDrawable gd = new GradientDrawable();
                    // Corner radius is in pixels; gd has no colour until a status branch below
                    // sets one.
                    gd.setCornerRadius(10); //Radius at each corner
                    GradientDrawable gd1 = new GradientDrawable();
                    // Resets the colour before the branches run, since this holder may have shown
                    // a black-text status for an earlier row.
                    tvStatus.setTextColor(statusTextColors);

                    // Status "1" is matched only here, so the later chain leaves it alone; a
                    // status string of X gives the text "   NIC: X   " on green.
                    if (carpool.getAppUserDTO() != null && carpool.getAppUserDTO().getNicVerifyStatus() != null && carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("1")) {
                        tvStatus.setText("   " + "NIC" + ": " + carpool.getAppUserDTO().getNicVerifyStatusStr() + "   ");
                        gd.setColor(Color.parseColor("#4AA35A")); //green Color
                    }

                    // This chain is a separate if, not an else of the check above. For any status
                    // it does not match and that is not "1" (including a null user or status),
                    // neither the text nor the colour is changed.
                    if (carpool.getAppUserDTO() != null && carpool.getAppUserDTO().getNicVerifyStatus() != null && carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("5")) {
                        tvStatus.setText("  " + carpool.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));//black color
                        gd.setColor(Color.parseColor("#FDD943"));// yellow color
                    } else if (carpool.getAppUserDTO() != null && carpool.getAppUserDTO().getNicVerifyStatus() != null &&
                            (carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("2") || carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("4")
                                    || carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("6"))) {
                        tvStatus.setText("  " + carpool.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        tvStatus.setTextColor(Color.parseColor("#000000"));//black color
                        gd.setColor(Color.parseColor("#FDD943"));// yellow color
                    } else if (carpool.getAppUserDTO() != null && carpool.getAppUserDTO().getNicVerifyStatus() != null
                            && (carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("3") || carpool.getAppUserDTO().getNicVerifyStatus().equalsIgnoreCase("7"))) {
                        tvStatus.setText("  " + carpool.getAppUserDTO().getNicVerifyStatusStr() + "  ");
                        gd.setColor(Color.parseColor("#FF0000"));//Red color
                    }

                    // The background is set on every bind, including when no branch gave gd a
                    // colour.
                    tvStatus.setBackground(gd);


                    tvVehicalNo.setText("");


                    // getTId is compared as text, so this works whatever its numeric type is. When
                    // it is neither 1 nor 2, the role falls back to the user's type. A null user
                    // there throws, and the catch below skips every remaining field.
                    if (String.valueOf(carpool.getTId()).equalsIgnoreCase("1")) {
                        tvDriver.setText("Car Owner");
                    } else if (String.valueOf(carpool.getTId()).equalsIgnoreCase("2")) {
                        tvDriver.setText("Rider");
                    } else if (carpool.getAppUserDTO().getType() == 1) {
                        tvDriver.setText("Car Owner");
                    } else if (carpool.getAppUserDTO().getType() == 2) {
                        tvDriver.setText("Rider");
                    }

                    //set joined carpool home location and morning time
                    if (carpool.getAppUserHomeInfoDTO().getLocationName() != null && !carpool.getAppUserHomeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvHomeLocationVal.setText(carpool.getAppUserHomeInfoDTO().getLocationName());
                    }

                    if (carpool.getAppUserCommuteTimingsDTO().getleaveHomeClockStr() != null && !carpool.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().equalsIgnoreCase("null")) {
                        tvMorningPickTimeVal.setText(convertTo12Hours(carpool.getAppUserCommuteTimingsDTO().getleaveHomeClockStr()));
                    }

                    //set joined carpool office location and evening time
                    if (carpool.getAppUserOfficeInfoDTO().getLocationName() != null && !carpool.getAppUserOfficeInfoDTO().getLocationName().equalsIgnoreCase("null")) {
                        tvOfficeLocationVal.setText(carpool.getAppUserOfficeInfoDTO().getLocationName());
                    }

                    if (carpool.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr() != null && !carpool.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().equalsIgnoreCase("null")) {
                        tvEveningPickTimeVal.setText(convertTo12Hours(carpool.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr()));
                    }

                    // The photo is requested by the user's id with an offset of 55 and an empty
                    // type.
                    if (carpool.getAppUserDTO() != null) {
                        getPhoto(carpool.getAppUserDTO().getId() + "", ivPersonPhoto, 55,"");
                    }

                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns a 24-hour clock string into 12-hour text, e.g. "08:15:00" becomes "08:15 AM", and
     * "18:45:00" becomes "06:45 PM". The AM/PM text follows the default
     * locale, and if parsing fails the input comes back unchanged.
     */
    static String convertTo12Hours(String time) {
        // Starting from the input means any failure returns it untouched; for example, "abc" comes
        // back as "abc".
        String convertedTime = time;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // The parser is lenient by default, so "25:00:00" rolls over to 01:00 the next day and
            // comes out as "01:00 AM".
            Date d = sdf.parse(time);
            sdf = new SimpleDateFormat("hh:mm a");
            convertedTime = sdf.format(d);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return convertedTime;
    }
}
