/*
 * Mutable state for the shop detail screen, holding the shop's id and its data, both null by
 * default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

data class ShopDetailUiState(
    var shopId: Int? = null,
    var shopData: ShopData? = null,
)
