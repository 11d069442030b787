package jp.co.bravoro.alligatorxx.activity;

import android.widget.RadioGroup;

import jp.co.bravoro.alligatorxx.R;

/**
 * A checked toggle shows its page: the follow button the follow page, any other the follower page.
 */
class PublicImageToggleListener implements RadioGroup.OnCheckedChangeListener {
    private final PublicImageActivity activity;

    PublicImageToggleListener(PublicImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectTab(checkedId == R.id.follow_list_button ? ListType.FOLLOW : ListType.FOLLOWER);
    }
}
