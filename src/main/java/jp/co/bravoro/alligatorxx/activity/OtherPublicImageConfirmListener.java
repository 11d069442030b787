package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's public image confirmation: sends the PUBLIC_IMAGE request for the shown user.
 */
class OtherPublicImageConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherPublicImageConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.PUBLIC_IMAGE);
    }
}
