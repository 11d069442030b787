/*
 * Builds the body of the match history screen: a fixed row of three pill-shaped filter toggles
 * (LIKE, NOPE, MATCHING) above a pull-to-refresh box that wraps the paged list. The caller owns
 * the filter set. Each toggle reads membership in `filters` to choose its look and reports taps
 * through `onFilterToggle`, so no filter state is kept here. Refresh state is local: a pull sets
 * `isRefreshing` and calls `onRefresh`, and a collector watching the paging refresh load state
 * clears the flag. List content, item clicks, yes/no actions and the advertisement flag pass
 * unchanged to `MatchHistoryPullToRefreshContent`.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory

/**
 * The Scaffold's content: the filter bar above the pull-to-refresh list, inside the scaffold
 * padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MatchHistoryScaffoldContent(
    scaffoldPadding: PaddingValues,
    modifier: Modifier,
    onRefresh: () -> Unit,
    filters: Set<EvaluationType>,
    onFilterToggle: (EvaluationType) -> Unit,
    matchHistories: LazyPagingItems<MatchHistory>,
    uiState: MatchHistoryUiState,
    onClick: (String) -> Unit,
    showAdvertisement: Boolean,
    onYesClick: (MatchHistory) -> Unit,
    onNoClick: (MatchHistory) -> Unit,
) {
        // `run` only groups the body, and its result is discarded because the composable returns
        // Unit.
        run {
            // The scaffold padding is appended after the caller's modifier, so any size or
            // background the caller set applies to the outer box and the insets push the content
            // inward from there.
            val innerModifier = modifier.padding(scaffoldPadding)
            // The refresh box is a sibling placed after the filter row, not its parent, so the
            // refresh indicator (top-centred in the box) appears just below the filter bar rather
            // than over it.
            Column(
                modifier = innerModifier,
            ) {
                // 日本語: フィルタバーは画面最上部に固定し、引っ張り処理に関わらず表示させる
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                ) {
                    // Every chip follows the same pattern. When selected it gets a filled
                    // background in its color, white text and no border. When unselected it gets a
                    // transparent fill, colored text and a 1dp outline in the same color.
                    // `RoundedCornerShape(50)` means 50 percent corners, which gives a pill shape.
                    // Whether a second tap removes the type is decided by the caller's
                    // `onFilterToggle`.
                    Button(
                        onClick = { onFilterToggle(EvaluationType.LIKE) },
                        modifier = Modifier.wrapContentSize(),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (EvaluationType.LIKE in filters) {
                                colorResource(R.color.green_dark)
                            } else {
                                Color.Transparent
                            },
                            contentColor = if (EvaluationType.LIKE in filters) {
                                Color.White
                            } else {
                                colorResource(R.color.green_dark)
                            },
                        ),
                        border = if (EvaluationType.LIKE in filters) {
                            // The outline is dropped when selected because the solid fill already
                            // shows the color, and a border of the same color would add nothing.
                            null
                        } else {
                            BorderStroke(1.dp, colorResource(R.color.green_dark))
                        },
                        contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
                    ) {
                        Text(text = stringResource(R.string.match_history_filter_like))
                    }
                    // The NOPE chip mirrors the LIKE chip but uses `red_dark` for fill, text and
                    // outline.
                    Button(
                        onClick = { onFilterToggle(EvaluationType.NOPE) },
                        modifier = Modifier.wrapContentSize(),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (EvaluationType.NOPE in filters) {
                                colorResource(R.color.red_dark)
                            } else {
                                Color.Transparent
                            },
                            contentColor = if (EvaluationType.NOPE in filters) {
                                Color.White
                            } else {
                                colorResource(R.color.red_dark)
                            },
                        ),
                        border = if (EvaluationType.NOPE in filters) {
                            null
                        } else {
                            BorderStroke(1.dp, colorResource(R.color.red_dark))
                        },
                        contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
                    ) {
                        Text(text = stringResource(R.string.match_history_filter_nope))
                    }
                    // The MATCHING chip uses `purple`, and its label comes from the
                    // `match_history_filter_matched` string.
                    Button(
                        onClick = { onFilterToggle(EvaluationType.MATCHING) },
                        modifier = Modifier.wrapContentSize(),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (EvaluationType.MATCHING in filters) {
                                colorResource(R.color.purple)
                            } else {
                                Color.Transparent
                            },
                            contentColor = if (EvaluationType.MATCHING in filters) {
                                Color.White
                            } else {
                                colorResource(R.color.purple)
                            },
                        ),
                        border = if (EvaluationType.MATCHING in filters) {
                            null
                        } else {
                            BorderStroke(1.dp, colorResource(R.color.purple))
                        },
                        contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
                    ) {
                        Text(text = stringResource(R.string.match_history_filter_matched))
                    }
                }
                // `remember` keeps this flag across recompositions, but it starts again as false
                // whenever this composable re-enters composition.
                var isRefreshing by remember { mutableStateOf(false) }
                // This state holds the current pull distance and animation progress. Remembering
                // it keeps the gesture continuous across recompositions.
                val refreshState = rememberPullToRefreshState()
                // Clears the refreshing indicator once the paging refresh has finished
                LaunchedEffect(Unit) {
                    // `snapshotFlow` emits whenever the observed refresh state changes. Any state
                    // other than `Loading` clears the flag, so both `NotLoading` and `Error` stop
                    // the spinner. For example, a pull sets the flag to true, `Loading` is
                    // ignored, and `NotLoading` then sets it to false.
                    snapshotFlow { matchHistories.loadState.refresh }
                        .collect { refresh ->
                            if (refresh !is LoadState.Loading) {
                                isRefreshing = false
                            }
                        }
                }
                // The refresh callback sets the flag before calling the caller's `onRefresh`. This
                // makes the indicator show at once, before paging has reported `Loading`.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        isRefreshing = true
                        onRefresh()
                    },
                    state = refreshState,
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // All values pass straight through. The only renaming is `showAdvertisement`,
                    // which becomes `advertisementEnabled`.
                    MatchHistoryPullToRefreshContent(
                        matchHistories = matchHistories,
                        uiState = uiState,
                        onClick = onClick,
                        advertisementEnabled = showAdvertisement,
                        onYesClick = onYesClick,
                        onNoClick = onNoClick,
                    )
                }
            }
        }
    }
