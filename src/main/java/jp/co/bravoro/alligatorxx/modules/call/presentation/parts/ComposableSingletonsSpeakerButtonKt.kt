/*
 * Keeps a SpeakerButton sample fixed with the speaker on and a no-op click, plus a Surface that
 * shows it via `lambda-1`.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$SpeakerButtonKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        SpeakerButton(
            isSpeakerOn = true,
            onClick = {}
        )
    }

    internal var `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
