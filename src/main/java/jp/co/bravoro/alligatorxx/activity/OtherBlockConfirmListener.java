package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's block confirmation: sends the BLOCK request for the shown user.
 */
class OtherBlockConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherBlockConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.BLOCK);
    }
}
