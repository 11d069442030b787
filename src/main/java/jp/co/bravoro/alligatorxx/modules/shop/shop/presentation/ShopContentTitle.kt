/*
 * Shows the loaded shop's name on one line, ending in an ellipsis if too long.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ShopContentTitle(uiState: ShopUiState) {
    // A missing shop or missing data falls back to an empty title.
    val shopData = uiState.shop?.data
    Text(
        text = shopData?.name ?: "", overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
