/*
 * Holds only the activity; ApiLoader builds and sends the REPORT request from that activity alone.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of ImageViewerActivity's report confirmation: reports the shown user's images.
 */
class ReportConfirmListener implements DialogInterface.OnClickListener {
    private final ImageViewerActivity activity;

    ReportConfirmListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button index are ignored.
        ApiLoader.load(activity, RequestType.REPORT);
    }
}
