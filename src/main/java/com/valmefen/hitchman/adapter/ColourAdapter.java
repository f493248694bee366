/*
 * Spinner adapter for colours that always puts a placeholder with id -1 and the text "Select
 * Color" at index 0, so real colours start at index 1. Every row, whether in the collapsed spinner
 * or in the dropdown, is inflated fresh from the constructor's layout and shows only the name in
 * tvItem. getPosition(id) maps a colour id back to its index for preselection, and returns -1 when
 * no entry has that id.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.Colour;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class ColourAdapter extends ArrayAdapter<Colour> {
    Activity activity;
    List<Colour> items;
    int spinnerResourceId;

    public ColourAdapter(Activity activity, int screenResource, List<Colour> items) {
        super(activity, screenResource, items);
        this.activity = activity;
        this.items = items;
        this.spinnerResourceId = screenResource;
        // A null or empty list is replaced, so the placeholder insert cannot fail; getCount and
        // getItem read items rather than the superclass list. A non-empty list is the caller's own
        // and gains the placeholder, so two adapters built on one list insert it twice.
        if (this.items == null || this.items.size() == 0) {
            this.items = new ArrayList<>();
        }

        Colour defaultObject = new Colour();
        defaultObject.setId(-1);
        defaultObject.setName("Select Color");
        this.items.add(0, defaultObject);
    }

    public int getPosition(int id) {
        Predicate predicate = new Predicate<Colour>() {

            @Override
            public boolean evaluate(Colour object) {
                return id == object.getId();
            }
        };
        // find returns the first match or null, and indexOf(null) then gives -1. Looking up -1
        // returns 0, the placeholder.
        Colour colourModel = (Colour) CollectionUtils.find(items, predicate);
        return items.indexOf(colourModel);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Colour getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return getCustomView(position, view, parent);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getCustomView(position, view, parent);
    }

    public View getCustomView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // The convertView is never reused, so each call inflates a new row.
        View rowView = layoutInflater.inflate(spinnerResourceId, parent, false);

        TextView txtTitle = rowView.findViewById(R.id.tvItem);
        txtTitle.setText(items.get(position).getName());
        return rowView;
    }

}
