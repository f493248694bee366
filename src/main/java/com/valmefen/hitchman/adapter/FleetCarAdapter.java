/*
 * Lists FleetCarDetails items as rows with the company name, a primary label and a check box, and
 * reports edit taps and box changes to a listener. RecyclerView inflates rows in
 * onCreateViewHolder and fills them through ViewHolder.bindData. The adapter keeps no state for
 * the box: each bind sets it from the item's primary flag, so a user's change lasts only until the
 * row is bound again unless the listener updates the item and notifies. The listener and context
 * are static and shared by every instance.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.FleetCarDetails;

import java.util.List;

public class FleetCarAdapter extends RecyclerView.Adapter<FleetCarAdapter.ViewHolder> {


    static Context context;
    List<FleetCarDetails> carList;


    /**
     * Static and shared by every instance, so the last one set receives all events. It must be set
     * before the first tap or toggle, as both handlers call it directly.
     */
    static ActionListener actionlistener;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    boolean isLoading = false, isMoreDataAvailable = true;

    public FleetCarAdapter(Context context, List<FleetCarDetails> carList) {
        this.context = context.getApplicationContext();
        this.carList = carList;
    }


    public FleetCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fleet_car_details_innerview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FleetCarAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and must be valid for carList as it is now.
        holder.bindData(carList.get(position));
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Set whether more data is available
     *
     * @param moreDataAvailable
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * notifyDataSetChanged is final method so we cant override it
     * call adapter.notifyDataChanged(); after update the list
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface ActionListener {
        void onChecked(FleetCarDetails carDetails, boolean ischecked);

        void onClicked(FleetCarDetails carDetails);
    }

    public void setActionListener(FleetCarAdapter.ActionListener listener) {
        this.actionlistener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox CarCheckbox;
        TextView etCarName, etPrimaryCar, etEditCar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            CarCheckbox = itemView.findViewById(R.id.CarCheckbox);
            etCarName = itemView.findViewById(R.id.etCarName);
            etPrimaryCar = itemView.findViewById(R.id.etPrimaryCar);
            etCarName = itemView.findViewById(R.id.etCarName);
            etEditCar = itemView.findViewById(R.id.etEditCar);

        }

        void bindData(final FleetCarDetails model) {

            // With a null company name the view is not written, so it keeps its current text.
            if (model.getCompanyName() != null) {
                etCarName.setText("" + model.getCompanyName());
            }

            // Detach the listener of a recycled row so setChecked does not report for its old item
            CarCheckbox.setOnCheckedChangeListener(null);
            // The primary flag drives both views: true shows the label and checks the box, while
            // false hides the label and clears the box.
            if (model.getIsPrimary() == true) {
                etPrimaryCar.setVisibility(View.VISIBLE);
                CarCheckbox.setChecked(true);
            } else {
                etPrimaryCar.setVisibility(View.GONE);
                CarCheckbox.setChecked(false);
            }

            // Re-attached on each bind, so a tap reports the car this row now shows.
            etEditCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionlistener.onClicked(model);
                }
            });

            // Attached after setChecked, so only user toggles reach onChecked, not the bind
            // itself; the new state is passed on but not stored by the adapter.
            CarCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    actionlistener.onChecked(model, isChecked);
                }
            });
        }
    }

    static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
