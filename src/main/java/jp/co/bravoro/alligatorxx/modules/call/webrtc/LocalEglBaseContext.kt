/*
 * Exposes a WebRTC EglBase.Context to composables through a composition local.
 */
package jp.co.bravoro.alligatorxx.modules.call.webrtc

import androidx.compose.runtime.staticCompositionLocalOf
import org.webrtc.EglBase

val LocalEglBaseContext = staticCompositionLocalOf<EglBase.Context> {
    // Reading it with no provider above throws IllegalStateException.
    error("EglBase.Context not provided")
}
