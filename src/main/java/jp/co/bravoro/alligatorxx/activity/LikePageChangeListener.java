package jp.co.bravoro.alligatorxx.activity;

import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import jp.co.bravoro.alligatorxx.R;

/**
 * A page swiped into view checks its toggle (and only that one). The first time the follow page
 * shows, its list is loaded (followLoaded keeps it to once; the follower list loads in initViews).
 */
class LikePageChangeListener implements ViewPager.OnPageChangeListener {
    private final LikeActivity activity;

    LikePageChangeListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        LikeType type = LikeType.values()[position];
        int id = type == LikeType.FOLLOW ? R.id.follow_list_button : R.id.follower_list_button;
        activity.toggleGroup.check(id);
        for (int i = 0; i < activity.toggleGroup.getChildCount(); i++) {
            ToggleButton button = (ToggleButton) activity.toggleGroup.getChildAt(i);
            button.setChecked(button.getId() == id);
        }
        if (type == LikeType.FOLLOW && !activity.followLoaded) {
            activity.followLoaded = true;
            activity.requestType(LikeType.FOLLOW, true, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
