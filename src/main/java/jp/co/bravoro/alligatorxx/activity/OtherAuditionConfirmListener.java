package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's audition target confirmation: sends the AUDITION request for the shown user.
 */
class OtherAuditionConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherAuditionConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.AUDITION);
    }
}
