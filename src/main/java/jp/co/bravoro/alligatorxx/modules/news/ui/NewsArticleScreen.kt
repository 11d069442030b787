package jp.co.bravoro.alligatorxx.modules.news.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun NewsArticleScreen(
    viewModel: NewsArticleViewModel = hiltViewModel(),
) {
    // The back arrow hands over to the host's back dispatcher
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // If no back dispatcher owner is in scope, the arrow does nothing.
    Component(
        uiState = viewModel.uiState.value,
        navigationIcon = {
            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        }
    )
}

/**
 * Stateless: all content comes from uiState and the slot parameters.
 */
@Composable
private fun Component(
    modifier: Modifier = Modifier,
    uiState: NewsArticleUiState,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {}
) {
    // Zeroing the bottom inset keeps the scaffold from adding system-bar padding at the bottom.
    // innerPadding then only covers the top bar and bottomBar.
    Scaffold(
        modifier = modifier,
        topBar = {
            CommonTopAppBar(
                titleText = uiState.title,
                navigationIcon = navigationIcon,
                actions = actions
            )
        },
        bottomBar = bottomBar,
        contentWindowInsets = WindowInsets(bottom = 0)
    ) { innerPadding ->
        LazyColumn(contentPadding = innerPadding) {
            item {
                // A lazy column gives items unbounded height, so the web view needs a fixed 500dp
                // height.
                CommonWebView(
                    url = uiState.url,
                    modifier = Modifier.height(500.dp)
                )
            }
            item {}
            item {}
            item {}
            item {}
            item {}
            item {}
            item {}
            item {}
        }
    }
}
