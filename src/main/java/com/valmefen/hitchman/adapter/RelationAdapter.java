/*
 * Lists RelationsDTO names for a spinner. Each row has a radio button that is checked only at
 * selectedposition. Whenever the checked row is built, its item goes to a static ActionListener.
 * Tapping a radio stores its position as the selection, reports that item and redraws the rows.
 * setActionListener must be called before the first row is built, because getCustomView calls the
 * listener directly.
 */
package com.valmefen.hitchman.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.RelationsDTO;

import java.util.ArrayList;
import java.util.List;

public class RelationAdapter extends ArrayAdapter<RelationsDTO> {

    Activity activity;
    int spinnerResourceId;
    List<RelationsDTO> items;
    int selectedposition = 0;
    /**
     * Static, so every RelationAdapter shares one listener and the last one set wins.
     */
    static ActionListener actionlistener;

    public RelationAdapter(Activity activity, int spinnerResourceId, List<RelationsDTO> items, int selectedposition) {
        super(activity, spinnerResourceId, items);
        this.activity = activity;
        this.items = items;
        this.selectedposition = selectedposition;
        this.spinnerResourceId = spinnerResourceId;

        // The base class keeps the original reference; getCount and getItem are overridden so that
        // only items is read.
        if (this.items == null || this.items.size() == 0) {
            this.items = new ArrayList<RelationsDTO>();
        }
    }

    /**
     * This returns index itself unless an equal item sits earlier in the list, in which case
     * indexOf returns that earlier index.
     */
    public int getPosition(int index) {
        return items.indexOf(getItem(index));
    }

public int getCount(){
return items.size();
}

    public RelationsDTO getItem(int i)
    {
        return items.get(i);
    }

    /**
     * A fresh row is inflated on every call and the recycled view is ignored.
     */
    public View getCustomView(final int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View row = layoutInflater.inflate(R.layout.relation_row, parent, false);
        TextView label = row.findViewById(R.id.tvName);
        RadioButton mRadioButton=row.findViewById(R.id.tvRadioBox);
        mRadioButton.setChecked(position == selectedposition);
        // The tag carries the row's position into the change listener.
        mRadioButton.setTag(position);
        label.setText(items.get(position).getName());

        // Every time the checked row is built, redraws included, the listener receives its item.
        if (position == selectedposition) {
            actionlistener.clicked(items.get(position));
        }

        // The listener is attached after setChecked above, so building a row never fires it.
        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                selectedposition=(Integer)compoundButton.getTag();
                actionlistener.clicked(items.get(position));
                // The redraw rebuilds the rows, and the newly checked one reports its item to the
                // listener again through the check above.
                notifyDataSetChanged();
            }
        });

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    public void setActionListener(ActionListener al) {
        this.actionlistener = al;
    }

    public interface ActionListener {
        public void clicked(RelationsDTO obj);

    }
}
