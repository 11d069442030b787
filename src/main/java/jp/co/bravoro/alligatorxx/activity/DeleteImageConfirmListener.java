/*
 * When the user confirms, passes the image number given at construction to
 * ImageSettingActivity.deleteProfileImage.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Yes" to deleting the profile image of this number.
 */
final class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
    private final ImageSettingActivity activity;
    /**
     * Each dialog gets its own listener, so the number stays tied to the slot that dialog was made
     * for.
     */
    private final int imageNumber;

    DeleteImageConfirmListener(ImageSettingActivity activity, int imageNumber) {
        this.activity = activity;
        this.imageNumber = imageNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteProfileImage(imageNumber);
    }
}
