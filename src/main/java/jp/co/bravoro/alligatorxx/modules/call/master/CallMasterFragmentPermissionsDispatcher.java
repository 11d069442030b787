/*
 * Gates camera enabling behind the runtime CAMERA permission. If the permission is already held,
 * the fragment's enableCamera runs directly. Otherwise a rationale dialog is shown, or the system
 * request goes out with code 4. The result comes back through the fragment's
 * onRequestPermissionsResult and leads to the enable, never-ask or denied callback.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CallMasterFragmentPermissionsDispatcher {
  /**
   * Must match in requestPermissions and onRequestPermissionsResult; results with any other code
   * are ignored.
   */
  private static final int REQUEST_ENABLECAMERA = 4;

  private static final String[] PERMISSION_ENABLECAMERA = new String[] {"android.permission.CAMERA"};

  private CallMasterFragmentPermissionsDispatcher() {
  }

  static void enableCameraWithPermissionCheck(@NonNull CallMasterFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ENABLECAMERA)) {
      target.enableCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLECAMERA)) {
        target.showRationalForCamera(new CallMasterFragmentEnableCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ENABLECAMERA, REQUEST_ENABLECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull CallMasterFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ENABLECAMERA:
        // verifyPermissions needs every result granted; an empty result array counts as not
        // granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.enableCamera();
        } else {
          // After a denial, no rationale means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLECAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.deniedPermissionForCamera();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Held by the rationale dialog. The weak reference keeps a pending dialog from holding a
   * destroyed fragment; if the fragment is gone, proceed and cancel do nothing.
   */
  private static final class CallMasterFragmentEnableCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<CallMasterFragment> weakTarget;

    private CallMasterFragmentEnableCameraPermissionRequest(@NonNull CallMasterFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CallMasterFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ENABLECAMERA, REQUEST_ENABLECAMERA);
    }

    @Override
    public void cancel() {
      CallMasterFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForCamera();
    }
  }
}
