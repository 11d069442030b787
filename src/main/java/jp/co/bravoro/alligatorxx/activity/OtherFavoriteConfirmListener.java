package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's favorite confirmation: sends the FAVORITE request for the shown user.
 */
class OtherFavoriteConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherFavoriteConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.FAVORITE);
    }
}
