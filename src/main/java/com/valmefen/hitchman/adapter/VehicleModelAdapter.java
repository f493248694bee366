/*
 * Feeds a vehicle model spinner from a list the constructor seeds with a placeholder, and
 * overrides count and item lookup so both read that list. getPosition turns a model id into a row
 * index so a caller can preselect an entry. The closed view and the drop-down rows share one
 * inflation path that sets only the model's name.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.VehicleModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Use for vehicle model spinner
 *
 */
public class VehicleModelAdapter extends ArrayAdapter<VehicleModel> {

    Activity activity;
    int spinnerResourceId;
    /**
     * Holds the rows. A non-empty list passed in is used as is, so the placeholder is inserted
     * into the caller's own list.
     */
    List<VehicleModel> items;

    /**
     * Position 0 always holds a placeholder with id -1 and the text "Select Model"; real models
     * start at position 1.
     */
    public VehicleModelAdapter(Activity activity, int resource, List<VehicleModel> objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.items = objects;
        this.spinnerResourceId = resource;

        // Null or empty input gets a new list so the placeholder still has somewhere to go.
        if (items == null || items.size() == 0) {
            this.items = new ArrayList<>();

        }

        VehicleModel spinnerDefaultOption = new VehicleModel();
        spinnerDefaultOption.setId(-1);
        spinnerDefaultOption.setName("Select Model");
        this.items.add(0, spinnerDefaultOption);
    }

    /**
     * Searches for the first model with a matching id and returns its index; for id -1 that is 0.
     * An unknown id makes find return null, so indexOf gives -1.
     */
    public int getPosition(final int id) {
        Predicate ob = new Predicate<VehicleModel>() {
            @Override
            public boolean evaluate(VehicleModel target) {
                return id == target.getId();
            }
        };
        VehicleModel obj = (VehicleModel) CollectionUtils.find(items, ob);
        return items.indexOf(obj);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VehicleModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Ignores convertView and inflates the layout resource every time. That layout needs a
     * TextView with id tvItem, which receives the model's name.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View spinnerView = activity.getLayoutInflater().inflate(this.spinnerResourceId, parent, false);
        TextView tvItem = spinnerView.findViewById(R.id.tvItem);

        VehicleModel vehicleModel = items.get(position);
        tvItem.setText(vehicleModel.getName());
        return spinnerView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
