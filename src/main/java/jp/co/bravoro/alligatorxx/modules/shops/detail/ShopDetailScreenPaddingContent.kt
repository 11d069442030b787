/*
 * Draws the shop detail body inside the scaffold's inner padding. It shows the detail content once
 * shop data has loaded and lays a full-screen image preview pager over it. Clicking an image sets
 * the caller's isShowPreview flag and stores the clicked index in a remembered page state, which
 * the pager receives as its starting page. The preview fades in and out with that flag, and the
 * pager is handed the same flag, so both share one visibility state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ShopDetailScreenPaddingContent(
    private val uiState: ShopDetailUiState,
    private val fragment: ShopFragment,
    private val scrollState: ScrollState,
    private val isShowPreview: MutableState<Boolean>,
) {

    internal fun pageValue(state: MutableIntState): Int {
        return state.intValue
    }

    private fun setPage(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val paddingModifier = Modifier.padding(innerPadding)
        val alignment = Alignment.TopStart
        androidx.compose.foundation.layout.Box(
            paddingModifier, contentAlignment = alignment
        ) {
            val shopData = this@ShopDetailScreenPaddingContent.uiState.shopData
            // Page the preview opens at, set when an image is clicked
            val page = remember { mutableIntStateOf(0) }
            // Without shop data only the preview layer is composed, and the pager then receives a
            // null shopData.
            if (shopData != null) {
                // One click both shows the preview and points it at the clicked image; for
                // example, a click reporting index 2 opens the pager at page 2.
                val onImageClick =
                    { index: Int ->
                        this@ShopDetailScreenPaddingContent.isShowPreview.value = true
                        this@ShopDetailScreenPaddingContent.setPage(page, index)
                    }

                val fragment = this@ShopDetailScreenPaddingContent.fragment
                val scrollState = this@ShopDetailScreenPaddingContent.scrollState
                fragment.ShopDetailContent(scrollState, shopData, onImageClick)
            }

            val isShowPreview = this@ShopDetailScreenPaddingContent.isShowPreview
            val enter = fadeIn()

            // Because this is declared after the content inside the Box, it draws on top, and
            // fillMaxSize makes the preview cover the whole padded area.
            androidx.compose.animation.AnimatedVisibility(
                visible = isShowPreview.value,
                modifier = Modifier.fillMaxSize(),
                enter = enter,
                exit = fadeOut(),
                ) {
               // The pager is given the MutableIntState itself rather than its value, so it reads
               // the page set by the latest click.
               ShopDetailPreviewPager(shopData = shopData, initialPage = page, isShowPreview = this@ShopDetailScreenPaddingContent.isShowPreview)
            }
        }
    }
}
