/*
 * Copies the chosen coordinates from the result Intent onto the activity, sets its loading flag,
 * then starts the SEND_LOCATION request.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;
import android.content.Intent;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of MessageActivity's location confirmation: sends the spot chosen in SpotJumpActivity
 * (its "latitude" and "longitude" extras).
 */
class SendLocationClickListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;
    private final Intent data;

    SendLocationClickListener(MessageActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing extra yields 0, so its coordinate becomes 0.
        activity.latitude = data.getDoubleExtra("latitude", 0);
        activity.longitude = data.getDoubleExtra("longitude", 0);
        // Coordinates and flag are set before ApiLoader.load, so they hold the new values when the
        // request begins.
        activity.loading = true;
        ApiLoader.load(activity, RequestType.SEND_LOCATION);
    }
}
