/*
 * Gates the image screen's camera and gallery actions behind Android runtime permissions, with one
 * permission set for API 33 and above and another for lower levels. Each WithPermissionCheck
 * method runs its action at once when every permission in its set is held. Otherwise it either
 * hands a PermissionRequest to the fragment's rationale method or asks the system directly under a
 * fixed request code. The fragment must pass its permission-result callback to
 * onRequestPermissionsResult here, which maps the code back to the action, a denial handler or a
 * never-ask handler.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
final class ImageSettingFragmentPermissionsDispatcher {
  // Request codes tie each requestPermissions call to its case in onRequestPermissionsResult, so
  // the values 9 to 12 must stay distinct from each other and from any other code routed through
  // the same callback.
  private static final int REQUEST_SHOWCAMERAFORAPILEVEL33 = 9;

  private static final int REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33 = 10;

  private static final int REQUEST_SHOWGALLERYFORAPILEVEL33 = 11;

  private static final int REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33 = 12;

  // Camera on API 33 and above needs CAMERA plus READ_MEDIA_IMAGES, and every entry must be
  // granted before the action runs.
  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVEL33 = new String[] {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

  // Below API 33 the storage half of the camera set is WRITE_EXTERNAL_STORAGE instead of
  // READ_MEDIA_IMAGES.
  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33 = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  // Gallery sets hold only the storage-side permission, so picking images never depends on CAMERA.
  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVEL33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  // The class offers only static entry points and is never instantiated.
  private ImageSettingFragmentPermissionsDispatcher() {
  }

  // If both permissions are held, the camera opens immediately. If the system says a rationale
  // should be shown, the fragment gets a request object that its explanation can continue or
  // cancel. Otherwise the system dialog is requested directly and the outcome arrives in
  // onRequestPermissionsResult under code 10.
  static void showCameraForAPILevelLessThan33WithPermissionCheck(@NonNull ImageSettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
      target.showCameraForAPILevelLessThan33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
        target.showRationalForCameraAndStorageForAPILevelLessThan33(new ImageSettingFragmentShowCameraForAPILevelLessThan33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
      }
    }
  }

  // Same flow as the pre-33 camera check but with the READ_MEDIA_IMAGES set and code 9; nothing
  // here checks the API level, so the caller picks the variant.
  static void showCameraForAPILevel33WithPermissionCheck(@NonNull ImageSettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
      target.showCameraForAPILevel33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
        target.showRationalForCameraAndStorageForAPILevel33(new ImageSettingFragmentShowCameraForAPILevel33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
      }
    }
  }

  // Gallery below API 33 checks only WRITE_EXTERNAL_STORAGE, and a direct request uses code 12.
  static void showGalleryForAPILevelLessThan33WithPermissionCheck(@NonNull ImageSettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
      target.showGalleryForAPILevelLessThan33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
        target.showRationalForGalleryForAPILevelLessThan33(new ImageSettingFragmentShowGalleryForAPILevelLessThan33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
      }
    }
  }

  // Gallery on API 33 and above checks READ_MEDIA_IMAGES alone and requests it under code 11.
  static void showGalleryForAPILevel33WithPermissionCheck(@NonNull ImageSettingFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
      target.showGalleryForAPILevel33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
        target.showRationalForGalleryForAPILevel33(new ImageSettingFragmentShowGalleryForAPILevel33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
      }
    }
  }

  // Any code other than 9 to 12 falls to the default case and is ignored, so unrelated requests
  // can share the fragment's result callback.
  static void onRequestPermissionsResult(@NonNull ImageSettingFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERAFORAPILEVEL33:
      // verifyPermissions needs every result granted; for example CAMERA granted but
      // READ_MEDIA_IMAGES refused takes the else branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCameraForAPILevel33();
      } else {
        // After a refusal, a false rationale flag means the system will not prompt again, so the
        // never-ask handler runs; a true flag is treated as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
          target.showNeverAskForCameraAndStorageForAPILevel33();
        } else {
          target.deniedPermissionForCameraAndStorageForAPILevel33();
        }
      }
      break;
      case REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCameraForAPILevelLessThan33();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
          target.showNeverAskForCameraAndStorageForAPILevelLessThan33();
        } else {
          target.deniedPermissionForCameraAndStorageForAPILevelLessThan33();
        }
      }
      break;
      case REQUEST_SHOWGALLERYFORAPILEVEL33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showGalleryForAPILevel33();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
          target.showNeverAskForGalleryForAPILevel33();
        } else {
          target.deniedPermissionForGalleryForAPILevel33();
        }
      }
      break;
      case REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showGalleryForAPILevelLessThan33();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
          target.showNeverAskForGalleryForAPILevelLessThan33();
        } else {
          target.deniedPermissionForGalleryForAPILevelLessThan33();
        }
      }
      break;
      default:
      break;
    }
  }

  // Passed to the pre-33 gallery rationale; the fragment holds it until the user answers the
  // explanation, then calls proceed or cancel.
  private static final class ImageSettingFragmentShowGalleryForAPILevelLessThan33PermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed fragment reachable; once it is
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<ImageSettingFragment> weakTarget;

    private ImageSettingFragmentShowGalleryForAPILevelLessThan33PermissionRequest(
        @NonNull ImageSettingFragment target) {
      this.weakTarget = new WeakReference<ImageSettingFragment>(target);
    }

    @Override
    public void proceed() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same permissions under the same code, so the answer lands in the matching
      // onRequestPermissionsResult case.
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
    }

    @Override
    public void cancel() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling at the explanation step reports a plain denial, not the never-ask handler.
      target.deniedPermissionForGalleryForAPILevelLessThan33();
    }
  }

  // API 33 gallery counterpart: proceed requests READ_MEDIA_IMAGES under code 11 and cancel
  // reports the gallery denial.
  private static final class ImageSettingFragmentShowGalleryForAPILevel33PermissionRequest implements PermissionRequest {
    private final WeakReference<ImageSettingFragment> weakTarget;

    private ImageSettingFragmentShowGalleryForAPILevel33PermissionRequest(
        @NonNull ImageSettingFragment target) {
      this.weakTarget = new WeakReference<ImageSettingFragment>(target);
    }

    @Override
    public void proceed() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
    }

    @Override
    public void cancel() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForGalleryForAPILevel33();
    }
  }

  // Pre-33 camera counterpart: proceed requests CAMERA and WRITE_EXTERNAL_STORAGE under code 10,
  // and cancel reports the camera-and-storage denial.
  private static final class ImageSettingFragmentShowCameraForAPILevelLessThan33PermissionRequest implements PermissionRequest {
    private final WeakReference<ImageSettingFragment> weakTarget;

    private ImageSettingFragmentShowCameraForAPILevelLessThan33PermissionRequest(
        @NonNull ImageSettingFragment target) {
      this.weakTarget = new WeakReference<ImageSettingFragment>(target);
    }

    @Override
    public void proceed() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
    }

    @Override
    public void cancel() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForCameraAndStorageForAPILevelLessThan33();
    }
  }

  // API 33 camera counterpart, using code 9 and the READ_MEDIA_IMAGES set.
  private static final class ImageSettingFragmentShowCameraForAPILevel33PermissionRequest implements PermissionRequest {
    private final WeakReference<ImageSettingFragment> weakTarget;

    private ImageSettingFragmentShowCameraForAPILevel33PermissionRequest(
        @NonNull ImageSettingFragment target) {
      this.weakTarget = new WeakReference<ImageSettingFragment>(target);
    }

    @Override
    public void proceed() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
    }

    @Override
    public void cancel() {
      ImageSettingFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForCameraAndStorageForAPILevel33();
    }
  }
}
