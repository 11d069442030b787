package jp.co.bravoro.alligatorxx.modules

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * The WebView form of ScrollToTopButton (the web screens' page-top button): shown while the page is scrolled down,
 * a click scrolls the page back to its top.
 */
@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    webView: WebView,
    imageVector: ImageVector = Icons.Filled.KeyboardArrowUp,
    text: String = stringResource(R.string.scroll_to_top),
) {
    // A WebView's scroll position is no Compose state, so its scroll listener feeds one.
    var canScrollBackward by remember(webView) { mutableStateOf(webView.scrollY > 0) }
    DisposableEffect(webView) {
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ -> canScrollBackward = scrollY > 0 }
        onDispose { webView.setOnScrollChangeListener(null) }
    }
    AnimatedVisibility(
        visible = canScrollBackward,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ScrollToTopButton(imageVector, text) {
            webView.pageUp(true)
        }
    }
}
