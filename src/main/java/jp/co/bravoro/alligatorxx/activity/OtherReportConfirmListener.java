package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's report confirmation: sends the REPORT request for the shown user.
 */
class OtherReportConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherReportConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.REPORT);
    }
}
