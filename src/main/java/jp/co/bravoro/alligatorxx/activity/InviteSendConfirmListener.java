package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of the invite confirmation: sends the invite mail of InviteActivity.
 */
class InviteSendConfirmListener implements DialogInterface.OnClickListener {
    private final InviteActivity activity;

    InviteSendConfirmListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
