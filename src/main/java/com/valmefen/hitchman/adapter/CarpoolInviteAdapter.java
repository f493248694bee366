/*
 * Lists carpool riders in RecyclerView rows, each showing a location name and a departure time
 * labelled with the rider's 1-based number. The static picktype chooses the side of the commute: 1
 * shows the home location and leave-home time, and any other value shows the office location and
 * leave-office time. Because the field is static, the constructor and setPickType change it for
 * every instance at once, and rows bound later use the latest value. Times arrive either as a
 * date-time with a "T" separator or as a bare time, and convertTo12Hours reformats the time part.
 */
package com.valmefen.hitchman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.CarpoolRidersDTOList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CarpoolInviteAdapter extends RecyclerView.Adapter<CarpoolInviteAdapter.ViewHolder> {

    Context context;
    /**
     * Starts at 1 until a constructor or setPickType changes it.
     */
    static int picktype = 1;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    List<CarpoolRidersDTOList> carpoolList;

    public CarpoolInviteAdapter(Context context, List<CarpoolRidersDTOList> carpool, int picktype) {
        this.context = context;
        this.carpoolList = carpool;
        this.picktype = picktype;
    }

    public void setPickType(int pickType) {
        CarpoolInviteAdapter.picktype = pickType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_carpool_row, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passing the position makes the row label count from 1, so position 0 shows "Rider 1 : ".
        holder.bindData(carpoolList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return carpoolList.size();
    }

    /**
     * Turns "HH:mm:ss" into "hh:mm a", e.g. "08:30:00" becomes "08:30 AM". On a parse failure the
     * input is returned unchanged, and the AM/PM text follows the default locale.
     */
    static String convertTo12Hours(String eventtime) {
        try {
            // parse reads from the start of the text and ignores anything after the seconds, so
            // "14:05:00.000" gives "02:05 PM". "08:30" has no seconds, fails, and comes back as
            // is, and a null argument comes back as null.
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            final Date dateObj = sdf.parse(eventtime);
            eventtime = new SimpleDateFormat("hh:mm a").format(dateObj);
        } catch (final Throwable exc) {
            exc.printStackTrace();
        }
        return eventtime;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvRiderName, tvRiderNameTxt, tvRiderAddress, tvRiderMap;

        public ViewHolder(View itemView) {
            super(itemView);

            tvRiderName = itemView.findViewById(R.id.tvRiderName);
            tvRiderNameTxt = itemView.findViewById(R.id.tvRiderNameTxt);
            tvRiderAddress = itemView.findViewById(R.id.tvRiderAddress);
            tvRiderMap = itemView.findViewById(R.id.tvRiderMap);
        }

        @SuppressLint("SetTextI18n")
        void bindData(final CarpoolRidersDTOList model, int position) {
            // 1-based rider number shown in the label.
            int count = position + 1;
            // Cleared first, so a recycled holder shows no stale text when a null model or a null
            // time skips the setters below.
            tvRiderAddress.setText("");
            tvRiderName.setText("");
            tvRiderNameTxt.setText("Rider");
            try {
                if (model != null) {
                    if (picktype == 1) {

                        // The nested home-info and timings DTOs are used without checks, and a
                        // null one throws into the outer catch, so the row stays in its cleared
                        // state.
                        if (model.getAppUserHomeInfoDTO().getLocationName() != null) {
                            tvRiderAddress.setText(model.getAppUserHomeInfoDTO().getLocationName());
                        }
                        // A null time leaves both rider text views empty.
                        if (model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr() != null) {

                            // Only the text after the first "T" is converted, so a value ending in
                            // "T14:05:00" shows "02:05 PM".
                            if (model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().contains("T")) {
                                try {
                                    tvRiderName.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().split("T")[1]));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                } catch (Exception e) {
                                    tvRiderName.setText((model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr().split("T")[1]));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                }
                            } else {
                                try {
                                    tvRiderName.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr()));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                } catch (Exception e) {
                                    tvRiderName.setText((model.getAppUserCommuteTimingsDTO().getleaveHomeClockStr()));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                }
                            }
                            // Logs picktype at error level after each home-side time is bound.
                            Log.e("picktype", picktype + "");

                        }
                    } else {

                        // Office side, with the same steps as the home side but using the office
                        // location and the leave-office time.
                        if (model.getAppUserOfficeInfoDTO().getLocationName() != null) {
                            tvRiderAddress.setText(model.getAppUserOfficeInfoDTO().getLocationName());
                        }
                        if (model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr() != null) {
                            if (model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().contains("T")) {
                                try {
                                    tvRiderName.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().split("T")[1]));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                } catch (Exception e) {
                                    tvRiderName.setText((model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr().split("T")[1]));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                }
                            } else {
                                try {
                                    tvRiderName.setText(convertTo12Hours(model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr()));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                } catch (Exception e) {
                                    tvRiderName.setText((model.getAppUserCommuteTimingsDTO().getleaveOfficeClockStr()));
                                    tvRiderNameTxt.setText("Rider " + count + " : ");
                                }
                                // On this side the log runs only for times without a "T".
                                Log.e("picktype", picktype + "");

                            }
                        }
                    }
                }
            } catch (Throwable ex) {
                // Any failure, such as a null nested DTO, is printed, and the row keeps the text
                // set up to that point.
                ex.printStackTrace();
            }
        }
    }
}
