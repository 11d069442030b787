/*
 * Maps one shop coupon to a Room row in management_shop_coupons, with ids defaulting to -1 and
 * timestamps held as DateObject values, and reports whether the coupon's expiry time has passed.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Entity(tableName = "management_shop_coupons")
data class ManagementShopCoupon(
    @PrimaryKey
    val id: Int = -1,
    @ColumnInfo(name = "shop_id") val shopId: Int = -1,
    val name: String = "",
    val termsOfUse: String = "",
    @ColumnInfo(name = "expires_at") val expiresAt: DateObject? = null,
    @ColumnInfo(name = "created_at") val createdAt: DateObject = DateObject(),
    @ColumnInfo(name = "updated_at") val updatedAt: DateObject = DateObject(),
    @ColumnInfo(name = "deleted_at") val deletedAt: DateObject? = null
) {
    fun isExpired(): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        // The expiry text must match the pattern exactly, including its single fractional-second
        // digit, and expiresAt must be set, because its timezone string serves as the zone ID.
        val time = ZonedDateTime.parse(expiresAt?.date, formatter.withZone(ZoneId.of(expiresAt?.timezone)))
        // Reads the current time in that same zone, so a coupon counts as expired only once now is
        // strictly after the expiry instant.
        return ZonedDateTime.now(ZoneId.of(expiresAt?.timezone)).isAfter(time)
    }
}
