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
 * Holds everything the content needs, so invoke can be passed where a lambda taking PaddingValues
 * is expected.
 */
internal class MatchHistoryContentLambda3(
    private val modifier: Modifier,
    private val onRefresh: () -> Unit,
    private val filters: Set<EvaluationType>,
    private val onFilterToggle: (EvaluationType) -> Unit,
    private val matchHistories: LazyPagingItems<MatchHistory>,
    private val uiState: MatchHistoryUiState,
    private val onClick: (String) -> Unit,
    private val advertisementEnabled: Boolean,
    private val onYesClick: (MatchHistory) -> Unit,
    private val onNoClick: (MatchHistory) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        run {
            // The incoming padding is applied once to the outer column, so both the filter bar and
            // the list stay inside it.
            val innerModifier = modifier.padding(paddingValues)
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
                    // Selected filters are filled with their colour, with white text and no
                    // border. Unselected ones are transparent, with coloured text and a 1dp
                    // border. The other two buttons repeat this with red_dark and purple.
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
                            null
                        } else {
                            BorderStroke(1.dp, colorResource(R.color.green_dark))
                        },
                        contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
                    ) {
                        Text(text = stringResource(R.string.match_history_filter_like))
                    }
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
                // Kept locally rather than taken from the paging state, so the pull indicator can
                // show at once. It is set true on pull and cleared only by the effect below.
                var isRefreshing by remember { mutableStateOf(false) }
                val refreshState = rememberPullToRefreshState()
                // Clears the refreshing indicator once the paging refresh has finished
                LaunchedEffect(Unit) {
                    // snapshotFlow re-reads the refresh state on every change and emits only
                    // distinct values. Any state other than Loading, whether NotLoading or Error,
                    // ends the indicator, so a failed refresh does not leave it spinning.
                    snapshotFlow { matchHistories.loadState.refresh }
                        .collect { refresh ->
                            if (refresh !is LoadState.Loading) {
                                isRefreshing = false
                            }
                        }
                }
                // The flag is raised before the refresh callback runs, so the indicator is already
                // showing if the paging refresh moves to Loading straight away.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        isRefreshing = true
                        onRefresh()
                    },
                    state = refreshState,
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // One leading spacer row plus one row per history, plus one extra slot per
                    // three histories when ads are on. For example, 7 histories with ads give 7 +
                    // 1 + 7 / 3 = 10 rows, and 7 without ads give 8. The integer division drops
                    // any remainder, so 0 to 2 histories add no ad slot.
                    val itemCount = matchHistories.itemCount.inc() + if (advertisementEnabled) {
                        matchHistories.itemCount / 3
                    } else {
                        0
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        items(
                            count = itemCount,
                        ) { index ->
                            val historyIndex = index - 1
                            // Branch order matters. Row 0 is always the spacer, and is checked
                            // first so the ad test and the history lookup never see it. That is
                            // also why histories are read at index - 1.
                            when {
                                index == 0 -> {
                                    // This padding adds to the list's own 16dp content padding and
                                    // 16dp item spacing above the first card.
                                    Spacer(modifier = Modifier.padding(top = 16.dp))
                                }
                                advertisementEnabled && index - 1 % 3 == 0 -> {
                                    FutureAdvertisement()
                                }
                                else -> {
                                    // Indexing LazyPagingItems tells the pager which position is
                                    // being shown, which lets it load further pages. It returns
                                    // null for positions not yet loaded, so every field here may
                                    // be null and the card must accept nulls.
                                    MatchHistoryCard(
                                        userImageUrl = matchHistories[historyIndex]?.opponent?.imageUrl,
                                        userName = matchHistories[historyIndex]?.opponent?.name,
                                        evaluationType = matchHistories[historyIndex]?.evaluationType,
                                        userId = matchHistories[historyIndex]?.opponent?.id,
                                        chatId = matchHistories[historyIndex]?.chatId,
                                        profileDetailUrlState = uiState.profileDetailUrlState,
                                        onClick = onClick,
                                        onYesClick = onYesClick,
                                        onNoClick = onNoClick,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
