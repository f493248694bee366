/*
 * Binds a list of carpool ride records to rows of a RecyclerView, each inflated from the
 * my_carpool_row layout. onBindViewHolder passes each record to ViewHolder.bindData, which wires
 * the row buttons to a static ActionListener, formats the pick-up time, orders home and office as
 * pick-up and drop by pickup type, and picks the status label and button states from the record's
 * status codes and the logged-in user's type in Constants. The context and listener are static
 * fields shared by every adapter instance. setActionListener must run before any row button is
 * clicked. Binding also writes back to the records and to the static MyCarpoolFragment.iscancelled
 * flag.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.fragments.MyCarpoolFragment;
import com.valmefen.hitchman.models.CarpoolRidingDetailDTList;
import com.valmefen.hitchman.utils.AppLog;
import com.valmefen.hitchman.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * getItemViewType is not overridden, so every row gets the default view type and
 * onCreateViewHolder always builds a ViewHolder over my_carpool_row.
 */
public class MyCarpoolAdapter extends RecyclerView.Adapter<MyCarpoolAdapter.ViewHolder> {
    /**
     * The context and listener fields are static, so all adapter instances share them. The most
     * recent constructor call and setActionListener call win.
     */
    static Context context;
    /**
     * Set by each onCreateViewHolder call to a second, separately inflated row, so it only ever
     * holds the most recently inflated copy.
     */
    View infView;
    static ActionListener actionlistener;
    /**
     * View type constants; onCreateViewHolder ignores its viewType argument and always builds the
     * same holder.
     */
    public final int TYPE_MOVIE = 0, TYPE_LOAD = 1;
    /**
     * isLoading is set back to false by notifyDataChanged; isMoreDataAvailable starts true and is
     * changed only through setMoreDataAvailable.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    /**
     * Stored by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so after changing it the caller must call notifyDataChanged to refresh the rows.
     */
    List<CarpoolRidingDetailDTList> carpoolList;

    public MyCarpoolAdapter(Context context, List<CarpoolRidingDetailDTList> carpoolList) {
        // Storing the application context keeps an Activity out of the static field; bindData uses
        // it only to load status background drawables.
        MyCarpoolAdapter.context = context.getApplicationContext();
        this.carpoolList = carpoolList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_carpool_row, parent, false);
        // Separate, detached copy of the row layout
        infView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_carpool_row, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every bind sets new click listeners that capture this record, replacing those left from
        // whatever record the recycled holder showed before.
        holder.bindData(position, carpoolList.get(position));


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null.
        return carpoolList.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }


    /**
     * Refreshes every row, then clears the loading flag so another page load can start.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Replaces the listener for every adapter instance, because the field is static. The click
     * handlers call it directly when a button is pressed, outside bindData's try block, so it must
     * be set before any click.
     */
    public void setActionListener(ActionListener listener) {
        actionlistener = listener;

    }


    /**
     * Turns a 12-hour English time into 24-hour form by parsing with "hh:mm a" and formatting with
     * "HH:mm", e.g. "07:30 PM" becomes "19:30". If parsing fails, the input is returned unchanged.
     */
    String convertto24Hours(String time) {

        String convertedTime = time;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
            convertedTime = parseFormat.format(displayFormat.parse(convertedTime));
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return convertedTime;
    }

    /**
     * Turns a "HH:mm:ss" time into "hh:mm a", e.g. "19:30:00" becomes "07:30 PM" under an English
     * default locale. Any failure returns the input unchanged, because Throwable is caught:
     * "19:30" has no seconds, so it fails to parse and comes back as "19:30".
     */
    static String convertTo12Hours(String time) {


        String convertedTime = time;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
            Date date = displayFormat.parse(convertedTime);
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
            convertedTime = parseFormat.format(date);

        } catch (Throwable e) {
            e.printStackTrace();

        }
        return convertedTime;
    }

    /**
     * Holder with no views of its own; it only wraps the item view it is given.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every row view once, so each bind only replaces content, visibility, enabled state
     * and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView UserIdVal, StatusVal, PickUpLocationVal, PickTimeVal, DropLocationVal, AmountVal;
        Button callbutton, delayedbutton, pickedbutton, dropped_button, detailsbutton, detailsButtonDriver, callbuttonDriver;
        ConstraintLayout TopView, BottomView, viewfeulshare;

        public ViewHolder(View vieww) {
            super(vieww);

            PickTimeVal = vieww.findViewById(R.id.PickTimeVal);
            UserIdVal = vieww.findViewById(R.id.UserIdVal);
            StatusVal = vieww.findViewById(R.id.StatusVal);
            PickUpLocationVal = vieww.findViewById(R.id.PickUpLocationVal);
            DropLocationVal = vieww.findViewById(R.id.DropLocationVal);
            callbutton = vieww.findViewById(R.id.callbutton);
            delayedbutton = vieww.findViewById(R.id.delayedbutton);
            pickedbutton = vieww.findViewById(R.id.pickedbutton);
            dropped_button = vieww.findViewById(R.id.dropped_button);
            detailsbutton = vieww.findViewById(R.id.detailsbutton);
            detailsButtonDriver = vieww.findViewById(R.id.detailsButtonDriver);
            callbuttonDriver = vieww.findViewById(R.id.callbuttonDriver);
            TopView = vieww.findViewById(R.id.TopView);
            BottomView = vieww.findViewById(R.id.BottomView);
            viewfeulshare = vieww.findViewById(R.id.viewfeulshare);
            AmountVal = vieww.findViewById(R.id.AmountVal);


        }

        /**
         * The whole bind is one try block that catches Throwable. A null anywhere, such as a
         * missing user DTO, home/office info or billing DTO, ends binding at that statement and
         * leaves the remaining views as the recycled holder last had them.
         */
        void bindData(int position, CarpoolRidingDetailDTList model) {
            try {
                // Each handler reads the static actionlistener when the button is clicked, not
                // when it is bound, so the listener set most recently receives the event.
                callbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionlistener.callClick(model);
                    }
                });
                delayedbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionlistener.delayedClicked(model);
                    }
                });
                pickedbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        actionlistener.pickedClick(model);
                    }
                });
                dropped_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        actionlistener.droppedClick(model);
                    }
                });
                detailsbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionlistener.detailsClick(model);
                    }
                });
                // The second details button and the second call button go to the same callbacks as
                // detailsbutton and callbutton; the user-type branches below decide which of each
                // pair is visible.
                detailsButtonDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionlistener.detailsClick(model);
                    }
                });
                callbuttonDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionlistener.callClick(model);
                    }
                });
                // Set Pick up time
                if (model.getPickTimeClockStr() != null && !TextUtils.isEmpty(model.getPickTimeClockStr()) && !model.getPickTimeClockStr().equalsIgnoreCase("null")) {
                    // The record's own pick time takes precedence when it is non-empty and not the
                    // text "null". Otherwise pickupType 1 uses the user's home morning time and
                    // pickupType 2 the office evening time. Example: own time null, pickupType 2,
                    // evening "18:15:00" gives "06:15 PM".
                    PickTimeVal.setText(convertTo12Hours(model.getPickTimeClockStr()));
                } else if (model.getAppUserDTO() != null &&
                        model.getAppUserDTO().getAppUserCommuteTimingsDTO() != null &&
                        model.getAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr() != null
                        && model.getPickupType() != null && model.getPickupType() == 1) {
                    PickTimeVal.setText(convertTo12Hours(model.getAppUserDTO().getAppUserCommuteTimingsDTO().getHomeMorningPickTimeClockStr()));
                } else if (model.getAppUserDTO() != null &&
                        model.getAppUserDTO().getAppUserCommuteTimingsDTO() != null &&
                        model.getAppUserDTO().getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr() != null
                        && model.getPickupType() != null && model.getPickupType() == 2) {
                    PickTimeVal.setText(convertTo12Hours(model.getAppUserDTO().getAppUserCommuteTimingsDTO().getOfficeEveningPickTimeClockStr()));
                } else {
                    // Cleared so a recycled holder does not keep the previous record's time.
                    PickTimeVal.setText("");
                }

                //User Picup and drop details
                if (model.getAppUserDTO().getId() != null) {
                    //UserIdVal
                    if (model.getAppUserDTO().getEmail().contains("@hitchman")) {
                        UserIdVal.setText("" + model.getAppUserDTO().getEmail().replace("@hitchman.com", ""));
                    } else {
                        UserIdVal.setText("" + model.getAppUserDTO().getEmail());
                    }

                }
                if (model.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName() != null) {
                    //PickUpLocationVal
                    if (model.getPickupType() != null && model.getPickupType() == 1) {
                        // pickupType 1 shows the home location as pick-up; pickupType 2 shows the
                        // office. Any other type leaves the field as it was.
                        PickUpLocationVal.setText("" + model.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
                    } else if (model.getPickupType() != null && model.getPickupType() == 2) {
                        PickUpLocationVal.setText("" + model.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                    }
                }
                if (model.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName() != null) {
                    //DropLocationVal
                    if (model.getPickupType() != null && model.getPickupType() == 1) {
                        // The drop side mirrors the pick-up side: office for pickupType 1, home
                        // for pickupType 2.
                        DropLocationVal.setText("" + model.getAppUserDTO().getAppUserOfficeInfoDTO().getLocationName());
                    } else if (model.getPickupType() != null && model.getPickupType() == 2) {
                        DropLocationVal.setText("" + model.getAppUserDTO().getAppUserHomeInfoDTO().getLocationName());
                    }
                }

                // Null status codes are replaced with 0 on the record itself, so the Integer
                // comparisons below unbox without a NullPointerException. The zeros stay in the
                // list item and reach the listener callbacks.
                if (model.getCancelStatus() == null) {
                    model.setCancelStatus(0);
                }
                if (model.getPickupStatus() == null) {
                    model.setPickupStatus(0);
                }
                if (model.getDelayRequestStatus() == null) {
                    model.setDelayRequestStatus(0);
                }
                if (model.getDropStatus() == null) {
                    model.setDropStatus(0);
                }
                if (model.getCancelStatus() == null) {
                    model.setCancelStatus(0);
                }
                // A missing fare, or the text "null", is stored as "0" on the billing DTO, so the
                // amount reads as the user's currency followed by " 0".
                if (model.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip() == null || model.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip().equals("null")) {
                    model.getCarpoolRidingBillingDTO().setRiderPaymentPerTrip("0");
                }
                AmountVal.setText(Constants.loggedInUser.getCurrency() + " " + model.getCarpoolRidingBillingDTO().getRiderPaymentPerTrip());
                // Amount and fare views start hidden; only the type 1 branch and the type 2 branch
                // for the user's own row make them visible again.
                AmountVal.setVisibility(View.GONE);
                viewfeulshare.setVisibility(View.GONE);

                // Pickup status
                if (Constants.loggedInUser.getType() == 1) {

                    TopView.setBackgroundResource(R.drawable.bg_white_corner);
                    BottomView.setVisibility(View.VISIBLE);
                    pickedbutton.setVisibility(View.VISIBLE);
                    dropped_button.setVisibility(View.VISIBLE);
                    delayedbutton.setVisibility(View.VISIBLE);
                    callbutton.setVisibility(View.VISIBLE);
                    detailsbutton.setVisibility(View.GONE);
                    detailsButtonDriver.setVisibility(View.GONE);
                    callbuttonDriver.setVisibility(View.GONE);
                    AmountVal.setVisibility(View.VISIBLE);
                    viewfeulshare.setVisibility(View.VISIBLE);

                    // Base state: nothing picked, dropped or cancelled, with delay status 0 or 3.
                    // Both action buttons are enabled in black and the label reads "Not Picked" on
                    // red.
                    if (model.getPickupStatus() == 0 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 3) && model.getCancelStatus() == 0) {
                        pickedbutton.setEnabled(true);
                        dropped_button.setEnabled(true);
                        pickedbutton.setTextColor(Color.parseColor("#000000"));
                        dropped_button.setTextColor(Color.parseColor("#000000"));
                        callbutton.setEnabled(true);
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_red_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        StatusVal.setText(" Not Picked ");


                    } else if (model.getPickupStatus() == 1 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4 || model.getDelayRequestStatus() == 3)) {
                        // Picked but not dropped, with delay status 0, 1, 3 or 4: only the pick
                        // button is disabled and greyed, and the drop button keeps whatever state
                        // it already had.
                        pickedbutton.setEnabled(false);
                        pickedbutton.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setText(" Picked ");
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));


                    } else if (model.getPickupStatus() == 1 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4 || model.getDelayRequestStatus() == 3)) {
                        // Picked and dropped: both buttons are disabled, and the drop button is
                        // hidden in favour of the second details button.
                        dropped_button.setEnabled(false);
                        pickedbutton.setEnabled(false);
                        dropped_button.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setText(" Dropped ");
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));

                        detailsButtonDriver.setVisibility(View.VISIBLE);
                        dropped_button.setVisibility(View.GONE);

                    }


                    // Show Delay Status
                    if (model.getPickupStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 4) && model.getDelayRequestedTimeMinutes() != null) {
                        // Not yet picked, delay status 1 or 4, with a delay time set: replaces the
                        // base label, e.g. 15 minutes gives " Delay 15 minutes " on green.
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        StatusVal.setText(" Delay " + model.getDelayRequestedTimeMinutes() + " minutes ");

                    }
                    // Show Default Status
                    if (model.getPickupStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 4 || model.getDelayRequestStatus() == 3) && model.getDelayRequestedTimeMinutes() == null) {
                        // The same delay statuses, plus 3, with no delay time fall back to the
                        // "Not Picked" look. For delay status 1 or 4 this is the only block that
                        // labels a not-picked row, because the base block accepts only 0 or 3.
                        pickedbutton.setEnabled(true);
                        dropped_button.setEnabled(true);
                        pickedbutton.setTextColor(Color.parseColor("#000000"));
                        dropped_button.setTextColor(Color.parseColor("#000000"));
                        callbutton.setEnabled(true);
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_red_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        StatusVal.setText(" Not Picked ");
                    }

                    // Cancel scenarios
                    if (model.getCancelStatus() == 1 && model.getPickupStatus() == 0 && model.getDropStatus() == 0) {
                        // Cancelled before pickup: only the label and its colours change, and
                        // button states set by earlier blocks stay as they are.
                        StatusVal.setText(" Cancelled ");
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_red_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (model.getCancelStatus() == 1 && model.getPickupStatus() == 1 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // Cancelled after pickup is shown like a picked ride. Delay status 3 is
                        // not accepted in this cancel block or the two after it.
                        pickedbutton.setEnabled(false);
                        pickedbutton.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setText(" Picked ");
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));

                    } else if (model.getCancelStatus() == 1 && model.getPickupStatus() == 1 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // Cancelled after drop is shown exactly like a dropped ride, with the
                        // details button replacing the drop button.
                        dropped_button.setEnabled(false);
                        pickedbutton.setEnabled(false);
                        dropped_button.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setText(" Dropped ");
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsButtonDriver.setVisibility(View.VISIBLE);
                        dropped_button.setVisibility(View.GONE);

                    } else if (model.getCancelStatus() == 0 && model.getPickupStatus() == 0 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // A drop recorded with no pickup and no cancel is also shown as dropped.
                        dropped_button.setEnabled(false);
                        pickedbutton.setEnabled(false);
                        dropped_button.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setText(" Dropped ");
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));

                        detailsButtonDriver.setVisibility(View.VISIBLE);
                        dropped_button.setVisibility(View.GONE);

                    }
                }
                else if (Constants.loggedInUser.getType() == 2) {
                    // Both ids are converted with toString, so a null id on either side throws
                    // here and the catch ends the bind.
                    AppLog.Log("DTO_ID= ", model.getAppUserDTO().getId().toString() + "loggedInUser_ID= " + Constants.loggedInUser.getId().toString());
                    // Ids are compared as strings, ignoring case. A match marks the row as the
                    // logged-in user's own ride, which gets a yellow background and a bottom bar
                    // holding only the details and call buttons.
                    if (model.getAppUserDTO().getId().toString().equalsIgnoreCase(Constants.loggedInUser.getId().toString())) {
                        TopView.setBackgroundResource(R.drawable.bg_yellow_corners);
                        BottomView.setVisibility(View.VISIBLE);

                        pickedbutton.setVisibility(View.GONE);
                        dropped_button.setVisibility(View.GONE);
                        delayedbutton.setVisibility(View.GONE);
                        callbutton.setVisibility(View.GONE);

                        detailsButtonDriver.setVisibility(View.GONE);
                        // The details button is shown but disabled here; the status blocks below
                        // enable it only for dropped rides.
                        detailsButtonDriver.setEnabled(false);
                        detailsbutton.setVisibility(View.VISIBLE);
                        detailsbutton.setEnabled(false);
                        callbuttonDriver.setVisibility(View.VISIBLE);
                        callbuttonDriver.setEnabled(true);
                        AmountVal.setVisibility(View.VISIBLE);
                        viewfeulshare.setVisibility(View.VISIBLE);

                        // constrainPercentWidth 0.47 sizes callbutton to 47% of its parent's
                        // width, using a ConstraintSet cloned from this row's BottomView.
                        ConstraintSet set = new ConstraintSet();

                        ConstraintLayout cl = BottomView;
                        set.clone(cl);
                        set.constrainPercentWidth(R.id.callbutton, (float) 0.47);
                        // applyTo writes the cloned constraints, now carrying the 47% width, back
                        // onto BottomView.
                        set.applyTo(cl);

                    } else {
                        TopView.setBackgroundResource(R.drawable.bg_white_corner);
                        // Other users' rows hide the whole bottom bar, so none of their buttons
                        // can be reached.
                        BottomView.setVisibility(View.GONE);

                    }
                    // Type 2 base state: not picked, dropped or cancelled, with delay status 0, 2
                    // or 3. Type 1 accepts only 0 or 3 here. Details stays disabled and grey.
                    if (model.getPickupStatus() == 0 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 2 || model.getDelayRequestStatus() == 3) && model.getCancelStatus() == 0) {
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_red_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        StatusVal.setText(" Not Picked ");
                        detailsbutton.setEnabled(false);
                        detailsbutton.setTextColor(Color.parseColor("#ACACAC"));
                    } else if (model.getPickupStatus() == 1 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setText(" Picked ");
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsbutton.setEnabled(false);
                        detailsbutton.setTextColor(Color.parseColor("#ACACAC"));
                        pickedbutton.setEnabled(false);
                        pickedbutton.setTextColor(Color.parseColor("#ACACAC"));

                    } else if (model.getPickupStatus() == 1 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // After a drop the details button is enabled in black, and the shared
                        // MyCarpoolFragment.iscancelled flag is set to true.
                        detailsbutton.setEnabled(true);
                        detailsbutton.setTextColor(Color.parseColor("#000000"));

                        StatusVal.setText(" Dropped ");
                        MyCarpoolFragment.iscancelled = true;
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));


                    }


                    // Show Delay Status
                    if (model.getPickupStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 4) && model.getDelayRequestedTimeMinutes() != null) {
                        // Same delay rule as for type 1, and details is disabled while the ride is
                        // delayed.
                        detailsbutton.setEnabled(false);
                        detailsbutton.setTextColor(Color.parseColor("#ACACAC"));
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        StatusVal.setText(" Delay " + model.getDelayRequestedTimeMinutes() + " minutes ");

                    }


                    // Cancel scenarios
                    if (model.getCancelStatus() == 1 && model.getPickupStatus() == 0 && model.getDropStatus() == 0) {
                        // Cancel cases run last and override the labels set above. Cancelled
                        // before pickup, any dropped case and a drop without pickup set
                        // iscancelled to true; no code here ever sets it back to false.
                        StatusVal.setText(" Cancelled ");

                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_red_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsbutton.setEnabled(false);
                        detailsbutton.setTextColor(Color.parseColor("#ACACAC"));

                        MyCarpoolFragment.iscancelled = true;

                    } else if (model.getCancelStatus() == 1 && model.getPickupStatus() == 1 && model.getDropStatus() == 0 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // Cancelled after pickup still shows " Picked " with details disabled.
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));

                        StatusVal.setText(" Picked ");
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsbutton.setEnabled(false);
                        detailsbutton.setTextColor(Color.parseColor("#ACACAC"));
                    } else if (model.getCancelStatus() == 1 && model.getPickupStatus() == 1 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // Cancelled after drop re-enables details, matching the plain dropped
                        // case.
                        StatusVal.setText(" Dropped ");

                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsbutton.setEnabled(true);
                        detailsbutton.setTextColor(Color.parseColor("#000000"));
                        MyCarpoolFragment.iscancelled = true;
                    } else if (model.getCancelStatus() == 0 && model.getPickupStatus() == 0 && model.getDropStatus() == 1 && (model.getDelayRequestStatus() == 1 || model.getDelayRequestStatus() == 0 || model.getDelayRequestStatus() == 4)) {
                        // A drop with no pickup and no cancel is treated like a completed drop:
                        // details enabled and the flag set.
                        StatusVal.setText(" Dropped ");

                        MyCarpoolFragment.iscancelled = true;
                        StatusVal.setBackground(context.getResources().getDrawable(R.drawable.bg_green_corner));
                        StatusVal.setTextColor(Color.parseColor("#FFFFFF"));
                        detailsbutton.setEnabled(true);
                        detailsbutton.setTextColor(Color.parseColor("#000000"));
                    }
                }
            } catch (Throwable e) {
                // Errors are only printed. The row stays partly bound and the list keeps
                // scrolling.
                e.printStackTrace();
            }

        }


    }

    /**
     * Each callback receives the row's record, after bindData has replaced any null status codes
     * and fare with defaults. Both call buttons go to callClick and both details buttons to
     * detailsClick.
     */
    public interface ActionListener {
        void callClick(CarpoolRidingDetailDTList carpoolRidingDetailDTList);

        void delayedClicked(CarpoolRidingDetailDTList carpoolRidingDetailDTList);

        void pickedClick(CarpoolRidingDetailDTList carpoolRidingDetailDTList);

        void droppedClick(CarpoolRidingDetailDTList carpoolRidingDetailDTList);

        void detailsClick(CarpoolRidingDetailDTList carpoolRidingDetailDTList);


    }


}
