/*
 * Runs the incoming-call screen. On entry it checks or requests the call permissions, then calls
 * the view model's incoming(). While the screen is up it rings whenever the state asks, turns the
 * display off when the device is held close, and pops the navigation back stack when the model's
 * close flow turns true or a failure or denial dialog is dismissed. Data flows one way: the view
 * model's uiState and video-track flows are collected here and passed to IncomingCallContent, a
 * stateless layout that sends each tap back to the model as a lambda. A preview renders that
 * layout with fake states and no video.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.PowerManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.VideoPermission
import jp.co.bravoro.alligatorxx.modules.call.VoicePermission
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedBluetoothPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedCameraPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedRecordAudioPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.IncomingCallFailureDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.AnswerButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.EndButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.MicrophoneButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.RejectButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.SpeakerButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.SwitchCameraButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.TalkingTime
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.UserThumbnail
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.Username
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.VideoButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.VideoPreviews
import jp.co.bravoro.alligatorxx.modules.call.webrtc.LocalEglBaseContext
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import org.webrtc.VideoTrack

/**
 * Entry composable, with the view model taken from Hilt by default. Every way out of the screen
 * pops the back stack of the controller found at R.id.nav_host_fragment on the hosting activity.
 */
@Composable
@Suppress("UnusedPrivateMember")
fun IncomingCallScreen(
    model: IncomingCallViewModel = hiltViewModel()
) {
    // Collected as Compose state, so each new uiState recomposes the screen and can restart the
    // ringtone effect, which is keyed on isRingtone.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current
    val activity = context.findActivity()
    // Throws IllegalStateException with "activity is null" when the context does not resolve to an
    // Activity. It also smart-casts activity to non-null for the navigation lambdas below.
    checkNotNull(activity) { "activity is null" }

    // close is a StateFlow, since collectAsState is called without an initial value. Reading it
    // here decides whether the back handler below is installed.
    val close by model.close.collectAsState()
    // hasSystemFeature gives the same answer for the whole life of the screen. The same branch,
    // and so the same launcher registration, is therefore taken on every recomposition. Devices
    // with any camera use the video permission set; all others use the voice set.
    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val isCameraPermissionGranted = result[Manifest.permission.CAMERA] ?: false
            // A permission missing from the result map counts as denied. For example, an empty map
            // from a cancelled request makes every flag false, and the camera dialog is shown.
            val isRecordAudioPermissionGranted = result[Manifest.permission.RECORD_AUDIO] ?: false
            // BLUETOOTH_CONNECT is requested at runtime only from Android 12 (API 31, S). Below
            // that it counts as granted, so older devices never reach the Bluetooth dialog.
            val isBluetoothPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result[Manifest.permission.BLUETOOTH_CONNECT] ?: false
            } else {
                true
            }
            // Only the first denied permission, checked in the order camera, record audio,
            // Bluetooth, gets a dialog. If camera and microphone are both refused, only the camera
            // dialog appears.
            if (!isCameraPermissionGranted) {
                model.showDeniedCameraPermission()
            } else if (!isRecordAudioPermissionGranted) {
                model.showDeniedRecordAudioPermission()
            } else if (!isBluetoothPermissionGranted) {
                model.showDeniedBluetoothPermission()
            }
            // The call goes ahead only when every permission in the set was granted. Any single
            // denial shows its dialog, whose dismissal leaves the screen.
            if (isCameraPermissionGranted && isRecordAudioPermissionGranted && isBluetoothPermissionGranted) {
                model.incoming()
            }
        }
        // Keyed on Unit, so it runs once when the screen enters composition, not on each
        // recomposition. Granted permissions start the call at once. When
        // VideoPermission.shouldShowRequestPermissionRationale returns true, the screen leaves
        // without asking. Otherwise the request goes through the launcher whose result is handled
        // above.
        LaunchedEffect(Unit) {
            if (VideoPermission.checkPermission(context)) {
                model.incoming()
            } else {
                if (VideoPermission.shouldShowRequestPermissionRationale(activity)) {
                    val navController = activity.findNavController(R.id.nav_host_fragment)
                    navController.popBackStack()
                } else {
                    // The request is launched from an effect rather than during composition, as
                    // the activity result launcher requires.
                    launcher.launch(VideoPermission.getPermissionStrings())
                }
            }
        }
    } else {
        // Same flow as the camera branch, minus the camera check, for devices that report no
        // camera.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val isRecordAudioPermissionGranted = result[Manifest.permission.RECORD_AUDIO] ?: false
            val isBluetoothPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result[Manifest.permission.BLUETOOTH_CONNECT] ?: false
            } else {
                true
            }
            // Dialog priority here is record audio first, then Bluetooth.
            if (!isRecordAudioPermissionGranted) {
                model.showDeniedRecordAudioPermission()
            } else if (!isBluetoothPermissionGranted) {
                model.showDeniedBluetoothPermission()
            }
            // Same all-granted gate as the camera branch: any denial leaves the call unstarted.
            if (isRecordAudioPermissionGranted && isBluetoothPermissionGranted) {
                model.incoming()
            }
        }
        // Runs once on entry, like the video effect: if the voice permissions are already granted
        // it starts the call, otherwise it leaves or asks.
        LaunchedEffect(Unit) {
            if (VoicePermission.checkPermission(context)) {
                model.incoming()
            } else {
                if (VoicePermission.shouldShowRequestPermissionRationale(activity)) {
                    val navController = activity.findNavController(R.id.nav_host_fragment)
                    navController.popBackStack()
                } else {
                    launcher.launch(VoicePermission.getPermissionStrings())
                }
            }
        }
    }

    // While close is false, the system back gesture ends the call through the model instead of
    // popping the screen. Leaving is then done by the close collector below once the model sets
    // close to true.
    if (!close) {
        BackHandler {
            model.end()
        }
    }

    // Holds the ringtone built by the next effect. It stays null until that effect runs, which is
    // why the play and stop calls below use safe calls.
    val ringtone = remember { mutableStateOf<Ringtone?>(null) }
    LaunchedEffect(Unit) {
        val ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        val ringTone = RingtoneManager.getRingtone(context, ringtoneUri)
        // Tagging playback with the notification-ringtone usage makes the system treat it as a
        // ringtone rather than as media.
        ringTone.audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()
        // Ringing switched on before the ringtone existed (the model's first state) starts here.
        if (uiState.isRingtone) ringTone.play()
        ringtone.value = ringTone
    }

    // Re-keyed on isRingtone. Each change first runs the previous onDispose, which stops playback,
    // then plays or stops for the new value. The onDispose also stops any ringing when the screen
    // leaves composition.
    DisposableEffect(uiState.isRingtone) {
        if (uiState.isRingtone) {
            ringtone.value?.play()
        } else {
            ringtone.value?.stop()
        }
        onDispose {
            ringtone.value?.stop()
        }
    }

    // Collects close for the screen's whole lifetime. A StateFlow does not re-emit an equal value,
    // so setting true twice in a row pops the back stack once. If close is already true when
    // collection starts, the pop happens immediately.
    LaunchedEffect(Unit) {
        model.close.collect {
            if (it) {
                activity.findNavController(R.id.nav_host_fragment).popBackStack()
            }
        }
    }

    // Forwards the host lifecycle's resume and pause to the model and mirrors them into isPaused.
    // Adding the observer replays events up to the current state, so a screen composed while
    // resumed calls model.resume() straight away.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read only by the proximity listener, so near readings do not turn the screen off while the
    // host is paused. It is never read in composition.
    val isPaused = remember { mutableStateOf(false) }
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed first.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    model.resume()
                    isPaused.value = false
                }
                Lifecycle.Event.ON_PAUSE -> {
                    model.pause()
                    isPaused.value = true
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The services and the sensor are remembered, so they are looked up once per screen instance.
    val sensorManager = remember { context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    // getDefaultSensor returns null when the device has no proximity sensor.
    val proximitySensor = remember { sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) }
    val powerManager = remember { context.getSystemService(Context.POWER_SERVICE) as PowerManager }
    val wakeLock = remember { mutableStateOf<PowerManager.WakeLock?>(null) }

    // Turns the screen off while the device is held near the face
    DisposableEffect(Unit) {
        // A new wake lock is made each time this effect starts. While it is held, the
        // proximity-screen-off level lets the system turn the display off when the sensor reports
        // near.
        wakeLock.value = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "CallApp::ProximityLock"
        )
        // Decides "near" by comparing the first reading with the sensor's maximum range. Many
        // proximity sensors report only 0 or their maximum. With a 5 cm range, a reading of 0
        // acquires the lock and a reading of 5 releases it.
        val eventListener = object: SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event == null || event.sensor.type != Sensor.TYPE_PROXIMITY) return
                // Events come only from the sensor this listener was registered with, so the
                // non-null assertion is reached only with a real sensor.
                val isNear = event.values[0] < proximitySensor!!.maximumRange
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The lock is acquired only when near and not paused. Any other reading,
                    // including near while paused, releases it. Wake locks are reference-counted
                    // by default, so the isHeld checks keep acquire and release balanced: a second
                    // acquire would need a second release.
                    if (isNear && !isPaused.value) {
                        wakeLock.value?.let {
                            if (!it.isHeld) it.acquire()
                        }
                    } else {
                        wakeLock.value?.let {
                            if (it.isHeld) it.release()
                        }
                    }
                }
            }
            override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}
        }
        sensorManager.registerListener(eventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        // The listener is unregistered before the release, so no late sensor event can re-acquire
        // the lock afterwards. Releasing a lock that is still held stops the display from staying
        // off after the screen leaves.
        onDispose {
            sensorManager.unregisterListener(eventListener)
            wakeLock.value?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
        }
    }

    Surface {
        // Both tracks start as null, so the layout renders before any video exists and picks up
        // the tracks as they arrive.
        val remoteVideoTrack by model.remoteVideoTrack.collectAsState(null)
        val localVideoTrack by model.localVideoTrack.collectAsState(null)
        // The model's EGL context is exposed through LocalEglBaseContext to the video previews
        // drawn inside.
        CompositionLocalProvider(
            LocalEglBaseContext provides model.eglBaseContext
        ) {
            // Every user action is routed to a model method. The content keeps no call state of
            // its own.
            IncomingCallContent(
                uiState = uiState,
                remoteTrack = remoteVideoTrack,
                localTrack = localVideoTrack,
                switchCamera = { model.switchCamera() },
                reject = { model.reject() },
                answer = { model.answer() },
                end = { model.end() },
                toggleMicrophone = { model.toggleMicrophone() },
                toggleVideo = { model.toggleVideo() },
                toggleSpeaker = { model.toggleSpeaker() },
                toggleControl = { model.toggleControl() },
                swapPreview = { model.swapPreview() }
            )
        }
    }

    // Dismissing the dialog clears the failure flag in the model first, then leaves the screen.
    if (uiState.showCallFailure) {
        IncomingCallFailureDialog(
            onDismissRequest = {
                model.hideCallFailure()
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.popBackStack()
            },
            errorMessage = uiState.errorMessage
        )
    }

    // Shown when the permission result handler reports a camera denial. Dismissing it clears the
    // flag, then pops the screen, so a denied camera ends the incoming call flow.
    if (uiState.showDeniedCameraPermission) {
        DeniedCameraPermissionDialog(
            onDismissRequest = {
                model.hideDeniedCameraPermission()
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.popBackStack()
            }
        )
    }

    // Microphone denial follows the same pattern: clear the flag, then leave the screen.
    if (uiState.showDeniedRecordAudioPermission) {
        DeniedRecordAudioPermissionDialog(
            onDismissRequest = {
                model.hideDeniedRecordAudioPermission()
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.popBackStack()
            }
        )
    }

    // Bluetooth denial is only reachable on Android 12 and later, where the permission is
    // requested at runtime. Dismissal clears the flag and leaves the screen.
    if (uiState.showDeniedBluetoothPermission) {
        DeniedBluetoothPermissionDialog(
            onDismissRequest = {
                model.hideDeniedBluetoothPermission()
                val navController = activity.findNavController(R.id.nav_host_fragment)
                navController.popBackStack()
            }
        )
    }

}

/**
 * A stateless layout driven only by uiState and the track arguments. It reads LocalConfiguration,
 * so a rotation recomposes into the other arrangement. Later children of the Box draw on top, so
 * every control overlays the video.
 */
@Composable
@Suppress("LongParameterList")
fun IncomingCallContent(
    uiState: IncomingCallUiState,
    remoteTrack: VideoTrack?,
    localTrack: VideoTrack?,
    switchCamera: () -> Unit,
    reject: () -> Unit,
    answer: () -> Unit,
    end: () -> Unit,
    toggleMicrophone: () -> Unit,
    toggleVideo: () -> Unit,
    toggleSpeaker: () -> Unit,
    toggleControl: () -> Unit,
    swapPreview: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize())
    {
        // selfIsLarge is the inverse of isRemotePreviewFullScreen: when the remote preview is not
        // full screen, the local one is the large one.
        VideoPreviews(
            localTrack = localTrack,
            partnerTrack = remoteTrack,
            toggleControl = toggleControl,
            swapPreview = swapPreview,
            selfIsLarge = !uiState.isRemotePreviewFullScreen,
            callStatus = uiState.callStatus,
            cameraMode = uiState.cameraMode
        )

        // The camera switch appears only while controls are shown, the call has not ended, and
        // video is enabled.
        AnimatedVisibility(
            visible = uiState.isShowControl &&
                    uiState.callStatus != CallStatus.End &&
                    uiState.isVideoEnabled,
            modifier = Modifier
                .padding(top = 64.dp, end = 16.dp)
                .align(Alignment.TopEnd),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            SwitchCameraButton(
                switchCamera = switchCamera
            )
        }

        val configuration = LocalConfiguration.current
        // Portrait stacks the caller info at the top, puts the toggle row 176 dp above the bottom,
        // and puts the call-action buttons 64 dp above the bottom. Landscape fits the toggles and
        // the call actions into one row 8 dp from the bottom.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopCenter)
                    .padding(top = 64.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = uiState.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    CallStatus(
                        callStatus = uiState.callStatus
                    )
                }

                // With no profile image, no AnimatedVisibility is created, so the column reserves
                // no slot and spacing for the thumbnail.
                uiState.profileImage?.let {
                    AnimatedVisibility(
                        visible = uiState.isShowControl,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        UserThumbnail(
                            profileImage = it,
                            masked = uiState.isUserProtection
                        )
                    }
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    // White title text with a black shadow, offset 2 px down and blurred 4 px, so
                    // the name stays readable over video.
                    Username(
                        name = uiState.username,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0f, 2f),
                                blurRadius = 4f
                            )
                        )
                    )
                }

                // In portrait the talking time shows only while the call is Talking and controls
                // are shown.
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus == CallStatus.Talking,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    TalkingTime(
                        seconds = uiState.talkingTime
                    )
                }
            }

            // The microphone, video and speaker toggles show for every status except End, whenever
            // the controls are visible.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 176.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    MicrophoneButton(
                        isMicrophoneEnabled = uiState.isMicrophoneEnabled,
                        toggleMicrophone = { toggleMicrophone() }
                    )
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    VideoButton(
                        isVideoEnabled = uiState.isVideoEnabled,
                        toggleVideo = { toggleVideo() }
                    )
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    SpeakerButton(
                        isSpeakerEnabled = uiState.isSpeakerEnabled,
                        toggleSpeaker = { toggleSpeaker() }
                    )
                }
            }

            // The reject/answer row and the end button share this box. Their statuses never
            // overlap (Incoming versus Talking or Negotiating), so at most one group fills the
            // space at a time.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 64.dp)
            ) {
                // Reject and answer sit 96 dp apart so the two opposite actions are far from each
                // other.
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(96.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    AnimatedVisibility(
                        visible = uiState.isShowControl &&
                                uiState.callStatus == CallStatus.Incoming,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        RejectButton(
                            reject = reject
                        )
                    }
                    AnimatedVisibility(
                        visible = uiState.isShowControl &&
                                uiState.callStatus == CallStatus.Incoming,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        AnswerButton(
                            onClick = answer
                        )
                    }
                }

                // End is offered during Negotiating as well as Talking, so the user can hang up
                // before the conversation starts.
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            listOf(CallStatus.Talking, CallStatus.Negotiating)
                                .contains(uiState.callStatus),
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    EndButton(
                        onClick = end
                    )
                }
            }
        } else {
            // In landscape the caller info is pinned 8 dp from the top, with the same order as in
            // portrait.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = uiState.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    CallStatus(
                        callStatus = uiState.callStatus
                    )
                }

                uiState.profileImage?.let {
                    AnimatedVisibility(
                        visible = uiState.isShowControl,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        UserThumbnail(
                            profileImage = it,
                            masked = uiState.isUserProtection
                        )
                    }
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    Username(
                        name = uiState.username,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0f, 2f),
                                blurRadius = 4f
                            )
                        )
                    )
                }

                // Unlike portrait, landscape shows the talking time during both Talking and End,
                // whether or not the controls are visible.
                AnimatedVisibility(
                    visible = listOf(CallStatus.Talking, CallStatus.End)
                        .contains(uiState.callStatus),
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    TalkingTime(
                        seconds = uiState.talkingTime
                    )
                }
            }

            // One bottom row holds all buttons that apply to the status. An Incoming call shows
            // five (mic, video, speaker, reject, answer), and Talking or Negotiating shows four
            // (mic, video, speaker, end). End shows none.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    MicrophoneButton(
                        isMicrophoneEnabled = uiState.isMicrophoneEnabled,
                        toggleMicrophone = { toggleMicrophone() }
                    )
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    VideoButton(
                        isVideoEnabled = uiState.isVideoEnabled,
                        toggleVideo = { toggleVideo() }
                    )
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    SpeakerButton(
                        isSpeakerEnabled = uiState.isSpeakerEnabled,
                        toggleSpeaker = { toggleSpeaker() }
                    )
                }

                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus == CallStatus.Incoming,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    RejectButton(
                        reject = reject
                    )
                }
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            uiState.callStatus == CallStatus.Incoming,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    AnswerButton(
                        onClick = answer
                    )
                }
                AnimatedVisibility(
                    visible = uiState.isShowControl &&
                            listOf(CallStatus.Talking, CallStatus.Negotiating)
                                .contains(uiState.callStatus),
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    EndButton(
                        onClick = end
                    )
                }
            }
        }

        // The centred spinner depends only on Negotiating, not on isShowControl, so it stays
        // visible even when the controls are hidden.
        AnimatedVisibility(
            visible = uiState.callStatus == CallStatus.Negotiating,
            modifier = Modifier.align(Alignment.Center),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(96.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }

    }
}

/**
 * Renders the content once per state from FakeIncomingCallUiStateProvider, with null tracks and
 * no-op actions, so only the overlay controls appear without video.
 */
@IncomingPreviews
@Composable
private fun IncomingCallContent_Preview(
    @PreviewParameter(FakeIncomingCallUiStateProvider::class)
    uiState: IncomingCallUiState
) {
    AppTheme {
        Surface {
            IncomingCallContent(
                uiState = uiState,
                remoteTrack = null,
                localTrack = null,
                switchCamera = {},
                reject = {},
                answer = {},
                end = {},
                toggleMicrophone = {},
                toggleVideo = {},
                toggleSpeaker = {},
                toggleControl = {},
                swapPreview = {}
            )
        }
    }
}
