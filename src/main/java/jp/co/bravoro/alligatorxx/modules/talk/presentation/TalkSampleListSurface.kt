/*
 * Renders ComposableSingletonsTalkScreenKt.lambda4 as the content of a Material Surface.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object TalkSampleListSurface {
  @Composable
  operator fun invoke() {
    Surface(content = ComposableSingletonsTalkScreenKt.lambda4)

  }
}
