/*
 * Sets the activity toolbar's title to the shop's name, and changes nothing if the shop data, its
 * shop or the toolbar is null.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.appcompat.widget.Toolbar
import jp.co.bravoro.alligatorxx.R

internal suspend fun setToolbarTitle(
    uiState: ShopDetailUiState,
    fragment: ShopFragment,
) {
    uiState.shopData?.shop?.let { shop ->
        fragment.requireActivity().findViewById<Toolbar>(R.id.toolbar)?.title = shop.name
    }
}
