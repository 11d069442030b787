/*
 * Wraps MessageCaution as a composable invoked inside an AnimatedVisibilityScope, passing on the
 * stored onDoNotShowAgain callback unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class CautionContent(
    private val onDoNotShowAgain: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        MessageCaution(onDoNotShowAgain)
    }
}
