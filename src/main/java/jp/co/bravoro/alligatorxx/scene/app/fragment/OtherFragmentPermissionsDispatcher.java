/*
 * Wraps two call actions, video and voice, in Android runtime permission checks for OtherFragment.
 * Each WithPermissionCheck method runs the action at once if the permissions are already held;
 * otherwise it shows the fragment's rationale with a PermissionRequest or asks the system
 * directly. The system's answer must be passed to onRequestPermissionsResult, which uses the
 * request code to pick the action and, on denial, tells a permanent refusal apart from an ordinary
 * one.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OtherFragmentPermissionsDispatcher {
  /**
   * Request codes 22 and 23 tie each permission answer back to the action that asked for it, so
   * they must stay distinct.
   */
  private static final int REQUEST_OUTGOINGVIDEOCALL = 22;

  /**
   * Video calls need both camera and microphone; voice calls need only the microphone.
   */
  private static final String[] PERMISSION_OUTGOINGVIDEOCALL = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_OUTGOINGVOICECALL = 23;

  private static final String[] PERMISSION_OUTGOINGVOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

  private OtherFragmentPermissionsDispatcher() {
  }

  static void outgoingVideoCallWithPermissionCheck(@NonNull OtherFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVIDEOCALL)) {
      target.outgoingVideoCall();
    } else {
      // The rationale is shown only when the system reports an earlier denial without never-ask;
      // otherwise the request goes straight to the system.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
        target.showRationalForVideoCall(new OtherFragmentOutgoingVideoCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
      }
    }
  }

  static void outgoingVoiceCallWithPermissionCheck(@NonNull OtherFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVOICECALL)) {
      target.outgoingVoiceCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
        target.showRationalForVoiceCall(new OtherFragmentOutgoingVoiceCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull OtherFragment target, int requestCode,
      int[] grantResults) {
    // Codes other than 22 and 23 fall to the default branch and are ignored.
    switch (requestCode) {
      case REQUEST_OUTGOINGVIDEOCALL:
        // verifyPermissions passes only if every requested permission was granted. On denial, a
        // false rationale check right after the refusal means the user chose not to be asked
        // again, so the never-ask handler runs; otherwise the plain denial handler runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.outgoingVideoCall();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
            target.showNeverAskForVideoCall();
          } else {
            target.deniedPermissionForVideoCall();
          }
        }
        break;
      case REQUEST_OUTGOINGVOICECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.outgoingVoiceCall();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
            target.showNeverAskForVoiceCall();
          } else {
            target.deniedPermissionForVoiceCall();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class OtherFragmentOutgoingVideoCallPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; once it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<OtherFragment> weakTarget;

    private OtherFragmentOutgoingVideoCallPermissionRequest(@NonNull OtherFragment target) {
      this.weakTarget = new WeakReference<OtherFragment>(target);
    }

    @Override
    public void proceed() {
      OtherFragment target = weakTarget.get();
      if (target == null) return;
      // Issues the same request as the direct path, so the answer comes back through
      // onRequestPermissionsResult with code 22.
      target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
    }

    @Override
    public void cancel() {
      OtherFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale counts as an ordinary denial, not a never-ask refusal.
      target.deniedPermissionForVideoCall();
    }
  }

  /**
   * Same as the video request class, but with the microphone-only permission set and code 23.
   */
  private static final class OtherFragmentOutgoingVoiceCallPermissionRequest implements PermissionRequest {
    private final WeakReference<OtherFragment> weakTarget;

    private OtherFragmentOutgoingVoiceCallPermissionRequest(@NonNull OtherFragment target) {
      this.weakTarget = new WeakReference<OtherFragment>(target);
    }

    @Override
    public void proceed() {
      OtherFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
    }

    @Override
    public void cancel() {
      OtherFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForVoiceCall();
    }
  }
}
