package jp.co.bravoro.alligatorxx.activity;

import android.view.View;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.helper.LayoutHelper;
import jp.co.bravoro.alligatorxx.util.Preferences;

/**
 * The location fix RegistrationLocationActivity asked for: keeps it as the current location,
 * takes the cover away and sends the location update.
 */
class LocationResultListener implements LayoutHelper.LocationUpdateListener {
    private final RegistrationLocationActivity activity;

    LocationResultListener(RegistrationLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        User.INSTANCE.setCurrentLocation(latitude, longitude);
        Preferences.putBoolean("location_update", true);
        View cover = activity.findViewById(R.id.cover);
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
        ApiLoader.load(activity);
    }
}
