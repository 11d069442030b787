/*
 * Confirms the inquiry by passing InquiryActivity to ApiLoader.load. Unlike the message deletion,
 * the call gives no request type.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of the inquiry confirmation: sends the inquiry of InquiryActivity.
 */
class InquirySendConfirmListener implements DialogInterface.OnClickListener {
    private final InquiryActivity activity;

    InquirySendConfirmListener(InquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
