/*
 * One process-wide object links the call screen to the shared KinesisVideoStreamService and
 * MqttMessage. Video tracks, connection events and camera, mic and speaker state pass straight
 * through from the video service, while the mirror flag and the hang-up event live here. onResume
 * and onStop must be called in pairs: they resume and stop MQTT and register and unregister a
 * local broadcast receiver. A "hang" signaling message posts a hang-up event. cleanUp sends a
 * hang-up request for the current session on a background thread, then cleans up the video
 * service.
 */
package jp.co.bravoro.alligatorxx.modules.call.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.kvs.KinesisVideoStreamService;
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

public class CallMasterModel {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static CallMasterModel instance;
    @Inject
    AppStatus appStatus;
    @Inject CallApiService apiService;
    /**
     * Posted only from onReceive when a "hang" signaling message arrives.
     */
    private MutableLiveData<LiveDataEvent<Boolean>> _isHangUp = new MutableLiveData<>();
    /**
     * Has no value until init or switchCamera sets it.
     */
    private MutableLiveData<Boolean> _isMirror = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<CallApiResult>> _callStatus = new MutableLiveData<>();
    KinesisVideoStreamService kinesisVideoStreamService;
    private MqttMessage mqttMessage;


    /**
     * The Dagger component fills appStatus and apiService; the video and MQTT services are shared
     * singletons, not new instances.
     */
    private CallMasterModel() {
        DaggerCallComponent.create()
                .inject(this);
        kinesisVideoStreamService = KinesisVideoStreamService.getInstance();
        mqttMessage = MqttMessage.getInstance();
    }

    public static CallMasterModel getInstance() {
        if (instance == null) {
            instance = new CallMasterModel();
        }
        return instance;
    }

    public void init() {
        // Mirroring starts on, so it must be set before observers read it.
        _isMirror.setValue(true);
    }

    public EglBase.Context getEglBaseContext() {
        return kinesisVideoStreamService.getEglBaseContext();
    }

    /**
     * The session id is read first, so the hang-up request uses it even though the video service
     * is cleaned up straight afterwards on this thread. runBlocking drives the suspend call on a
     * new thread, and any exception is swallowed, so cleanup never waits on the network. An empty
     * or null id skips the request.
     */
    public void cleanUp() {
        // 双方の切断
        String sessionId = kinesisVideoStreamService.getSessionId();
        if (!StringUtils.isEmpty(sessionId)) {
            new Thread(() -> {
                try {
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
        // 前面のときはミラーに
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

    public LiveData<LiveDataEvent<Boolean>> getIsDisConnected() {
        return kinesisVideoStreamService.getIsDisConnected();
    }

    public LiveData<LiveDataEvent<Boolean>> getIsFailed() {
        return kinesisVideoStreamService.getIsFailed();
    }

    ///////////////////////////////////////////////////////////////////////////
    //                                                                       //
    // MQTT                                                                  //
    //                                                                       //
    ///////////////////////////////////////////////////////////////////////////
    public void onResume() {
        mqttMessage.onResume();
        registerMqttReceiver();
    }

    private void registerMqttReceiver() {
        Context context = App.getInstance()
                .getContext();
        // Accepts only the action formed from the package name plus ".MQTT_NOTIFICATION";
        // LocalBroadcastManager keeps delivery inside this process.
        IntentFilter intentFilter = new IntentFilter(context.getPackageName() + ".MQTT_NOTIFICATION");
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Undoes onResume, so it should follow a matching onResume call.
     */
    public void onStop() {
        mqttMessage.onStop();
        unregisterMqttReceiver();
    }

    private void unregisterMqttReceiver() {
        Context context = App.getInstance()
                .getContext();
        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(broadcastReceiver);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards to the singleton's onReceive.
            CallMasterModel.instance.onReceive(context, intent);
        }
    };

    /**
     * Acts only on MQTT notifications of type Signaling that carry "type", "session_id" and
     * "signaling_type" extras, and only "hang" posts an event. Example: with package "pkg", the
     * action "pkg.MQTT_NOTIFICATION" is stripped to "MQTT_NOTIFICATION".
     */
    void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // replaceFirst treats the prefix as a regular expression, so each dot in the package name
        // matches any character.
        action = action.replaceFirst(context.getPackageName() + ".", "");
        switch (action) {
            case "MQTT_NOTIFICATION":
                if(!intent.hasExtra("type")) {
                    return;
                }
                MqttMessage.Type type = MqttMessage.Type.get(intent.getStringExtra("type"));
                if (type == MqttMessage.Type.Signaling) {
                    if(!intent.hasExtra("session_id")) {
                        return;
                    }
                    if(!intent.hasExtra("signaling_type")) {
                        return;
                    }
                    // Signaling types other than "hang" are ignored.
                    switch (intent.getStringExtra("signaling_type")) {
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

    public LiveData<LiveDataEvent<CallApiResult>> getCallStatus() {
        return _callStatus;
    }

    /**
     * Camera, mic and speaker state is kept in the shared video service, so everything that reads
     * it through this model sees the same value.
     */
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
}
