/*
 * Shows the saved phrases as a paged list of cards on a screen the user can close. Each card lets
 * the user paste its text back to the caller or edit it, and an add button appears while fewer
 * than five phrases are loaded. PhraseScreen reads the view model's UI state and paging flow,
 * shows the create or edit modal when the matching state flag is set, and passes view model
 * actions down to PhraseContent. PhraseContent only renders the list and forwards clicks.
 * Pull-to-refresh starts a paging refresh and follows its load state to show or hide the
 * indicator.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun PhraseScreen(
    model: PhraseViewModel = hiltViewModel(),
    onPaste: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // collectAsState recomposes the screen on every uiState emission, and state.text is the single
    // text value bound to both modals.
    val state by model.uiState.collectAsState()
    val phrases = model.phrases.collectAsLazyPagingItems()

    if (state.showCreate) {
        // The create modal shows state.text, so any text setText last stored, including text from
        // an edit, appears here unless the view model changes it.
        PhraseCreateModal(
            text = state.text,
            onValueChange = model::setText,
            onCreateClick = {
                model.create()
                model.hideCreate()
            },
            onDismiss = model::hideCreate
        )
    }

    // This check is separate from the create check, so if both flags are true, both modals are
    // composed.
    if (state.showEdit) {
        PhraseEditModal(
            text = state.text,
            onValueChange = model::setText,
            onUpdateClick = {
                model.update()
                model.hideEdit()
            },
            onDismiss = model::hideEdit
        )
    }

    // Because enabled is false, this handler never intercepts a back press, and onDismiss is
    // reached only through the close icon.
    BackHandler(enabled = false, onBack = onDismiss)

    PhraseContent(
        phrases = phrases,
        onPaste = onPaste,
        onCreateClick = model::showCreate,
        onEditClick = model::showEdit,
        onDismiss = onDismiss
    )
}

@Composable
fun PhraseContent(
    phrases: LazyPagingItems<Phrase>,
    onPaste: (String) -> Unit,
    onCreateClick: () -> Unit,
    onEditClick: (Phrase) -> Unit,
    onDismiss: () -> Unit,
) {
    val appBarState = rememberTopAppBarState()
    // The bar hides as the list scrolls up and comes back on any downward scroll, and its offset
    // is kept in the remembered appBarState.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(appBarState)

    // nestedScroll passes the list's scroll deltas to the app bar's scroll behavior, which is what
    // makes the bar collapse.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "定型文",
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                modifier = Modifier
                    .shadow(4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
                navigationIcon = {
                    IconButton(onClick = { onDismiss() }) {
                        Icon(Icons.Default.Close, contentDescription = "Back")
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        var isRefreshing by remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullToRefreshState()
        // The Unit key starts this collector once while the content stays composed, and
        // snapshotFlow emits each time the refresh load state changes.
        LaunchedEffect(Unit) {
            snapshotFlow { phrases.loadState.refresh }
                .collect { loadState ->
                    isRefreshing = loadState is LoadState.Loading
                }
        }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                phrases.refresh()
            },
            modifier = Modifier.padding(innerPadding),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState
            ) {
                // Keying by phrase id keeps each card's identity when items are reloaded or
                // reordered after a refresh.
                items(
                    count = phrases.itemCount,
                    key = phrases.itemKey { it.id },
                    contentType = phrases.itemContentType { "phrase" })
                { index ->
                    val phrase = phrases[index]
                    // A slot whose item is not loaded yet returns null and renders nothing.
                    if (phrase != null) {
                        // Only the first card gets a 16dp top margin, matching the top margin the
                        // add button gets when the list is empty.
                        val topPadding = if (index == 0) 16.dp else 4.dp
                        // With five phrases the add button is hidden, so the last card takes the bottom margin
                        val bottomPadding = if (index == phrases.itemCount - 1 &&
                            phrases.itemCount == 5) {
                            16.dp
                        } else 4.dp
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = topPadding,
                                    end = 16.dp,
                                    bottom = bottomPadding)
                        ) {
                            Text(
                                text = phrase.phrase,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                            )
                            HorizontalDivider()
                            // align End places the button row at the card's right edge, and
                            // Arrangement.Start keeps edit before paste inside that row.
                            Row(
                                modifier = Modifier.align(Alignment.End),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The whole Phrase is passed, and PhraseScreen routes it to the
                                // view model's showEdit.
                                TextButton(onClick = { onEditClick(phrase) }) {
                                    Text("編集")
                                }
                                // Only the phrase text is handed to the caller's onPaste.
                                TextButton(onClick = { onPaste(phrase.phrase) }) {
                                    Text("貼り付け")
                                }
                            }
                        }
                    }
                }
                // For example, with three phrases the cards take indexes 0 to 2, each last card
                // keeps a 4dp bottom margin, and this button follows with a 4dp top and a 16dp
                // bottom margin.
                if (phrases.itemCount < 5) {
                    item(key = "add", contentType = "add") {
                        // With zero phrases the button is the first row, so it takes the 16dp top
                        // margin a first card would have.
                        val topPadding = if (phrases.itemCount == 0) 16.dp else 4.dp
                        Button(
                            onClick = { onCreateClick() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = topPadding,
                                    end = 16.dp,
                                    bottom = 16.dp
                                ),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHighest)
                        ) { Text("追加") }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun PhraseContent_Preview() {
    AppTheme {
        // A fixed PagingData of two phrases lets the preview render without a view model or a data
        // source.
        val params = PagingData.from(listOf(Phrase(1, "テストの定型文"), Phrase(2, "もう一つの定型文")))
        // Wrapping the static data in a flow turns it into LazyPagingItems, and with two items the
        // add button shows below them.
        val phrases = MutableStateFlow(value = params).collectAsLazyPagingItems()
        PhraseContent(
            phrases = phrases,
            onPaste = {},
            onCreateClick = {},
            onEditClick = {},
            onDismiss = {}
        )
    }
}
