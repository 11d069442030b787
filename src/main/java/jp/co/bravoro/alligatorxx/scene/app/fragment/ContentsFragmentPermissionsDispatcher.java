/*
 * Gates ContentsFragment.checkLocationPreference behind the fine and coarse location permissions.
 * The check method runs the action at once when both are held, shows the fragment's rationale when
 * Android says one should be shown, and otherwise asks for the permissions.
 * onRequestPermissionsResult uses the request code to map the user's answer back to the action, or
 * to one of two denial callbacks.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContentsFragmentPermissionsDispatcher {
  /**
   * The same code is used by both request paths and is the only one handled in
   * onRequestPermissionsResult.
   */
  private static final int REQUEST_CHECKLOCATIONPREFERENCE = 8;

  /**
   * hasSelfPermissions needs every permission in this array, so both must be granted.
   */
  private static final String[] PERMISSION_CHECKLOCATIONPREFERENCE = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private ContentsFragmentPermissionsDispatcher() {
  }

  static void checkLocationPreferenceWithPermissionCheck(ContentsFragment target) {
    final FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHECKLOCATIONPREFERENCE)) {
      target.checkLocationPreference();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPREFERENCE)) {
        // The fragment gets a PermissionRequest, so its rationale UI can later go on to the
        // request or cancel it.
        target.showRationalForLocation(new ContentsFragmentCheckLocationPreferencePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CHECKLOCATIONPREFERENCE, REQUEST_CHECKLOCATIONPREFERENCE);
      }
    }
  }

  static void onRequestPermissionsResult(ContentsFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKLOCATIONPREFERENCE:
        // The action runs only when verifyPermissions accepts every grant result.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkLocationPreference();
        } else {
          // A denial with no rationale to show goes to showNeverAskForGallery, while a plain
          // denial goes to deniedPermissionForLocation.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKLOCATIONPREFERENCE)) {
            target.showNeverAskForGallery();
          } else {
            target.deniedPermissionForLocation();
          }
        }
        break;
      // Other request codes are ignored, leaving them to other handlers.
      default:
        break;
    }
  }

  private static final class ContentsFragmentCheckLocationPreferencePermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding the fragment in memory; if it has
     * been collected, proceed and cancel do nothing.
     */
    private final WeakReference<ContentsFragment> weakTarget;

    private ContentsFragmentCheckLocationPreferencePermissionRequest(ContentsFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      final ContentsFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHECKLOCATIONPREFERENCE, REQUEST_CHECKLOCATIONPREFERENCE);
    }

    @Override
    public void cancel() {
      final ContentsFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForLocation();
    }
  }
}
