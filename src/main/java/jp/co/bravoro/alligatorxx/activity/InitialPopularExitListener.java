/*
 * Finishes the given activity from the dialog button it is attached to.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" on the leave-the-app question closes the screen.
 */
class InitialPopularExitListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    InitialPopularExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so whichever button holds this listener closes the
        // screen.
        activity.finish();
    }
}
