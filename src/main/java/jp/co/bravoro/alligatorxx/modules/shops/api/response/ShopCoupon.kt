/*
 * Gson model of one coupon belonging to the shop given by shopId, as the coupon endpoints return
 * it. When the JSON lacks a key, the default stays: -1 for ids, an empty string for text, and 0
 * for used.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.bravoro.alligatorxx.modules.common.DateData

class ShopCoupon {
    @SerializedName("id")
    @Expose
    var id = -1

    @SerializedName("shop_id")
    @Expose
    var shopId = -1

    @SerializedName("name")
    @Expose
    var name = ""

    @SerializedName("terms_of_use")
    @Expose
    var termsOfUse = ""

    /**
     * Parsed into DateData here, while the create and update calls send this date as a plain
     * string.
     */
    @SerializedName("expires_date")
    @Expose
    var expiresDate: DateData? = null

    @SerializedName("used")
    @Expose
    var used = 0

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
