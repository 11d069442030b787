/*
 * Confirms the clear dialog by marking MessageActivity busy and asking ApiLoader for the
 * DELETE_MESSAGES request.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of MessageActivity's clear confirmation: deletes the conversation's messages.
 */
class ClearMessagesClickListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;

    ClearMessagesClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The busy flag is already set when ApiLoader starts the request.
        activity.loading = true;
        ApiLoader.load(activity, RequestType.DELETE_MESSAGES);
    }
}
