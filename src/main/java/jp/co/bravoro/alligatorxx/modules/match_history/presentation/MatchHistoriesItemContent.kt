/*
 * Renders one row of a paged match history list, with an optional date header above it. It reads
 * the entry at index and the one before it from LazyPagingItems, compares their evaluatedAt
 * values, and draws a centered pill label when diffDays reports a positive gap or there is no
 * earlier value. Dividers go above the header, above each item, and once more below the last item.
 * Clicks and yes or no actions are handed to MatchHistoryItem unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

@Composable
internal fun MatchHistoryListItemContent(
    matchHistories: LazyPagingItems<MatchHistory>,
    uiState: MatchHistoryUiState,
    onClick: (String) -> Unit,
    onYesClick: (MatchHistory) -> Unit,
    onNoClick: (MatchHistory) -> Unit,
    index: Int,
) {
    // Indexing LazyPagingItems with get can trigger page loads; a null placeholder (not yet
    // loaded) draws nothing for this row.
    val member = matchHistories[index] ?: return
    // A null previous value comes from index 0 or from an unloaded previous placeholder, and
    // either case forces a header.
    val prevEvaluatedAt = if (index > 0) {
        matchHistories[index - 1]?.data?.evaluatedAt
    } else {
        null
    }
    val evaluatedAt = member.data.evaluatedAt
    // Date header before the first item and whenever the day changes
    if (prevEvaluatedAt == null || prevEvaluatedAt.diffDays(evaluatedAt) > 0) {
        // The header gets its own divider above it, so a header row shows two dividers: this one
        // and the one above the item.
        HorizontalDivider()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = when {
                    // Today and yesterday use string resources; other days are formatted with a
                    // pattern chosen by inYear().
                    evaluatedAt.isToday ->
                        stringResource(R.string.match_history_date_today)
                    evaluatedAt.isYesterday ->
                        stringResource(R.string.match_history_date_yesterday)
                    else ->
                        evaluatedAt
                            .format(
                                if (evaluatedAt.inYear())
                                    "yyyy/M/d"
                                else
                                    "M/d"
                            )
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
    // Every item is preceded by a divider, so adjacent items share one line between them.
    HorizontalDivider()
    MatchHistoryItem(
        Modifier,
        uiState,
        onClick,
        member,
        onYesClick,
        onNoClick
    )
    // Only the last loaded index adds a closing divider; itemCount grows as pages arrive, so that
    // divider moves down.
    if (index == matchHistories.itemCount - 1) {
        HorizontalDivider()
    }
}
