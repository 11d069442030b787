package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of OtherActivity's popular ticket present confirmation: sends the PRESENT_TICKET request for the shown user.
 */
class OtherPresentTicketConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherPresentTicketConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.PRESENT_TICKET);
    }
}
