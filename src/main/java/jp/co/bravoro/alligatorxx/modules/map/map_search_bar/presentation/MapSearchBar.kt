/*
 * Draws a Material 3 search bar for the map screen. The typed text lives in a local
 * TextFieldState, while expansion, clearing and suggestion picks go back to the caller through
 * callbacks. Edits move from the input field into that state and then, through a snapshot flow,
 * out to onQueryChange. Text pushed from outside arrives through overwrite, is applied and then
 * acknowledged with onQueryInitialized. The expanded panel lists suggestions, and picking one
 * clears focus and collapses the bar before the suggestion is passed on.
 */
package jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun MapSearchBar(
    query: String,
    overwrite: String?,
    suggestions: List<Suggestion>,
    isExpand: Boolean,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    onClearClick: () -> Unit,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
) {
    // initialText is read only when the state is first created, so later changes to query never
    // reach the field; only overwrite replaces its text.
    val textFieldState = rememberTextFieldState(initialText = query)
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading this inset makes the composable recompose whenever the soft keyboard appears or
    // disappears, which drives the focus effect below.
    val imeVisible = WindowInsets.isImeVisible

    // Padding animates from 8dp down to 0dp on expanding, so the open bar fills the width edge to
    // edge.
    val padding by animateDpAsState(
        targetValue = if (isExpand) 0.dp else 8.dp,
        label = "SearchBarPadding",
    )

    // Back is taken only while expanded; when collapsed the press passes on to other handlers.
    BackHandler(enabled = isExpand) { onCollapse() }

    // The effect restarts on each keyboard change, and when the keyboard has been dismissed, focus
    // is dropped so the field does not keep a cursor with no keyboard.
    LaunchedEffect(imeVisible) {
        if (!imeVisible) {
            focusManager.clearFocus()
        }
    }

    // Keyed on overwrite, so it reruns only when the value changes. The same string sent twice in
    // a row is applied once unless overwrite passes through null between them. onQueryInitialized
    // follows the write so the caller can reset it.
    LaunchedEffect(overwrite) {
        overwrite?.let {
            textFieldState.setTextAndPlaceCursorAtEnd(it)
            onQueryInitialized()
        }
    }

    // A single collector lives as long as the composable. It emits the initial text once, then
    // every distinct change, including text set through overwrite.
    LaunchedEffect(Unit) {
        snapshotFlow { textFieldState.text }
            .distinctUntilChanged()
            .collectLatest { onQueryChange(it.toString()) }
    }

    // Zero insets stop the bar from adding system-bar padding of its own.
    SearchBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        windowInsets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0),
        inputField = {
            SearchBarDefaults.InputField(
                query = textFieldState.text.toString(),
                onQueryChange = { textFieldState.setTextAndPlaceCursorAtEnd(it) },
                onSearch = { keyboardController?.hide() },
                expanded = isExpand,
                onExpandedChange = { if (it) onExpand() else onCollapse() },
                modifier = Modifier.focusRequester(focusRequester),
                placeholder = { Text(text = stringResource(R.string.search)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The icon is chosen from the caller's query, not the field's text. Clear
                        // only calls onClearClick; the field's text changes only if the caller
                        // then supplies an overwrite.
                        IconButton(onClick = onClearClick) {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    } else if (isExpand) {
                        // Close appears only when query is empty and the bar is expanded; when
                        // collapsed and empty, no trailing icon is drawn.
                        IconButton(onClick = onCollapse) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                },
            )
        },
        expanded = isExpand,
        onExpandedChange = { if (it) onExpand() else onCollapse() },
    ) {
        // On a pick, focus is cleared and the bar collapsed before the suggestion reaches the
        // caller.
        SuggestList(
            suggestions = suggestions,
            onSuggestionClick = {
                focusManager.clearFocus()
                onCollapse()
                onSuggestionClick(it)
            },
        )
    }
}

@Composable
private fun SuggestList(
    suggestions: List<Suggestion>,
    onSuggestionClick: (Suggestion) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(vertical = 8.dp),
    ) {
        // placeId is used as the item key, so it must be unique within the list, because
        // LazyColumn rejects duplicate keys; every row shares one content type.
        items(
            count = suggestions.size,
            key = { index -> suggestions[index].placeId },
            contentType = { "suggestions" },
        ) { index ->
            SuggestItem(
                suggestion = suggestions[index],
                onSuggestionClick = onSuggestionClick,
            )
        }
    }
}

@Composable
private fun SuggestItem(
    suggestion: Suggestion,
    onSuggestionClick: (Suggestion) -> Unit,
) {
    // Because clickable comes before padding, the whole row, padding included, responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSuggestionClick(suggestion) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = suggestion.title)
        Text(text = suggestion.address)
    }
}


/* --------- Preview --------- */

@Preview
@Composable
private fun MapSearchBar_Preview() {
    AppTheme {
        // Preview shows the collapsed, empty state with no-op callbacks.
        MapSearchBar(
            query = "",
            overwrite = null,
            suggestions = emptyList(),
            isExpand = false,
            onExpand = {},
            onCollapse = {},
            onClearClick = {},
            onQueryInitialized = {},
            onQueryChange = {},
            onSuggestionClick = {},
        )
    }
}
