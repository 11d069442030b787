/*
 * Holds process-wide call state for the call viewer screen and stands between it, the video
 * streaming service, the call API and MQTT broadcasts. Answering runs in three stages: an auth
 * request yields an identity id and token, an answer request for the session follows, and only
 * after both succeed does the streaming service connect. Each API call blocks on its own worker
 * thread and hands its result back on the main thread, while a failed request becomes a FAILURE
 * event on the call status. A hang signal arriving by local broadcast becomes a hang-up event, and
 * onResume and onStop bracket that receiver's registration. Most media controls and state streams
 * are passed straight through to the streaming service.
 */
package jp.co.bravoro.alligatorxx.modules.call.viewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.kvs.KinesisVideoStreamService;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult;
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.call.DaggerCallComponent;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.apache.commons.lang3.StringUtils;
import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public class CallViewerModel {

    private static final String TAG = "CallViewerModel";

    /**
     * Created lazily by getInstance and then shared by every caller, so all state below lives as
     * long as the process.
     */
    private static CallViewerModel instance;

    @Inject
    AppStatus appStatus;

    @Inject
    CallApiService apiService;

    /**
     * Shared streaming singleton; the media getters and setters in this class forward to it, and
     * it owns the connection, tracks and device state.
     */
    KinesisVideoStreamService kinesisVideoStreamService;
    /**
     * Raised only by a broadcast whose signaling_type is "hang"; wrapped in LiveDataEvent so
     * observers can tell a new hang-up from a replayed one.
     */
    private MutableLiveData<LiveDataEvent<Boolean>> _isHangUp = new MutableLiveData<>();
    /**
     * True while the preview should be mirrored: set by init and recomputed after each camera
     * switch.
     */
    private MutableLiveData<Boolean> _isMirror = new MutableLiveData<>();
    /**
     * Written with postValue because both request paths report failures from worker threads.
     */
    private final MutableLiveData<LiveDataEvent<CallApiResult>> _callStatus = new MutableLiveData<>();
    private MqttMessage mqttMessage;


    /**
     * Dagger fills appStatus and apiService before the constructor fetches the other singletons,
     * so the API service is ready before any request method can run.
     */
    private CallViewerModel() {
        DaggerCallComponent.create().inject(this);
        this.kinesisVideoStreamService = KinesisVideoStreamService.getInstance();

        this.mqttMessage = MqttMessage.getInstance();

    }

    /**
     * Returns the single model, building it on the first call; later calls return the same object
     * and its existing state.
     */
    public static CallViewerModel getInstance() {
        if (instance == null) {
            instance = new CallViewerModel();
        }
        return instance;
    }


    /**
     * runBlocking turns the suspending auth call into a blocking one, so the worker thread waits
     * for the response before deciding between callback and failure.
     */
    public void signalingAuth(SignalingAuthCallback signalingAuthCallback) {
        // The call runs off the main thread; the callback runs on the main thread, a failure goes to
        // the call status.
        new Thread(() -> {
            try {
                CallApiResponse.AuthResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apiService.auth(continuation));
                if (response == null) {
                    _callStatus.postValue(new LiveDataEvent<>(CallApiResult.FAILURE));
                    return;
                }
                // The callback gets the identity id and token from the response data; answer
                // passes both on to the streaming connection.
                new Handler(Looper.getMainLooper()).post(() -> signalingAuthCallback.onReceive(response.getData().getIdentityId(), response.getData().getToken()));
            } catch (Exception e) {
                _callStatus.postValue(new LiveDataEvent<>(CallApiResult.FAILURE));
            }
        }).start();

    }

    /**
     * Chains the stages in order: the auth result is captured by the inner callbacks, so connect
     * receives that same identity id and token together with the channel ARN and session id.
     */
    public void answer(String channelArn, String sessionId) {
        signalingAuth(new SignalingAuthCallback() {
            @Override
            public void onReceive(String identityId, String token) {
                signalingAnswer(sessionId, channelArn, new SignalingAnswerCallback() {
                    @Override
                    public void onReceive(String channelArn) {
                        kinesisVideoStreamService.connect(channelArn, identityId, token, sessionId);
                    }
                });
            }
        });
    }

    /**
     * Sends the answer for the given session and, on success, calls back on the main thread with
     * the channel ARN it was given, not a value from the response.
     */
    public void signalingAnswer(String sessionId, String channelArn, SignalingAnswerCallback signalingAnswerCallback) {
        // An empty or null session id stops here with only a log line: no request is sent, no
        // failure event is posted and the callback never runs.
        if (StringUtils.isEmpty(sessionId)) {
            Log.d(TAG, "sessionId is null.");
            return;
        }
        new Thread(() -> {
            try {
                CallApiResponse.AnswerResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apiService.answer(sessionId, continuation));
                if (response == null) {
                    _callStatus.postValue(new LiveDataEvent<>(CallApiResult.FAILURE));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> signalingAnswerCallback.onReceive(channelArn));
            } catch (Exception e) {
                _callStatus.postValue(new LiveDataEvent<>(CallApiResult.FAILURE));
            }
        }).start();
    }

    /**
     * setValue requires the main thread, so init must be called from it; each call resets
     * mirroring to on for the default camera.
     */
    public void init() {
        _isMirror.setValue(true);
    }


    public EglBase.Context getEglBaseContext() {
        return kinesisVideoStreamService.getEglBaseContext();
    }

    /**
     * The hang-up request is sent only when the streaming service still holds a session id; read
     * it before the service's own cleanUp, which runs at once without waiting for the request.
     */
    public void cleanUp() {
        String sessionId = kinesisVideoStreamService.getSessionId();
        if (!StringUtils.isEmpty(sessionId)) {
            new Thread(() -> {
                try {
                    // Failures are swallowed, so a hang-up that does not reach the server leaves
                    // no trace in the call status.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apiService.hangUp(sessionId, continuation));
                } catch (Exception ignored) {
                }
            }).start();
        }
        kinesisVideoStreamService.cleanUp();
    }


    public LiveData<VideoTrack> getRemoteVideoTrack() {
        return kinesisVideoStreamService.getRemoteVideoTrack();
    }

    public LiveData<VideoTrack> getLocalVideoTrack() {
        return kinesisVideoStreamService.getLocalVideoTrack();
    }

    public void stopCapture() {
        kinesisVideoStreamService.stopCapture();
    }

    public void startCapture() {
        kinesisVideoStreamService.startCapture();
    }

    public void switchCamera() {
        kinesisVideoStreamService.switchCamera();
        // Mirroring follows the camera after the switch: true for the front camera, false for any
        // other mode.
        _isMirror.setValue(kinesisVideoStreamService.getCameraMode() == KinesisVideoStreamService.CameraMode.FRONT);
    }

    public LiveData<Boolean> getIsMirror() {
        return _isMirror;
    }


    public void mute() {
        kinesisVideoStreamService.mute();
    }

    public void unmute() {
        kinesisVideoStreamService.unmute();
    }

    public void enableSpeaker() {
        kinesisVideoStreamService.enableSpeaker();
    }

    public void disableSpeaker() {
        kinesisVideoStreamService.disableSpeaker();
    }

    public LiveData<LiveDataEvent<CallApiResult>> getCallStatus() {
        return _callStatus;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsConnected() {
        return kinesisVideoStreamService.getIsConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDisConnected() {
        return kinesisVideoStreamService.getIsDisConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsFailed() {
        return kinesisVideoStreamService.getIsFailed();
    }

    public void onResume() {
        mqttMessage.onResume();
        registerMqttReceiver();
    }

    /**
     * Listens for the package-prefixed MQTT_NOTIFICATION action through the app-local broadcast
     * manager.
     */
    private void registerMqttReceiver() {
        Context context = App.getInstance().getContext();
        IntentFilter filter = new IntentFilter(context.getPackageName() + ".MQTT_NOTIFICATION");
        // Unregistering first means repeated onResume calls leave exactly one registration instead
        // of stacking duplicates.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
    }

    public void onStop() {
        mqttMessage.onStop();
        unregisterMqttReceiver();
    }

    /**
     * Forwards to the static instance rather than to an enclosing object, so broadcasts reach the
     * shared model.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CallViewerModel.instance.onReceive(context, intent);
        }
    };

    private void unregisterMqttReceiver() {
        Context context = App.getInstance().getContext();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Must run on the main thread because the hang-up event uses setValue; local broadcasts are
     * delivered there.
     */
    void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        // Removes the leading package name and dot, so "<package>.MQTT_NOTIFICATION" becomes
        // "MQTT_NOTIFICATION" for the switch below.
        action = action.replaceFirst(context.getPackageName() + ".", "");

        switch (action) {
            case "MQTT_NOTIFICATION":
                if (!intent.hasExtra("type")) return;
                MqttMessage.Type type = MqttMessage.Type.get(intent.getStringExtra("type"));

                if (type == MqttMessage.Type.Signaling) {
                    // The session id must be present but is not compared with the current call, so
                    // a hang signal for any session raises the event.
                    if (!intent.hasExtra("session_id")) return;
                    if (!intent.hasExtra("signaling_type")) return;
                    String signalingType = intent.getStringExtra("signaling_type");
                    switch (signalingType) {
                        // Only "hang" is acted on; every other signaling type is ignored.
                        case "hang":
                            _isHangUp.setValue(new LiveDataEvent<>(true));
                            break;
                    }
                }
                break;
        }
    }

    public LiveData<LiveDataEvent<Boolean>> getIsHangUp() {
        return _isHangUp;
    }

    public LiveData<Boolean> getIsEnableCamera() {
        return kinesisVideoStreamService.getIsEnableCamera();
    }

    public void setEnableCamera(boolean isEnable) {
        kinesisVideoStreamService.setEnableCamera(isEnable);
    }

    public LiveData<Boolean> getIsEnableMic() {
        return kinesisVideoStreamService.getIsEnableMic();
    }

    public void setEnableMic(boolean isEnable) {
        kinesisVideoStreamService.setEnableMic(isEnable);
    }

    public LiveData<Boolean> getIsEnableSpeaker() {
        return kinesisVideoStreamService.getIsEnableSpeaker();
    }

    public void setEnableSpeaker(boolean isEnable) {
        kinesisVideoStreamService.setEnableSpeaker(isEnable);
    }

    /**
     * Receives the identity id and token from a successful auth request, always on the main
     * thread.
     */
    public abstract static class SignalingAuthCallback {
        abstract public void onReceive(String identityId, String token);
    }

    /**
     * Receives the channel ARN after a successful answer request, always on the main thread.
     */
    public abstract static class SignalingAnswerCallback {
        abstract public void onReceive(String channelArn);
    }
}
