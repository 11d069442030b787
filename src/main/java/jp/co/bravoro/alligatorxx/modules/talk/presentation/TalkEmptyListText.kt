/*
 * Shows the empty_text string resource as centered text in a lazy-list item.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Suppress("ktlint")
internal object TalkEmptyListText {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // fillMaxWidth comes before padding, so the 16 dp inset lies inside the full width and the
    // text is centered in what remains.
    val modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp)
    Text(
      stringResource(id = R.string.empty_text),
      modifier = modifier,
      textAlign = TextAlign.Center,
    )
  }
}
