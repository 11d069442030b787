/*
 * Wraps the dismissible caution in a Surface, which supplies the theme's background and content
 * colors.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun MessageCautionSurface() {
    Surface {
        MessageCautionWithDismiss()
    }
}
