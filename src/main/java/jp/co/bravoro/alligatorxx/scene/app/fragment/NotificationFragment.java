/*
 * Shows a paged list of notifications loaded from the server's notification/get endpoint, sending
 * the auth key and the adapter's start and limit with each request. It keeps the stored unread
 * count and the app badge in step with fresh, non-cached responses. Taps on a Notification open a
 * user page, a premium prompt or a message screen, depending on its action code. While started it
 * takes hide requests from EventBus, and while resumed it listens for a local album-request
 * broadcast that opens a dialog whose three choices are handled at the end of the class.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.AlbumRequestNotificationDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.event.ShowNotificationEvent;
import jp.co.bravoro.alligatorxx.modules.album.AlbumFragment;
import jp.co.bravoro.alligatorxx.modules.album.AlbumModel;
import jp.co.bravoro.alligatorxx.modules.album.api.AlbumStatus;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;
import jp.co.bravoro.alligatorxx.scene.app.adapter.NotificationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Notification;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.INotification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NotificationFragment extends Hilt_NotificationFragment<INotification, NotificationAdapter> implements AlbumRequestNotificationDialogFragment.Listener {
    public static final String TAG = NotificationFragment.class.getName();
    /**
     * Shared instance from AlbumModel.getInstance(), assigned in onViewCreated;
     * onSelectedDontNotify and onSelectedNotify dereference it, so they rely on the view having
     * been created first.
     */
    private AlbumModel albumModel;
    private AppStatusViewModel appStatusViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment itself as lifecycle owner, not the view, so this observer
        // stays until the fragment is destroyed.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        appStatusViewModel.getAppStatusLiveData().observe(this, event -> {
            // Null content is ignored; only a non-null state with an attached activity opens an
            // error dialog.
            AppState appState = event.getContentIfNotHandled();
            if (appState == null) return;

            FragmentActivity activity = getActivity();
            if (activity == null) return;

            DialogUtils.showAppError(activity, appState, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
            // Called after the dialog so the view model's error state is reset once it has been
            // shown.
            appStatusViewModel.resetError();
        });
    }

    /**
     * タブ表示テキスト取得
     *
     * @return String 表示テキスト
     */
    protected String getTabText() {
        // Uses the count stored under notification_count, default 0; for example 3 gives the
        // notify title followed by " (3)", while 0 or less gives the bare title.
        final int notificationCount = User.getInt("notification_count", 0);
        return notificationCount > 0 ? String.format(Locale.getDefault(), "%s (%d)", getString(R.string.title_notify), notificationCount) : getString(R.string.title_notify);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives only the item at layout position 0 a 16-pixel top gap so the list starts a little
        // below the top edge; every other item gets zero on all sides.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                if (viewLayoutPosition == 0) {
                    outRect.set(0, 16, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        albumModel = AlbumModel.getInstance();
        // Observed with the view lifecycle, so it is removed with the view. A null status is
        // skipped, SUCCESS does nothing, and any other status shows the connection failure dialog.
        albumModel.getAlbumStatus().observe(getViewLifecycleOwner(), eventAlbumStatus -> {
            AlbumStatus status = eventAlbumStatus.getContentIfNotHandled();
            if (status == null) return;

            if (status.equals(AlbumStatus.SUCCESS)) return;

            showConnectionFailureDialog();
        });

    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private void showConnectionFailureDialog() {
        FragmentActivity activity = getActivity();

        if (activity == null) return;

        DialogUtils.show(activity, ConnectionFailureDialogFragment.class, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onShowNotification only receives events while
        // the fragment is started; EventBus throws if the same subscriber is registered twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ACTION_ALBUM_REQUEST_NOTIFY);
        // Unregistering first keeps the receiver from being added twice when onResume runs again
        // after onPause without an onStop in between; the matching unregister happens in onStop.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Throws instead of returning null because the method is declared NonNull and the layout
        // manager is built from the activity.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        return new LinearLayoutManager(activity);
    }

    /**
     * アダプター作成
     *
     * @return RecyclerViewAdapter
     */
    @NonNull
    @Override
    protected NotificationAdapter createAdapter() {
        // Fails fast the same way as getLayoutManager, since the adapter is built from the
        // activity and the RecyclerView.
        FragmentActivity activity = getActivity();

        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        return new NotificationAdapter(activity, getRecyclerView());
    }

    @Override
    protected String getUrl() {
        // The configured application URL with notification/get appended.
        return Config.APPLICATION_URL + "notification/get";
    }

    @Override
    protected Parameters params(@NonNull Parameters params) {
        // start and limit are read from the adapter on each call, so the requested window follows
        // the adapter's paging state.
        params.add("auth_key", User.getString("auth_key"));
        params.add("start", getAdapter().getStart());
        params.add("limit", getAdapter().getLimit());

        return params;
    }

    /**
     * 要素クリック
     *
     * @param view     View
     * @param element Element
     * @param position int
     * @return boolean アクション処理をした
     */
    @Override
    public boolean onItemClick(View view, INotification element, int position) {
        // Only Notification instances are checked here; any other INotification goes straight to
        // the parent handler.
        if (element instanceof Notification) {
            Notification notification = (Notification)element;
            FragmentActivity activity = getActivity();

            // Action 2 opens the sender's user page, or the premium induction dialog when
            // Premium.isDisabled() is true; action 26 starts VariableActivity with extras fragment
            // set to MessageFragment's class name and public_key set to the notification's key.
            // Both return true to mark the click handled; any other action falls through to super.
            switch (notification.action) {
                case 2:
                    if (activity == null) {
                        throw new RuntimeException("null returned from getActivity()");
                    }

                    if(Premium.isDisabled()) {
                        DialogUtils.show(activity, InductionPremiumDialogFragment.class);
                    } else {
                        Utils.openUserPage(activity, notification.getPublicKey());
                    }
                    return true;
                case 26:
                    if (activity == null) {
                        throw new RuntimeException("null returned from getActivity()");
                    }

                    Intent intent = new Intent(activity, VariableActivity.class);
                    intent.putExtra("fragment", MessageFragment.class.getName());
                    intent.putExtra("public_key", notification.getPublicKey());
                    startActivity(intent);
                    return true;
            }
        }
        return super.onItemClick(view, element, position);
    }

    /**
     * ロード処理終了
     *
     * @param response ResponseData
     */
    @Override
    protected void onLoadEnd(ResponseData response) {
        super.onLoadEnd(response);
        final JSONObject res = response.getData();

        // Cached responses stop here, after the parent has processed them, so the stored count and
        // badge change only from live server data.
        if (response.isCache()) {
            return;
        }
        // A response without notification_count leaves the stored value alone; when the key is
        // there, the count is saved even if the activity is gone, and only the badge refresh is
        // skipped.
        if (res.has("notification_count")) {
            User.setInt("notification_count", res.optInt("notification_count"));
            FragmentActivity activity = getActivity();

            if (activity == null) {
                return;
            }
            Utils.updateBadge(activity);
        }
    }

    /* 該当ユーザーの通知を非表示にする */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onShowNotification(ShowNotificationEvent event) {
        // ThreadMode.ASYNC makes EventBus run this on a background thread, not the main thread.
        // One hideNotification call is made per type, six in all, each with the event's public
        // key.
        final String publicKey = event.getPublicKey();
        final NotificationManager notificationManager = NotificationManager.getInstance();

        notificationManager.hideNotification(NotificationType.BREEDING, publicKey);
        notificationManager.hideNotification(NotificationType.MATCHING, publicKey);
        notificationManager.hideNotification(NotificationType.APPEAL, publicKey);
        notificationManager.hideNotification(NotificationType.EVENT_APPEAL, publicKey);
        notificationManager.hideNotification(NotificationType.EVENT_MATCHING, publicKey);
        notificationManager.hideNotification(NotificationType.ALBUM_REQUEST, publicKey);
    }

    @NonNull
    @Override
    protected INotification createItem(JSONObject json) {
        return new Notification();
    }

    @NonNull
    @Override
    protected INotification createBanner() {
        return new Notification.Banner();
    }

    /**
     * Initialised when the fragment is constructed, so it exists before onResume registers it. It
     * reacts only to ACTION_ALBUM_REQUEST_NOTIFY and shows the album request dialog at once, with
     * this fragment as the listener that receives the choices below.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (Const.ACTION_ALBUM_REQUEST_NOTIFY.equals(action)) {
                FragmentActivity activity = NotificationFragment.this.getActivity();

                if (activity == null) {
                    return;
                }

                DialogUtils.showNow(activity, AlbumRequestNotificationDialogFragment.class, NotificationFragment.this, null);
            }
        }
    };

    @Override
    public void onSelectedAlbum() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Opens AlbumFragment inside VariableActivity and tags the result with
        // Const.REQUEST_CODE_ALBUM.
        Intent intent = new Intent(activity, VariableActivity.class);
        intent.putExtra("fragment", AlbumFragment.class.getName());
        startActivityForResult(intent, Const.REQUEST_CODE_ALBUM);
    }

    @Override
    public void onSelectedDontNotify() {
        // 0 turns album notifications off and 1 turns them on; the toast appears in the callback
        // only if an activity is still attached when it fires.
        albumModel.setNotify(0, new AlbumModel.AlbumNotifyCallback() {
            @Override
            public void onSet(int notify) {
                FragmentActivity activity = NotificationFragment.this.getActivity();

                if (activity == null) {
                    return;
                }
                Toast.makeText(activity, R.string.notifications_turned_off_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSelectedNotify() {
        // Same flow as onSelectedDontNotify, with 1 and the turned-on message.
        albumModel.setNotify(1, new AlbumModel.AlbumNotifyCallback() {
            @Override
            public void onSet(int notify) {
                FragmentActivity activity = NotificationFragment.this.getActivity();

                if (activity == null) {
                    return;
                }
                Toast.makeText(activity, R.string.notifications_turned_on_message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
