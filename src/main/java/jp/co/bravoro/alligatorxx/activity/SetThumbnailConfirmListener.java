/*
 * Carries no image of its own; ApiLoader builds the SET_THUMBNAIL request from the activity alone.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" to making the selected profile image the thumbnail.
 */
final class SetThumbnailConfirmListener implements DialogInterface.OnClickListener {
    private final ImageSettingActivity activity;

    SetThumbnailConfirmListener(ImageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index go unused.
        ApiLoader.load(activity, RequestType.SET_THUMBNAIL);
    }
}
