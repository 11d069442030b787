package jp.co.bravoro.alligatorxx.activity;

import android.widget.RadioGroup;

import jp.co.bravoro.alligatorxx.R;

/**
 * A checked toggle of FavoriteActivity turns the pager to its tab.
 */
class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final FavoriteActivity activity;

    TabCheckedListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectTab(checkedId == R.id.follower_list_button ? FavoriteTab.FOLLOWER : FavoriteTab.FOLLOW);
    }
}
