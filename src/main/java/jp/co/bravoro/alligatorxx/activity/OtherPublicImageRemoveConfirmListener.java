package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's public image removal confirmation: sends the PUBLIC_IMAGE_REMOVE request for the shown user.
 */
class OtherPublicImageRemoveConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherPublicImageRemoveConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.PUBLIC_IMAGE_REMOVE);
    }
}
