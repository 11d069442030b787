/*
 * Wraps an AlertDialog.Builder so that a notice can be set up in one chained expression: each
 * setMessage returns this same object, and show both creates and displays the dialog.
 */
package jp.co.bravoro.alligatorxx.util;

import android.app.AlertDialog;
import android.content.Context;

import jp.co.bravoro.alligatorxx.R;

/**
 * A notice with one close button, shown after an action completed:
 * new MessageDialog(activity).setMessage(R.string.done_message).show().
 */
public class MessageDialog {
    private final AlertDialog.Builder builder;

    public MessageDialog(Context context) {
        // With a null listener, the close button only dismisses the dialog.
        builder = new AlertDialog.Builder(context).setNeutralButton(R.string.close, null);
    }

    public MessageDialog setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /**
     * Each call creates and shows a new dialog from the same builder.
     */
    public AlertDialog show() {
        return builder.show();
    }
}
