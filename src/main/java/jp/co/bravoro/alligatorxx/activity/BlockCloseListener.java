package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of the block screen's payment prompt: the screen closes too (it shows nothing unpaid).
 */
class BlockCloseListener implements DialogInterface.OnClickListener {
    private final BlockActivity activity;

    BlockCloseListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
