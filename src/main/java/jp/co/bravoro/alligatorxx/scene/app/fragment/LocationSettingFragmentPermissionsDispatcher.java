/*
 * Runs LocationSettingFragment's location preference check only when the fine and coarse location
 * permissions are held. checkLocationPreferenceWithPermissionCheck runs the check at once, asks
 * the fragment to show a rationale, or requests the permissions. The fragment must pass its
 * permission result to onRequestPermissionsResult, which repeats the check when access is granted
 * and otherwise calls one of two denial callbacks on the fragment.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationSettingFragmentPermissionsDispatcher
{
    /**
     * The same request code is used by both request paths and by the result switch, so a result
     * with any other code is ignored.
     */
    private static final int REQUEST_CHECKLOCATIONPREFERENCE = 15;
    private static final String[] PERMISSION_CHECKLOCATIONPREFERENCE = new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private LocationSettingFragmentPermissionsDispatcher()
    {
    }

    static void checkLocationPreferenceWithPermissionCheck(final LocationSettingFragment target)
    {
        FragmentActivity activity = target.getActivity();

        // Counts as granted only when every permission in the array is already held.
        boolean denied = !PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHECKLOCATIONPREFERENCE);

        if (denied) {
            // When the system says a rationale should be shown, the fragment gets a
            // PermissionRequest. Its proceed re-requests the permissions, and its cancel is
            // handled like a denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPREFERENCE)) {
                target.showRationalForLocation(new LocationSettingFragmentCheckLocationPreferencePermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_CHECKLOCATIONPREFERENCE, REQUEST_CHECKLOCATIONPREFERENCE);
            }

            return;
        }

        target.checkLocationPreference();
    }

    static void onRequestPermissionsResult(final LocationSettingFragment target, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKLOCATIONPREFERENCE: {
                // If any entry in grantResults is not granted, the whole request is treated as
                // denied.
                boolean denied = !PermissionUtils.verifyPermissions(grantResults);
                if (denied) {
                    // A false rationale flag after a denial means the system will no longer show
                    // the permission dialog, so the fragment is told through
                    // showNeverAskForGallery. Otherwise it is an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPREFERENCE)) {
                        target.showNeverAskForGallery();
                    } else {
                        target.deniedPermissionForLocation();
                    }

                    return;
                }

                target.checkLocationPreference();

                break;
            }
        }
    }

    private static final class LocationSettingFragmentCheckLocationPreferencePermissionRequest implements PermissionRequest
    {
        /**
         * Held weakly so that a pending rationale does not keep the fragment alive. Once the
         * fragment is collected, proceed and cancel do nothing.
         */
        private final WeakReference<LocationSettingFragment> weakTarget;

        private LocationSettingFragmentCheckLocationPreferencePermissionRequest(LocationSettingFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed()
        {
            LocationSettingFragment target = weakTarget.get();
            if (target == null) {
                return;
            }

            target.requestPermissions(PERMISSION_CHECKLOCATIONPREFERENCE, REQUEST_CHECKLOCATIONPREFERENCE);
        }

        @Override
        public void cancel()
        {
            LocationSettingFragment target = weakTarget.get();
            if (target == null) {
                return;
            }

            target.deniedPermissionForLocation();
        }
    }
}
