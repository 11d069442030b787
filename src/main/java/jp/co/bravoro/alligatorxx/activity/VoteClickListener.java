package jp.co.bravoro.alligatorxx.activity;

import android.view.View;

/**
 * The vote button of EventOtherActivity: asks for the vote's confirmation.
 */
class VoteClickListener implements View.OnClickListener {
    private final EventOtherActivity activity;

    VoteClickListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showVoteDialog();
    }
}
