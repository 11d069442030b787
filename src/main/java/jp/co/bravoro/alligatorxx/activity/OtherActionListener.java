package jp.co.bravoro.alligatorxx.activity;

import android.view.View;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * The button under the howling message of OtherActivity: tells the howling user of the interest
 * (a howling appeal).
 */
class OtherActionListener implements View.OnClickListener {
    private final OtherActivity activity;

    OtherActionListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ApiLoader.load(activity, RequestType.HOWLING);
    }
}
