/*
 * Draws the Material MoreVert icon with a fixed English content description, as an options-menu
 * glyph for previews.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object TalkOptionsPreviewIcon {
  @Composable
  operator fun invoke() {
    Icon(imageVector = Icons.Default.MoreVert, contentDescription = "Data options menu for preview")
  }
}
