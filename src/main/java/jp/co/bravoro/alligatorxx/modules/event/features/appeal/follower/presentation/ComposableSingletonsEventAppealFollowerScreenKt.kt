/*
 * Provides compose lambdas that each exist once, shared by the follower appeal screen and its
 * preview. One shows a centered empty-list message inside a lazy list item. The preview builds a
 * paging flow from fixed sample followers with ids 1 through 21, so 21 rows differ only by id. It
 * collects that flow and passes it with a default UI state and no-op callbacks to
 * EventAppealFollowerContent. The last lambda wraps the preview content in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.flow.flowOf

/**
 * Each property is built once, on first use of the object, so every caller gets the same lambda
 * instance instead of a new one per composition.
 */
internal object ComposableSingletonsEventAppealFollowerScreenKt {
  // Shown as a list item when there are no followers
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.empty_text),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center
    )
  }

  // Preview content filled with sample followers
  internal val lambda_2: @Composable () -> Unit = {
    val items = flowOf(
        PagingData.from(
            (1..21).map { id ->
              EventAppealFollower(
                  EventAppealFollower.Data(
                      id,
                      1,
                      "public_key",
                      "プレビュー",
                      0,
                      Country.JAPAN,
                      170,
                      60,
                      25,
                      DateObject(),
                      false,
                      false,
                      HowlingType.DEFAULT,
                      EventAppealState.NONE
                  ),
                  emptyList()
              )
            }
        )
    ).collectAsLazyPagingItems()
    EventAppealFollowerContent(EventAppealFollowerUiState(), items, {}, {})
  }

  /**
   * This relies on lambda_2 being declared above it, because object properties initialize in
   * declaration order; placed earlier, it would pass Surface a value not yet set.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }
}
