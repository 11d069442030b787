/*
 * Runs the call screen. onCreate reads the channel and session identifiers from the arguments,
 * configures the view model, secures the window and binds a headset-monitoring service.
 * onCreateView inflates the data-bound layout and subscribes to the view model's LiveData.
 * onViewCreated prepares the two video renderers and then answers the call through
 * CallViewerFragmentPermissionsDispatcher, which calls back into this fragment's public answer,
 * enable, rationale, denied and never-ask methods. End, disconnect and hang-up events finish the
 * activity, while failures open a dialog whose dismissal also finishes it. onDestroy stops the
 * call timer, cleans up the view model and unbinds the service.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.audio.MonitorHeadsetService;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.CallViewerBinding;
import jp.co.bravoro.alligatorxx.dialog.OnDismissDialogListener;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult;
import jp.co.bravoro.alligatorxx.modules.call.dialog.AnswerCallFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVideoCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVoiceCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;

import org.webrtc.VideoTrack;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 通話画面
 **/
public class CallViewerFragment extends Hilt_CallViewerFragment implements AnswerCallFailureDialogFragment.OnDismissDialogListener, OnDismissDialogListener {

    /**
     * Set in onCreateView by initBinding; the observers, the notch shift and the renderer setup
     * all read it, so they must run after inflation.
     */
    CallViewerBinding binding;

    /**
     * Scoped to this fragment by ViewModelProvider(this); its app-status events drive the error
     * dialog in observeAppStatus.
     */
    private AppStatusViewModel appStatusViewModel;
    /**
     * Stays null when onCreate exits early (no activity, no arguments, or a blank channel or
     * session), which is why onCreateView, onResume, onStop and onDestroy check it first.
     */
    CallViewerViewModel callViewerViewModel;

    /**
     * Both default to an empty string when the key is absent, and either one being empty ends the
     * screen in onCreate; the two answer methods pass them to the view model.
     */
    String channelArn;
    String sessionId;

    /**
     * Set only by the connection callbacks below: null until the bind completes and again after a
     * disconnect.
     */
    private MonitorHeadsetService monitorHeadsetService;
    /**
     * The same instance is passed to bindService and to unbindService, so the unbind in onDestroy
     * matches the binding made in onCreate.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast to LocalBinder gives direct access to the service object.
            MonitorHeadsetService.LocalBinder binder = (MonitorHeadsetService.LocalBinder) service;
            monitorHeadsetService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            monitorHeadsetService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity == null) return;

        Bundle args = getArguments();
        if (args == null) return;

        // Missing keys give empty strings here, so the emptiness check below covers both absent
        // and blank values; name, profile image and mode have no default and may be null.
        channelArn = args.getString("channel_arn", "");
        sessionId = args.getString("session_id", "");
        String name = args.getString("name");
        String profileImage = args.getString("profile_images");
        String initialCallMode = args.getString("initial_mode");
        // getInt returns 0 when the key is missing.
        int thumbnailIndex = args.getInt("thumbnail_index");

        // Without both identifiers the call cannot be answered, so the activity is finished before
        // the view models exist and every later lifecycle step sees a null view model.
        if (channelArn.isEmpty() || sessionId.isEmpty()) {
            finish();
            return;
        }

        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);

        callViewerViewModel = new ViewModelProvider(this).get(CallViewerViewModel.class);
        callViewerViewModel.setName(name);
        callViewerViewModel.setThumbnail(profileImage, thumbnailIndex);
        // CallMode.Companion.get turns the mode string into the enum that answer() later switches
        // on.
        callViewerViewModel.setCallMode(CallMode.Companion.get(initialCallMode));

        // On tablets the view model's speaker setting is switched once at creation.
        if (Utils.isTablet()) {
            callViewerViewModel.switchSpeaker();
        }

        // スクショ・録画対策
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // 音量ボタンで通話音量を調整させる
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // BIND_AUTO_CREATE creates the service if it is not already running; this happens only
        // after the view model is set, which is what onDestroy relies on before unbinding.
        bindMonitorHeadsetService();
    }

    private void bindMonitorHeadsetService() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.bindService(new Intent(activity, MonitorHeadsetService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Forwards the system's permission result to the dispatcher, which matches the request code to
     * the answer, camera or denial handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallViewerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view when onCreate bailed out, so onViewCreated is
        // not called and nothing below touches the missing view model.
        if (callViewerViewModel == null) return null;
        // The binding must exist before the observers and the notch shift reach into its views.
        initBinding(inflater, container);
        observeLiveData();
        shiftByNotch();

        // Secure surfaces keep the video out of screenshots and recordings, matching FLAG_SECURE
        // on the window.
        binding.largePreview.setSecure(true);
        binding.smallPreview.setSecure(true);

        return binding.getRoot();
    }

    // ノッチがある機種は表示がおかしくなるのでずらして対応
    private void shiftByNotch() {
        // DisplayCutout exists from API 28 (P), so older devices skip the shift.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;

        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // Insets exist only once the decor view is attached, so the shift waits until then.
        if (insets == null) {
            decorView.post(this::shiftByNotch);
            return;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        // A device without a cutout keeps the layout's own margins.
        if (cutout == null) {
            return;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.infoContainer.getLayoutParams();
        // The cutout's safe top inset is added to the existing margin; for example a 24 px margin
        // with an 80 px inset becomes 104 px.
        params.topMargin += cutout.getSafeInsetTop();
        binding.infoContainer.setLayoutParams(params);

        // setPadding replaces the button's padding on all four sides, leaving only the top inset.
        binding.switchCameraButton.setPadding(0, cutout.getSafeInsetTop(), 0, 0);

        LinearLayout.LayoutParams callButtonParams = (LinearLayout.LayoutParams) binding.callButtonContainer.getLayoutParams();
        // Unlike the top margin above, the bottom margin is replaced by the top inset rather than
        // added to.
        callButtonParams.bottomMargin = cutout.getSafeInsetTop();
        binding.callButtonContainer.setLayoutParams(callButtonParams);
    }

    private void initBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false; the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.call_viewer, container, false);
        binding.setCallViewerViewModel(callViewerViewModel);
        // The lifecycle owner lets the layout's binding expressions follow LiveData in the view
        // model.
        binding.setLifecycleOwner(this);
    }

    private void observeLiveData() {
        observeAppStatus();
        observeCallStatus();
        observeVideoPreview();
    }

    private void observeAppStatus() {
        // SUCCESS and already-handled events are ignored. Any other state shows the app error
        // dialog with this fragment as listener, whose onDismiss finishes the activity, and
        // resetError then clears the error in the view model.
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            AppState state = event.getContentIfNotHandled();
            if (state != null && !state.equals(AppState.SUCCESS)) {
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                DialogUtils.showAppError(activity, state, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
                appStatusViewModel.resetError();
            }
        });
    }

    private void observeCallStatus() {
        callViewerViewModel.getCallStatus().observe(getViewLifecycleOwner(), event -> {
            CallApiResult callStatus = event.getContentIfNotHandled();
            if (callStatus == null) return;

            // Only SUCCESS is silent; every other CallApiResult opens the failure dialog.
            switch (callStatus) {
                case SUCCESS:
                    break;
                default:
                    showErrorDialog();
                    break;
            }
        });

        // This value is a plain Boolean rather than a one-shot event, so LiveData redelivers a
        // held true to each new view observer and the activity is finished again.
        callViewerViewModel.getIsEndCall().observe(getViewLifecycleOwner(), isEndCall -> {
            if (isEndCall == null) return;
            if (isEndCall)  finish();
        });

        callViewerViewModel.getIsConnected().observe(getViewLifecycleOwner(), event -> {
            Boolean result = event.getContentIfNotHandled();
            // A connection starts the call-time record; onDestroy stops it.
            if (result != null && result)  callViewerViewModel.startCallTimeRecord();
        });

        callViewerViewModel.getIsDisConnected().observe(getViewLifecycleOwner(), event -> {
            Boolean result = event.getContentIfNotHandled();
            if (result != null && result)  finish();
        });
        callViewerViewModel.getIsFailed().observe(getViewLifecycleOwner(), event -> {
            Boolean result = event.getContentIfNotHandled();
            if (result != null && result)  showErrorDialog();
        });

        callViewerViewModel.getIsHangUp().observe(getViewLifecycleOwner(), event -> {
            Boolean result = event.getContentIfNotHandled();
            if (result == null) return;
            // Any hang-up event finishes the activity, whether its content is true or false.
            finish();
        });
    }

    private void observeVideoPreview() {
        // VideoTrackとSurfaceViewを結びつける（＝ローカルのビデオを表示する
        callViewerViewModel.getLocalVideoTrack().observe(getViewLifecycleOwner(), videoTrack -> {
            if (videoTrack == null) return;
            // At first the local track renders into the small preview and the remote track into
            // the large one; the full-screen observer below swaps them.
            videoTrack.addSink(binding.smallPreview);
        });

        callViewerViewModel.getRemoteVideoTrack().observe(getViewLifecycleOwner(), videoTrack -> {
            if (videoTrack == null) return;
            videoTrack.addSink(binding.largePreview);
        });

        // Only the renderer currently showing the local track is mirrored: with mirroring on and
        // the local view full screen, the large preview is mirrored and the small one is not.
        callViewerViewModel.getIsMirror().observe(getViewLifecycleOwner(), result -> {
            if (result == null) return;
            Boolean isLocalPreviewFullScreen = callViewerViewModel.getIsLocalPreviewFullScreen().getValue();
            // Until the full-screen state has a value, mirroring is left unchanged.
            if (isLocalPreviewFullScreen == null) return;
            binding.largePreview.setMirror(result && isLocalPreviewFullScreen);
            binding.smallPreview.setMirror(result && !isLocalPreviewFullScreen);

        });

        callViewerViewModel.getIsLocalPreviewFullScreen().observe(getViewLifecycleOwner(), isLocalPreviewFullScreen -> {
            VideoTrack local = callViewerViewModel.getLocalVideoTrack().getValue();
            VideoTrack remote = callViewerViewModel.getRemoteVideoTrack().getValue();
            // A swap needs both tracks; until both exist, changes are ignored and the initial
            // assignment stays.
            if (local == null || remote == null) return;

            // With the local view full screen, full is local and small is remote; false gives the
            // reverse.
            VideoTrack full = isLocalPreviewFullScreen ? local : remote;
            VideoTrack small = isLocalPreviewFullScreen ? remote : local;

            // 表示先を入れ替える前に、これまでのsinkを外す
            full.removeSink(binding.smallPreview);
            // Each track is detached from the renderer it used before the swap, and both renderers
            // are cleared so no stale frame from the other track stays on screen.
            small.removeSink(binding.largePreview);
            binding.smallPreview.clearImage();
            binding.largePreview.clearImage();
            // The tracks are attached only after clearing, so new frames land in the swapped
            // renderers.
            full.addSink(binding.largePreview);
            small.addSink(binding.smallPreview);

            // Mirroring is reapplied after the swap so it follows the local track to its new
            // renderer.
            Boolean isMirror = callViewerViewModel.getIsMirror().getValue();
            if (isMirror == null) return;
            binding.smallPreview.setMirror(!isLocalPreviewFullScreen && isMirror);
            binding.largePreview.setMirror(isLocalPreviewFullScreen && isMirror);
        });

        callViewerViewModel.getIsEnableCamera().observe(getViewLifecycleOwner(), result -> {
            if (result == null) return;
            // Turning the camera on goes through the permission check, while turning it off stops
            // capture directly and needs no permission.
            if (result) {
                CallViewerFragmentPermissionsDispatcher.enableCameraWithPermissionCheck(this);
            } else {
                disableCamera();
            }
        });
    }

    /**
     * Ends the whole hosting activity, not just this fragment, and does nothing once the fragment
     * is detached.
     */
    private void finish() {
        Activity activity = getActivity();
        if (activity == null) return;

        activity.finish();
    }

    private void showErrorDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // This fragment is passed as the dismiss listener, so closing the failure dialog leads to
        // onDismiss and ends the call.
        DialogUtils.show(activity, AnswerCallFailureDialogFragment.class, this);
    }

    /**
     * The dispatcher calls this once camera permission is already held or has just been granted.
     */
    public void enableCamera() {
        callViewerViewModel.startCapture();
    }

    public void disableCamera() {
        callViewerViewModel.stopCapture();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both renderers share the view model's EGL context and are initialised before answering,
        // so incoming tracks have a surface to draw on.
        binding.smallPreview.init(callViewerViewModel.getEglContext(), null);
        binding.smallPreview.setEnableHardwareScaler(true);
        resizeLocalView();
        binding.largePreview.init(callViewerViewModel.getEglContext(), null);
        // Answering comes last, after the renderers are ready, and goes through the permission
        // check for the current call mode.
        answer();
    }

    @Override
    public void onDestroyView() {
        // This guards against a view that was never inflated.
        if (binding != null) {
            binding.smallPreview.release();
            binding.largePreview.release();
        }
        super.onDestroyView();
    }

    // localRendererのサイズをリサイズする
    private void resizeLocalView() {
        // Sizes the small preview to a quarter of the display in each dimension: a 1080x2340
        // display gives 270x585. Without an activity the metrics stay zero and the preview becomes
        // 0x0.
        DisplayMetrics dm = new DisplayMetrics();
        android.view.ViewGroup.LayoutParams lp = binding.smallPreview.getLayoutParams();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        lp.height = (int) (dm.heightPixels * 0.25);
        lp.width = (int) (dm.widthPixels * 0.25);
        binding.smallPreview.setLayoutParams(lp);
    }

    public void answer() {
        // VIDEO checks both camera and microphone, and VOICE checks only the microphone; any other
        // mode answers nothing.
        CallMode mode = callViewerViewModel.getCallMode();
        switch(mode) {
            case VIDEO:
                CallViewerFragmentPermissionsDispatcher.answerVideoCallWithPermissionCheck(this);
                break;
            case VOICE:
                CallViewerFragmentPermissionsDispatcher.answerVoiceCallWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Both answer methods send the same channel and session and differ only in which permissions
     * the dispatcher checked before calling them.
     */
    public void answerVideoCall() {
        callViewerViewModel.answer(channelArn, sessionId);
    }

    public void answerVoiceCall() {
        callViewerViewModel.answer(channelArn, sessionId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle calls reach the view model only when onCreate finished setting it.
        if (callViewerViewModel == null) return;
        callViewerViewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (callViewerViewModel == null) return;
        callViewerViewModel.onStop();
    }

    @Override
    public void onDestroy() {
        // When onCreate exited early nothing was bound or started, so only the superclass runs.
        if (callViewerViewModel == null) {
            super.onDestroy();
            return;
        }
        // The call timer is stopped before cleanUp, and then the binding made in onCreate is
        // released.
        callViewerViewModel.stopCallTimeRecord();
        callViewerViewModel.cleanUp();
        unbindMonitorHeadsetService();
        super.onDestroy();
    }

    private void unbindMonitorHeadsetService() {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.unbindService(serviceConnection);
    }

    /**
     * The dispatcher calls this when a rationale is due for the camera and microphone set: proceed
     * requests both again, and cancel goes to deniedPermissionForVideoCall.
     */
    public void showRationalForVideoCall(final PermissionRequest request) {
        Context context = this.getContext();
        if (context == null) return;

        // Only one dialog acts on the request; the microphone is explained first when both need
        // explaining.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.call_mic_permission_not_grant)
                    .setMessage(R.string.call_mic_permission_not_grant_description)
                    .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                    .setCancelable(false)
                    .show();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.call_camera_permission_not_grant)
                    .setMessage(R.string.call_camera_permission_not_grant_description)
                    .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                    .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so one of its two buttons always
     * settles the request: proceed requests the microphone again, and cancel reports the denial.
     */
    public void showRationalForVoiceCall(final PermissionRequest request) {
        Context context = this.getContext();
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setTitle(R.string.call_mic_permission_not_grant)
                .setMessage(R.string.call_mic_permission_not_grant_description)
                .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    /**
     * This is reached only when enabling the camera mid-call, and cancelling turns video off
     * without ending the call.
     */
    public void showRationalForCamera(final PermissionRequest request) {
        Context context = this.getContext();
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setTitle(R.string.call_camera_permission_not_grant)
                .setMessage(R.string.call_camera_permission_not_grant_description)
                .setPositiveButton(R.string.give_permission, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, button) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    /**
     * The call is finished only while the system would still show a rationale for the camera or
     * microphone; otherwise this method leaves the screen as it is.
     */
    public void deniedPermissionForVideoCall() {
        Context context = this.getContext();
        if (context == null) return;

        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if (view == null) return;
            Bar.make(view, R.string.not_allowed, 0).show();
            finish();
        }
    }

    public void deniedPermissionForVoiceCall() {
        Context context = this.getContext();
        if (context == null) return;

        // The same rule as the video case, checked for the microphone alone.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            View view = getView();
            if (view == null) return;
            Bar.make(view, R.string.not_allowed, 0).show();
            finish();
        }
    }

    public void deniedPermissionForCamera() {
        // A camera denial only turns video off in the view model; the call goes on, and a notice
        // appears only while a rationale would still be shown.
        callViewerViewModel.disableCamera();
        Context context = this.getContext();
        if (context == null) return;
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            View view = getView();
            if (view == null) return;
            Bar.make(view, R.string.not_allowed, 0).show();
        }
    }

    /**
     * Used when the user has chosen never to be asked again; the induction dialog has this
     * fragment as its listener, so dismissing it finishes the activity.
     */
    public void showNeverAskForVideoCall() {
        showInductionVideoCallPermissionGrantDialogFragment();
    }

    public void showNeverAskForVoiceCall() {
        showInductionVoiceCallPermissionGrantDialogFragment();
    }

    public void showNeverAskForCamera() {
        // The camera is turned off in the view model first, then the same video-call induction
        // dialog is shown, and its dismissal ends the call.
        callViewerViewModel.disableCamera();
        showInductionVideoCallPermissionGrantDialogFragment();
    }

    private void showInductionVideoCallPermissionGrantDialogFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        DialogUtils.show(activity, InductionVideoCallPermissionGrantDialogFragment.class, this);
    }

    private void showInductionVoiceCallPermissionGrantDialogFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        DialogUtils.show(activity, InductionVoiceCallPermissionGrantDialogFragment.class, this);
    }

    /**
     * Every dialog opened with this fragment as its listener ends up here, and each dismissal
     * finishes the activity.
     */
    @Override
    public void onDismiss(Bundle data, DialogInterface dialog) {
        finish();
    }

}
