package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" of the exit confirmation: closes the screen, and with it the application.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
