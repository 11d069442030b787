/*
 * Holds shop categories read from the "data" key. For this call that key may hold a category array
 * or an object with a URL, and shopCategories stays null in the latter case.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response.getCategory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse
import jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCategory

class GetShopCategoriesResponse : BaseResponse() {
    // Shopカテゴリリスト
    @SerializedName("data")
    @Expose
    var shopCategories: ArrayList<ShopCategory>? = null
}
