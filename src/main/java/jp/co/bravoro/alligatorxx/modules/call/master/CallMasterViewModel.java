/*
 * Backs the in-call screen. It holds UI state as LiveData: option-bar visibility, the preview
 * layout, the call-timer text, and the peer's name and thumbnail. It forwards media control
 * (camera, mic, speaker, capture, lifecycle) to the shared CallMasterModel singleton. Toggle
 * methods read the model's current LiveData value, invert it, apply the hardware change and then
 * store the new state back in the model. The call timer runs on a java.util.Timer thread and
 * publishes with postValue, while the other setters use setValue and so must run on the main
 * thread.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public class CallMasterViewModel extends ViewModel {

    private final String TAG = CallMasterViewModel.class.getName();

    public CallMasterModel callMasterModel;

    private final MutableLiveData<Boolean> _isShowOption = new MutableLiveData<>();
    private final MutableLiveData<String> _callTime = new MutableLiveData<>();
    private final MutableLiveData<String> _profileImages = new MutableLiveData<>();
    private final MutableLiveData<Integer> _thumbnailIndex = new MutableLiveData<>();
    private final MutableLiveData<String> _name = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _isEndCall = new MutableLiveData<>();
    /**
     * Formats elapsed milliseconds as HH:mm:ss, for example 65000 ms as 00:01:05. The time zone is
     * set to UTC before each format so that an epoch-based duration is not shifted by the device
     * zone. The main thread and the timer thread both use it, so every access synchronizes on it.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private CallMode callMode;
    /**
     * Number of timer ticks since the timer started; elapsed time is count * period milliseconds.
     */
    private int count;
    private Timer timer;
    /**
     * Timer tick interval in milliseconds, so the text is refreshed ten times a second even though
     * it shows whole seconds.
     */
    private final int period = 100;

    private final MutableLiveData<Boolean> _isLocalPreviewFullScreen = new MutableLiveData<>();

    /**
     * Fetches the singleton model and initialises it each time a ViewModel is created. The option
     * bar starts visible and the local preview starts out of full screen.
     */
    public CallMasterViewModel() {
        callMasterModel = CallMasterModel.getInstance();
        callMasterModel.init();
        _isShowOption.setValue(true);
        _isLocalPreviewFullScreen.setValue(false);
    }

    public EglBase.Context getEglBaseContext() {
        return callMasterModel.getEglBaseContext();
    }

    void cleanUp() {
        callMasterModel.cleanUp();
    }

    public LiveData<VideoTrack> getRemoteVideoTrack() {
        return callMasterModel.getRemoteVideoTrack();
    }

    public LiveData<VideoTrack> getLocalVideoTrack() {
        return callMasterModel.getLocalVideoTrack();
    }

    public LiveData<Boolean> getIsShowOption() {
        return _isShowOption;
    }

    /**
     * A null state is treated as visible, so the first toggle hides the options.
     */
    public void switchDisplayOption() {
        Boolean isShow = _isShowOption.getValue();
        if (isShow == null) {
            hideOption();
            return;
        }
        if (isShow) {
            hideOption();
        } else {
            showOption();
        }
    }

    public void showOption() {
        _isShowOption.setValue(true);
    }

    public void hideOption() {
        _isShowOption.setValue(false);
    }

    public LiveData<Boolean> getIsMirror() {
        return callMasterModel.getIsMirror();
    }

    public LiveData<Boolean> getIsEndCall() {
        return _isEndCall;
    }

    public void endCall() {
        _isEndCall.setValue(true);
    }

    /**
     * With no prior camera state, the result follows the call mode: enabled for VIDEO, disabled
     * otherwise. After that, each call inverts the stored value. setCallMode must have been called
     * before the model holds any camera state.
     */
    public void switchCameraStatus() {
        Boolean isEnablePrvCameraEnablePermission = callMasterModel.getIsEnableCamera().getValue();
        Boolean isEnableCameraPermission;
        if (isEnablePrvCameraEnablePermission == null) {
            isEnableCameraPermission = callMode.equals(CallMode.VIDEO);
        } else {
            isEnableCameraPermission = !isEnablePrvCameraEnablePermission;
        }
        callMasterModel.setEnableCamera(isEnableCameraPermission);
    }

    public void startCapture() {
        callMasterModel.startCapture();
    }

    public void stopCapture() {
        callMasterModel.stopCapture();
    }

    public void switchCamera() {
        callMasterModel.switchCamera();
    }

    /**
     * An unknown prior state resolves to muted. The hardware mute or unmute is applied before the
     * new state is stored in the model.
     */
    public void switchMic() {
        Boolean isEnablePrevMicPermission = callMasterModel.getIsEnableMic().getValue();
        boolean isEnableMicPermission;
        if (isEnablePrevMicPermission == null) {
            isEnableMicPermission = false;
        } else {
            isEnableMicPermission = !isEnablePrevMicPermission;
        }
        if (isEnableMicPermission) {
            callMasterModel.unmute();
        } else {
            callMasterModel.mute();
        }
        callMasterModel.setEnableMic(isEnableMicPermission);
    }

    /**
     * On tablets the speaker is forced on, so toggling there never turns it off. On other devices
     * a null prior state resolves to off, and otherwise the value is inverted.
     */
    public void switchSpeaker() {
        Boolean isEnableSpeakerPrevPermission = callMasterModel.getIsEnableSpeaker().getValue();
        boolean isEnableSpeakerPermission;
        if (Utils.isTablet()) {
            isEnableSpeakerPermission = true;
        } else {
            if (isEnableSpeakerPrevPermission == null) {
                isEnableSpeakerPermission = false;
            } else {
                isEnableSpeakerPermission = !isEnableSpeakerPrevPermission;
            }
        }
        if (isEnableSpeakerPermission) {
            callMasterModel.enableSpeaker();
        } else {
            callMasterModel.disableSpeaker();
        }
        callMasterModel.setEnableSpeaker(isEnableSpeakerPermission);
    }

    /**
     * Does nothing if the state was never set; the constructor sets it to false, so in practice
     * this toggles.
     */
    public void swapPreview() {
        Boolean value = _isLocalPreviewFullScreen.getValue();
        if (value == null) {
            return;
        }
        _isLocalPreviewFullScreen.setValue(!value);
    }

    public LiveData<Boolean> getIsLocalPreviewFullScreen() {
        return _isLocalPreviewFullScreen;
    }

    /**
     * Shows 00:00:00 at once, then replaces any running timer with a new one whose first tick
     * fires immediately and repeats every period ms.
     */
    public void startCallTimeRecord() {
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            _callTime.setValue(dateFormat.format(0));
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, hence postValue rather than setValue. For example,
                // after 25 ticks the value is 2500 ms, shown as 00:00:02.
                count++;
                synchronized (dateFormat) {
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    _callTime.postValue(dateFormat.format(count * period));
                }
            }
        }, 0, period);
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why startCallTimeRecord always creates a
     * new one.
     */
    public void stopCallTimeRecord() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public MutableLiveData<String> getCallTime() {
        return _callTime;
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void setThumbnail(String imageUrl, int thumbnailIndex) {
        _profileImages.setValue(imageUrl);
        _thumbnailIndex.setValue(thumbnailIndex);
    }

    public void setName(String name) {
        this._name.setValue(name);
    }

    public LiveData<String> getProfileImages() {
        return _profileImages;
    }

    public LiveData<Integer> getThumbnailIndex() {
        return _thumbnailIndex;
    }

    public LiveData<String> getName() {
        return _name;
    }

    public void setCallMode(CallMode callMode) {
        this.callMode = callMode;
    }

    public CallMode getCallMode() {
        return callMode;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDisConnected() {
        return callMasterModel.getIsDisConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsFailed() {
        return callMasterModel.getIsFailed();
    }

    public void onResume() {
        callMasterModel.onResume();
    }

    public void onStop() {
        callMasterModel.onStop();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsHangUp() {
        return callMasterModel.getIsHangUp();
    }

    public LiveData<LiveDataEvent<CallApiResult>> getCallStatus() {
        return callMasterModel.getCallStatus();
    }

    public LiveData<Boolean> getIsEnableCamera() {
        return callMasterModel.getIsEnableCamera();
    }

    public void disableCamera() {
        callMasterModel.setEnableCamera(false);
    }

    public void enableCamera() {
        callMasterModel.setEnableCamera(true);
    }

    public LiveData<Boolean> getIsEnableMic() {
        return callMasterModel.getIsEnableMic();
    }

    public LiveData<Boolean> getIsEnableSpeaker() {
        return callMasterModel.getIsEnableSpeaker();
    }

    /**
     * Drags the local preview with the finger and turns a near-stationary release into a preview
     * swap.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener onLocalPreviewTouchListener = new View.OnTouchListener() {
        private float startX, startY, dx, dy;
        private final int CLICK_ACTION_THRESHOLD = 50;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // dx and dy keep the offset between the view's position and the raw touch
                    // point, so the view does not jump under the finger while it is dragged.
                    startX = view.getX();
                    startY = view.getY();
                    dx = startX - motionEvent.getRawX();
                    dy = startY - motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero-duration animation moves the view at once to the finger position plus
                    // the grab offset.
                    view.animate()
                            .x(motionEvent.getRawX() + dx)
                            .y(motionEvent.getRawY() + dy)
                            .setDuration(0)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 50 px of the start on both axes counts as a tap. For
                    // example, moving from (100,200) to (130,240) swaps the previews, but ending
                    // at (100,260) does not.
                    view.performClick();
                    if (isClick((int) startX, (int) startY, (int) view.getX(), (int) view.getY())) {
                        swapPreview();
                        return true;
                    }
                    break;
                default:
                    // Other actions, such as cancel, are left unconsumed.
                    return false;
            }
            return true;
        }

        private boolean isClick(int x1, int y1, int x2, int y2) {
            return Math.abs(x1 - x2) <= CLICK_ACTION_THRESHOLD && Math.abs(y1 - y2) <= CLICK_ACTION_THRESHOLD;
        }
    };
}
