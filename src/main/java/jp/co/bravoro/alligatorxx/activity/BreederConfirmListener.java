package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Done" of the breeder type confirmation: sends the chosen type of RegistrationBreederActivity.
 */
class BreederConfirmListener implements DialogInterface.OnClickListener {
    private final RegistrationBreederActivity activity;

    BreederConfirmListener(RegistrationBreederActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
