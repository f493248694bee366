package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.hitchman.R;

import java.util.List;

/**
 * Shows each string of infoList as one main_info_row. infoList must not be null.
 */
public class MainInfoAdapter extends RecyclerView.Adapter<MainInfoAdapter.ViewHolder> {
    List<String> infoList;
    /**
     * Static, so all instances share it and the last constructor call wins. Nothing shown here
     * reads it.
     */
    static Context context;

    public MainInfoAdapter(Context context, List<String> infoList) {
        this.context = context.getApplicationContext();
        this.infoList = infoList;
    }

    // Creates and inflates a new view
    @Override
    public MainInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Get the context and inflate the xml layout
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.main_info_row, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // Binds the info text to the View (ViewHolder)
    @Override
    public void onBindViewHolder(MainInfoAdapter.ViewHolder holder, int position) {
        holder.bindData(infoList.get(position), position);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return infoList.size();
    }

    //Create ViewHolder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInfo;

        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        /**
         * A failure setting the text is only logged, and the row keeps its previous text.
         */
        void bindData(final String info, final int position) {
            try {
                tvInfo.setText(info);

            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }
}
