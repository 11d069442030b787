package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * "Confirm" of the block screen's payment prompt: the premium screen opens in its place.
 */
class BlockConfirmListener implements DialogInterface.OnClickListener {
    private final BlockActivity activity;

    BlockConfirmListener(BlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.start(activity, PremiumActivity.class);
        activity.finish();
    }
}
