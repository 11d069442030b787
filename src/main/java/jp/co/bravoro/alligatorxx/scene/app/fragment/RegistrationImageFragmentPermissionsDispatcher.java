/*
 * Runs four photo actions (camera or gallery, each in an API level 33 and a below-33 variant) only
 * once the matching Android permissions are held. Each entry method either calls the fragment's
 * action at once, gives the fragment a PermissionRequest to resume after it shows a rationale, or
 * asks the system for the permissions under a request code. The answer comes back through
 * onRequestPermissionsResult, which uses that code to find the flow. It then runs the action, or
 * tells the fragment whether the denial looks permanent or ordinary. The PermissionRequest holders
 * keep the fragment only through a WeakReference.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RegistrationImageFragmentPermissionsDispatcher {

    /**
     * Each flow has its own request code so onRequestPermissionsResult can tell the four flows
     * apart. The codes must stay distinct from each other and from any other request codes the
     * fragment uses.
     */
    private static final int REQUEST_SHOWCAMERAFORAPILEVEL33 = 26;

    private static final int REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33 = 27;

    private static final int REQUEST_SHOWGALLERYFORAPILEVEL33 = 28;

    private static final int REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33 = 29;

    /**
     * On API 33 the camera flow needs CAMERA plus READ_MEDIA_IMAGES. Below 33 it pairs CAMERA with
     * WRITE_EXTERNAL_STORAGE. The two gallery flows need only the media permission or the storage
     * permission, respectively.
     */
    private static final String[] PERMISSION_SHOWCAMERAFORAPILEVEL33 = new String[] {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

    private static final String[] PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33 = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SHOWGALLERYFORAPILEVEL33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

    private static final String[] PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private RegistrationImageFragmentPermissionsDispatcher() {
    }

    /**
     * All four entry methods make the same three-way choice. If every permission in the set is
     * held, the action runs now. Otherwise, if Android says a rationale is due, the fragment gets
     * a request object to proceed or cancel. Otherwise the system dialog opens. Choosing the API
     * 33 or the below-33 variant is left to the caller.
     */
    static void showCameraForAPILevelLessThan33WithPermissionCheck(RegistrationImageFragment target) {
        // The check uses the hosting activity, so the fragment must be attached when this is
        // called.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
            target.showCameraForAPILevelLessThan33();
        } else {
            // Android returns true here when an earlier request was refused but not permanently,
            // so the user is shown an explanation before being asked again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
                target.showRationalForCameraAndStorageForAPILevelLessThan33(new RegistrationImageFragmentShowCameraForAPILevelLessThan33PermissionRequest(target));
            } else {
                // Requesting through the fragment sends the answer to the fragment's own
                // onRequestPermissionsResult. That method has to pass it on to this class's
                // onRequestPermissionsResult with the same request code, or the flow never
                // finishes.
                target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
            }
        }
    }

    /**
     * Same three-way choice as the below-33 camera flow, using the API 33 camera set.
     */
    static void showCameraForAPILevel33WithPermissionCheck(RegistrationImageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
            target.showCameraForAPILevel33();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
                target.showRationalForCameraAndStorageForAPILevel33(new RegistrationImageFragmentShowCameraForAPILevel33PermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
            }
        }
    }

    /**
     * Gallery flow for devices below API 33, gated only on WRITE_EXTERNAL_STORAGE.
     */
    static void showGalleryForAPILevelLessThan33WithPermissionCheck(RegistrationImageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
            target.showGalleryForAPILevelLessThan33();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
                target.showRationalForGalleryForAPILevelLessThan33(new RegistrationImageFragmentShowGalleryForAPILevelLessThan33PermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
            }
        }
    }

    /**
     * Gallery flow for API 33, gated only on READ_MEDIA_IMAGES.
     */
    static void showGalleryForAPILevel33WithPermissionCheck(RegistrationImageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
            target.showGalleryForAPILevel33();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
                target.showRationalForGalleryForAPILevel33(new RegistrationImageFragmentShowGalleryForAPILevel33PermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
            }
        }
    }

    /**
     * Called after a system permission dialog closes. A request code that matches none of the four
     * flows falls to default and does nothing, so answers meant for other requests pass through
     * untouched.
     */
    static void onRequestPermissionsResult(RegistrationImageFragment target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERAFORAPILEVEL33:
                // verifyPermissions counts as granted only when every entry is granted. For
                // example, allowing CAMERA but refusing storage in the camera flow still ends in
                // one of the denial branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCameraForAPILevel33();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
                    target.showNeverAskForCameraAndStorageForAPILevel33();
                } else {
                    target.deniedPermissionForCameraAndStorageForAPILevel33();
                }
                break;
            case REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCameraForAPILevelLessThan33();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
                    target.showNeverAskForCameraAndStorageForAPILevelLessThan33();
                } else {
                    // The below-33 camera denial uses the unsuffixed callback, the same one that
                    // this flow's PermissionRequest.cancel calls.
                    target.deniedPermissionForCameraAndStorage();
                }
                break;
            case REQUEST_SHOWGALLERYFORAPILEVEL33:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showGalleryForAPILevel33();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVEL33)) {
                    target.showNeverAskForGalleryForAPILevel33();
                } else {
                    target.deniedPermissionForGalleryForAPILevel33();
                }
                break;
            case REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showGalleryForAPILevelLessThan33();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33)) {
                    target.showNeverAskForGalleryForAPILevelLessThan33();
                } else {
                    target.deniedPermissionForGalleryForAPILevelLessThan33();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to the fragment's rationale callback. proceed repeats the original request with the
     * same code, so the answer goes through onRequestPermissionsResult as usual. cancel reports an
     * ordinary denial. The weak reference keeps a pending rationale prompt from holding on to a
     * destroyed fragment.
     */
    private static final class RegistrationImageFragmentShowCameraForAPILevelLessThan33PermissionRequest implements PermissionRequest {

        private final WeakReference<RegistrationImageFragment> weakTarget;

        private RegistrationImageFragmentShowCameraForAPILevelLessThan33PermissionRequest(RegistrationImageFragment target) {
            this.weakTarget = new WeakReference<RegistrationImageFragment>(target);
        }

        @Override
        public void proceed() {
            RegistrationImageFragment target = weakTarget.get();
            // If the fragment has already been garbage-collected, for example because the screen
            // closed while the rationale was open, the request is dropped silently.
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
        }

        @Override
        public void cancel() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            // Declining the rationale goes to the same callback as a non-permanent refusal in
            // onRequestPermissionsResult.
            target.deniedPermissionForCameraAndStorage();
        }
    }

    /**
     * API 33 camera counterpart. cancel reports the API 33 camera-and-storage denial.
     */
    private static final class RegistrationImageFragmentShowCameraForAPILevel33PermissionRequest implements PermissionRequest {

        private final WeakReference<RegistrationImageFragment> weakTarget;

        private RegistrationImageFragmentShowCameraForAPILevel33PermissionRequest(RegistrationImageFragment target) {
            this.weakTarget = new WeakReference<RegistrationImageFragment>(target);
        }

        @Override
        public void proceed() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
        }

        @Override
        public void cancel() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermissionForCameraAndStorageForAPILevel33();
        }
    }

    /**
     * Below-33 gallery counterpart. proceed re-requests WRITE_EXTERNAL_STORAGE under the gallery
     * request code.
     */
    private static final class RegistrationImageFragmentShowGalleryForAPILevelLessThan33PermissionRequest implements PermissionRequest {

        private final WeakReference<RegistrationImageFragment> weakTarget;

        private RegistrationImageFragmentShowGalleryForAPILevelLessThan33PermissionRequest(RegistrationImageFragment target) {
            this.weakTarget = new WeakReference<RegistrationImageFragment>(target);
        }

        @Override
        public void proceed() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVELLESSTHAN33, REQUEST_SHOWGALLERYFORAPILEVELLESSTHAN33);
        }

        @Override
        public void cancel() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermissionForGalleryForAPILevelLessThan33();
        }
    }

    /**
     * API 33 gallery counterpart. proceed re-requests READ_MEDIA_IMAGES under the gallery request
     * code.
     */
    private static final class RegistrationImageFragmentShowGalleryForAPILevel33PermissionRequest implements PermissionRequest {

        private final WeakReference<RegistrationImageFragment> weakTarget;

        private RegistrationImageFragmentShowGalleryForAPILevel33PermissionRequest(RegistrationImageFragment target) {
            this.weakTarget = new WeakReference<RegistrationImageFragment>(target);
        }

        @Override
        public void proceed() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWGALLERYFORAPILEVEL33, REQUEST_SHOWGALLERYFORAPILEVEL33);
        }

        @Override
        public void cancel() {
            RegistrationImageFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermissionForGalleryForAPILevel33();
        }
    }
}
