package jp.co.bravoro.alligatorxx.activity;

import android.view.View;

/**
 * The menu button OtherActivity shows on devices without a menu key: opens the options menu.
 */
class OtherMenuButtonListener implements View.OnClickListener {
    private final OtherActivity activity;

    OtherMenuButtonListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openOptionsMenu();
    }
}
