/*
 * Runs the caller's in-call screen. On creation it copies the name, thumbnail and initial mode
 * from the arguments into a fragment-scoped CallMasterViewModel, blocks screen capture, routes the
 * volume keys to the call stream and binds a headset-monitoring service. The view binds two WebRTC
 * renderers and observes view-model LiveData to attach the local and remote tracks, swap them
 * between the large and small previews, and close the activity when the call ends, fails,
 * disconnects or is hung up. Camera enabling goes through CallMasterFragmentPermissionsDispatcher,
 * which calls back into the public camera methods here. Renderers are detached and released in
 * onDestroyView; the view model is cleaned up and the service unbound in onDestroy.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.audio.MonitorHeadsetService;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.CallMasterBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.OnDismissDialogListener;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult;
import jp.co.bravoro.alligatorxx.modules.call.dialog.InductionVideoCallPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;

import org.webrtc.VideoTrack;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Implements OnDismissDialogListener because every dialog it shows passes this fragment as
 * listener, so dismissing any of them ends the call screen through onDismiss.
 */
public class CallMasterFragment extends Hilt_CallMasterFragment implements OnDismissDialogListener {
    /**
     * Assigned in onCreateView, so every method touching views assumes onCreateView has already
     * run.
     */
    CallMasterBinding binding;
    /**
     * These stay null when onCreate returns early, so the fragment must be attached and given an
     * arguments bundle before onCreateView and later callbacks run.
     */
    CallMasterViewModel callMasterViewModel;
    AppStatusViewModel appStatusViewModel;
    /**
     * Set and cleared only by serviceConnection, so it is null until the asynchronous bind
     * completes.
     */
    private MonitorHeadsetService monitorHeadsetService;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service hands back its own LocalBinder, which holds only for a
            // service in this process.
            MonitorHeadsetService.LocalBinder binder = (MonitorHeadsetService.LocalBinder) service;
            monitorHeadsetService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            monitorHeadsetService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // ViewModelProvider(this) scopes both view models to this fragment, not to the activity,
        // so they live as long as the fragment.
        callMasterViewModel = (new ViewModelProvider(this)).get(CallMasterViewModel.class);
        appStatusViewModel = (new ViewModelProvider(this)).get(AppStatusViewModel.class);

        callMasterViewModel.setName(bundle.getString("name"));
        // getInt returns 0 when "thumbnail_index" is absent, so the first thumbnail is the
        // default.
        callMasterViewModel.setThumbnail(bundle.getString("profile_images"), bundle.getInt("thumbnail_index"));
        callMasterViewModel.setCallMode(CallMode.Companion.get(bundle.getString("initial_mode")));

        // Only a VIDEO initial mode turns the camera on at start; other modes begin audio-only.
        if (callMasterViewModel.getCallMode().equals(CallMode.VIDEO)) {
            callMasterViewModel.enableCamera();
        }
        // On tablets the speaker is toggled once at start.
        if (Utils.isTablet()) {
            callMasterViewModel.switchSpeaker();
        }
        // 画面のキャプチャを禁止する
        parentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 音量ボタンを押したときに通話ボリュームが変化するようにする
        parentActivity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        // Bound once here and unbound in onDestroy; BIND_AUTO_CREATE creates the service if it is
        // not already running.
        bindMonitorHeadsetService();
    }

    private void bindMonitorHeadsetService() {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        Intent intent = new Intent(parentActivity, MonitorHeadsetService.class);
        parentActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the dispatcher, which reacts only to its camera request code and
        // ignores others.
        CallMasterFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist before the observers and the notch adjustment
        // touch its views.
        initBinding(inflater, container);
        observeLiveData();
        shiftByNotch();
        // Marks both video surfaces secure as well, matching the FLAG_SECURE set on the window in
        // onCreate.
        binding.largePreview.setSecure(true);
        binding.smallPreview.setSecure(true);

        return binding.getRoot();
    }

    /**
     * Display cutouts exist only from API 28, so earlier versions return at once. If the decor
     * view has no insets yet because it is not attached, the method re-posts itself to run again
     * later. Example: a top safe inset of 80px adds 80 to infoContainer's top margin, pads the
     * switch-camera button's top by 80 and sets the call buttons' bottom margin to 80.
     */
    private void shiftByNotch() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        WindowInsets rootWindowInsets = parentActivity.getWindow().getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            parentActivity.getWindow().getDecorView().post(this::shiftByNotch);
            return;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.infoContainer.getLayoutParams();
        // Adds to the layout's own top margin; the bottom margin below is replaced outright, using
        // the top inset.
        layoutParams.topMargin += displayCutout.getSafeInsetTop();
        binding.infoContainer.setLayoutParams(layoutParams);

        binding.switchCameraButton.setPadding(0, displayCutout.getSafeInsetTop(), 0, 0);

        LinearLayout.LayoutParams buttonLP = (LinearLayout.LayoutParams) binding.callButtonContainer.getLayoutParams();
        buttonLP.bottomMargin = displayCutout.getSafeInsetTop();
        binding.callButtonContainer.setLayoutParams(buttonLP);
    }

    private void observeLiveData() {
        // All observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again with a new view.
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), appStateLiveDataEvent -> {
            AppState appState = appStateLiveDataEvent.getContentIfNotHandled();
            // Null content and SUCCESS are ignored. Any other state shows the app error dialog
            // with the status code and induction URL, and resetError then clears the stored error.
            if (appState == null ||
                    appState.equals(AppState.SUCCESS)) {
                return;
            }

            FragmentActivity parentActivity = getActivity();
            if (parentActivity == null)  {
                return;
            }

            DialogUtils.showAppError(parentActivity, appState, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
            appStatusViewModel.resetError();
        });

        callMasterViewModel.getCallStatus().observe(getViewLifecycleOwner(), callStatusLiveDataEvent -> {
            CallApiResult callStatus = callStatusLiveDataEvent.getContentIfNotHandled();
            if (callStatus == null) {
                return;
            }
            // SUCCESS and ERROR_BUSY show nothing; any other result opens the connection failure
            // dialog, whose dismissal finishes the activity.
            switch (callStatus) {
                case SUCCESS:
                case ERROR_BUSY:
                    break;
                default:
                    showErrorDialog();
                    break;
            }
        });

        callMasterViewModel.getLocalVideoTrack().observe(getViewLifecycleOwner(), track -> {
            if (track == null) {
                return;
            }
            // Initial placement is local in the small preview and remote in the large one; the
            // full-screen observer swaps them later.
            track.addSink(binding.smallPreview);
        });
        callMasterViewModel.getRemoteVideoTrack().observe(getViewLifecycleOwner(), track -> {
            if (track == null) {
                return;
            }
            track.addSink(binding.largePreview);
        });
        // Mirroring applies only to the renderer showing the local track. Example: isMirror true
        // with local not full screen gives large false and small true. It waits until the
        // full-screen flag has a value.
        callMasterViewModel.getIsMirror().observe(getViewLifecycleOwner(), isMirror -> {
            if (isMirror == null) {
                return;
            }
            Boolean isLocalPreviewFullScreen = callMasterViewModel.getIsLocalPreviewFullScreen().getValue();
            if (isLocalPreviewFullScreen == null) {
                return;
            }
            binding.largePreview.setMirror(isMirror && isLocalPreviewFullScreen);
            binding.smallPreview.setMirror(isMirror && !isLocalPreviewFullScreen);
        });
        callMasterViewModel.getIsEndCall().observe(getViewLifecycleOwner(), isEndCall -> {
            if (isEndCall == null) {
                return;
            }
            // Only true finishes; false is ignored.
            if (isEndCall) {
                finish();
            }
        });
        // Needs both tracks before swapping. Each track is removed from the renderer it leaves,
        // both renderers are cleared so no stale frame stays on screen, then each track is added
        // to its new renderer. Example: isFullScreen true puts local in large and remote in small.
        callMasterViewModel.getIsLocalPreviewFullScreen().observe(getViewLifecycleOwner(), isFullScreen -> {
            VideoTrack localVideoTrack = callMasterViewModel.getLocalVideoTrack().getValue();
            VideoTrack remoteVideoTrack = callMasterViewModel.getRemoteVideoTrack().getValue();
            if (localVideoTrack == null || remoteVideoTrack == null) {
                return;
            }
            VideoTrack videoTrackForLarge;
            VideoTrack videoTrackForSmall;
            if (isFullScreen) {
                videoTrackForLarge = localVideoTrack;
                videoTrackForSmall = remoteVideoTrack;
            } else {
                videoTrackForLarge = remoteVideoTrack;
                videoTrackForSmall = localVideoTrack;
            }
            videoTrackForLarge.removeSink(binding.smallPreview);
            videoTrackForSmall.removeSink(binding.largePreview);
            binding.smallPreview.clearImage();
            binding.largePreview.clearImage();
            videoTrackForLarge.addSink(binding.largePreview);
            videoTrackForSmall.addSink(binding.smallPreview);
            Boolean isMirror = callMasterViewModel.getIsMirror().getValue();
            if (isMirror == null) {
                return;
            }
            binding.smallPreview.setMirror(!isFullScreen && isMirror);
            binding.largePreview.setMirror(isFullScreen && isMirror);
        });
        callMasterViewModel.getIsDisConnected().observe(getViewLifecycleOwner(), isDisConnected -> {
            Boolean isFinish = isDisConnected.getContentIfNotHandled();
            // Finishes only on an unhandled true event; false is ignored.
            if (isFinish != null && isFinish) {
                finish();
            }
        });
        callMasterViewModel.getIsFailed().observe(getViewLifecycleOwner(), isFailed -> {
            Boolean isFinish = isFailed.getContentIfNotHandled();
            if (isFinish != null && isFinish) {
                finish();
            }
        });
        callMasterViewModel.getIsHangUp().observe(getViewLifecycleOwner(), isHangUp -> {
            Boolean isFinish = isHangUp.getContentIfNotHandled();
            // Any unhandled hang-up event finishes, whatever its Boolean value.
            if (isFinish == null) {
                return;
            }
            finish();
        });
        callMasterViewModel.getIsEnableCamera().observe(getViewLifecycleOwner(), isEnableCamera -> {
            if (isEnableCamera == null) {
                return;
            }
            // True goes through the permission check; false stops capture directly, with no
            // permission needed.
            if (isEnableCamera) {
                CallMasterFragmentPermissionsDispatcher.enableCameraWithPermissionCheck(this);
            } else {
                disableCamera();
            }
        });
    }

    /**
     * Closes the host activity, which ends the call screen; it does nothing once detached.
     */
    private void finish() {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        parentActivity.finish();
    }

    private void initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment returns the root itself; the fragment is
        // set as lifecycle owner so LiveData in binding expressions updates the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.call_master, container, false);
        binding.setCallMasterViewModel(callMasterViewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both renderers are initialised with the view model's EGL context before any frames
        // arrive. The small preview also gets the hardware scaler and is sized to a quarter of the
        // screen. The call timer starts only after the renderers are ready.
        super.onViewCreated(view, savedInstanceState);

        binding.smallPreview.init(callMasterViewModel.getEglBaseContext(), null);
        binding.smallPreview.setEnableHardwareScaler(true);
        resizeLocalView();
        binding.largePreview.init(callMasterViewModel.getEglBaseContext(), null);
        callMasterViewModel.startCallTimeRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        callMasterViewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        callMasterViewModel.onStop();
    }

    @Override
    public void onDestroyView() {
        // Tracks may sit in either renderer after a swap, so each is removed from both. The
        // renderers are then released before super tears the view down.
        VideoTrack localVideoTrack = callMasterViewModel.getLocalVideoTrack().getValue();
        VideoTrack remoteVideoTrack = callMasterViewModel.getRemoteVideoTrack().getValue();
        if (localVideoTrack != null) {
            localVideoTrack.removeSink(binding.smallPreview);
            localVideoTrack.removeSink(binding.largePreview);
        }
        if (remoteVideoTrack != null) {
            remoteVideoTrack.removeSink(binding.smallPreview);
            remoteVideoTrack.removeSink(binding.largePreview);
        }
        binding.smallPreview.release();
        binding.largePreview.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView: the call timer stops and the view model cleans up before the
        // service is unbound.
        callMasterViewModel.stopCallTimeRecord();
        callMasterViewModel.cleanUp();
        unbindMonitorHeadsetService();

        super.onDestroy();
    }

    private void unbindMonitorHeadsetService() {
        Activity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        parentActivity.unbindService(serviceConnection);
    }

    /**
     * Sizes the small preview to 25% of each display dimension, truncated. Example: 1080x2340
     * gives 270x585. If the fragment is detached the metrics stay zero, giving 0x0.
     */
    private void resizeLocalView() {
        DisplayMetrics metrics = new DisplayMetrics();
        ViewGroup.LayoutParams params = binding.smallPreview.getLayoutParams();
        Activity parentActivity = getActivity();
        if (parentActivity != null) {
            parentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        params.height = (int) (metrics.heightPixels * 0.25);
        params.width = (int) (metrics.widthPixels * 0.25);
        binding.smallPreview.setLayoutParams(params);
    }

    /**
     * Called by the dispatcher once CAMERA is granted, either directly or after a request.
     */
    public void enableCamera() {
        callMasterViewModel.startCapture();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: proceed requests the permission,
     * while cancel leads to deniedPermissionForCamera.
     */
    public void showRationalForCamera(final PermissionRequest request) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        new AlertDialog.Builder(ctx)
            .setTitle(R.string.call_camera_permission_not_grant)
            .setMessage(R.string.call_camera_permission_not_grant_description)
            .setPositiveButton(R.string.give_permission, (dialog, button) -> {
                request.proceed();
            })
            .setNegativeButton(R.string.not_right_now, (dialog, button) -> {
                request.cancel();
            })
            .setCancelable(false)
            .show();
    }

    /**
     * Called when the camera flag turns false; no permission is involved.
     */
    public void disableCamera() {
        callMasterViewModel.stopCapture();
    }

    /**
     * The view model always turns the camera off first. The "not allowed" bar appears only while
     * the system would still show a rationale, that is, when the user can be asked again.
     */
    public void deniedPermissionForCamera() {
        callMasterViewModel.disableCamera();

        if (getContext() == null) {
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            View v = getView();
            if (v == null) {
                return;
            }
            Bar.make(v, R.string.not_allowed, 0).show();
        }
    }

    /**
     * Reached when the request was denied and no rationale is due, so the permission cannot be
     * asked for again. The induction dialog is shown, and its dismissal finishes the activity.
     */
    public void showNeverAskForCamera() {
        callMasterViewModel.disableCamera();
        showInductionVideoCallPermissionGrantDialogFragment();
    }

    private void showInductionVideoCallPermissionGrantDialogFragment() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        DialogUtils.show(parentActivity, InductionVideoCallPermissionGrantDialogFragment.class, this);
    }

    private void showErrorDialog() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        DialogUtils.show(parentActivity, ConnectionFailureDialogFragment.class, this);
    }

    /**
     * Any dismissal reported here closes the activity, whatever the arguments are.
     */
    @Override
    public void onDismiss(Bundle args, DialogInterface dialogInterface) {
        finish();
    }
}
