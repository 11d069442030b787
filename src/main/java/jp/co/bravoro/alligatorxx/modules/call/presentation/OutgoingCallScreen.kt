/*
 * Runs the outgoing call screen. On entry it checks or requests the camera, microphone and
 * Bluetooth permissions, asking for camera only when the device has one, and starts the call
 * through the view model once they are granted. While composed it passes lifecycle pause and
 * resume to the model, turns the display off with a proximity wake lock when something is near the
 * sensor, and pops the back stack once the model reports the call closed. The model's UI state and
 * video tracks flow into OutgoingCallContent, which lays out previews and controls differently for
 * portrait and landscape. The state's show flags bring up dialogs, and dismissing any of them
 * leaves the screen.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.VideoPermission
import jp.co.bravoro.alligatorxx.modules.call.VoicePermission
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedBluetoothPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedCameraPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.DeniedRecordAudioPermissionDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.NotAnswerDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.NotFoundUserDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.OutgoingCallFailureDialog
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.EndButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.MicrophoneButton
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
 * Entry composable for the screen; Hilt supplies the view model by default. It needs a hosting
 * activity, both for the permission rationale check and to reach the nav controller that every
 * exit path pops.
 */
@Composable
fun OutgoingCallScreen(model: OutgoingCallViewModel = hiltViewModel()) {
    // Collected as Compose state, so each model update recomposes the content and re-evaluates
    // every dialog flag below.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    // Without an activity the screen has no way to navigate away, so composition fails at once
    // with IllegalStateException.
    val activity = context.findActivity() ?: throw IllegalStateException("activity is null")
    // Read as state so the back handler below and the navigation collector see the latest closed
    // value.
    val isClosed by model.close.collectAsState()
    // The camera feature is fixed for the device, so the same branch runs on every recomposition
    // and each launcher keeps a stable remembered slot. Devices with a camera ask for the video
    // permission set, others only for the voice set.
    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
        val permissionRequester =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                val isGrantedCameraPermission =
                    it[Manifest.permission.CAMERA] == true
                val isGrantedRecordAudioPermission =
                    it[Manifest.permission.RECORD_AUDIO] == true
                // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S). On older
                // releases it is treated as granted, so it never blocks the call.
                var isGrantedBluetoothConnectPermission = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isGrantedBluetoothConnectPermission =
                        it[Manifest.permission.BLUETOOTH_CONNECT] == true
                }
                // Only the first denied permission gets a dialog, checked in the order camera,
                // record audio, Bluetooth. For example, if camera and Bluetooth are both refused,
                // only the camera dialog appears.
                if (!isGrantedCameraPermission) {
                    model.showDeniedCameraPermission()
                } else if (!isGrantedRecordAudioPermission) {
                    model.showDeniedRecordAudioPermission()
                } else if (!isGrantedBluetoothConnectPermission) {
                    model.showDeniedBluetoothPermission()
                }
                // The call starts only when every requested permission is granted. Any denial
                // shows its dialog, whose dismissal leaves the screen.
                if (isGrantedCameraPermission && isGrantedRecordAudioPermission && isGrantedBluetoothConnectPermission) {
                    model.outgoing()
                }
            }
        // Keyed on Unit, so the check runs once when the screen enters composition, not on each
        // recomposition. If the permissions are already granted the call starts at once. If the
        // system says a rationale should be shown, the screen is left without asking again.
        // Otherwise the system request is launched and the callback above decides.
        LaunchedEffect(Unit) {
            if (VideoPermission.checkPermission(context)) {
                model.outgoing()
            } else if (VideoPermission.shouldShowRequestPermissionRationale(activity)) {
                activity.findNavController(R.id.nav_host_fragment).popBackStack()
            } else {
                permissionRequester.launch(VideoPermission.getPermissionStrings())
            }
        }
    } else {
        // Same flow as the camera branch without the camera check: record audio is checked first,
        // then Bluetooth on API 31 and above.
        val permissionRequester =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                val isGrantedRecordAudioPermission =
                    it[Manifest.permission.RECORD_AUDIO] == true
                var isGrantedBluetoothConnectPermission = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isGrantedBluetoothConnectPermission =
                        it[Manifest.permission.BLUETOOTH_CONNECT] == true
                }
                if (!isGrantedRecordAudioPermission) {
                    model.showDeniedRecordAudioPermission()
                } else if (!isGrantedBluetoothConnectPermission) {
                    model.showDeniedBluetoothPermission()
                }
                if (isGrantedRecordAudioPermission && isGrantedBluetoothConnectPermission) {
                    model.outgoing()
                }
            }
        // Mirrors the camera branch's startup check, using the voice permission set.
        LaunchedEffect(Unit) {
            if (VoicePermission.checkPermission(context)) {
                model.outgoing()
            } else if (VoicePermission.shouldShowRequestPermissionRationale(activity)) {
                activity.findNavController(R.id.nav_host_fragment).popBackStack()
            } else {
                permissionRequester.launch(VoicePermission.getPermissionStrings())
            }
        }
    }
    if (!isClosed) {
        BackHandler(enabled = false) {
            model.end()
        }
    }
    // The collector keeps running for as long as the screen is composed. Once the screen is closed
    // it pops the back stack a second later (CloseNavigationCollector), so a dialog shown at the
    // end stays up that long.
    LaunchedEffect(Unit) {
        // The collector receives a derived state over isClosed rather than a snapshot boolean, so
        // it reads the current value as it changes after this effect has started.
        model.close.collect(CloseNavigationCollector(activity, derivedStateOf { isClosed }))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered flag that is true between ON_PAUSE and the next ON_RESUME. The proximity listener
    // reads it, so the display is never forced off while the activity is paused.
    val lifecycleObserverPaused = remember { mutableStateOf(false) }
    // Keyed on the lifecycle owner. If the owner changes, onDispose removes the old observer and a
    // new one is added, so observers do not pile up on a stale lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // The model is called before the flag is updated. Other events (create, start,
                    // stop, destroy) are ignored.
                    Lifecycle.Event.ON_RESUME -> {
                        model.resume()
                        lifecycleObserverPaused.value = false
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        model.pause()
                        lifecycleObserverPaused.value = true
                    }

                    else -> {}
                }
            }
        }
        // A lifecycle already past RESUMED replays events up to its current state to a newly added
        // observer, so model.resume() also runs once on first registration.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
    // The services and the sensor are remembered, so they are looked up once while the screen
    // stays composed, not on every recomposition.
    val sensorManager = remember {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    // getDefaultSensor returns null on devices without a proximity sensor. The listener checks for
    // null before reading any values.
    val proximitySensor =
        remember { sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) }
    val powerManager =
        remember { context.getSystemService(Context.POWER_SERVICE) as PowerManager }
    // Held in a MutableState so the listener and onDispose, which are both created once, reach the
    // same wake lock instance.
    val proximityWakeLock: MutableState<PowerManager.WakeLock?> = remember { mutableStateOf(null) }
    // 近接センサーに応じて画面をオフにする
    DisposableEffect(Unit) {
        // While this lock is held, the display turns off whenever the sensor reports something
        // near. The tag names the lock in system diagnostics.
        proximityWakeLock.value = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "CallApp::ProximityLock"
        )

        val sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                // A null event carries no reading and is ignored.
                event ?: return

                if (proximitySensor != null && event.sensor?.type == Sensor.TYPE_PROXIMITY) {
                    // A reading counts as near when it is below the sensor's maximum range. With a
                    // maximum range of 5.0, a reading of 0.0 is near and 5.0 is far.
                    val isClose = event.values[0] < proximitySensor.maximumRange
                    val isPausing = lifecycleObserverPaused.value
                    // The lock is held only while the screen is resumed and the reading is near. A
                    // far reading or a paused lifecycle releases it. The isHeld checks keep
                    // acquire and release balanced, because releasing a wake lock that is not held
                    // throws.
                    if (!isPausing && isClose) {
                        if (proximityWakeLock.value?.isHeld == false) {
                            // The timeout is 30 × 60 × 1000 = 1,800,000 ms. The system releases
                            // the lock by itself if no far reading arrives within that time.
                            proximityWakeLock.value?.acquire(30*60*1000L /*30 minutes*/)
                        }
                    } else {
                        if (proximityWakeLock.value?.isHeld == true) {
                            proximityWakeLock.value?.release()
                        }
                    }
                }
            }

            // Accuracy changes do not affect the near-or-far decision, so this handler is left
            // empty.
            override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
            }
        }
        // No handler is passed, so events are delivered on the main thread. SENSOR_DELAY_NORMAL is
        // enough for a near-or-far switch.
        sensorManager.registerListener(
            sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL
        )

        // Leaving the screen releases any held lock before unregistering, so the display is not
        // left off after the call screen is gone.
        onDispose {
            if (proximityWakeLock.value?.isHeld == true) {
                proximityWakeLock.value?.release()
            }
            sensorManager.unregisterListener(sensorEventListener)
        }
    }
    Surface {
        // Each track is null until the model emits one. Index 0 holds the remote track and index 1
        // the local one, matching the parameter order of OutgoingCallContent.
        val medias = arrayOf(
            model.remoteVideoTrack.collectAsState(null).value,
            model.localVideoTrack.collectAsState(null).value
        )
        // Any composable below can read the model's EGL context through LocalEglBaseContext
        // without it being passed as a parameter.
        CompositionLocalProvider(LocalEglBaseContext provides model.eglBaseContext) {
            OutgoingCallContent(
                state,
                medias[0],
                medias[1],
                { model.switchCamera() },
                { model.end() },
                { model.toggleMicrophone() },
                { model.toggleVideo() },
                { model.toggleSpeaker() },
                { model.toggleControl() },
                { model.swapPreview() }
            )
        }
    }
    // Each dialog below is driven by a flag in the UI state. Dismissing one first clears its flag
    // in the model and then pops the back stack, so every dialog ends the screen.
    if (state.showCallFailure) {
        OutgoingCallFailureDialog(
            onDismiss = {
                model.hideCallFailure()
                activity.findNavController(R.id.nav_host_fragment).popBackStack()
            },
            state.errorMessage
        )
    }
    // These three follow a denied permission result, and in that case the call was never started.
    if (state.showDeniedCameraPermission) {
        DeniedCameraPermissionDialog(onDismissRequest = {
            model.hideDeniedCameraPermission()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }
    if (state.showDeniedRecordAudioPermission) {
        DeniedRecordAudioPermissionDialog(onDismissRequest = {
            model.hideDeniedRecordAudioPermission()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }
    if (state.showDeniedBluetoothPermission) {
        DeniedBluetoothPermissionDialog(onDismissRequest = {
            model.hideDeniedBluetoothPermission()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }
    // Shown when the model sets showNotAnswer; the not-found dialog below works the same way with
    // showNotFoundUser.
    if (state.showNotAnswer) {
        NotAnswerDialog(onDismissRequest = {
            model.hideNotAnswer()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }
    if (state.showNotFoundUser) {
        NotFoundUserDialog(onDismissRequest = {
            model.hideNotFoundUser()
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        })
    }
}

/**
 * Stateless layout for the call. The video previews fill the box, and overlays for status, user
 * details and controls sit on top of them. Every callback comes from the caller, so the preview
 * can render it without a model. The controls appear only while state.isShowControl is true, and
 * most of them also hide once the status is End.
 */
@Composable
private fun OutgoingCallContent(
    state: OutgoingCallUiState,
    remoteTrack: VideoTrack?,
    localTrack: VideoTrack?,
    onSwitchCamera: () -> Unit,
    onEnd: () -> Unit,
    onMicrophone: () -> Unit,
    onVideo: () -> Unit,
    onSpeaker: () -> Unit,
    onTouch: () -> Unit,
    onPreviewSwap: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // VideoPreviews takes the local track before the remote one, the reverse of this
        // function's parameters. It receives the negation of isRemotePreviewFullScreen.
        VideoPreviews(
            localTrack,
            remoteTrack,
            onTouch,
            onPreviewSwap,
            !state.isRemotePreviewFullScreen,
            state.callStatus,
            state.cameraMode
        )
        // The switch-camera button needs all three at once: controls shown, a status other than
        // End, and video enabled.
        AnimatedVisibility(
            visible = state.isShowControl
                    && state.callStatus != CallStatus.End
                    && state.isVideoEnabled,
            modifier = Modifier
                .padding(top = 64.dp, end = 16.dp)
                .align(Alignment.TopEnd),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            SwitchCameraButton(
                switchCamera = onSwitchCamera
            )
        }
        val configuration = LocalConfiguration.current
        // Portrait stacks the status block from the top with 64 dp of padding. The microphone,
        // video and speaker row sits 176 dp above the bottom, and the end button sits alone 64 dp
        // above the bottom. Any other orientation uses 8 dp margins and puts the end button in the
        // same row as the other controls.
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
                    visible = state.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    CallStatus(state.callStatus)
                }
                // With no profile image, the thumbnail slot is left out entirely, so the column
                // spacing closes up around it.
                state.profileImage?.let {
                    AnimatedVisibility(
                        visible = state.isShowControl,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        UserThumbnail(it, state.isUserProtection)
                    }
                }
                AnimatedVisibility(
                    visible = state.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    Username(
                        state.username,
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
                // In portrait the talking time shows only together with the controls, and only
                // while the status is Talking.
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus == CallStatus.Talking,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    TalkingTime(state.talkingTime)
                }
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 176.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    MicrophoneButton(
                        isMicrophoneEnabled = state.isMicrophoneEnabled,
                        toggleMicrophone = onMicrophone
                    )
                }
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    VideoButton(
                        isVideoEnabled = state.isVideoEnabled,
                        toggleVideo = onVideo
                    )
                }
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    SpeakerButton(
                        isSpeakerEnabled = state.isSpeakerEnabled,
                        toggleSpeaker = onSpeaker
                    )
                }
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 64.dp)
            ) {
                // The end button shows only while the status is Outgoing, Talking or Negotiating.
                // In any other status, End included, it stays hidden even with the controls shown.
                val showEnd = listOf(
                    CallStatus.Outgoing,
                    CallStatus.Talking,
                    CallStatus.Negotiating
                ).contains(state.callStatus)
                AnimatedVisibility(
                    visible = state.isShowControl && showEnd,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    EndButton(
                        onClick = onEnd
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = state.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    CallStatus(state.callStatus)
                }
                state.profileImage?.let {
                    AnimatedVisibility(
                        visible = state.isShowControl,
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        UserThumbnail(it, state.isUserProtection)
                    }
                }
                AnimatedVisibility(
                    visible = state.isShowControl,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    Username(
                        state.username,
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
                // In landscape the talking time ignores isShowControl and stays visible at End, so
                // the final duration remains on screen after the call.
                AnimatedVisibility(
                    visible = listOf(
                        CallStatus.Talking,
                        CallStatus.End
                    ).contains(state.callStatus),
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    TalkingTime(state.talkingTime)
                }
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    MicrophoneButton(
                        isMicrophoneEnabled = state.isMicrophoneEnabled,
                        toggleMicrophone = onMicrophone
                    )
                }
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    VideoButton(
                        isVideoEnabled = state.isVideoEnabled,
                        toggleVideo = onVideo
                    )
                }
                AnimatedVisibility(
                    visible = state.isShowControl && state.callStatus != CallStatus.End,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    SpeakerButton(
                        isSpeakerEnabled = state.isSpeakerEnabled,
                        toggleSpeaker = onSpeaker
                    )
                }
                // Same status set as the portrait end button. Here the button is the last item in
                // the control row.
                val showEnd = listOf(
                    CallStatus.Outgoing,
                    CallStatus.Talking,
                    CallStatus.Negotiating
                ).contains(state.callStatus)
                AnimatedVisibility(
                    visible = state.isShowControl && showEnd,
                    enter = scaleIn(),
                    exit = scaleOut()
                ) {
                    EndButton(
                        onClick = onEnd
                    )
                }
            }
        }
        // The spinner does not depend on isShowControl. It stays centered over the previews for as
        // long as the status is Negotiating.
        AnimatedVisibility(
            visible = state.callStatus == CallStatus.Negotiating,
            modifier = Modifier.align(Alignment.Center),
            enter = scaleIn(),
            exit = scaleOut()
        ) {
            CircularProgressIndicator(modifier = Modifier.size(64.dp))
        }
    }
}

/**
 * Renders the content under the app theme for each state from FakeOutgoingCallUiStateProvider,
 * with no video tracks and no-op callbacks.
 */
@Composable
@OutgoingPreviews
private fun OutgoingCallContent_Preview(
    @PreviewParameter(
        FakeOutgoingCallUiStateProvider::class
    ) state: OutgoingCallUiState
) {
    AppTheme {
        Surface {
            OutgoingCallContent(
                state,
                null,
                null,
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }
}
