/*
 * Keeps a MicrophoneButton sample fixed in the muted state with a no-op click, plus a Surface that
 * shows it via `lambda-1`.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$MicrophoneButtonKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        MicrophoneButton(
            isMuted = true,
            onClick = {}
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
