package jp.co.bravoro.alligatorxx.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.net.JSONLoader;

/**
 * 基本フラグメントクラス
 */
public class BaseFragment extends Fragment {

    /**
     * Local broadcasts ("<package>.UPDATE_BADGE", "<package>.PUSH_NOTIFICATION") handed to onReceive
     * while the fragment is resumed, for subclasses whose isReceiveBroadcast returns true.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseFragment.this.onReceive(context, intent);
        }
    };

    /**
     * Http通信
     *
     * @return JSONLoaderを取得
     */
    public JSONLoader getLoader() {
        // Throws if the fragment is not attached to an activity. A new JSONLoader is created on
        // every call.
        FragmentActivity activity = requireActivity();
        return new JSONLoader(activity);
    }

    /**
     * The hosting activity's toolbar (R.id.toolbar).
     */
    public Toolbar getToolbar() {
        return requireActivity().findViewById(R.id.toolbar);
    }

    /**
     * Subclasses return true to get the app's local broadcasts in onReceive.
     */
    protected boolean isReceiveBroadcast() {
        return false;
    }

    /**
     * A local broadcast received while resumed (see isReceiveBroadcast).
     */
    protected void onReceive(Context context, Intent intent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReceiveBroadcast()) {
            Context context = requireContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(context.getPackageName() + ".UPDATE_BADGE");
            filter.addAction(context.getPackageName() + ".PUSH_NOTIFICATION");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onPause() {
        if (isReceiveBroadcast()) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        }
        super.onPause();
    }
}
