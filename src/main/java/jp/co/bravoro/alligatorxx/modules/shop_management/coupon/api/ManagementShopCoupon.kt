/*
 * Moshi shape of one shop coupon as the coupon endpoints return it, with JSON snake_case keys
 * mapped to properties. toEntity copies every field by position into the data-layer coupon.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@JsonClass(generateAdapter = true)
data class ManagementShopCoupon(
    val id: Int,
    @Json(name = "shop_id") val shopId: Int,
    val name: String,
    @Json(name = "terms_of_use") val termsOfUse: String,
    @Json(name = "expires_date") val expiresDate: DateObject,
    @Json(name = "created_at") val createdAt: DateObject,
    @Json(name = "updated_at") val updatedAt: DateObject,
    @Json(name = "deleted_at") val deletedAt: DateObject?
) {
    /**
     * Arguments are positional, so if that constructor's parameters were reordered, same-typed
     * values such as name and termsOfUse would swap without a compile error.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon {
        return jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon(id, shopId, name, termsOfUse, expiresDate, createdAt, updatedAt, deletedAt)
    }
}
