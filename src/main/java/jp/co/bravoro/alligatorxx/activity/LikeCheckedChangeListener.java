package jp.co.bravoro.alligatorxx.activity;

import android.widget.RadioGroup;

import jp.co.bravoro.alligatorxx.R;

/**
 * A checked toggle shows its list's page: the follow button the follow list, any other the
 * follower list.
 */
class LikeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final LikeActivity activity;

    LikeCheckedChangeListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectType(checkedId == R.id.follow_list_button ? LikeType.FOLLOW : LikeType.FOLLOWER);
    }
}
