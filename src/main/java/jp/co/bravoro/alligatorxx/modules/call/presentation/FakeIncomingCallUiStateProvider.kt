/*
 * Supplies sample IncomingCallUiState values for Compose previews. A preview bound to this
 * provider renders once per value, in sequence order. The four states differ only in CallStatus,
 * stepping Incoming, Negotiating, Talking, End.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.call.CallStatus
import jp.co.bravoro.alligatorxx.modules.call.CameraMode

class FakeIncomingCallUiStateProvider : PreviewParameterProvider<IncomingCallUiState> {
    /**
     * The arguments are positional, so they must match IncomingCallUiState's constructor order.
     * Only the second argument varies here.
     */
    override val values = sequenceOf(
        IncomingCallUiState(true,CallStatus.Incoming,CameraMode.FRONT,"テストユーザー",null,1),
        IncomingCallUiState(true,CallStatus.Negotiating,CameraMode.FRONT,"テストユーザー",null,1),
        IncomingCallUiState(true,CallStatus.Talking,CameraMode.FRONT,"テストユーザー",null,1),
        IncomingCallUiState(true,CallStatus.End,CameraMode.FRONT,"テストユーザー",null,1)
    )
}
