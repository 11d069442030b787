/*
 * Adds a blank 76 dp tall Spacer as one lazy-list item and takes that item's LazyItemScope as its
 * argument.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal object TalkBottomSpacer {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    Spacer(Modifier.height(76.dp))
  }
}
