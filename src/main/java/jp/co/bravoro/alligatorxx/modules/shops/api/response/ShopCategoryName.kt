/*
 * Gson model of one category name. shopCategoryId refers back to the owning ShopCategory and
 * languageId tags the language, so a category can carry one entry per language. Missing keys keep
 * their -1 or null defaults.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.bravoro.alligatorxx.modules.common.DateData

class ShopCategoryName {
    @SerializedName("id")
    @Expose
    var id = -1

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("shop_category_id")
    @Expose
    var shopCategoryId = -1

    @SerializedName("language_id")
    @Expose
    var languageId = -1

    @SerializedName("created_at")
    @Expose
    var createdAt: DateData? = null

    @SerializedName("updated_at")
    @Expose
    var updatedAt: DateData? = null

    @SerializedName("deleted_at")
    @Expose
    var deletedAt: DateData? = null
}
