package jp.co.bravoro.alligatorxx.activity;

import android.widget.RadioGroup;

import jp.co.bravoro.alligatorxx.R;

/**
 * A checked toggle of BreedingActivity turns the pager to its list.
 */
class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final BreedingActivity activity;

    CheckChangeListener(BreedingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectTab(checkedId == R.id.follower_list_button ? ListType.FOLLOWER : ListType.FOLLOW);
    }
}
