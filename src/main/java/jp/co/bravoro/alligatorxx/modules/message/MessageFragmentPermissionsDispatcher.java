/*
 * Guards six MessageFragment actions behind Android runtime permissions using the
 * PermissionsDispatcher helpers: two gallery and two camera variants split around API level 33,
 * plus voice and video calls. Each ...WithPermissionCheck method runs its action at once when
 * every listed permission is held. Otherwise it gives the fragment a rationale PermissionRequest
 * or asks the system directly under a request code for that action. The fragment must forward its
 * permission results to onRequestPermissionsResult, which maps the code back to the action and
 * then runs it or reports the denial.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MessageFragmentPermissionsDispatcher {

  /**
   * Each action pairs a permission array with its own request code. The code is the only key
   * onRequestPermissionsResult has for finding the action again, and a duplicated code would not
   * compile as a switch label.
   */
  private static final String[] PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33 = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33 = 21;

  private static final String[] PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVEL33 = 20;

  /**
   * The camera action needs both permissions, and refusing either one sends the result down the
   * denied or never-ask path.
   */
  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33 = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33 = 19;

  private static final String[] PERMISSION_SHOWCAMERAFORAPILEVEL33 = new String[] {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_SHOWCAMERAFORAPILEVEL33 = 18;

  private static final String[] PERMISSION_OUTGOINGVOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_OUTGOINGVOICECALL = 17;

  private static final String[] PERMISSION_OUTGOINGVIDEOCALL = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_OUTGOINGVIDEOCALL = 16;

  /**
   * Holds static helpers only, so it is never instantiated.
   */
  private MessageFragmentPermissionsDispatcher() {
  }

  /**
   * All six check methods share this three-way decision. If the permissions are held, the action
   * runs. If a rationale should be shown, the fragment gets a PermissionRequest so it can explain
   * first and then proceed or cancel. Otherwise the system dialog is requested, and its answer
   * arrives in onRequestPermissionsResult under this action's code.
   */
  static void showSendImageHistoryForAPILevelLessThan33WithPermissionCheck(MessageFragment target) {
    // The held-permission check goes through the host activity. The rationale check and the
    // request use the fragment itself, so the result comes back to the fragment's own callback.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33)) {
      target.showSendImageHistoryForAPILevelLessThan33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33)) {
        target.showRationalForGalleryForAPILevelLessThan33(new MessageFragmentShowSendImageHistoryForAPILevelLessThan33PermissionRequest(target));
      } else {
        // No rationale is due, either on a first request or after a permanent refusal, so the
        // system request is made directly. In the permanent case the result path then reports
        // never-ask.
        target.requestPermissions(PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33, REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33);
      }
    }
  }

  /**
   * Same flow as the gallery check above but with READ_MEDIA_IMAGES; the caller chooses this
   * variant or the earlier one.
   */
  static void showSendImageHistoryForAPILevel33WithPermissionCheck(MessageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33)) {
      target.showSendImageHistoryForAPILevel33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33)) {
        target.showRationalForGalleryForAPILevel33(new MessageFragmentShowSendImageHistoryForAPILevel33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33, REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVEL33);
      }
    }
  }

  /**
   * Camera variant that needs CAMERA plus WRITE_EXTERNAL_STORAGE and uses the camera-and-storage
   * rationale hook.
   */
  static void showCameraForAPILevelLessThan33WithPermissionCheck(MessageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
      target.showCameraForAPILevelLessThan33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33)) {
        target.showRationalForCameraAndStorageForAPILevelLessThan33(new MessageFragmentShowCameraForAPILevelLessThan33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
      }
    }
  }

  /**
   * Camera variant that needs CAMERA plus READ_MEDIA_IMAGES.
   */
  static void showCameraForAPILevel33WithPermissionCheck(MessageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
      target.showCameraForAPILevel33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERAFORAPILEVEL33)) {
        target.showRationalForCameraAndStorageForAPILevel33(new MessageFragmentShowCameraForAPILevel33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
      }
    }
  }

  /**
   * A voice call needs RECORD_AUDIO only.
   */
  static void outgoingVoiceCallWithPermissionCheck(MessageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVOICECALL)) {
      target.outgoingVoiceCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVOICECALL)) {
        target.showRationalForVoiceCall(new MessageFragmentOutgoingVoiceCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
      }
    }
  }

  /**
   * A video call needs both CAMERA and RECORD_AUDIO. If only one is held, the check fails and the
   * whole array is requested.
   */
  static void outgoingVideoCallWithPermissionCheck(MessageFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OUTGOINGVIDEOCALL)) {
      target.outgoingVideoCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OUTGOINGVIDEOCALL)) {
        target.showRationalForVideoCall(new MessageFragmentOutgoingVideoCallPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
      }
    }
  }

  /**
   * Routes a permission result to its action by request code alone, since the permission names are
   * not passed in. For example, REQUEST_OUTGOINGVOICECALL with every result granted calls
   * outgoingVoiceCall. A refusal instead checks the rationale flag to choose between
   * showNeverAskForVoiceCall and deniedPermissionForVoiceCall.
   */
  static void onRequestPermissionsResult(MessageFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OUTGOINGVIDEOCALL:
      // Passes only when every result is granted, so for the two-permission video call a single
      // refusal is enough to fail.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.outgoingVideoCall();
        } else {
          // Just after a refusal, a false rationale flag means the system will not show the dialog
          // again, so the never-ask callback is used instead of the plain denied one.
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

      // The camera and gallery cases repeat the same split of granted, never-ask and denied, each
      // with its own callbacks.
      case REQUEST_SHOWCAMERAFORAPILEVEL33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCameraForAPILevel33();
        } else {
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

      case REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVEL33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showSendImageHistoryForAPILevel33();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33)) {
              target.showNeverAskForGalleryForAPILevel33();
          } else {
              target.deniedPermissionForGalleryForAPILevel33();
          }
        }
        break;

      case REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showSendImageHistoryForAPILevelLessThan33();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33)) {
              target.showNeverAskForGalleryForAPILevelLessThan33();
          } else {
              target.deniedPermissionForGalleryForAPILevelLessThan33();
          }
        }
        break;

      // Unknown codes, such as results of other requests the fragment makes, are ignored.
      default:
        break;
    }
  }

  /**
   * Handed to the fragment's rationale UI. proceed repeats the system request with the same array
   * and code, so the answer still flows through onRequestPermissionsResult. cancel reports a plain
   * denial without asking.
   */
  private static final class MessageFragmentShowSendImageHistoryForAPILevelLessThan33PermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog left open does not keep a destroyed fragment alive; once
     * cleared, proceed and cancel do nothing.
     */
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentShowSendImageHistoryForAPILevelLessThan33PermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      // If the fragment has already been collected, there is nothing to ask or report.
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33, REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVELLESSTHAN33);
    }

    /**
     * Cancelling always reports a plain denial and never the never-ask one, because the system was
     * not asked.
     */
    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForGalleryForAPILevelLessThan33();
    }
  }

  /**
   * Same proceed and cancel pair for the READ_MEDIA_IMAGES gallery request.
   */
  private static final class MessageFragmentShowSendImageHistoryForAPILevel33PermissionRequest implements PermissionRequest {
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentShowSendImageHistoryForAPILevel33PermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWSENDIMAGEHISTORYFORAPILEVEL33, REQUEST_SHOWSENDIMAGEHISTORYFORAPILEVEL33);
    }

    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForGalleryForAPILevel33();
    }
  }

  /**
   * Same pair for the camera request with write storage.
   */
  private static final class MessageFragmentShowCameraForAPILevelLessThan33PermissionRequest implements PermissionRequest {
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentShowCameraForAPILevelLessThan33PermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVELLESSTHAN33, REQUEST_SHOWCAMERAFORAPILEVELLESSTHAN33);
    }

    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForCameraAndStorageForAPILevelLessThan33();
    }
  }

  /**
   * Same pair for the camera request with media images.
   */
  private static final class MessageFragmentShowCameraForAPILevel33PermissionRequest implements PermissionRequest {
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentShowCameraForAPILevel33PermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERAFORAPILEVEL33, REQUEST_SHOWCAMERAFORAPILEVEL33);
    }

    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForCameraAndStorageForAPILevel33();
    }
  }

  /**
   * Same pair for the voice call request.
   */
  private static final class MessageFragmentOutgoingVoiceCallPermissionRequest implements PermissionRequest {
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentOutgoingVoiceCallPermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OUTGOINGVOICECALL, REQUEST_OUTGOINGVOICECALL);
    }

    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForVoiceCall();
    }
  }

  /**
   * Same pair for the video call request.
   */
  private static final class MessageFragmentOutgoingVideoCallPermissionRequest implements PermissionRequest {
    private final WeakReference<MessageFragment> weakTarget;

    private MessageFragmentOutgoingVideoCallPermissionRequest(MessageFragment target) {
      this.weakTarget = new WeakReference<MessageFragment>(target);
    }

    @Override
    public void proceed() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OUTGOINGVIDEOCALL, REQUEST_OUTGOINGVIDEOCALL);
    }

    @Override
    public void cancel() {
      MessageFragment target = weakTarget.get();
      if (target == null) return;
      target.deniedPermissionForVideoCall();
    }
  }
}
