/*
 * Holds one immutable snapshot of the outgoing-call screen: call status, camera and audio toggles,
 * the callee's name and image, elapsed talking seconds, and flags that show failure,
 * permission-denied, no-answer and not-found messages.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

/**
 * The defaults describe a screen before any call event: microphone on, video and speaker off, and
 * no message shown; errorMessage starts as an empty string, not null.
 */
data class OutgoingCallUiState (
    val isShowControl: Boolean = false,
    val callStatus: CallStatus = CallStatus.Neutral,
    val cameraMode: CameraMode = CameraMode.FRONT,
    val username: String = "",
    val profileImage: ProfileImage? = null,
    val talkingTime: Int = 0,
    val isRemotePreviewFullScreen: Boolean = false,
    val isMicrophoneEnabled: Boolean = true,
    val isVideoEnabled: Boolean = false,
    val isSpeakerEnabled: Boolean = false,
    val showCallFailure: Boolean = false,
    val errorMessage: String? = "",
    val showDeniedCameraPermission: Boolean = false,
    val showDeniedRecordAudioPermission: Boolean = false,
    val showDeniedBluetoothPermission: Boolean = false,
    val showNotAnswer: Boolean = false,
    val showNotFoundUser: Boolean = false,
    val isUserProtection: Boolean = false
)
