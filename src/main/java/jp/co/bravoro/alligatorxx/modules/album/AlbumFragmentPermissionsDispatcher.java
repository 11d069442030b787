/*
 * Gates four AlbumFragment actions behind runtime permission checks: camera and gallery, each in
 * one variant for API level 33 and one for levels below 33. Each WithPermissionCheck method runs
 * the matching fragment method at once when every permission in its set is already held. Otherwise
 * it asks the fragment to request that set under a request code unique to the action. The fragment
 * must forward its permission result to onRequestPermissionsResult, which maps the code back to
 * the action and runs it only when all results are grants; a denial leads to no callback at all.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AlbumFragmentPermissionsDispatcher {
  /**
   * Request codes 0 to 3 are the only link between a request and its result, so they must stay
   * distinct or a result would start the wrong action.
   */
  private static final int REQUEST_SHOWCAMERAFORAPILEVEL33 = 0;

  private static final int REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33 = 1;

  private static final int REQUEST_SHOWGALLERYFORAPILEVEL33 = 2;

  private static final int REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33 = 3;

  /**
   * The API 33 camera set pairs CAMERA with READ_MEDIA_IMAGES, while the set for older levels uses
   * WRITE_EXTERNAL_STORAGE in its place.
   */
  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVEL33 = new String[] {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33 = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVEL33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final String[] PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private AlbumFragmentPermissionsDispatcher() {
  }

  static void showCameraForAPILevelLessThan33WithPermissionCheck(AlbumFragment target) {
    // When both permissions are held, the action runs synchronously here. Otherwise the system
    // prompt is shown, and the action can run only later through onRequestPermissionsResult.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
      target.showCameraForAPILevelLessThan33();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
    }
  }

  static void showCameraForAPILevel33WithPermissionCheck(AlbumFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
      target.showCameraForAPILevel33();
    } else {
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
    }
  }

  static void showGalleryForAPILevelLessThan33WithPermissionCheck(AlbumFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
      target.showGalleryForAPILevelLessThan33();
    } else {
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
    }
  }

  static void showGalleryForAPILevel33WithPermissionCheck(AlbumFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
      target.showGalleryForAPILevel33();
    } else {
      target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
    }
  }

  /**
   * grantResults lines up with the permission set sent under that code, and verifyPermissions
   * needs every entry granted. For code 1, granting CAMERA but denying storage skips the camera.
   * Codes not listed fall to default and are ignored.
   */
  static void onRequestPermissionsResult(AlbumFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERAFORAPILEVEL33:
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
      default:
      break;
    }
  }
}
