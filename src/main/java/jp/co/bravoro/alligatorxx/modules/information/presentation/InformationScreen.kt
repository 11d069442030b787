/*
 * Shows a paged list of notices with pull-to-refresh, a top bar that hides on scroll, and a
 * scroll-to-top button. InformationScreen collects the view model's paging flow as
 * LazyPagingItems. It passes InformationContent a refresh callback and a back action that pops the
 * navigation back stack. InformationContent keeps its own refreshing flag, which is set when the
 * user pulls and cleared when the paging refresh load stops. Loaded rows are drawn by
 * InformationItem, and positions whose data has not loaded yet by a placeholder.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.information.data.Information
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun InformationScreen(
    model: InformationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // If no activity is reached from this context, error throws IllegalStateException, so the
    // screen must be hosted inside an activity.
    val activity = context.findActivity() ?: error("activity not found")
    val notices = model.informations.collectAsLazyPagingItems()
    // The back action looks up the nav controller by R.id.nav_host_fragment, so the hosting
    // activity's layout must contain that view for popBackStack to work.
    InformationContent(
        informations = notices,
        onRefresh = {
            notices.refresh()
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InformationContent(
    informations: LazyPagingItems<Information>,
    onRefresh: () -> Unit,
    back: () -> Unit
) {
    // The flag is local rather than read from loadState, so the indicator shows only for user
    // pulls, not for the first load. The remembered onRefresh lambda sets it to true before
    // calling refresh, so the spinner appears at once.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Clear the refreshing indicator once the refresh load is no longer in progress
    LaunchedEffect(Unit) {
        // Keyed on Unit, the collector starts once when this content enters composition. Any
        // refresh state other than Loading clears the flag, so both NotLoading and Error end the
        // spinner.
        snapshotFlow { informations.loadState.refresh }.collect {
            if (it !is LoadState.Loading) isRefreshing.value = false
        }
    }

    val rememberTopAppBarState = rememberTopAppBarState()
    // Enter-always hides the bar while the list scrolls up and brings it back on any downward
    // scroll. It only gets scroll events through the nestedScroll modifier on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState)
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                navigationIcon = {
                    IconButton(onClick = back) {
                        Text("戻る")
                    }
                },
                title = { Text("お知らせ") },
                scrollBehavior = scrollBehavior
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        contentWindowInsets = WindowInsets.safeDrawing
    ) { padding ->
        PullToRefreshBox(
            modifier = Modifier.padding(padding),
            isRefreshing = isRefreshing.value,
            onRefresh = remember(onRefresh) { { isRefreshing.value = true;onRefresh() } },
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            // This state is shared with ScrollToTopButton below so the button acts on the same
            // list.
            val lazyListState = informations.rememberLazyListState()
            LazyColumn(state = lazyListState) {
                // The count includes positions not loaded yet. itemKey keys loaded rows by id, so
                // rows keep their identity across a refresh, and itemKey falls back to a paging
                // placeholder key when the item is null.
                items(
                    count = informations.itemCount,
                    key = informations.itemKey { it.id },
                    contentType = informations.itemContentType { "information" }
                ) { index ->
                    val info = informations[index]
                    // Indexing LazyPagingItems returns null for a position not loaded yet and lets
                    // paging know which position is being shown.
                    if (info != null) {
                        InformationItem(item = info)
                    } else {
                        InformationPlaceholderItem()
                    }
                    HorizontalDivider()
                }
                // The "empty" item is added only when nothing is loaded and no load is running, so
                // it never shows during the first load.
                if (informations.itemCount == 0 && informations.loadState.isIdle) {
                    item("empty", "empty") {
                    }
                }
            }
            // Aligned in the PullToRefreshBox, 8dp above its bottom edge.
            ScrollToTopButton(modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp), scrollableState = lazyListState)
        }
    }
}

@Composable
private fun InformationItem(item: Information) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // Weight 1 gives the title all the width left after the date, so the date keeps its
            // natural width at the right end.
            Text(text = item.title,
                modifier = Modifier.weight(1f))
            // The pattern comes from the datetime_week_string_enter_year string resource and the
            // device locale, and a new formatter is built on each recomposition of the row.
            Text(SimpleDateFormat(LocalContext.current.getString(R.string.datetime_week_string_enter_year), Locale.getDefault()).format(item.date.timestamp))
        }
        Text(text = item.description)
    }
}

@Composable
private fun InformationPlaceholderItem() {
    // Stands in for a row whose data has not arrived yet.
    Spacer(Modifier.fillMaxSize())
}

@Preview
@Composable
private fun InformationContent_Preview() {
    AppTheme {
    }
}
