/*
 * Renders an auto-mirrored back-arrow icon button whose click runs the back callback given to the
 * constructor; Content must be called from a composable context.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ImageSettingBackNavigationIcon(private val back: () -> Unit) {

    @Composable
    fun Content() {
        IconButton(onClick = back) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "back")
        }
    }
}
