/*
 * Runs one WebRTC call over a Kinesis Video Streams signaling channel as a process-wide singleton,
 * either as the channel's master, which waits for offers, or as a viewer, which sends one. The
 * expected order is init, then initVideoCapture, then connect. init builds a fresh EGL context and
 * PeerConnectionFactory and loads the AWS config. initVideoCapture builds the local camera and
 * microphone tracks that the peer connection later adds. connect starts an asynchronous chain:
 * Cognito credentials, then a signaling endpoint lookup, then a signed WebSocket whose SDP and ICE
 * callbacks drive the peer connection. Call state, tracks and failures reach the UI through
 * LiveData, and cleanUp releases the call resources before the next init.
 */
package jp.co.bravoro.alligatorxx.kvs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.kinesisvideo.signaling.SignalingListener;
import com.amazonaws.kinesisvideo.signaling.model.Event;
import com.amazonaws.kinesisvideo.signaling.model.Message;
import com.amazonaws.kinesisvideo.signaling.tyrus.SignalingServiceWebSocketClient;
import com.amazonaws.kinesisvideo.utils.AwsV4Signer;
import com.amazonaws.kinesisvideo.webrtc.KinesisVideoPeerConnection;
import com.amazonaws.kinesisvideo.webrtc.KinesisVideoSdpObserver;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.kinesisvideo.AWSKinesisVideoClient;
import com.amazonaws.services.kinesisvideo.model.ChannelRole;
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointRequest;
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointResult;
import com.amazonaws.services.kinesisvideo.model.ResourceEndpointListItem;
import com.amazonaws.services.kinesisvideo.model.SingleMasterChannelEndpointConfiguration;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.audio.MonitorHeadsetService;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.kvs.DeveloperAuthenticationProvider;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * A single shared instance is reached through getInstance. Most fields hold per-call resources
 * that init and cleanUp reset between calls.
 */
public class KinesisVideoStreamService {
    /**
     * Chooses which facing direction createCameraCapturer searches for. init resets it to FRONT
     * and switchCamera toggles it.
     */
    public enum CameraMode {
        FRONT,
        BACK
    }

    private static final String TAG = "KinesisVideoStreamService";
    /**
     * Passed to the factory as track IDs and as the local stream label. The stream's id becomes
     * the stream list for each addTrack on the peer connection.
     */
    private static final String VIDEO_TRACK_ID = "KvsVideoTrack";
    private static final String AUDIO_TRACK_ID = "KvsAudioTrack";
    private static final String LOCAL_MEDIA_STREAM_LABEL = "KvsLocalMediaStream";

    /**
     * Capture format for both startCapture and switchCamera: 1280x720 at 30 frames per second.
     */
    private static final int VIDEO_FPS = 30;
    private static final int VIDEO_SIZE_WIDTH = 1280;
    private static final int VIDEO_SIZE_HEIGHT = 720;
    /**
     * Passed in this order to DefaultVideoEncoderFactory as its Intel VP8 and H.264 High Profile
     * flags.
     */
    private static final boolean ENABLE_H264_HIGH_PROFILE = true;
    private static final boolean ENABLE_INTEL_VP8_ENCODER = true;
    /**
     * Created lazily by the first getInstance call and then reused for every later call session.
     */
    public static KinesisVideoStreamService instance;


    private String channelArn;
    private String region;
    private String sessionId;
    /**
     * Set to a new random UUID by each init. It becomes the X-Amz-ClientId query parameter and ICE
     * sender id for viewers, the sender of SDP offers, and part of the data channel label.
     */
    private String clientId;
    private String identityId;
    private String token;
    /**
     * Written from the endpoint lookup's background thread. It is set to null before each lookup,
     * so an empty value after the lookup means no WSS endpoint was returned.
     */
    private String wssEndpoint;
    private CognitoCachingCredentialsProvider credentialsProvider;
    private AWSConfiguration awsConfiguration;
    /**
     * Filled by the cognitoAuth callback and read by getSignedUri when the WebSocket URL is
     * signed.
     */
    private AWSCredentials awsCredentials = null;
    private PeerConnectionFactory peerConnectionFactory;
    /**
     * connect appends the regional STUN server here. createLocalPeerConnection passes the whole
     * list into the RTC configuration.
     */
    private List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    private SignalingServiceWebSocketClient signalingClient;

    /**
     * Created in initWebSocketConnection for a master, or lazily by createSdpOffer for a viewer.
     * Every signaling callback applies descriptions and candidates to it.
     */
    private PeerConnection localPeerConnection;
    private EglBase rootEglBase;
    private VideoSource videoSource;
    private AudioSource audioSource;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private VideoCapturer videoCapturer;
    /**
     * Only onSdpOffer sets this, from the offer's sender. It is then the recipient of the SDP
     * answer and of every outgoing ICE candidate.
     */
    private String recipientClientId;
    /**
     * A master registers without a client id and answers offers. A viewer adds its clientId to the
     * URL, creates the offer itself, and sends ICE with itself as sender.
     */
    private boolean isMaster = true;
    private CameraMode cameraMode;
    private AudioManager audioManager;
    /**
     * Captured in initVideoCapture before any audio change and restored by cleanUp, which does
     * this only once audioManager exists.
     */
    private int originalAudioMode;
    boolean originalSpeakerPhoneOn;


    /**
     * The plain Boolean and VideoTrack holders carry current state. The LiveDataEvent holders
     * carry one-shot connection events. setValue is used on the main thread; postValue is used
     * from callbacks that may run elsewhere.
     */
    private MutableLiveData<Boolean> _isOpen = new MutableLiveData<>();
    private MutableLiveData<VideoTrack> _localVideoTrack = new MutableLiveData<>();
    private MutableLiveData<VideoTrack> _remoteVideoTrack = new MutableLiveData<>();
    private MutableLiveData<LiveDataEvent<Boolean>> _isConnected = new MutableLiveData<>();
    private MutableLiveData<LiveDataEvent<Boolean>> _isDisConnected = new MutableLiveData<>();
    private MutableLiveData<LiveDataEvent<Boolean>> _isFailed = new MutableLiveData<>();

    private MutableLiveData<Boolean> _isEnableCamera = new MutableLiveData<>();
    private MutableLiveData<Boolean> _isEnableMic = new MutableLiveData<>();
    private MutableLiveData<Boolean> _isEnableSpeaker = new MutableLiveData<>();

    /**
     * Private, so instances come only from getInstance.
     */
    private KinesisVideoStreamService() {
    }


    public void init(Boolean isMaster) {
        // Runs first because it releases rootEglBase and nulls it. The getEglBase call below then
        // creates a fresh EGL context for the new factory's codec factories.
        cleanUp();
        this.isMaster = isMaster;
        clientId = UUID.randomUUID().toString();
        cameraMode = CameraMode.FRONT;
        rootEglBase = getEglBase();
        _isOpen.setValue(false);
        _isEnableCamera.setValue(false);
        _isEnableMic.setValue(true);
        _isEnableSpeaker.setValue(false);
        // cleanUp does not dispose the local tracks or the audio source, so the previous call's
        // ones are released here before new ones are built.
        if (localVideoTrack != null) {
            localVideoTrack.dispose();
            localVideoTrack = null;
        }
        if (localAudioTrack != null) {
            localAudioTrack.dispose();
            localAudioTrack = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        // The old factory is disposed and replaced on every init. Anything built from it, such as
        // videoSource, must be rebuilt by initVideoCapture.
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
        }
        peerConnectionFactory = createPeerConnectionFactory();
        // Must run before connect, which reads the pool id and region from this configuration.
        loadAwsConfiguration();
        // cleanUp above unregisters the receiver first, so repeated init calls leave one
        // registration.
        registerBroadcastReceiver();
    }

    /**
     * Keeps audio routing in step with headset broadcasts. It calls audioManager, which
     * initVideoCapture assigns.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // StringUtils.isEmpty is true for both null and "", so intents without an action are
            // ignored.
            if(StringUtils.isEmpty(action)) {
                return;
            }

            // A wired headset takes over output, so the speakerphone is turned off and the speaker
            // LiveData is updated to match.
            if(action.equals(MonitorHeadsetService.ACTION_CONNECTED_HEADSET)) {
                audioManager.setSpeakerphoneOn(false);
                _isEnableSpeaker.setValue(false);
            }
            else if(action.equals(MonitorHeadsetService.ACTION_CONNECTED_BLUETOOTH_HEADSET)) {
                // Routes voice through Bluetooth SCO. The SCO link is started before SCO routing
                // is switched on.
                audioManager.setSpeakerphoneOn(false);
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
                _isEnableSpeaker.setValue(false);
            }
            else if(action.equals(MonitorHeadsetService.ACTION_DISCONNECTED_HEADSET)) {

            }
            else if(action.equals(MonitorHeadsetService.ACTION_DISCONNECTED_BLUETOOTH_HEADSET)) {
                // Only tears down SCO. The speakerphone and speaker LiveData stay as they were.
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        }
    };

    /**
     * Lazy. Once cleanUp releases and nulls the context, the next call creates a new one.
     */
    public EglBase getEglBase() {
        if(rootEglBase == null) rootEglBase = EglBase.create();
        return rootEglBase;
    }

    /**
     * Registered with LocalBroadcastManager, so it receives only broadcasts sent within this app
     * through that manager.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MonitorHeadsetService.ACTION_CONNECTED_HEADSET);
        intentFilter.addAction(MonitorHeadsetService.ACTION_CONNECTED_BLUETOOTH_HEADSET);
        intentFilter.addAction(MonitorHeadsetService.ACTION_DISCONNECTED_HEADSET);
        intentFilter.addAction(MonitorHeadsetService.ACTION_DISCONNECTED_BLUETOOTH_HEADSET);

        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(broadcastReceiver, intentFilter);
    }

    public static KinesisVideoStreamService getInstance() {
        if (instance == null) {
            instance = new KinesisVideoStreamService();
        }
        return instance;
    }

    private void loadAwsConfiguration() {
        // Loads the "KVS" configuration section from the raw awsconfiguration_release resource.
        awsConfiguration = new AWSConfiguration(App.getInstance().getContext(), R.raw.awsconfiguration_release, "KVS");
    }

    /**
     * The four values are stored before validation, so getSessionId reflects the latest call even
     * when validation fails. Everything after cognitoAuth runs asynchronously.
     */
    public void connect(String channelArn, String identityId, String token, String sessionId) {
        this.channelArn = channelArn;
        this.identityId = identityId;
        this.token = token;
        this.sessionId = sessionId;

        // A missing argument is only logged. No failure event is posted.
        if (StringUtils.isEmpty(channelArn) || StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(identityId) || StringUtils.isEmpty(token)) {
            Log.d(TAG, "Connect failed. Not enough parameters");
            return;
        }
        credentialsProvider = createCognitoCachingCredentialsProvider();

        region = getRegion();
        // Example: with region "ap-northeast-1" the STUN URL is
        // stun:stun.kinesisvideo.ap-northeast-1.amazonaws.com:443.
        final PeerConnection.IceServer sulu = PeerConnection.IceServer.builder(
                String.format("stun:stun.kinesisvideo.%s.amazonaws.com:443", region)).createIceServer();
        iceServers.add(sulu);
        cognitoAuth();
    }

    /**
     * Reads PoolId from CredentialsProvider.CognitoIdentity.KVS. The Cognito region is fixed to
     * AP_NORTHEAST_1 whatever that section's Region key says. A JSONException posts a failure
     * event and returns null.
     */
    private CognitoCachingCredentialsProvider createCognitoCachingCredentialsProvider() {
        CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;
        try {
            String poolId = awsConfiguration.optJsonObject("CredentialsProvider").optJSONObject("CognitoIdentity").optJSONObject("KVS").getString("PoolId");
            DeveloperAuthenticationProvider developerProvider =
                    new DeveloperAuthenticationProvider(null, poolId, Regions.AP_NORTHEAST_1, identityId, token);
            cognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(
                    App.getInstance().getContext(),
                    developerProvider,
                    Regions.AP_NORTHEAST_1);
        } catch (JSONException e) {
            _isFailed.postValue(new LiveDataEvent<>(true));
            Log.d(TAG, "Failed to get CredentialsProvider.");
            return null;
        }
        return cognitoCachingCredentialsProvider;
    }

    /**
     * Uses the same configuration path as the pool id, key "Region". On a JSONException it posts a
     * failure event and returns null.
     */
    public String getRegion() {
        String region;
        try {
            region = awsConfiguration.optJsonObject("CredentialsProvider").optJSONObject("CognitoIdentity").optJSONObject("KVS").getString("Region");
        } catch (JSONException e) {
            _isFailed.postValue(new LiveDataEvent<>(true));
            Log.d(TAG, "Failed to get the Region.");
            return null;
        }
        return region;
    }

    private PeerConnectionFactory createPeerConnectionFactory() {
        // PeerConnectionFactory.initialize has to run before the builder creates a factory.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(App.getInstance().getContext()).createInitializationOptions());
        return PeerConnectionFactory.builder()
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(getEglBaseContext()))
                .setVideoEncoderFactory(new DefaultVideoEncoderFactory(
                        getEglBaseContext(), ENABLE_INTEL_VP8_ENCODER, ENABLE_H264_HIGH_PROFILE))
                .createPeerConnectionFactory();
    }

    /**
     * Needs the factory from init. Builds the capturer, video source, and local video and audio
     * tracks, then sets audio routing from the call mode and any connected headset. Camera capture
     * starts only for VIDEO calls, but the video track exists either way.
     */
    public void initVideoCapture(CallMode callMode) {
        videoCapturer = createVideoCapturer();
        // false marks the source as a camera rather than a screencast.
        videoSource = peerConnectionFactory.createVideoSource(false);
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
        }
        // The first argument names the helper's own handler thread. The previous helper is
        // disposed just above so only one stays alive.
        surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().getName(), getEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, App.getInstance().getContext(), videoSource.getCapturerObserver());
        localVideoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
        localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localAudioTrack.setEnabled(true);

        // Obtained once and reused by later calls, the receiver and the speaker methods.
        if(audioManager == null) {
            audioManager = (AudioManager)App.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        // Recorded before setMode and setSpeakerphoneOn below, so cleanUp can restore the state
        // from before the call.
        originalAudioMode = audioManager.getMode();
        originalSpeakerPhoneOn = audioManager.isSpeakerphoneOn();

        audioManager.setMode(AudioManager.MODE_NORMAL);

        // VIDEO calls start the camera and use the speakerphone. Other modes keep the camera off
        // and use the earpiece.
        if(callMode.equals(CallMode.VIDEO)) {
            audioManager.setSpeakerphoneOn(true);
            startCapture();
            _isEnableCamera.setValue(true);
            _isEnableSpeaker.setValue(true);
        }
        else {
            audioManager.setSpeakerphoneOn(false);
            _isEnableCamera.setValue(false);
            _isEnableSpeaker.setValue(false);
        }
        // Runs after the mode branch so headset presence wins. Example: a VIDEO call with a wired
        // headset turns the speaker on above, then setHeadsetAudio turns it off again.
        setHeadsetAudio();

        // Published even when capture has not started, so observers get the track that later
        // startCapture calls enable.
        _localVideoTrack.setValue(localVideoTrack);
    }

    /**
     * Either kind of headset turns the speakerphone off. Unlike the receiver, this does not start
     * Bluetooth SCO.
     */
    private void setHeadsetAudio() {
        if(isWiredHeadsetConnected()) {
            audioManager.setSpeakerphoneOn(false);
            _isEnableSpeaker.setValue(false);
        }
        else if(isBluetoothHeadset()) {
            audioManager.setSpeakerphoneOn(false);
            _isEnableSpeaker.setValue(false);
        }
    }

    private boolean isWiredHeadsetConnected() {
        // GET_DEVICES_ALL covers inputs and outputs. Only TYPE_WIRED_HEADSET counts here.
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for(AudioDeviceInfo device : devices){
            if(device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET)
                return true;
        }
        return false;
    }

    private boolean isBluetoothHeadset() {
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for(AudioDeviceInfo device : devices)
        {
            final int type = device.getType();
            // Both SCO (voice) and A2DP (media) devices count as a Bluetooth headset.
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
            {
                return true;
            }
        }

        return false;
    }

    private VideoCapturer createVideoCapturer() {
        // The false argument to Camera1Enumerator turns capture to texture off.
        return createCameraCapturer(new Camera1Enumerator(false));
    }

    /**
     * Returns the first device matching cameraMode whose capturer could be created, or null when
     * none does. No camera event handler is attached.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (cameraMode.equals(CameraMode.FRONT) ? enumerator.isFrontFacing(deviceName) : enumerator.isBackFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    private boolean isMaster() {
        return isMaster;
    }

    /**
     * Fetches credentials off the main thread through CognitoAuthTask. The callback runs on the
     * main thread, where null credentials post a failure and valid ones continue to the endpoint
     * lookup.
     */
    private void cognitoAuth() {
        new CognitoAuthTask(new CognitoAuthTask.Callback() {
            @Override
            public void onGetCredentials(AWSCredentials credentials) {
                if (credentials == null) {
                    _isFailed.postValue(new LiveDataEvent<>(true));
                    return;
                }
                awsCredentials = credentials;
                updateSignalingChannelInfo();
            }
        }).execute(credentialsProvider);
    }

    private void updateSignalingChannelInfo() {
        ChannelRole role = isMaster() ? ChannelRole.MASTER : ChannelRole.VIEWER;
        UpdateSignalingChannelInfoTask updateSignalingChannelInfoTask = new UpdateSignalingChannelInfoTask();
        // Cleared so that an endpoint left over from an earlier call cannot pass the empty check
        // in onPostExecute.
        wssEndpoint = null;
        updateSignalingChannelInfoTask.execute(region, role);
        try {
            // get blocks the calling thread until doInBackground returns. onPostExecute then runs
            // separately on the main thread. An interrupted or failed wait posts a failure event.
            updateSignalingChannelInfoTask.get();
        } catch (Exception e) {
            _isFailed.postValue(new LiveDataEvent<>(true));
            Log.e(TAG, "Failed to wait for response of UpdateSignalingChannelInfoTask", e);
        }
    }

    /**
     * An inner class, so it writes the outer wssEndpoint directly. doInBackground returns an error
     * message, or null when the lookup succeeds.
     */
    class UpdateSignalingChannelInfoTask extends AsyncTask<Object, String, String> {

        @Override
        protected String doInBackground(Object... objects) {
            // The argument order must match the execute(region, role) call.
            String region = (String) objects[0];
            ChannelRole role = (ChannelRole) objects[1];
            List<ResourceEndpointListItem> resourceEndpointList;

            AWSKinesisVideoClient kinesisVideoClient = createKinesisVideoClient(region);

            try {
                resourceEndpointList = getEndpointListItems(kinesisVideoClient, role);
            } catch (Exception e) {
                // On error the message is returned and wssEndpoint stays null, so onPostExecute
                // reports a failure.
                return e.getMessage();
            }
            // Only WSS entries count, and a later WSS entry overwrites an earlier one. Example:
            // for a list [HTTPS, WSS], wssEndpoint becomes the second entry's endpoint.
            for (ResourceEndpointListItem endpoint : resourceEndpointList) {
                if (endpoint.getProtocol().equals("WSS")) {
                    wssEndpoint = endpoint.getResourceEndpoint();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String message) {
            if (message != null) {
                Log.d(TAG, message);
            }
            // This check covers both a lookup exception and a result without a WSS entry.
            if (StringUtils.isEmpty(wssEndpoint)) {
                _isFailed.setValue(new LiveDataEvent<>(true));
                return;
            }
            initWebSocketConnection();
        }
    }

    /**
     * The region is set both for the endpoint and as the signer region override, and the service
     * name for signing is "kinesisvideo".
     */
    private AWSKinesisVideoClient createKinesisVideoClient(String region) {
        AWSKinesisVideoClient awsKinesisVideoClient = new AWSKinesisVideoClient(credentialsProvider);
        awsKinesisVideoClient.setRegion(Region.getRegion(region));
        awsKinesisVideoClient.setSignerRegionOverride(region);
        awsKinesisVideoClient.setServiceNameIntern("kinesisvideo");
        return awsKinesisVideoClient;
    }

    /**
     * Requests endpoints for both WSS and HTTPS under the given role. Any client exception is
     * rethrown as the local checked exception with its localized message.
     */
    private List<ResourceEndpointListItem> getEndpointListItems(AWSKinesisVideoClient awsKinesisVideoClient, ChannelRole role) throws KinesisVideoStreamServiceException {
        try {
            GetSignalingChannelEndpointResult getSignalingChannelEndpointResult = awsKinesisVideoClient.getSignalingChannelEndpoint(
                    new GetSignalingChannelEndpointRequest()
                            .withChannelARN(channelArn)
                            .withSingleMasterChannelEndpointConfiguration(
                                    new SingleMasterChannelEndpointConfiguration()
                                            .withProtocols("WSS", "HTTPS")
                                            .withRole(role)));
            return getSignalingChannelEndpointResult.getResourceEndpointList();
        } catch (Exception e) {
            throw new KinesisVideoStreamServiceException("Get Signaling Endpoint failed with Exception " + e.getLocalizedMessage());
        }
    }

    class KinesisVideoStreamServiceException extends Exception {

        private static final long serialVersionUID = 1;

        public KinesisVideoStreamServiceException(String message) {
            super(message);
        }
    }

    /**
     * Signs the URL, builds the signaling listener and opens the WebSocket. A master creates its
     * peer connection before the socket opens so it can take an incoming offer. A viewer sends its
     * offer only once the socket reports open.
     */
    private void initWebSocketConnection() {
        URI uri = getSignedUri();
        if (isMaster) {
            createLocalPeerConnection();
        }

        String url = uri.toString();

        SignalingListener signalingListener = new SignalingListener() {
            @Override
            public void onSdpOffer(Event offerEvent) {
                // The remote offer is applied before createSdpAnswer, because WebRTC can only
                // create an answer after an offer has been set as remote description.
                String sdpString = Event.parseOfferEvent(offerEvent);

                if (sdpString == null) {
                    Log.e(TAG, "sdpOffer: sdp is null.");
                }

                localPeerConnection.setRemoteDescription(new KinesisVideoSdpObserver(), new SessionDescription(SessionDescription.Type.OFFER, sdpString));
                // Stored so that the answer and later ICE candidates go back to the peer that made
                // the offer.
                recipientClientId = offerEvent.getSenderClientId();
                createSdpAnswer();
            }

            @Override
            public void onSdpAnswer(Event answerEvent) {
                // A viewer gets this in reply to its own offer, and the answer completes
                // negotiation on its peer connection.
                String sdpString = Event.parseSdpEvent(answerEvent);

                if (sdpString == null) {
                    Log.e(TAG, "sdpAnswer: sdp is null.");
                }

                SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdpString);
                localPeerConnection.setRemoteDescription(new KinesisVideoSdpObserver(), answer);
            }

            @Override
            public void onIceCandidate(Event message) {
                // A candidate that cannot be parsed posts a failure event instead of being skipped
                // quietly.
                IceCandidate iceCandidate = Event.parseIceCandidate(message);
                if (iceCandidate != null) {
                    boolean addIce = localPeerConnection.addIceCandidate(iceCandidate);
                    Log.d(TAG, "Added ice candidate " + iceCandidate + " " + (addIce ? "Successfully" : "Failed"));
                } else {
                    _isFailed.postValue(new LiveDataEvent<>(true));
                    Log.e(TAG, "Invalid Ice candidate");
                }
            }

            @Override
            public void onError(Event errorMessage) {
                _isFailed.postValue(new LiveDataEvent<>(true));
                Log.e(TAG, "Received error message" + errorMessage);
            }

            @Override
            public void onException(Exception e) {
                _isFailed.postValue(new LiveDataEvent<>(true));
                Log.e(TAG, "Signaling client returned exception " + e.getMessage());
            }
        };
        try {
            // Opens the socket with a fixed pool of 10 threads for the listener. isOpen is only
            // logged here; the decision to send an offer is made below.
            signalingClient = new SignalingServiceWebSocketClient(url, signalingListener, Executors.newFixedThreadPool(10));
            boolean connectionStatus = signalingClient.isOpen();
            Log.d(TAG, "Client connection " + (connectionStatus ? "Successful" : "Failed"));
        } catch (Exception e) {
            _isFailed.postValue(new LiveDataEvent<>(true));
        }

        // Checks the socket again, so a constructor exception, or a socket that did not open, ends
        // in a failure event.
        if (isValidClient()) {
            if (!isMaster) {
                createSdpOffer();
            }
        } else {
            _isFailed.postValue(new LiveDataEvent<>(true));
        }
    }

    /**
     * Signs the query-bearing URL with SigV4. Session credentials contribute their token, while
     * other credential types pass an empty token. The bare wssEndpoint and the region go to the
     * signer as well.
     */
    private URI getSignedUri() {
        URI uri = URI.create(getEndpoint());
        String accessKey = this.awsCredentials.getAWSAccessKeyId();
        String secretKey = this.awsCredentials.getAWSSecretKey();
        String sessionToken = this.awsCredentials instanceof AWSSessionCredentials ? ((AWSSessionCredentials) this.awsCredentials).getSessionToken() : "";
        return AwsV4Signer.sign(uri, accessKey, secretKey, sessionToken, URI.create(wssEndpoint), this.region);
    }

    private String getEndpoint() {
        String endpoint = this.wssEndpoint;
        endpoint += "?X-Amz-ChannelARN=" + this.channelArn;
        if (!isMaster) {
            endpoint += "&X-Amz-ClientId=" + this.clientId;
        }
        return endpoint;
    }

    private void createLocalPeerConnection() {
        // Uses max bundling and Unified Plan semantics, gathers candidates continually, uses ECDSA
        // certificates, requires RTCP mux and allows TCP candidates.
        final PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;

        localPeerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new KinesisVideoPeerConnection() {
            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                super.onIceCandidate(iceCandidate);
                Message message = createIceCandidateMessage(iceCandidate);

                // Send the candidate after a short delay on a separate thread
                HandlerThread handlerThread = new HandlerThread("sendIceCandidate");
                handlerThread.start();
                Handler handler = new Handler(handlerThread.getLooper());
                handler.postDelayed(() -> {
                    SignalingServiceWebSocketClient client = signalingClient;
                    if (client != null) {
                        client.sendIceCandidate(message);
                    }
                    handlerThread.quitSafely();
                }, 500);
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                super.onAddStream(mediaStream);
                addRemoteStreamToVideoView(mediaStream);
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
                super.onDataChannel(dataChannel);
                dataChannel.registerObserver(new DataChannelSimpleObserver());
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                super.onIceConnectionChange(iceConnectionState);
                // Both COMPLETED and CONNECTED count as connected. NEW, CHECKING and CLOSED post
                // nothing.
                switch (iceConnectionState) {
                    case COMPLETED:
                    case CONNECTED:
                        _isConnected.postValue(new LiveDataEvent<>(true));
                        break;
                    case DISCONNECTED:
                        _isDisConnected.postValue(new LiveDataEvent<>(true));
                        break;
                    case FAILED:
                        _isFailed.postValue(new LiveDataEvent<>(true));
                        break;
                    default:
                        break;
                }
            }
        });

        if (localPeerConnection != null) {
            // A single stats snapshot, logged entry by entry when the connection is created.
            localPeerConnection.getStats(report -> {
                for (Map.Entry<String, RTCStats> entry : report.getStatsMap().entrySet()) {
                    Log.d(TAG, "Stats: " + entry.getKey() + " ," + entry.getValue());
                }
            });
        }
        // The data channel and local tracks are added before any offer or answer is created, so
        // they appear in the SDP.
        addDataChannelToLocalPeer();
        addStreamToLocalPeer();
    }

    /**
     * Builds the candidate JSON by hand and Base64-encodes it URL-safe, unpadded and unwrapped.
     * Example: sdpMid "0" and index 0 give {"candidate":"<sdp>","sdpMid":"0","sdpMLineIndex":0}. A
     * master sends "" as its sender id and a viewer sends its clientId.
     */
    private Message createIceCandidateMessage(IceCandidate iceCandidate) {
        String sdpMid = iceCandidate.sdpMid;
        int sdpMLineIndex = iceCandidate.sdpMLineIndex;
        String sdp = iceCandidate.sdp;
        String candidateJson = "{\"candidate\":\"" + sdp + "\",\"sdpMid\":\"" + sdpMid + "\",\"sdpMLineIndex\":" + sdpMLineIndex + "}";
        String senderClientId = isMaster ? "" : clientId;
        return new Message("ICE_CANDIDATE", recipientClientId, senderClientId, new String(Base64.encode(candidateJson.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)));
    }

    /**
     * Takes the first video and first audio track, if any. Audio is enabled right away. When there
     * is no video, an error is logged and the remote video LiveData is left unchanged.
     */
    private void addRemoteStreamToVideoView(MediaStream stream) {
        VideoTrack remoteVideoTrack = stream.videoTracks != null && stream.videoTracks.size() > 0 ? stream.videoTracks.get(0) : null;
        AudioTrack remoteAudioTrack = stream.audioTracks != null && stream.audioTracks.size() > 0 ? stream.audioTracks.get(0) : null;

        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(true);
        }

        if (remoteVideoTrack == null) {
            Log.e(TAG, "Error in setting remote track");
            return;
        }
        _remoteVideoTrack.postValue(remoteVideoTrack);
    }

    private void addDataChannelToLocalPeer() {
        // The label ties the channel to this session's clientId. Default Init settings are used.
        DataChannel dataChannel = localPeerConnection.createDataChannel("data-channel-of-" + clientId, new DataChannel.Init());
        dataChannel.registerObserver(new DataChannelSimpleObserver());
    }

    /**
     * Adds the local video track, then the local audio track, to the peer connection under the
     * local stream's id. The audio track is added only when the stream accepted it.
     */
    private void addStreamToLocalPeer() {
        //creating local mediastream
        MediaStream stream = peerConnectionFactory.createLocalMediaStream(LOCAL_MEDIA_STREAM_LABEL);

        // Add video track to localMediaStream
        String streamId = stream.getId();
        if (!stream.addTrack(localVideoTrack)) {
            Log.e(TAG, "Add video track failed");
        }

        localPeerConnection.addTrack(stream.videoTracks.get(0), Collections.singletonList(streamId));
        if (!stream.addTrack(localAudioTrack)) {
            Log.e(TAG, "Add audio track failed");
        }

        if (stream.audioTracks.size() > 0) {
            localPeerConnection.addTrack(stream.audioTracks.get(0), Collections.singletonList(streamId));
        }
    }

    /**
     * Asks to receive both audio and video, and creates the viewer's peer connection if it does
     * not exist yet. Once the offer is created it becomes the local description and is sent with
     * clientId if the socket is open; otherwise a failure event is posted.
     */
    private void createSdpOffer() {
        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

        if (localPeerConnection == null) {
            createLocalPeerConnection();
        }
        localPeerConnection.createOffer(new KinesisVideoSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);
                localPeerConnection.setLocalDescription(new KinesisVideoSdpObserver(), sessionDescription);
                Message offerMessage = Message.createOfferMessage(sessionDescription, clientId);
                if (isValidClient()) {
                    signalingClient.sendSdpOffer(offerMessage);
                } else {
                    _isFailed.postValue(new LiveDataEvent<>(true));
                }

            }
        }, sdpMediaConstraints);
    }

    /**
     * Needs the remote offer set by onSdpOffer. Once created, the answer becomes the local
     * description and is sent to recipientClientId.
     */
    private void createSdpAnswer() {
        localPeerConnection.createAnswer(new KinesisVideoSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Log.d(TAG, "Creating answer : success");
                super.onCreateSuccess(sessionDescription);
                localPeerConnection.setLocalDescription(new KinesisVideoSdpObserver(), sessionDescription);
                Message answerMessage = Message.createAnswerMessage(sessionDescription, isMaster, recipientClientId);
                signalingClient.sendSdpAnswer(answerMessage);
            }
        }, new MediaConstraints());
    }

    /**
     * True only while a signaling client exists and reports its socket as open.
     */
    public boolean isValidClient() {
        return signalingClient != null && signalingClient.isOpen();
    }

    /**
     * Restores the audio mode and speaker state, turns SCO off, and releases the EGL context, the
     * peer connection, the video source and capturer, and the signaling socket. The local tracks,
     * audio source and factory are left for the next init to dispose. The setValue calls require
     * the main thread.
     */
    public void cleanUp() {
        if(audioManager != null) {
            audioManager.setMode(originalAudioMode);
            audioManager.setSpeakerphoneOn(originalSpeakerPhoneOn);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        
        if (rootEglBase != null) {
            rootEglBase.release();
            rootEglBase = null;
        }

        if (localPeerConnection != null) {
            localPeerConnection.dispose();
            localPeerConnection = null;
        }

        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }

        // The capturer is stopped before it is disposed. An interrupted stop is logged and
        // disposal still goes ahead.
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.e(TAG, "Failed to stop webrtc video capture. ", e);
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }

        if (signalingClient != null) {
            signalingClient.disconnect();
            _isOpen.setValue(false);
            signalingClient = null;
        }

        _localVideoTrack.setValue(null);
        _remoteVideoTrack.setValue(null);

        unregisterBroadcastReceiver();
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Creates the shared EGL context on demand through getEglBase.
     */
    public EglBase.Context getEglBaseContext() {
        return getEglBase().getEglBaseContext();
    }

    public LiveData<VideoTrack> getRemoteVideoTrack() {
        return _remoteVideoTrack;
    }
    public LiveData<VideoTrack> getLocalVideoTrack() {
        return _localVideoTrack;
    }

    /**
     * Disables the track at once so no frames are sent, then stops the camera 1 s later. new
     * Handler() binds to the calling thread's Looper, so this must be called from a Looper thread.
     * The null check covers a capturer cleared during the delay.
     */
    public void stopCapture() {
        localVideoTrack.setEnabled(false);
        new Handler().postDelayed(() -> {
            try {
                if(videoCapturer == null) return;
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.e(TAG, "Failed to stop webrtc video capture. ", e);
            }
        }, 1000);
    }

    /**
     * Does nothing before initVideoCapture has created a capturer. Otherwise it resumes at
     * 1280x720 and 30 fps and re-enables the track.
     */
    public void startCapture() {
        if(videoCapturer == null) {
            return;
        }
        videoCapturer.startCapture(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT, VIDEO_FPS);
        localVideoTrack.setEnabled(true);
    }

    /**
     * Flips cameraMode and rebuilds the capturer for the new direction. It feeds the existing
     * videoSource, so localVideoTrack and the peer connection's sender stay the same. Capture
     * restarts immediately.
     */
    public void switchCamera() {
        cameraMode = cameraMode == CameraMode.FRONT ? CameraMode.BACK : CameraMode.FRONT;

        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Log.e(TAG, "Failed to stop webrtc video capture. ", e);
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        videoCapturer = createVideoCapturer();
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
        }
        surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().getName(), getEglBaseContext());
        videoCapturer.initialize(surfaceTextureHelper, App.getInstance().getContext(), videoSource.getCapturerObserver());
        videoCapturer.startCapture(VIDEO_SIZE_WIDTH, VIDEO_SIZE_HEIGHT, VIDEO_FPS);
    }

    public LiveData<LiveDataEvent<Boolean>> getIsConnected() {
        return _isConnected;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsDisConnected() {
        return _isDisConnected;
    }

    public LiveData<LiveDataEvent<Boolean>> getIsFailed() {
        return _isFailed;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Toggles only the local audio track; the mic LiveData changes only through setEnableMic.
     */
    public void mute() {
        localAudioTrack.setEnabled(false);
    }

    public void unmute() {
        localAudioTrack.setEnabled(true);
    }

    /**
     * Does nothing before initVideoCapture. With a Bluetooth headset the SCO link is stopped first
     * so output can move to the speakerphone. The speaker LiveData is not changed here.
     */
    public void enableSpeaker() {
        if(audioManager == null) {
            return;
        }

        if(isBluetoothHeadset()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * With a Bluetooth headset, SCO routing is turned back on before the speakerphone is turned
     * off.
     */
    public void disableSpeaker() {
        if(audioManager == null) {
            return;
        }

        if(isBluetoothHeadset()) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(false);
    }

    public LiveData<Boolean> getIsEnableCamera() {
        return _isEnableCamera;
    }

    /**
     * Updates the observable state only; the camera itself is controlled through startCapture and
     * stopCapture.
     */
    public void setEnableCamera(boolean isEnableCamera) {
        _isEnableCamera.setValue(isEnableCamera);
    }

    public LiveData<Boolean> getIsEnableMic() {
        return _isEnableMic;
    }

    public void setEnableMic(boolean isEnableMic) {
        _isEnableMic.setValue(isEnableMic);
    }

    public LiveData<Boolean> getIsEnableSpeaker() {
        return _isEnableSpeaker;
    }

    public void setEnableSpeaker(boolean isEnableSpeaker) {
        _isEnableSpeaker.setValue(isEnableSpeaker);
    }
    
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    /**
     * Static, so it holds no reference to the service. Credentials are fetched on the background
     * thread, and onPostExecute hands the result, null on any exception, to the callback on the
     * main thread.
     */
    static class CognitoAuthTask extends AsyncTask<CognitoCachingCredentialsProvider, Integer, AWSCredentials> {

        interface Callback {
            void onGetCredentials(AWSCredentials credentials);
        }

        private Callback callback;

        public CognitoAuthTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        protected AWSCredentials doInBackground(CognitoCachingCredentialsProvider... cognitoCachingCredentialsProviders) {
            AWSSessionCredentials sessionCredentials = null;
            try {
                // Only the first provider passed to execute is used.
                sessionCredentials = cognitoCachingCredentialsProviders[0].getCredentials();
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
                sessionCredentials = null;
            }
            return sessionCredentials;
        }

        @Override
        protected void onPostExecute(AWSCredentials result) {
            callback.onGetCredentials(result);
        }
    }
}
