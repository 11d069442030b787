/*
 * Shows a location search field that, while expanded, lists saved history entries under an empty
 * query and keyword suggestions under a non-empty one. Neither bar keeps its own query or expanded
 * flag: both read editText and isExpand from LocationSearchUiState and report every change through
 * callbacks, so the field only changes once the caller passes in updated state. Both bars report
 * their measured pixel height through onHeightCalculated after each placement. LocationSearchBar
 * uses the Material3 SearchBar, while LegacyLocationSearchBar builds an OutlinedTextField with a
 * full-size overlay, and both use the same two list composables.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationSearchBar(
    modifier: Modifier,
    uiState: LocationSearchUiState,
    setEditText: (String) -> Unit,
    clearEditText: () -> Unit,
    onDeleteClick: (LocationSearchHistory) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    search: (String) -> Unit,
    enableExpand: () -> Unit,
    onHeightCalculated: (Int) -> Unit
) {
    // The requester is remembered so the same instance survives recomposition; it is attached to
    // the input field below and used by the launch effect to move focus there.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current


    // Padding animates from 16dp when collapsed to 0dp when expanded, so the bar widens smoothly
    // to full width instead of jumping.
    val searchBarPadding by animateDpAsState(
        targetValue = if (uiState.isExpand) 0.dp else 16.dp,
        label = "SearchBarPadding"
    )
    // Keyed on Unit, this runs once when the bar enters composition and reads uiState as it was
    // then; a later change to isFirstVisit does not rerun it. When the keyboard controller is
    // null, only the focus request and enableExpand take effect.
    LaunchedEffect(Unit) {
        if (!uiState.isFirstVisit) {
            focusRequester.requestFocus()
            keyboardController?.show()
            enableExpand()
        }
    }

    // onGloballyPositioned fires after every placement, so onHeightCalculated can receive the same
    // height many times. Zero window insets stop the SearchBar from adding system-bar padding of
    // its own.
    SearchBar(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                onHeightCalculated(coordinates.size.height)
            }
            .semantics {
                // Accessibility traversal visits lower indices first among siblings, so 0f places
                // the bar ahead of any sibling with a higher index.
                traversalIndex = 0f
            }
            .padding(horizontal = searchBarPadding),
        windowInsets = WindowInsets(0, 0, 0, 0),
        inputField = {
                SearchBarDefaults.InputField(
                    modifier = Modifier.focusRequester(focusRequester),
                    query = uiState.editText,
                    onQueryChange = { setEditText(it) },
                    onSearch = {
                        search(uiState.editText)
                        if (uiState.editText != "") {
                            // search is called even with an empty query, but the bar collapses
                            // only when text is present, so submitting an empty field leaves the
                            // history list open.
                            onCollapse()
                        }
                    },
                    expanded = uiState.isExpand,
                    onExpandedChange = {
                        if (it) {
                            // Expand requests from the field and from the SearchBar both go to the
                            // caller, and isExpand only changes when the caller updates uiState.
                            onExpand()
                        } else {
                            onCollapse()
                        }
                    },
                    placeholder = {
                            Text(
                                text = "キーワード検索",
                                color = Color(0xFF8f8e94)
                            )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_map_search),
                            contentDescription = stringResource(R.string.action_search)
                        )
                    },
                    trailingIcon = {
                        LocationSearchBarTrailingIcon(uiState, clearEditText, onCollapse)()
                    }
                )
        },
        expanded = uiState.isExpand,
        onExpandedChange = {
            if (it) {
                onExpand()
            } else {
                onCollapse()
            }
        },
    ) {
        // The comparison is with the exact empty string, so a query of only spaces counts as
        // non-empty and shows suggestions.
        if (uiState.editText == "") {
            // The lists get onCollapse unchanged here, unlike the legacy bar, which also hides the
            // keyboard when an item collapses the list.
            SearchBarHistoryList(uiState, setEditText, onDeleteClick, search, onCollapse)
        } else {
            SearchBarSuggestList(uiState, setEditText, search, onCollapse)
        }
    }

}

@Composable
fun LegacyLocationSearchBar(
    modifier: Modifier,
    uiState: LocationSearchUiState,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
    setEditText: (String) -> Unit,
    onDeleteClick: (LocationSearchHistory) -> Unit,
    search: (String) -> Unit,
    clearEditText: () -> Unit,
    onHeightCalculated: (Int) -> Unit
) {
    // Any positive IME inset at the bottom counts as an open keyboard. Reading the inset during
    // composition recomposes the bar as the keyboard animates.
    val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect restarts each time visibility flips, but only the switch to visible calls
    // onExpand; hiding the keyboard by other means does not collapse the list.
    LaunchedEffect(isKeyboardVisible) {
        if (isKeyboardVisible) {
            onExpand()
        }
    }
    Column(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            onHeightCalculated(coordinates.size.height)
        }
    ) {
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // The caller's modifier goes to the text field, not the surrounding Column, so the
        // measured height always includes the spacers. On the keyboard's search action the bar
        // collapses and hides the keyboard before searching, even for an empty query.
        OutlinedTextField(
            value = uiState.editText,
            onValueChange = {setEditText(it)},
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            placeholder = {
                Text("地名、キーワードを入力")
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_map_search),
                    contentDescription = stringResource(R.string.action_search)
                )
            },
            trailingIcon = {
                if (uiState.isExpand) {
                    // The trailing icon appears only while expanded: a clear button when there is
                    // text, otherwise a button that collapses and hides the keyboard.
                    if (uiState.editText.isNotEmpty()) {
                        IconButton(onClick = clearEditText) {
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "Clear Text"
                            )
                        }
                    } else {
                        IconButton(onClick = {
                            onCollapse()
                            keyboardController?.hide()
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.baseline_keyboard_double_arrow_down_24),
                                tint = Color.Gray,
                                contentDescription = "Keyboard Hide"
                            )
                        }
                    }
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onCollapse()
                keyboardController?.hide()
                search(uiState.editText)
            }),
            shape = RoundedCornerShape(50),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.LightGray,
                unfocusedContainerColor = Color.LightGray,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent
            )
        )
        if (uiState.isExpand) {
            // The interaction source exists only inside the expanded branch and is discarded on
            // collapse. Together with a null indication, taps on the overlay show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Swallows taps so they don't reach the content behind the list
            Box(modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                )
            ) {
                Column {
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    if (uiState.editText == "") {
                        // Item taps get a collapse that also hides the keyboard, so picking an
                        // entry closes both the overlay and the keyboard.
                        SearchBarHistoryList(uiState, setEditText, onDeleteClick, search, collapse = {
                            onCollapse()
                            keyboardController?.hide()
                        })
                    } else {
                        SearchBarSuggestList(uiState, setEditText, search, collapse = {
                            onCollapse()
                            keyboardController?.hide()
                        })
                    }
                }
            }
        } else {
            // When collapsed, only a 4dp spacer follows the field, which keeps the reported height
            // small.
            Spacer(modifier = Modifier.padding(bottom = 4.dp))
        }
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarHistoryList(
    uiState: LocationSearchUiState,
    setEditText: (String) -> Unit,
    onDeleteClick: (LocationSearchHistory) -> Unit,
    search: (String) -> Unit,
    collapse: () -> Unit
) {
    // This list state lives in the history branch only; switching to suggestions and back starts
    // the list again at the top.
    val listState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        items(
            count = uiState.locationSearchHistory.size,
            key = SearchBarHistoryItemKey({ it.id }, uiState.locationSearchHistory),
            contentType = SearchBarHistoryItemContentType({ "history" }, uiState.locationSearchHistory),
            itemContent = SearchBarHistoryItem(
                uiState.locationSearchHistory,
                setEditText,
                search,
                collapse,
                onDeleteClick
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarSuggestList(uiState: LocationSearchUiState, setEditText: (String) -> Unit, search: (String) -> Unit, collapse: () -> Unit ) {
    val listState = rememberLazyListState()
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
        items(
            count = uiState.locationSearchSuggestKeyword.size,
            key = SearchBarSuggestItemKey({ it.id }, uiState.locationSearchSuggestKeyword),
            contentType = SearchBarSuggestItemContentType({ "suggest" }, uiState.locationSearchSuggestKeyword),
            itemContent = SearchSuggestItem(uiState.locationSearchSuggestKeyword, setEditText, search, collapse)
        )
    }
}
