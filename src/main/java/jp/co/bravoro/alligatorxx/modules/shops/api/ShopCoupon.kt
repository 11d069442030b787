/*
 * Holds a coupon as Moshi reads it from JSON, with snake_case keys mapped to properties through
 * @Json, and copies it into the database entity of the same simple name. That entity is imported
 * under an alias so both classes can be used here.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.common.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon as ShopCouponEntity

data class ShopCoupon(
    var id: Int = -1,
    @Json(name = "shop_id")
    var shopId: Int = -1,
    var name: String = "",
    @Json(name = "terms_of_use")
    var termsOfUse: String = "",
    var used: Int = 0,
    @Json(name = "expires_date")
    var expiresDate: DateData?,
    @Json(name = "created_at")
    var createdAt: DateData?,
    @Json(name = "updated_at")
    var updatedAt: DateData?,
    @Json(name = "deleted_at")
    var deletedAt: DateData?,
) {
    fun toEntity(): ShopCouponEntity {
        val shopCoupon = ShopCouponEntity()

        shopCoupon.id = id
        shopCoupon.shopId = shopId
        shopCoupon.name = name
        shopCoupon.termsOfUse = termsOfUse
        shopCoupon.used = used
        // The JSON key expires_date ends up in the entity's expiresAt field. A null date on any of
        // these four lines stays null in the entity instead of being converted.
        shopCoupon.expiresAt = expiresDate?.toEntity()
        shopCoupon.createdAt = createdAt?.toEntity()
        shopCoupon.updatedAt = updatedAt?.toEntity()
        shopCoupon.deletedAt = deletedAt?.toEntity()

        return shopCoupon
    }
}
