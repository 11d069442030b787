/*
 * Guards IncomingCallFragment's video and voice call setup behind Android runtime permission
 * checks, using the permissions.dispatcher helpers. Each WithPermissionCheck method either starts
 * the call setup at once when permissions are held, hands the fragment a PermissionRequest to show
 * a rationale, or asks the fragment to request the permissions under a fixed code. The fragment
 * must forward its permission results to onRequestPermissionsResult. That method uses the request
 * code to choose the granted, never-ask or denied handler. Video needs camera and audio, while
 * voice needs audio only.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class IncomingCallFragmentPermissionsDispatcher {
    /**
     * Each request code links a permission request to its case in onRequestPermissionsResult, so
     * the two must differ from each other and from any other request code the fragment handles.
     */
    private static final int REQUEST_INITVIDEOCALL = 13;
    private static final int REQUEST_INITVOICECALL = 14;
    private static final String[] PERMISSION_INITVIDEOCALL = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private static final String[] PERMISSION_INITVOICECALL = new String[]{"android.permission.RECORD_AUDIO"};

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private IncomingCallFragmentPermissionsDispatcher() {
    }

    static void initVideoCallWithPermissionCheck(IncomingCallFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITVIDEOCALL)) {
            target.initVideoCall();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITVIDEOCALL)) {
            target.showRationalForVideoCall(new IncomingCallFragmentInitVideoCallPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_INITVIDEOCALL, REQUEST_INITVIDEOCALL);
        }

    }

    static void initVoiceCallWithPermissionCheck(IncomingCallFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITVOICECALL)) {
            target.initVoiceCall();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITVOICECALL)) {
            target.showRationalForVoiceCall(new IncomingCallFragmentInitVoiceCallPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_INITVOICECALL, REQUEST_INITVOICECALL);
        }

    }

    /**
     * The request code decides the branch. For example, 13 leads to the video handlers, 14 to the
     * voice handlers, and any other code reaches the empty default and is ignored.
     */
    static void onRequestPermissionsResult(IncomingCallFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITVIDEOCALL:
                // The request succeeds only if every entry in grantResults is granted, so for
                // video, denying either camera or audio counts as a failure.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initVideoCall();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITVIDEOCALL)) {
                    target.showNeverAskForVideoCall();
                } else {
                    target.deniedPermissionForVideoCall();
                }
                break;
            case REQUEST_INITVOICECALL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initVoiceCall();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITVOICECALL)) {
                    target.showNeverAskForVoiceCall();
                } else {
                    target.deniedPermissionForVoiceCall();
                }
                break;
            default:
        }
    }

    /**
     * Rationale callback for video that holds the fragment weakly, so a pending prompt does not
     * keep a destroyed fragment alive. proceed re-sends the video request, and cancel reports the
     * denial.
     */
    private static final class IncomingCallFragmentInitVideoCallPermissionRequest implements PermissionRequest {
        private final WeakReference<IncomingCallFragment> weakTarget;

        private IncomingCallFragmentInitVideoCallPermissionRequest(IncomingCallFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            // The reference is null once the fragment has been collected, and in that case proceed
            // does nothing.
            IncomingCallFragment target = (IncomingCallFragment) this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(PERMISSION_INITVIDEOCALL, REQUEST_INITVIDEOCALL);
            }

        }

        public void cancel() {
            // cancel also does nothing if the fragment is gone.
            IncomingCallFragment target = (IncomingCallFragment) this.weakTarget.get();
            if (target != null) {
                target.deniedPermissionForVideoCall();
            }

        }
    }

    /**
     * Voice counterpart of the video request. It holds the fragment weakly, proceed re-sends the
     * audio request under the voice code, and cancel reports the voice denial.
     */
    private static final class IncomingCallFragmentInitVoiceCallPermissionRequest implements PermissionRequest {
        private final WeakReference<IncomingCallFragment> weakTarget;

        private IncomingCallFragmentInitVoiceCallPermissionRequest(IncomingCallFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            // If the fragment has been collected, the request is dropped.
            IncomingCallFragment target = (IncomingCallFragment) this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(PERMISSION_INITVOICECALL, REQUEST_INITVOICECALL);
            }

        }

        public void cancel() {
            IncomingCallFragment target = (IncomingCallFragment) this.weakTarget.get();
            if (target != null) {
                target.deniedPermissionForVoiceCall();
            }

        }
    }
}
