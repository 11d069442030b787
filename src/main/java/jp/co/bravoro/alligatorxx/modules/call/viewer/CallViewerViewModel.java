/*
 * Backs the call viewer screen: it keeps screen-only state such as option visibility, which
 * preview fills the screen, the elapsed-time text and the caller's name and thumbnail. Call
 * actions and media streams are forwarded to the shared call viewer model. Toggle methods read the
 * current value, pick a default when it is still unset, and push the result back through the
 * model. The constructor resets the model's mirror flag with setValue, so this view model must be
 * created on the main thread. A touch listener lets the user drag the local preview and swaps the
 * previews on a short tap.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

import android.content.Context;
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

public class CallViewerViewModel extends ViewModel {
    private static final String TAG = "CallViewerViewModel";
    private final MutableLiveData<Boolean> _isShowOption = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _isEndCall = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _isLocalPreviewFullScreen = new MutableLiveData<>();

    public CallViewerModel callViewerModel;
    private final MutableLiveData<String> _callTime = new MutableLiveData<>();
    private final MutableLiveData<String> _profileImages = new MutableLiveData<>();
    private final MutableLiveData<Integer> _thumbnailIndex = new MutableLiveData<>();
    private final MutableLiveData<String> _name = new MutableLiveData<>();
    /**
     * Formats elapsed milliseconds, not a clock time; with the UTC zone set below, 0 ms prints as
     * 00:00:00.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * Number of 100 ms ticks since the timer last started.
     */
    private int count;
    private final int period = 100;
    private Timer timer;

    private CallMode callMode;

    /**
     * The options start visible and the remote video starts full screen, so the toggles below
     * always find a non-null value.
     */
    public CallViewerViewModel() {
        this.callViewerModel = CallViewerModel.getInstance();
        callViewerModel.init();
        _isShowOption.setValue(true);
        _isLocalPreviewFullScreen.setValue(false);
    }

    public void answer(String channelArn, String sessionId) {
        callViewerModel.answer(channelArn, sessionId);
    }

    public EglBase.Context getEglContext() {
        return callViewerModel.getEglBaseContext();
    }

    void cleanUp() {
        callViewerModel.cleanUp();
    }

    public LiveData<VideoTrack> getRemoteVideoTrack() {
        return callViewerModel.getRemoteVideoTrack();
    }

    public LiveData<VideoTrack> getLocalVideoTrack() {
        return callViewerModel.getLocalVideoTrack();
    }

    public LiveData<Boolean> getIsShowOption() {
        return _isShowOption;
    }

    /**
     * An unset value counts as shown, so the first toggle hides the options.
     */
    public void switchDisplayOption() {
        Boolean isShow = _isShowOption.getValue();
        if (isShow == null) {
            hideOption();
        } else {
            if (isShow) {
                hideOption();
            } else {
                showOption();
            }
        }
    }

    public void showOption() {
        _isShowOption.setValue(true);
    }

    public void hideOption() {
        _isShowOption.setValue(false);
    }

    public LiveData<Boolean> getIsMirror() {
        return callViewerModel.getIsMirror();
    }

    public LiveData<Boolean> getIsEndCall() {
        return _isEndCall;
    }

    public void endCall() {
        _isEndCall.setValue(true);
    }

    /**
     * While the camera state is unset, the new state comes from the call mode (on only for video
     * calls), so setCallMode must run before the first toggle.
     */
    public void switchCameraStatus() {
        Boolean isEnable = callViewerModel.getIsEnableCamera().getValue();
        if (isEnable == null) isEnable = callMode.equals(CallMode.VIDEO);
        else isEnable = !isEnable;

        callViewerModel.setEnableCamera(isEnable);
    }

    public void startCapture() {
        callViewerModel.startCapture();
    }

    public void stopCapture() {
        callViewerModel.stopCapture();
    }

    public void switchCamera() {
        callViewerModel.switchCamera();
    }

    /**
     * An unset mic state is treated as off, so the first toggle unmutes; the audio change is
     * applied before the state is stored.
     */
    public void switchMic() {
        Boolean isEnable = callViewerModel.getIsEnableMic().getValue();
        if (isEnable == null) isEnable = true;
        else isEnable = !isEnable;

        if (isEnable) callViewerModel.unmute();
        else callViewerModel.mute();

        callViewerModel.setEnableMic(isEnable);
    }

    /**
     * Off tablets, an unset speaker state is treated as on, so the first toggle turns it off; the
     * device change is applied before the state is stored.
     */
    public void switchSpeaker() {
        Boolean isEnable = callViewerModel.getIsEnableSpeaker().getValue();
        Context context = App.getInstance().getContext();
        // Tablets always keep the speaker on
        if (Utils.isTablet()) {
            isEnable = true;
        } else {
            if (isEnable == null) isEnable = false;
            else isEnable = !isEnable;
        }


        if (isEnable) callViewerModel.enableSpeaker();
        else callViewerModel.disableSpeaker();

        callViewerModel.setEnableSpeaker(isEnable);
    }

    public void swapPreview() {
        Boolean isLocalPreviewFullScreen = _isLocalPreviewFullScreen.getValue();
        if (isLocalPreviewFullScreen == null) return;

        _isLocalPreviewFullScreen.setValue(!isLocalPreviewFullScreen);
    }

    public LiveData<Boolean> getIsLocalPreviewFullScreen() {
        return _isLocalPreviewFullScreen;
    }

    public LiveData<LiveDataEvent<CallApiResult>> getCallStatus() {
        return callViewerModel.getCallStatus();
    }

    /**
     * Shows 00:00:00 at once, cancels any running timer so only one counts, then ticks every 100
     * ms; e.g. count 12345 gives 1,234,500 ms, shown as 00:20:34.
     */
    public void startCallTimeRecord() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        _callTime.setValue(dateFormat.format(0));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        count = 0;
        timer = new Timer();
        // The task runs on the timer's own thread, hence postValue; elapsed times of 24 hours or
        // more wrap, since only hours of the day are printed.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                count++;
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                _callTime.postValue(dateFormat.format(count * period));
            }
        }, 0, period);
    }


    /**
     * Stops the counting but keeps the last time text; a later start resets it to zero.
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

    public LiveData<LiveDataEvent<Boolean>> getIsConnected() {
        return callViewerModel.getIsConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDisConnected() {
        return callViewerModel.getIsDisConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsFailed() {
        return callViewerModel.getIsFailed();
    }

    public void setThumbnail(String profileImages, int profileImageIndex) {
        this._profileImages.setValue(profileImages);
        this._thumbnailIndex.setValue(profileImageIndex);
    }

    public CallMode getCallMode() {
        return callMode;
    }

    public void setCallMode(CallMode callMode) {
        this.callMode = callMode;
    }

    public void setName(String name) {
        this._name.setValue(name);
    }

    public MutableLiveData<String> getProfileImages() {
        return _profileImages;
    }

    public MutableLiveData<Integer> getThumbnailIndex() {
        return _thumbnailIndex;
    }

    public MutableLiveData<String> getName() {
        return _name;
    }

    public void onResume() {
        callViewerModel.onResume();
    }

    public void onStop() {
        callViewerModel.onStop();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsHangUp() {
        return callViewerModel.getIsHangUp();
    }

    public LiveData<Boolean> getIsEnableCamera() {
        return callViewerModel.getIsEnableCamera();
    }

    public void disableCamera() {
        callViewerModel.setEnableCamera(false);
    }

    public LiveData<Boolean> getIsEnableMic() {
        return callViewerModel.getIsEnableMic();
    }

    public LiveData<Boolean> getIsEnableSpeaker() {
        return callViewerModel.getIsEnableSpeaker();
    }


    /**
     * Dragging moves the preview with the finger; a release within 50 pixels of the start on both
     * axes counts as a tap and swaps the previews.
     */
    public View.OnTouchListener onLocalPreviewTouchListener = new View.OnTouchListener() {
        private final int CLICK_ACTION_THRESHOLD = 50;
        private float startX;
        private float startY;
        private float dx;
        private float dy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = v.getX();
                    startY = v.getY();
                    // Offset between the view's position and the finger's screen position, kept so
                    // the view does not jump to the finger.
                    dx = startX - event.getRawX();
                    dy = startY - event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    // performClick is called on every release so accessibility services see a
                    // click, whether or not the gesture counts as a tap.
                    v.performClick();
                    if (isClick((int) startX, (int) startY, (int) v.getX(), (int) v.getY())) {
                        swapPreview();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero duration moves the view at once, keeping the recorded offset to the
                    // finger.
                    v.animate()
                            .x(event.getRawX() + dx)
                            .y(event.getRawY() + dy)
                            .setDuration(0)
                            .start();
                    break;
                default:
                    // Other actions are not consumed, so they pass on to other handlers.
                    return false;
            }
            return true;
        }

        // Compares the view's position, not the finger's: a move from (100,200) to (130,240)
        // differs by 30 and 40, both within 50, so it counts as a tap.
        private boolean isClick(int startX, int startY, int endX, int endY) {
            int diffX = Math.abs(startX - endX);
            int diffY = Math.abs(startY - endY);

            return diffX <= CLICK_ACTION_THRESHOLD && diffY <= CLICK_ACTION_THRESHOLD;
        }
    };
}
