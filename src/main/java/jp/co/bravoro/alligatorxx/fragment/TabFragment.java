package jp.co.bravoro.alligatorxx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;

/**
 * Base of the fragments that the older tab screens (ContentsActivity, EventActivity) show, one per
 * tab. The screen hands the fragment its requests' parameters, replies, keys and menu, and asks
 * it before switching tabs; by default a fragment sends no parameters, ignores replies, keys and
 * the menu, and lets the tab change at once.
 */
public class TabFragment extends Fragment {

    /**
     * A new fragment of the named TabFragment class.
     */
    public static TabFragment newInstance(Context context, String className) {
        return (TabFragment) Fragment.instantiate(context, className);
    }

    /**
     * The parameters of the screen's request while this tab is shown, or null when it sends none.
     */
    public RequestParams buildRequest() {
        return null;
    }

    public RequestParams getParams() {
        return buildRequest();
    }

    public void onResponse(ApiResponse response) {
    }

    public void handleResponse(ApiResponse response) {
    }

    /**
     * Called before the screen switches to another tab; the switch happens when the listener is
     * clicked (at once here).
     */
    public void confirmTabChange(DialogInterface.OnClickListener listener) {
        listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Called before the screen switches to another tab; the switch happens when the callback runs
     * (at once here).
     */
    public void requestTabChange(Runnable callback) {
        callback.run();
    }

    /**
     * True when the fragment handled the key.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean handleOptionsMenu(Menu menu) {
        return false;
    }

    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }
}
