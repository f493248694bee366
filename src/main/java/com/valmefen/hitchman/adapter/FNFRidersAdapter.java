/*
 * Shows a list of FNFRidersDTO items as rows with name, relationship and stopover location, and
 * reports taps on a row's edit view to a listener. RecyclerView inflates rows in
 * onCreateViewHolder and fills them through ViewHolder.bindData. The listener and context are
 * static fields shared by every instance of this adapter. Only onClicked is raised from this
 * adapter; onChecked is never called here.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.FNFRidersDTO;

import java.util.List;

public class FNFRidersAdapter extends RecyclerView.Adapter<FNFRidersAdapter.ViewHolder> {


    static Context context;
    List<FNFRidersDTO> riderList;


    /**
     * Static, so the last listener set by any instance receives taps from all of them. It has to
     * be set before the first tap, since onClick calls it directly.
     */
    static ActionListener actionlistener;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    boolean isLoading = false, isMoreDataAvailable = true;

    public FNFRidersAdapter(Context context, List<FNFRidersDTO> riderList) {
        this.context = context.getApplicationContext();
        this.riderList = riderList;
    }


    public FNFRidersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fnf_rider_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FNFRidersAdapter.ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, which reads riderList when called, so
        // changes to the list must be followed by a notify call.
        holder.bindData(riderList.get(position));
    }

    @Override
    public int getItemCount() {
        return riderList.size();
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
        void onChecked(FNFRidersDTO fnfRidersDTO, boolean ischecked);

        void onClicked(FNFRidersDTO fnfRidersDTO);
    }

    public void setActionListener(FNFRidersAdapter.ActionListener listener) {
        this.actionlistener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName,tvRelationship,tvStopOverLocation,tvEditRider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tvName = itemView.findViewById(R.id.tvName);
            tvRelationship = itemView.findViewById(R.id.tvRelationship);
            tvStopOverLocation = itemView.findViewById(R.id.tvStopOverLocation);
            tvEditRider = itemView.findViewById(R.id.tvEditRider);

        }

        void bindData(final FNFRidersDTO model) {

            // Each value is joined to an empty string, so a null field shows as the text "null"
            // rather than throwing.
            tvName.setText("" + model.getName());
            tvRelationship.setText("" + model.getRelationship());
            tvStopOverLocation.setText("" + model.getStopoverLocation());

            // A new listener is attached on each bind, so a recycled row reports the rider it now
            // shows rather than the one it first showed.
            tvEditRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionlistener.onClicked(model);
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
