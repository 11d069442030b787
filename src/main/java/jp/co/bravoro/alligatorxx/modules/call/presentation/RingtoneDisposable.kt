/*
 * Compose disposal handle that stops the ringtone held in the state, skipping a null ringtone.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import android.media.Ringtone
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * 着信音を停止。
 */
class RingtoneDisposable(
    private val ringtone: MutableState<Ringtone?>,
) : DisposableEffectResult {
    override fun dispose() {
        ringtone.value?.stop()
    }
}
