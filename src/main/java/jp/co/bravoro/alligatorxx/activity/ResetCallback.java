package jp.co.bravoro.alligatorxx.activity;

import android.app.ProgressDialog;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;

/**
 * The fresh location fix LocationSettingActivity asked for: keeps it as the current location,
 * closes the progress dialog and marks the map again.
 */
class ResetCallback implements LayoutHelper.LocationUpdateListener {
    private final LocationSettingActivity activity;
    private final ProgressDialog dialog;

    ResetCallback(LocationSettingActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        User.INSTANCE.setCurrentLocation(latitude, longitude);
        User.INSTANCE.save();
        dialog.dismiss();
        if (activity.map != null) {
            activity.updateMarkers();
        }
    }
}
