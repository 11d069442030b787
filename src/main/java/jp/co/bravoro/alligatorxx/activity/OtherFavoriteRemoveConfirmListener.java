package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's favorite removal confirmation: sends the REMOVE_FAVORITE request for the shown user.
 */
class OtherFavoriteRemoveConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherFavoriteRemoveConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.REMOVE_FAVORITE);
    }
}
