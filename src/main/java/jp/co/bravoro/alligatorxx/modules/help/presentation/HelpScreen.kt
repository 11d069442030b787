/*
 * Shows a paged help list under a top bar that hides as the content scrolls. HelpScreen collects
 * the view model's paging flow into LazyPagingItems and hands it to HelpContent, which adds
 * pull-to-refresh, loaded or placeholder rows, an empty-state row and a scroll-to-top button. Back
 * and withdrawal navigation both go through the activity's nav controller for nav_host_fragment.
 * Refresh progress is local to HelpContent: a pull sets it true, and it is cleared once the paging
 * refresh load stops loading.
 */
package jp.co.bravoro.alligatorxx.modules.help.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.flow.flowOf

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.help.data.Help
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun HelpScreen(model: HelpViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with this message when the context does not lead
    // to an activity, so the screen can only run inside one.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    val helps = model.helps.collectAsLazyPagingItems()
    val topAppBarState = rememberTopAppBarState()
    // With enterAlwaysScrollBehavior the bar collapses on upward content scroll and comes back on
    // any downward scroll; the nestedScroll modifier on the Scaffold supplies those scroll deltas.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                title = {
                    Text(stringResource(R.string.help))
                },
                navigationIcon = {
                    IconButton(onClick = {
                        activity.findNavController(R.id.nav_host_fragment).popBackStack()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPaddings ->
        HelpContent(
            modifier = Modifier.padding(innerPaddings),
            helps = helps,
            onRefresh = {
                helps.refresh()
            },
            onWithdrawal = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_withdrawalFragment)
            }
        )
    }
}

@Composable
internal fun HelpContent(
    modifier: Modifier = Modifier,
    helps: LazyPagingItems<Help>,
    onRefresh: () -> Unit,
    onWithdrawal: () -> Unit
) {
    // Plain remember, not rememberSaveable, so the flag resets to false after a configuration
    // change.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Hide the refresh indicator once the refresh load is no longer running.
    LaunchedEffect(Unit) {
        // snapshotFlow emits each new refresh LoadState. Any state other than Loading, Error
        // included, clears the flag, so a failed refresh also hides the indicator.
        snapshotFlow { helps.loadState.refresh }.collect { state ->
            if (state !is LoadState.Loading) {
                isRefreshing.value = false
            }
        }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        modifier = modifier,
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        val lazyListState = helps.rememberLazyListState()
        LazyColumn(state = lazyListState) {
            // Keys come from Help.id, and LazyColumn throws on duplicate keys, so ids must be
            // unique across all loaded pages; itemKey falls back to an index-based key for items
            // not yet loaded.
            items(helps.itemCount, key = helps.itemKey {
                it.id
            }, contentType = helps.itemContentType { "help" }) { index ->
                val help = helps[index]
                if (help != null) {
                    HelpItem(help, onWithdrawal)
                } else {
                    HelpPlaceholderItem()
                }
                // A divider is drawn under placeholder rows as well as loaded ones.
                HorizontalDivider()
            }
            // isIdle requires that no load is running, so the empty text does not flash while the
            // first page is still loading.
            if (helps.itemCount == 0 && helps.loadState.isIdle) {
                item("empty", "empty") {
                    Text(stringResource(R.string.empty), modifier = Modifier)
                }
            }
        }
        // Shares lazyListState with the list so the button can scroll it and follow its position.
        ScrollToTopButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp), lazyListState
        )
    }
}

/**
 * Only rows whose module contains "withdrawal", ignoring case, are clickable; for example
 * "Withdrawal_Guide" opens the withdrawal screen, while "faq" is inert.
 */
@Composable
internal fun HelpItem(help: Help, onWithdrawal: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(enabled = help.module.contains("withdrawal", true)) {
                if (help.module.contains("withdrawal", true)) onWithdrawal()
            }
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = help.title,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = help.description,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
internal fun HelpPlaceholderItem() {
    // In the LazyColumn the width is bounded and the height is not, so aspectRatio(1f) makes a
    // square as wide as the list, which holds space until the item loads.
    Spacer(Modifier
        .aspectRatio(1f)
        .fillMaxSize())
}

@Composable
@Preview
private fun HelpContent_Preview() {
    AppTheme {
        // Backed by empty PagingData, so the preview needs no view model and shows no help rows.
        HelpContent(
            helps = flowOf(PagingData.empty<Help>()).collectAsLazyPagingItems(),
            onRefresh = {},
            onWithdrawal = {}
        )
    }
}
