/*
 * Runs when "No" is pressed and deletes, through DisplayUtils and the activity's ContentResolver,
 * each working URI that is set.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.util.DisplayUtils;

/**
 * "No" to uploading: the working images (the original and its crop) are removed.
 */
final class RegistrationImageUploadCancelListener implements DialogInterface.OnClickListener {
    private final RegistrationImageActivity activity;

    RegistrationImageUploadCancelListener(RegistrationImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each URI is checked on its own, so a null original does not stop the crop from being
        // removed.
        if (activity.originalUri != null) {
            DisplayUtils.delete(activity.getContentResolver(), activity.originalUri);
        }
        if (activity.croppedUri != null) {
            DisplayUtils.delete(activity.getContentResolver(), activity.croppedUri);
        }
    }
}
