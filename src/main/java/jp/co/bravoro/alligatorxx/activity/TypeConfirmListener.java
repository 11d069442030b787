package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of EventOtherActivity's type confirmation: selects the shown user's type (the appeal);
 * the reply tells whether it matched and was elected.
 */
class TypeConfirmListener implements DialogInterface.OnClickListener {
    private final EventOtherActivity activity;

    TypeConfirmListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity, RequestType.SELECT_TYPE);
    }
}
