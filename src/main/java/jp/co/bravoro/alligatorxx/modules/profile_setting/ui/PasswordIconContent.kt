/*
 * Wraps an image vector in a composable icon with no content description, drawn when the instance
 * is invoked as a function.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class PasswordIconContent(
    private val image: ImageVector,
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = image, contentDescription = null)
    }
}
