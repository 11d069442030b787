package jp.co.bravoro.alligatorxx.activity;

import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import jp.co.bravoro.alligatorxx.R;

/**
 * A page of FavoriteActivity turned to checks its tab's toggle (only that one) and, the first
 * time the follower page shows, loads its list (the follow list loads when the screen opens).
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final FavoriteActivity activity;

    PageChangeListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        FavoriteTab tab = FavoriteTab.values()[position];
        int buttonId = tab == FavoriteTab.FOLLOWER ? R.id.follower_list_button : R.id.follow_list_button;
        activity.toggleGroup.check(buttonId);
        for (int i = 0; i < activity.toggleGroup.getChildCount(); i++) {
            ToggleButton button = (ToggleButton) activity.toggleGroup.getChildAt(i);
            button.setChecked(button.getId() == buttonId);
        }
        if (tab == FavoriteTab.FOLLOWER && !activity.followerLoaded) {
            activity.followerLoaded = true;
            activity.loadList(FavoriteTab.FOLLOWER, true, false);
        }
    }
}
