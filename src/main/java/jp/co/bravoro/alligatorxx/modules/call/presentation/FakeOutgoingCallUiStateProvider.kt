/*
 * Supplies sample OutgoingCallUiState values for Compose previews, one rendered preview per value.
 * The four states differ only in CallStatus, stepping Outgoing, Negotiating, Talking, End.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode

class FakeOutgoingCallUiStateProvider : PreviewParameterProvider<OutgoingCallUiState> {
    /**
     * The arguments are positional and must follow OutgoingCallUiState's constructor order. Only
     * the status changes between entries.
     */
    override val values = sequenceOf(
        OutgoingCallUiState(true,CallStatus.Outgoing,CameraMode.FRONT,"テストユーザー",null,1),
        OutgoingCallUiState(true,CallStatus.Negotiating,CameraMode.FRONT,"テストユーザー",null,1),
        OutgoingCallUiState(true,CallStatus.Talking,CameraMode.FRONT,"テストユーザー",null,1),
        OutgoingCallUiState(true,CallStatus.End,CameraMode.FRONT,"テストユーザー",null,1)
    )
}
