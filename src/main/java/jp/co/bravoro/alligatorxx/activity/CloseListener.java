/*
 * Finishes the given activity from a dialog button. The button index is ignored, so any button
 * this listener is attached to closes the screen.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closing the dialog closes its screen too.
 */
class CloseListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    CloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
