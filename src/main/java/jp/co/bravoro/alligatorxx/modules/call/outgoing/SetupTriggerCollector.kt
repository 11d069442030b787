/*
 * On each trigger emission, configures WebRTC with the view model's current call and camera modes,
 * then starts connecting in a separate coroutine so that emit returns without waiting. The emitted
 * Boolean itself is not read.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.call.webrtc.WebRTCException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SetupTriggerCollector(
    private val viewModel: OutgoingCallViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 現在の通話モードとカメラモードで WebRTC を設定する。
        viewModel.webRTC.setup(
            true,
            viewModel._callMode.value,
            viewModel._cameraMode.value
        )
        // WebRTC 接続処理を非同期で開始する。
        viewModel.viewModelScope.launch {
            // Launching in viewModelScope ties the connect attempt to the view model's lifetime
            // rather than to the collecting coroutine.
            try {
                viewModel.webRTC.connect()
            } catch (e: WebRTCException) {
                // 接続の失敗は再試行せず通話を閉じる。
                viewModel._close.emit(true)
            }
        }
    }
}
