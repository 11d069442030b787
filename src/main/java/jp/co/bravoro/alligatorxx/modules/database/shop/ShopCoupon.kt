/*
 * Stores one coupon of a shop with its usage flag, its expiry and its lifecycle timestamps, each
 * embedded as a column group with its own prefix. convertShopCoupon builds rows from the API
 * response, and isUsed and isExpired read the stored state.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import jp.co.bravoro.alligatorxx.modules.database.DateData

@Entity(tableName = "shop_coupons")
class ShopCoupon: Serializable {
    @PrimaryKey
    var id: Int = -1
    @ColumnInfo(name = "shop_id")
    var shopId: Int = -1
    var name: String = ""
    @ColumnInfo(name = "terms_of_use")
    var termsOfUse: String = ""
    /**
     * Stored as an integer, and any non-zero value counts as used, as isUsed shows.
     */
    var used: Int = 0
    @Embedded(prefix = "expires_")
    var expiresAt: DateData? = null
    @Embedded(prefix = "created_")
    var createdAt: DateData? = null
    @Embedded(prefix = "updated_")
    var updatedAt: DateData? = null
    @Embedded(prefix = "deleted_")
    var deletedAt: DateData? = null

    fun isUsed(): Boolean {
        return used != 0
    }

    /**
     * Parses the expiry text as a UTC time with the pattern below and reports whether the current
     * UTC time is strictly after it. The stored text must match that layout for parsing to
     * succeed.
     */
    fun isExpired(): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        val time = ZonedDateTime.parse(expiresAt?.date, formatter.withZone(ZoneId.of("UTC")))
        return ZonedDateTime.now(ZoneId.of("UTC")).isAfter(time)
    }

    companion object {
        /**
         * Unlike the name converter, a null response yields a default coupon with id -1 and empty
         * strings instead of null. The response's expiresDate feeds expiresAt.
         */
        fun convertShopCoupon(_shopCoupon: jp.co.bravoro.alligatorxx.modules.shops.api.response.ShopCoupon?): ShopCoupon {
            val shopCoupon = ShopCoupon()
            if (_shopCoupon == null) {
                return shopCoupon
            }
            shopCoupon.id = _shopCoupon.id
            shopCoupon.shopId = _shopCoupon.shopId
            shopCoupon.name = _shopCoupon.name
            shopCoupon.termsOfUse = _shopCoupon.termsOfUse
            shopCoupon.used = _shopCoupon.used
            shopCoupon.expiresAt = DateData.convertDate(_shopCoupon.expiresDate)
            shopCoupon.createdAt = DateData.convertDate(_shopCoupon.createdAt)
            shopCoupon.updatedAt = DateData.convertDate(_shopCoupon.updatedAt)
            shopCoupon.deletedAt = DateData.convertDate(_shopCoupon.deletedAt)
            return shopCoupon
        }
    }
}
