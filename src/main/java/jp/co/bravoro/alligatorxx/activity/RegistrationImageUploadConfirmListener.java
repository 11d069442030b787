package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Yes" to uploading the cropped profile image of the registration.
 */
final class RegistrationImageUploadConfirmListener implements DialogInterface.OnClickListener {
    private final RegistrationImageActivity activity;

    RegistrationImageUploadConfirmListener(RegistrationImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToNextStep();
    }
}
