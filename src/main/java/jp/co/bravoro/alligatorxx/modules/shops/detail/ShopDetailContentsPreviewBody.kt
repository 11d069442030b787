/*
 * Renders the fragment's shop detail content for previews, with image clicks doing nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

@Composable
internal fun ShopDetailContentsPreviewBody(fragment: ShopFragment, data: ShopData) {
    // Remembered so the no-op keeps one identity across recompositions.
    val onClickedImage = remember { { _: Int -> } }
    fragment.ShopDetailContent(data = data, onClickImage = onClickedImage)
}
