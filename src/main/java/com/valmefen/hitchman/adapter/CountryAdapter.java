/*
 * Spinner adapter for countries that always inserts a placeholder with id 0 and the text "Select
 * Country" at index 0, ahead of the real entries. Rows in both the collapsed spinner and its
 * dropdown are inflated fresh from the constructor's layout and show the name in tvItem.
 * getPosition(id) turns a country id into an index, for example to preselect a saved country.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.Country;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

public class CountryAdapter extends ArrayAdapter<Country> {
    Activity activity;
    List<Country> items;
    int spinnerResourceId;

    public CountryAdapter(Activity activity, int screenResource, List<Country> items) {
        super(activity, screenResource, items);
        this.activity = activity;
        this.items = items;
        this.spinnerResourceId = screenResource;
        // A null or empty list is replaced, so the insert below cannot fail, and getCount and
        // getItem read items instead of the superclass list. A non-empty list is modified in
        // place, so the caller's list gains the placeholder too.
        if (this.items == null || this.items.size() == 0) {
            this.items = new ArrayList<>();
        }

        Country defaultObject = new Country();
        defaultObject.setId(0);
        defaultObject.setName("Select Country");
        this.items.add(0, defaultObject);
    }

    public int getPosition(int id) {
        Predicate predicate = new Predicate<Country>() {

            @Override
            public boolean evaluate(Country object) {
                return id == object.getId();
            }
        };
        // find returns the first match, so looking up 0 always gives the placeholder's index 0,
        // even if a real country also has id 0. If nothing matches, find returns null and indexOf
        // gives -1.
        Country countryModel = (Country) CollectionUtils.find(items, predicate);
        return items.indexOf(countryModel);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Country getItem(int i) {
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
        // The convertView is ignored, so every call inflates a new row.
        View rowView = layoutInflater.inflate(spinnerResourceId, parent, false);

        TextView txtTitle = rowView.findViewById(R.id.tvItem);
        txtTitle.setText(items.get(position).getName());
        return rowView;
    }
}
