package jp.co.bravoro.alligatorxx.activity;

import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import jp.co.bravoro.alligatorxx.R;

/**
 * A page swiped into view checks its toggle (and only that one). The first time the follower page
 * shows, its list is loaded (followerPageLoaded keeps it to once; initViews loads the follow page's list). The
 * follower page shows the FOLLOW reply, as getListView maps it.
 */
class PublicImagePageListener implements ViewPager.OnPageChangeListener {
    private final PublicImageActivity activity;

    PublicImagePageListener(PublicImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ListType type = ListType.values()[position];
        int id = type == ListType.FOLLOW ? R.id.follow_list_button : R.id.follower_list_button;
        activity.toggleGroup.check(id);
        for (int i = 0; i < activity.toggleGroup.getChildCount(); i++) {
            ToggleButton button = (ToggleButton) activity.toggleGroup.getChildAt(i);
            button.setChecked(button.getId() == id);
        }
        if (type == ListType.FOLLOWER && !activity.followerPageLoaded) {
            activity.followerPageLoaded = true;
            activity.startListLoad(ListType.FOLLOW, true, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
