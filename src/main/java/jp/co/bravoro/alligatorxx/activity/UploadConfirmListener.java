/*
 * Passes the dialog's positive answer to ImageSettingActivity, whose uploadProfileImage does the
 * upload; the dialog and the button are not read.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Yes" to uploading the cropped profile image.
 */
final class UploadConfirmListener implements DialogInterface.OnClickListener {
    private final ImageSettingActivity activity;

    UploadConfirmListener(ImageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uploadProfileImage();
    }
}
