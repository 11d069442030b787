/*
 * Moshi maps the JSON "data" array to shopCategories, a list of ShopCategory that starts empty.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.category

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopCategory

class GetShopCategoriesResponse(
    @Json(name = "data")
    var shopCategories: List<ShopCategory> = listOf()
)
