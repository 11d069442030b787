/*
 * Holds one immutable snapshot of the incoming-call screen. Every field has a default, so a bare
 * constructor gives a neutral call status, the front camera, the microphone on and video off.
 * Changes are made by copying the state.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

/**
 * Each of the three denied-permission flags is set on its own, so more than one can be true at
 * once. The nullable errorMessage is separate from the showCallFailure flag.
 */
data class IncomingCallUiState(
    val isShowControl: Boolean = false,
    // call status
    val callStatus: CallStatus = CallStatus.Neutral,
    // video
    val cameraMode: CameraMode = CameraMode.FRONT,
    // user
    val username: String = "",
    val profileImage: ProfileImage? = null,
    // timer
    val talkingTime: Int = 0,
    // properties
    val isRemotePreviewFullScreen: Boolean = false,
    val isRingtone: Boolean = false,
    val isMicrophoneEnabled: Boolean = true,
    val isVideoEnabled: Boolean = false,
    val isSpeakerEnabled: Boolean = false,
    val showCallFailure: Boolean = false,
    val errorMessage: String? = "",
    val showDeniedCameraPermission: Boolean = false,
    val showDeniedRecordAudioPermission: Boolean = false,
    val showDeniedBluetoothPermission: Boolean = false,
    val isUserProtection: Boolean = false,
    val isLoading: Boolean = false
)
