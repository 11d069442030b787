/*
 * Keeps composable lambdas as fields of a singleton object, so each one is created once and then
 * shared. `lambda-1` shows the empty-list message as one full-width, centered list item with 16 dp
 * padding. `lambda-2` builds a preview: it wraps 21 sample entries, numbered 1 through 21 and
 * otherwise identical, in a single PagingData. It collects that PagingData as lazy paging items
 * and passes them to EventAppealFollowContent together with a default UI state and two empty
 * callbacks. `lambda-3` shows that preview inside a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation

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
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.flow.flowOf

object ComposableSingletonsEventAppealFollowScreenKt {
    // List item showing the centered empty text
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.empty_text),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center
        )
    }

    // Preview content filled with sample entries 1..21
    internal val `lambda-2`: @Composable () -> Unit = {
        val items = flowOf(
            PagingData.from(
                (1..21).map { i2 ->
                    EventAppealFollow(
                        EventAppealFollow.Data(
                            i2, 1, "public_key", "プレビュー", 0, Country.JAPAN, 170, 60, 25,
                            DateObject(), false, false, HowlingType.DEFAULT, EventAppealState.NONE
                        ),
                        emptyList()
                    )
                }
            )
        ).collectAsLazyPagingItems()
        EventAppealFollowContent(
            EventAppealFollowUiState(),
            items,
            {},
            {}
        )
    }

    /**
     * Field initializers run in declaration order, so `lambda-2` is already assigned when this
     * Surface lambda is created.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
