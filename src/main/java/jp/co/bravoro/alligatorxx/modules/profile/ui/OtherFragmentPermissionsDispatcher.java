/*
 * Gates OtherFragment's outgoing video and voice calls behind runtime permissions, using
 * PermissionsDispatcher helpers. Each WithPermissionCheck method either starts the call at once,
 * hands the fragment a PermissionRequest so it can show a rationale, or asks the system directly.
 * The system's answer comes back through onRequestPermissionsResult, which the fragment must
 * forward here. Request codes tie each answer to its call type, and the nested request classes
 * hold the fragment only weakly, so a pending rationale cannot keep it alive.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OtherFragmentPermissionsDispatcher {

  /**
   * Codes 0 and 1 are matched in onRequestPermissionsResult; they must stay distinct or voice and
   * video answers would be confused.
   */
  private static final int REQUEST_OUTGOINGVIDEOCALL = 0;

  private static final int REQUEST_OUTGOINGVOICECALL = 1;

  /**
   * Video needs both camera and microphone, while voice needs only the microphone.
   */
  private static final String[] PERMISSION_OUTGOINGVIDEOCALL = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_OUTGOINGVOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

  private OtherFragmentPermissionsDispatcher() {
  }

  static void outgoingVideoCallWithPermissionCheck(OtherFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_OUTGOINGVIDEOCALL)) {
      target.outgoingVideoCall();
    } else {
      // A rationale is offered when the platform reports the user denied before; otherwise the
      // system dialog is requested straight away.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
        target.showRationalForVideoCall(new OtherFragmentOutgoingVideoCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
      }
    }
  }

  static void outgoingVoiceCallWithPermissionCheck(OtherFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_OUTGOINGVOICECALL)) {
      target.outgoingVoiceCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
        target.showRationalForVoiceCall(new OtherFragmentOutgoingVoiceCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
      }
    }
  }

  static void onRequestPermissionsResult(OtherFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OUTGOINGVIDEOCALL:
      // verifyPermissions requires every entry in grantResults to be granted, so granting the
      // camera but refusing the microphone still takes the denied branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.outgoingVideoCall();
      } else {
        // After a denial, no rationale flag means the user chose never ask again, so the fragment
        // shows the permanent-denial path instead of a plain denial.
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
      // Codes this class never issued are ignored.
      default:
      break;
    }
  }

  private static final class OtherFragmentOutgoingVideoCallPermissionRequest implements PermissionRequest {
    private final WeakReference<OtherFragment> weakTarget;

    private OtherFragmentOutgoingVideoCallPermissionRequest(OtherFragment target) {
      this.weakTarget = new WeakReference<OtherFragment>(target);
    }

    @Override
    public void proceed() {
      OtherFragment target = weakTarget.get();
      // The fragment may have been collected while the rationale was showing; then proceeding does
      // nothing.
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
    }

    @Override
    public void cancel() {
      OtherFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.deniedPermissionForVideoCall();
    }
  }

  private static final class OtherFragmentOutgoingVoiceCallPermissionRequest implements PermissionRequest {
    private final WeakReference<OtherFragment> weakTarget;

    private OtherFragmentOutgoingVoiceCallPermissionRequest(OtherFragment target) {
      this.weakTarget = new WeakReference<OtherFragment>(target);
    }

    @Override
    public void proceed() {
      OtherFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
    }

    @Override
    public void cancel() {
      OtherFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.deniedPermissionForVoiceCall();
    }
  }
}
