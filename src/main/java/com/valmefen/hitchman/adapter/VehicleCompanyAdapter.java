/*
 * Backs a spinner of vehicle companies from a list that the constructor prepends with a
 * placeholder. It serves count, items and row views from that list rather than from the base
 * class's storage. getPosition maps a company id back to its row so a caller can preselect an
 * entry. The closed view and the drop-down rows are built by the same inflation method.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.VehicleCompany;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Spinner adapter that always shows a "Select Brand" entry with id -1 at position 0, ahead of the
 * given companies.
 */
public class VehicleCompanyAdapter extends ArrayAdapter<VehicleCompany> {

    Activity activity;
    int spinnerResourceId;
    /**
     * Rows are read from this list. When the constructor receives a non-empty list, this is the
     * caller's own list, which therefore gains the placeholder too.
     */
    List<VehicleCompany> items;

    public VehicleCompanyAdapter(Activity activity, int resource, List<VehicleCompany> objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.items = objects;
        this.spinnerResourceId = resource;

        // A null or empty input is replaced with a new list so the placeholder can still be added.
        if (items == null || items.size() == 0) {
            this.items = new ArrayList<>();
        }

        VehicleCompany spinnerDefaultOption = new VehicleCompany();
        spinnerDefaultOption.setId(-1);
        spinnerDefaultOption.setName("Select Brand");
        this.items.add(0, spinnerDefaultOption);
    }

    /**
     * Finds the first company whose id equals the given id and returns its index; for example, -1
     * yields 0 for the placeholder. An id with no match makes find return null, and indexOf(null)
     * then returns -1.
     */
    public int getPosition(final int id) {
        Predicate ob = new Predicate<VehicleCompany>() {
            @Override
            public boolean evaluate(VehicleCompany target) {
                return id == target.getId();
            }
        };
        VehicleCompany obj = (VehicleCompany) CollectionUtils.find(items, ob);
        return items.indexOf(obj);
    }

    public int getCount() {
        return items.size();
    }

    public VehicleCompany getItem(int position) {
        return items.get(position);
    }

    /**
     * Inflates a new row from the constructor's layout on each call, so that layout must contain a
     * TextView with id tvItem.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View spinnerView = activity.getLayoutInflater().inflate(this.spinnerResourceId, parent, false);
        TextView tvItem = spinnerView.findViewById(R.id.tvItem);

        VehicleCompany vehicleCompany = items.get(position);
        tvItem.setText(vehicleCompany.getName());
        return spinnerView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
