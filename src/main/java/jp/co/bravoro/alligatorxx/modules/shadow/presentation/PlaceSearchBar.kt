/*
 * Draws a place search box as two stacked cards: a single-line text field on top and a list of
 * tappable suggestions below. The text lives in a TextFieldState, which is seeded from query on
 * first composition only. After that, outside changes reach the field only through overwrite. Each
 * edit, whether typed or written through overwrite, goes out through onQueryChange. The caller
 * sends back suggestions, and tapping one calls onSuggestionClick. Focus is cleared when the Done
 * key is pressed or the software keyboard hides.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaceSearchBar(
    modifier: Modifier = Modifier,
    query: String,
    overwrite: String?,
    suggestions: List<Suggestion>,
    onQueryInitialized: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (Suggestion) -> Unit,
) {
    // rememberTextFieldState reads query only on the first composition, so later values of query
    // do not change the displayed text.
    val textFieldState = rememberTextFieldState(query)

    // Runs again only when overwrite changes, and null does nothing. Passing the same non-null
    // string twice in a row does not reapply it, because the key has not changed. Writing the text
    // also triggers the snapshotFlow below, so onQueryChange receives the overwritten text too.
    LaunchedEffect(overwrite) {
        overwrite?.let {
            textFieldState.setTextAndPlaceCursorAtEnd(it)
            onQueryInitialized()
        }
    }

    // Keyed on Unit, so it starts once and keeps collecting while the composable stays in the
    // composition. snapshotFlow emits the current text when collection begins, so onQueryChange is
    // first called with the seeded query, then once per distinct edit. distinctUntilChanged drops
    // repeated equal values.
    LaunchedEffect(Unit) {
        snapshotFlow { textFieldState.text }
            .distinctUntilChanged()
            .collectLatest { onQueryChange(it.toString()) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            shape = MaterialTheme.shapes.large
        ) {
            // Shared by the keyboard Done action and the keyboard-visibility effect below, so both
            // paths clear focus the same way.
            val focusManager = LocalFocusManager.current

            val imeVisible = WindowInsets.isImeVisible
            // Re-keyed on each visibility flip. When the keyboard is dismissed by any route, such
            // as back or a swipe, focus is dropped so the cursor disappears. On first composition
            // with no keyboard shown, this also runs once.
            LaunchedEffect(imeVisible) {
                if (!imeVisible) {
                    focusManager.clearFocus()
                }
            }

            // Fixed to the Material minimum text field height with SingleLine limits, so long
            // input scrolls sideways instead of growing the card.
            BasicTextField(
                state = textFieldState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TextFieldDefaults.MinHeight),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                lineLimits = TextFieldLineLimits.SingleLine,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onKeyboardAction = { focusManager.clearFocus() },
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
                decorator = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The inner field and the hint share this Box, so the hint is drawn over
                        // the empty field at the same start-aligned position.
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier
                                .weight(1f) // 子要素のスペース調整
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            it()
                            // The hint shows only while the text is empty. It reads
                            // textFieldState.text, so it appears and disappears as the user types.
                            if (textFieldState.text.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.geocoding_search_hint),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }
                }
            )
        }

        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            shape = MaterialTheme.shapes.large
        ) {
            LazyColumn(
                modifier = Modifier.padding(vertical = 8.dp)
            ) {
                // The keys come from placeId. LazyColumn requires unique keys, so two suggestions
                // with the same placeId in one list would fail. Every row uses one constant
                // contentType, so any row's composition can be reused for any other.
                items(
                    count = suggestions.size,
                    key = { suggestions[it].placeId },
                    contentType = { "suggestions" }
                ) { index ->
                    val suggestion = suggestions[index]
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Captures the suggestion read for this index during composition,
                                // so the click reports the item shown in the row.
                                onSuggestionClick(suggestion)
                            }
                    ) {
                        Text(
                            text = suggestion.text,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(name = "Default", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "S24 Ultra", widthDp = 384, heightDp = 854, showBackground = true)
@Preview(name = "Medium Phone", widthDp = 480, heightDp = 854, showBackground = true)
@Preview(name = "iPhone SE 2nd Gen", heightDp = 667, widthDp = 375, showBackground = true)
@Preview(name = "Foldable", widthDp = 673, heightDp = 841, showBackground = true)
@Preview(name = "Tablet", widthDp = 768, heightDp = 1024, showBackground = true)
private fun PlaceSearchBar_Preview() {
    // With overwrite set to null, the field shows the seeded "Tokyo". No effect rewrites it.
    AppTheme {
        PlaceSearchBar(
            query = "Tokyo",
            overwrite = null,
            suggestions = List(5) {
                // This builds five rows, with placeId0 through placeId4 serving as distinct
                // lazy-list keys.
                Suggestion(
                    text = "Result $it",
                    placeId = "placeId$it",
                )
            },
            onQueryInitialized = {},
            onQueryChange = {},
            onSuggestionClick = {}
        )
    }
}
