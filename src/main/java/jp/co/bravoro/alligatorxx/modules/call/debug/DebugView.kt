/*
 * Draws a debug overlay for a call screen: one of three panels chosen by a DebugViewState, plus a
 * bug icon in the bottom-left corner that calls the caller's toggle. DebugView collects the WebRTC
 * and signaling event streams into two text logs. Both logs keep growing while another panel is
 * shown. In the standard state, the given ui state is handed by runtime type to
 * IncomingCallDebugView or OutgoingCallDebugView. These print its fields one per line as white
 * text with a soft black shadow. The caller decides which state is shown; this code only reports
 * taps on the icon.
 */
package jp.co.bravoro.alligatorxx.modules.call.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import kotlinx.coroutines.flow.SharedFlow
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallUiState
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCallUiState
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCEvent
import jp.co.bravoro.alligatorxx.modules.call.websocket.SignalingEvent

/**
 * The any argument only matters in the STANDARD state. If it is neither IncomingCallUiState nor
 * OutgoingCallUiState there, no branch matches and only the icon is drawn.
 */
@Composable
fun DebugView(
    state: DebugViewState,
    any: Any,
    webRTCEvent: SharedFlow<WebRTCEvent>,
    signalingEvent: SharedFlow<SignalingEvent>,
    toggle: () -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart) {

        // The log is held with remember, so it survives recomposition but starts empty again
        // whenever DebugView leaves and re-enters composition. Each event is appended as its
        // toString plus a newline, and nothing is ever trimmed.
        var webRTCText by remember { mutableStateOf("") }
        // Keyed on Unit, so collection starts once on first composition and is cancelled when
        // DebugView leaves composition. Passing a different flow instance later does not restart
        // it.
        LaunchedEffect(Unit) {
            webRTCEvent.collect { event ->
                webRTCText += "$event\n"
            }
        }

        var signalingText by remember { mutableStateOf("") }
        LaunchedEffect(Unit) {
            signalingEvent.collect { event ->
                signalingText += "$event\n"
            }
        }

        when {
            // Branches are tested top to bottom. The smart cast on any lets it be passed straight
            // through as the concrete ui state type.
            state == DebugViewState.STANDARD && any is IncomingCallUiState -> {
                IncomingCallDebugView(uiState = any)
            }
            state == DebugViewState.STANDARD && any is OutgoingCallUiState -> {
                OutgoingCallDebugView(uiState = any)
            }
            state == DebugViewState.WEBRTC -> {
                // A fresh scroll state starts at the top, so new lines appended at the bottom are
                // not scrolled into view automatically.
                Column (modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(
                        text = webRTCText,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0f, 0f),
                                blurRadius = 4f
                            )
                        )
                    )
                }
            }
            // Mirrors the WebRTC panel, but shows the signaling log built by the second collector.
            state == DebugViewState.SIGNALING -> {
                Column (modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(
                        text = signalingText,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            shadow = Shadow(
                                color = Color.Black,
                                offset = Offset(0f, 0f),
                                blurRadius = 4f
                            )
                        )
                    )
                }

            }

        }
        // Declared after the when, so within the Box it is drawn above whichever panel is showing.
        // It is present in every state.
        IconButton(
            modifier = Modifier.align(Alignment.BottomStart),
            onClick = {
                toggle()
            }
        ) {
            // With a null contentDescription, accessibility services treat the icon as having no
            // label.
            Icon(
                imageVector = Icons.Default.BugReport,
                contentDescription = null,
                tint = Color.White
            )
        }
    }

}

@Composable
fun IncomingCallDebugView(
    uiState: IncomingCallUiState,
) {
    // Fills the Box, so the field list starts at the top-left underneath the icon.
    Column(modifier = Modifier.fillMaxSize()) {

        // Ten fields, one per line. The last line has no trailing newline.
        Text(
            text = "username: ${uiState.username}\n" +
                "isShowControl: ${uiState.isShowControl}\n" +
                "cameraMode: ${uiState.cameraMode}\n" +
                "callStatus: ${uiState.callStatus}\n" +
                "isRemotePreviewFullScreen: ${uiState.isRemotePreviewFullScreen}\n" +
                "isVideoEnabled: ${uiState.isVideoEnabled}\n" +
                "isSpeakerEnabled: ${uiState.isSpeakerEnabled}\n" +
                "isMicrophoneEnabled: ${uiState.isMicrophoneEnabled}\n" +
                "talkingTime: ${uiState.talkingTime}\n" +
                "isRingtone: ${uiState.isRingtone}",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium.copy(
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 0f),
                    blurRadius = 4f
                )
            )

        )
    }
}

@Composable
fun OutgoingCallDebugView(
    uiState: OutgoingCallUiState,
) {
    Column(modifier = Modifier.fillMaxSize()) {

        // Nine fields: the same list as the incoming view minus isRingtone. The trailing newline
        // after talkingTime leaves an empty last line.
        Text(
            text = "username: ${uiState.username}\n" +
                "isShowControl: ${uiState.isShowControl}\n" +
                "cameraMode: ${uiState.cameraMode}\n" +
                "callStatus: ${uiState.callStatus}\n" +
                "isRemotePreviewFullScreen: ${uiState.isRemotePreviewFullScreen}\n" +
                "isVideoEnabled: ${uiState.isVideoEnabled}\n" +
                "isSpeakerEnabled: ${uiState.isSpeakerEnabled}\n" +
                "isMicrophoneEnabled: ${uiState.isMicrophoneEnabled}\n" +
                "talkingTime: ${uiState.talkingTime}\n",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium.copy(
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 0f),
                    blurRadius = 4f
                )
            )
        )
    }
}
