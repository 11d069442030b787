/*
 * Renders MessageCaution with an empty "do not show again" handler, so that action does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.runtime.Composable

@Composable
fun MessageCautionWithDismiss() {
    MessageCaution(
        onDoNotShowAgain = {},
    )
}
