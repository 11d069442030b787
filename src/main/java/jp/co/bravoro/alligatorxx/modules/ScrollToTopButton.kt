/*
 * Shows a fading "scroll to top" button over a scrollable list or grid. The public composable
 * derives visibility from the given scroll state and, on click, animates a lazy list or grid back
 * to its first item. The internal overload only draws the styled icon-and-text button, which the
 * preview reuses.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    scrollableState: ScrollableState,
    imageVector: ImageVector = Icons.Filled.KeyboardArrowUp,
    text: String = stringResource(R.string.scroll_to_top),
) {
    // Remembered scope tied to this composable, so pending scroll animations are cancelled when it
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Shown only while the content can scroll back and was last scrolled upward.
    AnimatedVisibility(
        visible = scrollableState.canScrollBackward && scrollableState.lastScrolledBackward,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ScrollToTopButton(imageVector, text) {
            coroutineScope.launch(Dispatchers.Main) {
                // Only LazyGridState and LazyListState are matched; for any other ScrollableState
                // the click starts no scroll.
                when (scrollableState) {
                    is LazyGridState -> coroutineScope.launch { scrollableState.animateScrollToItem(0) }
                    is LazyListState -> coroutineScope.launch { scrollableState.animateScrollToItem(0) }
                }
            }
        }
    }
}

/**
 * Stateless drawing of the button; click handling and visibility are left to the caller.
 */
@Composable
internal fun ScrollToTopButton(imageVector: ImageVector, text: String, onClick: () -> Unit) {
    // Text-button colours on a surfaceVariant container plus elevated-button elevation give a
    // filled, raised chip look.
    Button(
        onClick,
        colors = ButtonDefaults.textButtonColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        elevation = ButtonDefaults.elevatedButtonElevation()
    ) {
        // The content description stays this fixed string even when a different text is passed.
        Icon(imageVector, contentDescription = "scroll to top")
        Text(text)
    }
}

/**
 * Renders the stateless overload with a no-op click, so no scroll state is needed.
 */
@MultiThemePreviews
@Composable
private fun ScrollToTopButton_Preview() {
    AppTheme {
        ScrollToTopButton(Icons.Filled.KeyboardArrowUp, stringResource(R.string.scroll_to_top)) {}
    }
}
