/*
 * Gson model of a shop category, holding per-language names, a priority and timestamps. Every
 * property has an initializer, so Gson builds it through the no-argument constructor, and keys
 * missing from the JSON keep their -1 or null default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.bravoro.alligatorxx.modules.common.DateData

class ShopCategory {
    @SerializedName("id")
    @Expose
    var id = -1

    @SerializedName("names")
    @Expose
    var names: List<ShopCategoryName> = ArrayList<ShopCategoryName>()

    @SerializedName("priority")
    @Expose
    var priority = -1

    @SerializedName("key")
    @Expose
    var key:String? = null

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
