/*
 * Hosts three tabs, notifications, messages and footprints, and keeps the first two tab titles
 * showing unread counts read from User storage. Titles are refreshed when the view is created and
 * whenever an UPDATE_BADGE or PUSH_NOTIFICATION broadcast for this package arrives. The root view
 * takes focus so its key listener can close the parent's drawer or, when Back is released, ask
 * whether to finish the app.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.dialog.FinishApplicationConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.fragment.BranchFragment;

/**
 * 通知画面Fragment
 *
 */
public class NotifyFragment extends BranchFragment {
    /**
     * These indices must match the order of the list in createTabConfigs, notification first and
     * message second.
     */
    private static final int TAB_NOTIFICATION = 0;
    private static final int TAB_MESSAGE = 1;

    /**
     * タブ設定作成
     *
     * @return List<TabConfig> タブ設定リスト
     */
    @NonNull
    @Override
    protected List<TabConfig> createTabConfigs() {
        // Only the footprint tab gets these arguments, with isHideToolBar set to true.
        Bundle args = new Bundle();
        args.putBoolean("isHideToolBar", true);

        return Arrays.asList(
                new TabConfig("notification", R.id.tab_notification, -1, R.string.title_notify, "", NotificationFragment.class.getName()),
                new TabConfig("message", R.id.tab_message, -1, R.string.message, "", TalkFragment.class.getName()),
                new TabConfig("footprint", R.id.tab_footprint, -1, R.string.title_footprint, "", FootprintFragment.class.getName(), args)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must be focusable in touch mode and hold focus, or its key listener would not
        // receive the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Assumes the parent is a ContentsFragment, since any other parent type throws
            // ClassCastException; with no parent, the key passes on unhandled.
            ContentsFragment pfragment = (ContentsFragment)getParentFragment();

            if (pfragment == null) {
                return false;
            }

            // While the drawer is open, every key event, down or up, is consumed and closes the
            // drawer instead.
            if (pfragment.isDrawerOpen()) {
                pfragment.closeDrawer();
                return true;
            }

            // Back is acted on only at ACTION_UP, so one press opens the finish confirmation once
            // rather than on both down and up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    DialogUtils.show(getActivity(), FinishApplicationConfirmDialogFragment.class);
                    return true;
                }
            }
            return false;
        });

        updateTab();
    }

    /**
     * 受信
     *
     * @param context Context
     * @param intent  Intent
     */
    @Override
    protected void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // Action names are built from the package name, so package p matches p.UPDATE_BADGE and
        // p.PUSH_NOTIFICATION; any other action is ignored.
        if (action.equals(context.getPackageName() + ".UPDATE_BADGE") ||
                action.equals(context.getPackageName() + ".PUSH_NOTIFICATION")) {
            updateTab();
        }
    }

    /**
     * タブ文字更新
     */
    private void updateTab() {
        // Both tabs use the same format: a count of 2 gives the title plus " (2)", and 0 or less
        // gives the bare title. A tab that does not exist is skipped.
        int count = User.getInt("notification_count", 0);
        TabLayout.Tab tab = getTabLayout().getTabAt(TAB_NOTIFICATION);

        if (tab != null) {
            tab.setText(count > 0 ? String.format(Locale.getDefault(), "%s (%d)", getString(R.string.title_notify), count) : getString(R.string.title_notify));
        }

        count = User.getInt("message_count", 0);
        tab = getTabLayout().getTabAt(TAB_MESSAGE);
        if (tab != null) {
            tab.setText(count > 0 ? String.format(Locale.getDefault(), "%s (%d)", getString(R.string.title_message), count) : getString(R.string.title_message));
        }
    }

    /**
     * ブロードキャストレシーバー受信
     *
     * @return boolean 受信する
     */
    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
