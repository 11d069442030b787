/*
 * Shows notification rows in a RecyclerView, choosing one of four layouts per row from the
 * notification's action code. findItemViewType maps the action to a view type through
 * NotificationHelper, and forgeViewHolder inflates the layout for that type and wires its click
 * handling. Each time a notification row is bound, onBindViewHolder posts a ShowNotificationEvent
 * carrying the notification's public key on the default EventBus. Album request rows also carry an
 * icon button that sends a local broadcast.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.event.ShowNotificationEvent;
import jp.co.bravoro.alligatorxx.helper.NotificationHelper;
import jp.co.bravoro.alligatorxx.scene.app.entity.Banner;
import jp.co.bravoro.alligatorxx.scene.app.entity.Notification;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.INotification;

import org.greenrobot.eventbus.EventBus;

public class NotificationAdapter extends BaseAdapter<INotification> {
    private final static int NOTIFICATION_LINK_DISABLED = 0;
    private final static int NOTIFICATION_LINK_ENABLED = 1;
    private final static int NOTIFICATION_INDUCTION_PREMIUM = 2;
    private final static int NOTIFICATION_ALBUM_REQUEST = 3;

    public NotificationAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs first, so it also runs for the load-more and banner rows skipped
        // below.
        super.onBindViewHolder(holder,position);

        if(holder instanceof LoadMoreViewHolder) return;
        if (get(position) instanceof Banner) return;
        Notification notification = (Notification)get(position);

        String user_id = notification.getPublicKey();

        // RecyclerView binds again whenever a recycled row comes back into view, so subscribers
        // can receive the same public key several times.
        EventBus.getDefault().post(new ShowNotificationEvent(user_id));

    }



    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            // Link-disabled rows get no click listener, so tapping them reaches nothing registered
            // by this adapter.
            case NOTIFICATION_LINK_DISABLED: {
                View view = getLayoutInflater().inflate(R.layout.notification_self_item, parent, false);
                holder = new NotificationViewHolder(view);
                break;
            }
            case NOTIFICATION_LINK_ENABLED: {
                View view = getLayoutInflater().inflate(R.layout.notification_other_item, parent, false);
                view.setOnClickListener(this);
                holder = new NotificationViewHolder(view);
                break;
            }
            case NOTIFICATION_INDUCTION_PREMIUM: {
                View view = getLayoutInflater().inflate(R.layout.notification_other_item_no_photo, parent, false);
                view.setOnClickListener(this);
                holder = new NotificationViewHolder(view);
                break;
            }
            case NOTIFICATION_ALBUM_REQUEST: {
                View view = getLayoutInflater().inflate(R.layout.notification_album_request_item, parent, false);
                view.setOnClickListener(this);
                // The null check lets the layout omit the icon; when present, its tap sends
                // ACTION_ALBUM_REQUEST_NOTIFY through LocalBroadcastManager with
                // sendBroadcastSync, which runs the registered receivers before returning, apart
                // from the row's own click.
                AppCompatImageButton button = view.findViewById(R.id.notify_icon);
                if (button != null) {
                    button.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.setAction(Const.ACTION_ALBUM_REQUEST_NOTIFY);
                        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext())
                                .sendBroadcastSync(intent);
                    });
                }

                holder = new AlbumRequestViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        // Assumes the item at this position is a Notification; the cast fails for any other
        // INotification.
        int action = ((Notification) get(position)).action;
        // Checks run in order and a later match overrides an earlier one: an action that is both
        // link-enabled and induction-premium becomes INDUCTION_PREMIUM, and the album-request
        // check below overrides both.
        int type = NOTIFICATION_LINK_DISABLED;
        if (NotificationHelper.isLinkEnabled(action))
            type = NOTIFICATION_LINK_ENABLED;
        if (NotificationHelper.isInductionPremium(action))
            type = NOTIFICATION_INDUCTION_PREMIUM;
        // action 27 is an album request
        if (action == 27)
            type = NOTIFICATION_ALBUM_REQUEST;
        return type;
    }

    public static class NotificationViewHolder extends ProfileIconViewHolder {
        public TextView messageTextView;
        public TextView dateTextView;

        NotificationViewHolder(View view) {
            super(view);
            this.messageTextView = view.findViewById(R.id.message);
            this.dateTextView = view.findViewById(R.id.date);
        }
    }

    /**
     * Album request rows reuse the notification fields and also keep the icon button that
     * forgeViewHolder wires to the broadcast.
     */
    public static class AlbumRequestViewHolder extends NotificationViewHolder {
        public AppCompatImageButton notifyIconButton;

        public AlbumRequestViewHolder(View view) {
            super(view);
            this.notifyIconButton = view.findViewById(R.id.notify_icon);
        }
    }
}
