package jp.co.bravoro.alligatorxx.activity;

import android.view.View;

/**
 * The appeal button of EventOtherActivity: asks for the confirmation of the type selection.
 */
class AppealClickListener implements View.OnClickListener {
    private final EventOtherActivity activity;

    AppealClickListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTypeConfirmDialog();
    }
}
