/*
 * Runs each of four camera or gallery actions on ShopSettingFragment only once the matching
 * runtime permissions are held, and asks for them otherwise. Each action has its own request code
 * and permission set, split between API 33 and newer (READ_MEDIA_IMAGES) and older levels
 * (WRITE_EXTERNAL_STORAGE). The fragment must forward its permission results to
 * onRequestPermissionsResult here. That method maps the request code back to the action and runs
 * it only when every requested permission was granted; a denial leads to no call.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ShopSettingFragmentPermissionsDispatcher {

  /**
   * Request codes 30 to 33 tell the result handler which action to resume, so they must stay
   * distinct from any other request codes the fragment uses.
   */
  private static final int REQUEST_SHOWCAMERAFORAPILEVEL33 = 30;

  private static final int REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33 = 31;

  private static final int REQUEST_SHOWGALLERYFORAPILEVEL33 = 32;

  private static final int REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33 = 33;

  /**
   * The camera actions need media-read or storage-write permission in addition to CAMERA.
   */
  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVEL33 = {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33 = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVEL33 = {"android.permission.READ_MEDIA_IMAGES"};

  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33 = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ShopSettingFragmentPermissionsDispatcher() {
  }

  /**
   * Runs the action at once if every permission in the set is already granted. Otherwise it asks
   * through the fragment, so the result arrives in the fragment's own callback.
   */
  static void showCameraForAPILevelLessThan33WithPermissionCheck(@NonNull ShopSettingFragment target) {
    FragmentActivity requireActivity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
      target.showCameraForAPILevelLessThan33();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
    }
  }

  static void showCameraForAPILevel33WithPermissionCheck(@NonNull ShopSettingFragment target) {
    FragmentActivity requireActivity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
      target.showCameraForAPILevel33();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
    }
  }

  static void showGalleryForAPILevelLessThan33WithPermissionCheck(@NonNull ShopSettingFragment target) {
    FragmentActivity requireActivity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
      target.showGalleryForAPILevelLessThan33();
    } else {
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
    }
  }

  static void showGalleryForAPILevel33WithPermissionCheck(@NonNull ShopSettingFragment target) {
    FragmentActivity requireActivity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
      target.showGalleryForAPILevel33();
    } else {
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
    }
  }

  static void onRequestPermissionsResult(@NonNull ShopSettingFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERAFORAPILEVEL33:
      // verifyPermissions is true only when every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCameraForAPILevel33();
      }
      break;
      case REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCameraForAPILevelLessThan33();
      }
      break;
      case REQUEST_SHOWGALLERYFORAPILEVEL33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showGalleryForAPILevel33();
      }
      break;
      case REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showGalleryForAPILevelLessThan33();
      }
      break;
      // Request codes not issued by this class pass through with no effect.
      default:
      break;
    }
  }
}
