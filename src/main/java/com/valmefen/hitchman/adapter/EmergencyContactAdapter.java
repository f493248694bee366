/*
 * Shows a list of emergency contacts as rows with a name, a verified label and a check box, and
 * reports box toggles to a listener. RecyclerView calls onCreateViewHolder to inflate rows and
 * onBindViewHolder to fill them. Binding hands each row the adapter's set of checked contacts,
 * which the row's box both reads and updates. The listener and the context live in static fields,
 * so every instance of this adapter shares them and the last one set wins. Callers change the list
 * they passed in and then call notifyDataChanged.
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
import com.valmefen.hitchman.models.EmergencyContact;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.ViewHolder> {


    /**
     * Set by the constructor to the application context, so each new adapter overwrites it and the
     * static field holds no Activity.
     */
    static Context context;
    /**
     * The reference passed to the constructor is kept as is, so the caller's later edits show once
     * a notify call is made.
     */
    List<EmergencyContact> contactList;
    // The checked contacts, so that a recycled row shows the box of the contact it now shows.
    final Set<EmergencyContact> checkedContacts = new HashSet<>();


    /**
     * Static, so it is shared by all instances of this adapter. It must be set through
     * setActionListener before any box is toggled, since the check handler calls it directly.
     */
    static ActionListener actionlistener;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    boolean isLoading = false, isMoreDataAvailable = true;

    public EmergencyContactAdapter(Context context, List<EmergencyContact> contactList) {
        this.context = context.getApplicationContext();
        this.contactList = contactList;
    }


    public EmergencyContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row its layout params, while false leaves
        // attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_contact_innerview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyContactAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie within contactList as it is at this
        // moment, so list edits need a notify call.
        holder.bindData(contactList.get(position), checkedContacts);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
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
        void onChecked(EmergencyContact contact, boolean ischecked);

        void onClicked(EmergencyContact contact);
    }

    public void setActionListener(EmergencyContactAdapter.ActionListener listener) {
        this.actionlistener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox contactcheckBox;
        TextView tvName, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            contactcheckBox = itemView.findViewById(R.id.contactcheckBox);
            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }

        void bindData(final EmergencyContact model, final Set<EmergencyContact> checkedContacts) {

            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            tvName.setText("" + model.getName());

            // Only "Y", in any case, shows the label, and a null status throws at this call. Any
            // other value hides the view, so the "Not Verified" text set below is never seen.
            if (model.getStatus().equalsIgnoreCase("Y")) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("Verified");
            } else {
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("Not Verified");
            }

            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows. It is cleared while the box takes that item's state.
            contactcheckBox.setOnCheckedChangeListener(null);
            // Membership follows EmergencyContact's equals and hashCode, since the set is a
            // HashSet.
            contactcheckBox.setChecked(checkedContacts.contains(model));
            contactcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Keeping the set in step here is what lets a later bind of this contact
                        // restore the box.
                        checkedContacts.add(model);
                    } else {
                        checkedContacts.remove(model);
                    }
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
