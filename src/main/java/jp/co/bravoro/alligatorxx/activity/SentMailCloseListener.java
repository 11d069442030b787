package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * Closing the "mail sent" message of EntryActivity: the entry goes on from the mail's link, so
 * the entry screen closes.
 */
class SentMailCloseListener implements DialogInterface.OnClickListener {
    private final EntryActivity activity;

    SentMailCloseListener(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
