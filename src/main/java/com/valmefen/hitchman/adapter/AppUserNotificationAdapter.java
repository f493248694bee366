/*
 * Binds a list of carpool notifications to RecyclerView rows, each showing a heading chosen from
 * the logged-in user's type, the carpool id and the sender's photo. Clicking a row passes its
 * model to the ActionListener given to setActionListener, so that listener must be set before rows
 * are clicked. The constructor's id is kept in a static field: while binding, the first row whose
 * model id matches it is opened through the same listener, and the field is then cleared so it
 * opens only once.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.AppUserNotifications;
import com.valmefen.hitchman.utils.Constants;
import com.valmefen.hitchman.utils.GlideImageDownloader;

import java.util.List;

public class AppUserNotificationAdapter extends RecyclerView.Adapter<AppUserNotificationAdapter.ViewHolder> {

    /**
     * Static: every new adapter overwrites this for all existing holders.
     */
    public static String notification_id;
    Context context;
    ActionListener actionlistener;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    /**
     * notifyDataChanged resets isLoading after asking for a redraw; setMoreDataAvailable records
     * whether more pages exist.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    List<AppUserNotifications> notifList;

    public AppUserNotificationAdapter(Context context, List<AppUserNotifications> notifList, String id) {
        this.context = context;
        this.notifList = notifList;
        // A null or empty id turns off the auto-open step in bindData.
        this.notification_id = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding also runs the auto-open check, so a matching row opens when it is first bound,
        // that is once it scrolls into view.
        holder.bindData(notifList.get(position));
    }


    @Override
    public int getItemCount() {
        return notifList.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Reset after the redraw request, so the loading state ends once the list has been told to
        // refresh.
        isLoading = false;
    }

    public void setActionListener(ActionListener listener) {
        this.actionlistener = listener;
    }

    /**
     * Starts a GlideImageDownloader task that loads the user's photo into the given view at
     * imageSize; appending "" turns the id into a string. Any throwable from creating or starting
     * the task is printed and swallowed.
     */
    public static void getPhoto(String userId, CircularImageView circularImageView, int imageSize, String tag) {
        try {
            GlideImageDownloader downloadFile = new GlideImageDownloader(circularImageView, circularImageView.getContext(), imageSize, tag);
            downloadFile.execute(userId + "");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public interface ActionListener {
        void onItemClicked(AppUserNotifications appUserHomeInfoDTOS);
    }

    static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView NotificationId, Heading;
        CircularImageView ivNotificationPhoto;
        ConstraintLayout mainView;

        public ViewHolder(View itemView) {
            super(itemView);

            NotificationId = itemView.findViewById(R.id.NotificationId);
            Heading = itemView.findViewById(R.id.Heading);
            ivNotificationPhoto = itemView.findViewById(R.id.ivNotificationPhoto);
            mainView = itemView.findViewById(R.id.mainView);
        }

        void bindData(final AppUserNotifications model) {
            try {

                // Constants.loggedInUser must be set before binding: type 1 gets the request
                // wording and every other type gets the invitation wording. A missing user throws
                // into the catch below, and the row stays partly bound.
                if (Constants.loggedInUser.getType() == 1) {
                    Heading.setText("You received a request to join your Carpool");
                } else {
                    Heading.setText("You Have Been Invited to Join Carpool");
                }
                // The id line is written only when the model has an id, so otherwise a recycled
                // holder keeps its earlier text.
                if (model.getId() != null) {
                    NotificationId.setText("Id " + model.getCarpoolId());
                }
                mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it only has to be set before the
                        // first click.
                        actionlistener.onItemClicked(model);
                    }
                });
                if (model.getSenderAppUserId() != null) {
                    // 55 is the image size passed to the downloader, and the empty tag is passed
                    // through unchanged.
                    getPhoto(model.getSenderAppUserId() + "", ivNotificationPhoto, 55, "");
                }
                // Open the notification that was requested when the adapter was created
                if (notification_id != null && !TextUtils.isEmpty(notification_id)) {
                    // String.valueOf turns a null id into "null" before the case-insensitive
                    // match. The listener fires once; the id is then cleared.
                    if (String.valueOf(model.getId()).equalsIgnoreCase(notification_id)) {
                        notification_id = null;
                        actionlistener.onItemClicked(model);
                    }
                }
            } catch (Throwable ex) {
                // A failure while binding is printed, and the row keeps whatever was set before
                // it.
                ex.printStackTrace();
            }
        }
    }


}
