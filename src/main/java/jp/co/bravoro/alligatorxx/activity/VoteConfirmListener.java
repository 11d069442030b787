package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.util.Preferences;

/**
 * "Yes" of EventOtherActivity's vote confirmation: sends the vote and keeps it as done for the
 * event logged in to ("EVENT_vote", which the vote button reads).
 */
class VoteConfirmListener implements DialogInterface.OnClickListener {
    private final EventOtherActivity activity;

    VoteConfirmListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.VOTE);
        Preferences.putBoolean(Preferences.getString("event_login") + "_vote", true);
    }
}
