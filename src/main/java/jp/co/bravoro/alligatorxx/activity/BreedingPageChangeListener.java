/*
 * Keeps BreedingActivity's toggle row in step with its pager and loads each list only when its
 * page is first shown. The page position picks a list type through getTabTypes, the type picks a
 * toggle id, and the activity's followerLoaded and followLoaded flags limit each list's first
 * fetch to one.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import jp.co.bravoro.alligatorxx.R;

/**
 * A page of BreedingActivity turned to checks its list's toggle (only that one) and loads the
 * list the first time it shows.
 */
class BreedingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final BreedingActivity activity;

    BreedingPageChangeListener(BreedingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes getTabTypes, so that array must be in page order; any type other
        // than FOLLOWER maps to the follow button.
        ListType listType = activity.getTabTypes()[position];
        int buttonId = listType == ListType.FOLLOWER ? R.id.follower_list_button : R.id.follow_list_button;
        activity.radioGroup.check(buttonId);
        // Each child is also set by id, so exactly the selected toggle shows checked; the cast
        // needs every child of the group to be a ToggleButton.
        for (int i = 0; i < activity.radioGroup.getChildCount(); i++) {
            ToggleButton button = (ToggleButton) activity.radioGroup.getChildAt(i);
            button.setChecked(button.getId() == buttonId);
        }
        if (listType == ListType.FOLLOWER) {
            if (!activity.followerLoaded) {
                // The flag is set before the fetch, so later selections of this page skip it.
                activity.followerLoaded = true;
                activity.fetchList(ListType.FOLLOWER, true, false);
            }
        } else if (!activity.followLoaded) {
            activity.followLoaded = true;
            activity.fetchList(ListType.FOLLOW, true, false);
        }
    }
}
