/*
 * Gates three actions of CallViewerFragment on runtime permissions: answering a video call,
 * answering a voice call and enabling the camera. Each WithPermissionCheck method calls the
 * fragment's action at once when the permissions are held; otherwise it shows the fragment's
 * rationale with a PermissionRequest, or asks the system directly under a request code.
 * onRequestPermissionsResult, fed by the fragment, maps that code back to the action on a grant,
 * to the never-ask handler when no rationale would be shown, or to the denied handler otherwise.
 * The request classes hold the fragment weakly and either request again or report a denial.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CallViewerFragmentPermissionsDispatcher {

  /**
   * Video needs both camera and microphone; this order is also the order of the entries in
   * grantResults.
   */
  private static final String[] PERMISSION_ANSWERVIDEOCALL = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_ANSWERVOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_ENABLECAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Codes 5, 6 and 7 tell onRequestPermissionsResult which action a result belongs to, so they
   * must stay distinct.
   */
  private static final int REQUEST_ANSWERVIDEOCALL = 5;

  private static final int REQUEST_ANSWERVOICECALL = 6;

  private static final int REQUEST_ENABLECAMERA = 7;

  private CallViewerFragmentPermissionsDispatcher() {
  }

  static void enableCameraWithPermissionCheck(CallViewerFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ENABLECAMERA)) {
      target.enableCamera();
    } else {
      // A rationale is shown first when the system says one is due; otherwise the system dialog is
      // requested directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLECAMERA)) {
        target.showRationalForCamera(new CallViewerFragmentEnableCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ENABLECAMERA, REQUEST_ENABLECAMERA);
      }
    }
  }

  static void answerVideoCallWithPermissionCheck(CallViewerFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ANSWERVIDEOCALL)) {
      target.answerVideoCall();
    } else {
      // For the two-permission set, the rationale path is taken when either permission needs one.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERVIDEOCALL)) {
        target.showRationalForVideoCall(new CallViewerFragmentAnswerVideoCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ANSWERVIDEOCALL, REQUEST_ANSWERVIDEOCALL);
      }
    }
  }

  static void answerVoiceCallWithPermissionCheck(CallViewerFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ANSWERVOICECALL)) {
      target.answerVoiceCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERVOICECALL)) {
        target.showRationalForVoiceCall(new CallViewerFragmentAnswerVoiceCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ANSWERVOICECALL, REQUEST_ANSWERVOICECALL);
      }
    }
  }

  static void onRequestPermissionsResult(CallViewerFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ANSWERVIDEOCALL:
      // verifyPermissions succeeds only when every result is granted, so a video call with just
      // the microphone granted does not answer.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.answerVideoCall();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERVIDEOCALL)) {
          target.showNeverAskForVideoCall();
        } else {
          target.deniedPermissionForVideoCall();
        }
        break;
      case REQUEST_ANSWERVOICECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.answerVoiceCall();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANSWERVOICECALL)) {
          target.showNeverAskForVoiceCall();
        } else {
          target.deniedPermissionForVoiceCall();
        }
        break;
      case REQUEST_ENABLECAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.enableCamera();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLECAMERA)) {
          target.showNeverAskForCamera();
        } else {
          target.deniedPermissionForCamera();
        }
        break;
      // Request codes not issued by this class are ignored.
      default:
        break;
    }
  }

  /**
   * The fragment is held weakly so a pending rationale dialog does not keep a destroyed fragment
   * in memory; each method does nothing once it is gone.
   */
  private static final class CallViewerFragmentAnswerVideoCallPermissionRequest implements PermissionRequest {
    private final WeakReference<CallViewerFragment> weakTarget;

    private CallViewerFragmentAnswerVideoCallPermissionRequest(CallViewerFragment target) {
      this.weakTarget = new WeakReference<CallViewerFragment>(target);
    }

    @Override
    public void proceed() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      // Proceeding sends the real system request under the same code, so its result comes back
      // through onRequestPermissionsResult.
      target.requestPermissions(CallViewerFragmentPermissionsDispatcher.PERMISSION_ANSWERVIDEOCALL, REQUEST_ANSWERVIDEOCALL);
    }

    @Override
    public void cancel() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      // Cancelling the rationale is treated as an ordinary denial.
      target.deniedPermissionForVideoCall();
    }
  }

  /**
   * Same pattern for the microphone-only voice call.
   */
  private static final class CallViewerFragmentAnswerVoiceCallPermissionRequest implements PermissionRequest {
    private final WeakReference<CallViewerFragment> weakTarget;

    private CallViewerFragmentAnswerVoiceCallPermissionRequest(CallViewerFragment target) {
      this.weakTarget = new WeakReference<CallViewerFragment>(target);
    }

    @Override
    public void proceed() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      target.requestPermissions(CallViewerFragmentPermissionsDispatcher.PERMISSION_ANSWERVOICECALL, REQUEST_ANSWERVOICECALL);
    }

    @Override
    public void cancel() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      target.deniedPermissionForVoiceCall();
    }
  }

  /**
   * Same pattern for the camera alone; cancelling turns video off without ending the call.
   */
  private static final class CallViewerFragmentEnableCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<CallViewerFragment> weakTarget;

    private CallViewerFragmentEnableCameraPermissionRequest(CallViewerFragment target) {
      this.weakTarget = new WeakReference<CallViewerFragment>(target);
    }

    @Override
    public void proceed() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      target.requestPermissions(CallViewerFragmentPermissionsDispatcher.PERMISSION_ENABLECAMERA, REQUEST_ENABLECAMERA);
    }

    @Override
    public void cancel() {
      CallViewerFragment target = weakTarget.get();
      if (target == null) return;

      target.deniedPermissionForCamera();
    }
  }
}
