/*
 * Gates outgoing video and voice calls behind Android runtime permissions: video needs camera and
 * microphone, voice needs the microphone only. Each WithPermissionCheck entry point starts the
 * call directly when the permissions are already held. Otherwise it either shows the fragment's
 * rationale UI with a PermissionRequest callback or requests the permissions straight away. The
 * fragment must pass its permission results to onRequestPermissionsResult, which routes them by
 * request code to the call, a never-ask handler or a denial handler.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OutgoingCallFragmentPermissionsDispatcher {
    /**
     * These request codes tell the two flows apart when results come back, so they must not clash
     * with other codes the fragment uses.
     */
    private static final int REQUEST_OUTGOINGVIDEOCALL = 24;
    private static final int REQUEST_OUTGOINGVOICECALL = 25;
    private static final String[] PERMISSION_OUTGOINGVIDEOCALL = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private static final String[] PERMISSION_OUTGOINGVOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

    private OutgoingCallFragmentPermissionsDispatcher() {
    }

    static void outgoingVideoCallWithPermissionCheck(@NonNull OutgoingCallFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVIDEOCALL)) {
            target.outgoingVideoCall();
        } else {
            // The rationale path runs when the system reports that explanation UI should be shown
            // for these permissions; otherwise the request goes straight to the system dialog.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
                target.showRationalForVideoCall(new OutgoingCallFragmentOutgoingVideoCallPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
            }
        }
    }

    static void outgoingVoiceCallWithPermissionCheck(@NonNull OutgoingCallFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVOICECALL)) {
            target.outgoingVoiceCall();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
                target.showRationalForVoiceCall(new OutgoingCallFragmentOutgoingVoiceCallPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull OutgoingCallFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OUTGOINGVIDEOCALL:
                // A granted result starts the call immediately, just as if the permissions had
                // been held at the entry point.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.outgoingVideoCall();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
                    target.showNeverAskForVideoCall();
                } else {
                    target.deniedPermissionForVideoCall();
                }
                break;
            case REQUEST_OUTGOINGVOICECALL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.outgoingVoiceCall();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
                    target.showNeverAskForVoiceChat();
                } else {
                    target.deniedPermissionForVoiceChat();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the rationale UI. It holds the fragment weakly so that a pending prompt does not
     * keep a destroyed fragment alive, and both callbacks return silently once the fragment is
     * gone. proceed re-issues the system request with the video request code; cancel reports a
     * denial.
     */
    private static final class OutgoingCallFragmentOutgoingVideoCallPermissionRequest implements PermissionRequest {
        @NonNull
        private final WeakReference<OutgoingCallFragment> weakTarget;

        private OutgoingCallFragmentOutgoingVideoCallPermissionRequest(OutgoingCallFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OutgoingCallFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
        }

        @Override
        public void cancel() {
            OutgoingCallFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermissionForVideoCall();
        }
    }

    /**
     * Mirrors the video request but uses the microphone-only permission set and the voice request
     * code and handlers.
     */
    private static final class OutgoingCallFragmentOutgoingVoiceCallPermissionRequest implements PermissionRequest {
        @NonNull
        private final WeakReference<OutgoingCallFragment> weakTarget;

        private OutgoingCallFragmentOutgoingVoiceCallPermissionRequest(OutgoingCallFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OutgoingCallFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
        }

        @Override
        public void cancel() {
            OutgoingCallFragment target = weakTarget.get();
            if (target == null) return;
            target.deniedPermissionForVoiceChat();
        }
    }
}
