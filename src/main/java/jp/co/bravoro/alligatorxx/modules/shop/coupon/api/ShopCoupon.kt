/*
 * Models one coupon decoded by a Moshi-generated adapter, with the server's snake_case keys mapped
 * onto camelCase properties, and converts it into the data-layer coupon. Only deletedAt may be
 * absent from the JSON.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class ShopCoupon(
    val id: Int,
    @Json(name = "shop_id") val shopId: Int,
    val name: String,
    @Json(name = "terms_of_use") val termsOfUse: String,
    val used: Int,
    @Json(name = "expires_date") val expiresDate: DateObject,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?,
){
    /**
     * Copies each field across unchanged, except that expiresDate lands in the entity's expiresAt;
     * a null deletedAt stays null.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon {
        return jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCoupon(
            id = id,
            shopId = shopId,
            name = name,
            termsOfUse = termsOfUse,
            used = used,
            expiresAt = expiresDate,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt
        )
    }
}
