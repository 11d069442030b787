package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on AttributeRateActivity's premium notice closes the notice and the screen, as its close
 * button does.
 */
class AttributeRateKeyListener implements DialogInterface.OnKeyListener {
    private final Activity activity;

    AttributeRateKeyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.finish();
            return true;
        }
        return false;
    }
}
