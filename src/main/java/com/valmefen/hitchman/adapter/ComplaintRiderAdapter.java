/*
 * Shows complaint options as checkbox rows in a list or spinner and keeps one selected position in
 * a static field. The constructor's rideTypeId becomes the first selection. Drawing the selected
 * row checks it and reports it to the ActionListener as checked. Toggling any checkbox moves the
 * selection to that row, reports the change and redraws every row. setActionListener must be
 * called before the first row is drawn, because drawing the selected row calls the listener.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.ReportComplaintsVO;

import java.util.List;

public class ComplaintRiderAdapter extends ArrayAdapter<ReportComplaintsVO> {
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    Activity context;
    boolean isLoading = false, isMoreDataAvailable = true;
    ActionListener actionlistener;
    List<ReportComplaintsVO> contactList;
    /**
     * Static, so every instance shares a single selection, compared against row positions.
     */
    public static int selectedposition;

    public ComplaintRiderAdapter(Activity context, List<ReportComplaintsVO> contactList, int rideTypeId) {
        super(context, R.layout.complain_rider_row, contactList);
        this.context = context;
        this.contactList = contactList;
        this.selectedposition = rideTypeId;


    }

    public int getPosition(int position) {
        // Gives the position itself unless an earlier element is equal, in which case it gives
        // that element's index.
        return contactList.indexOf(getItem(position));
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public ReportComplaintsVO getItem(int i) {
        return contactList.get(i);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View rowView = layoutInflater.inflate(R.layout.complain_rider_row, parent, false);
        CheckBox checkBox = rowView.findViewById(R.id.Takingmobile);
        checkBox.setText(contactList.get(position).getName());
        // The row is checked before the change listener is attached below, so this setChecked does
        // not fire onCheckedChanged.
        if (position == selectedposition) {
            checkBox.setChecked(true);
        }
        checkBox.setTag(Integer.valueOf(position));
        if (position == selectedposition) {
            // Reported on every draw of the selected row, so the listener can receive the same
            // selection many times.
            actionlistener.onChecked(contactList.get(position), true, position);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag holds this row's position, so unchecking also moves the selection here.
                // The redraw then checks the row again, which means tapping a checked row does not
                // leave it unchecked.
                selectedposition= (int) buttonView.getTag();
                actionlistener.onChecked(contactList.get(position), isChecked, position);
                notifyDataSetChanged();
                }
        });

        return rowView;
    }

    public interface ActionListener {
        void onClicked(ReportComplaintsVO reportComplaintsVOS);

        void onChecked(ReportComplaintsVO reportComplaintsVOS, boolean isChecked, int position);
    }


    public void setActionListener(ActionListener listener) {
        this.actionlistener = listener;
    }
}
