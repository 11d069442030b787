/*
 * Room entity for one coupon of a shop, stored in the shop_coupons table under the server's coupon
 * id, with a used counter and an expiry check computed from its expiresAt date object.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Entity(tableName = "shop_coupons")
data class ShopCoupon(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    @ColumnInfo(name = "shop_id")
    val shopId: Int,
    val name: String,
    @ColumnInfo(name = "termsOfUse")
    val termsOfUse: String,
    val used: Int,
    @ColumnInfo(name = "expires_at", index = true)
    val expiresAt: DateObject,
    @ColumnInfo(name = "created_at")
    val createdAt: DateObject,
    @ColumnInfo(name = "updated_at")
    val updatedAt: DateObject,
    @ColumnInfo(name = "deleted_at")
    val deletedAt: DateObject?,
) {
    /**
     * Any non-zero value of used counts as used; only zero means unused.
     */
    fun isUsed() = used != 0

    /**
     * Recomputed on every read: parses expiresAt.date with the pattern below in the zone named by
     * expiresAt.timezone, then compares it with the current time in that same zone; a date not
     * matching the pattern or an unknown zone id throws.
     */
    val isExpired: Boolean
        get() {
            val isoFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
            val expiresAtZonedDateTime = ZonedDateTime.parse(
                expiresAt.date,
                isoFormatter.withZone(ZoneId.of(expiresAt.timezone))
            )
            val nowZonedDateTime = ZonedDateTime.now(ZoneId.of(expiresAt.timezone))

            // isAfter is strict, so a coupon is not yet expired at its exact expiry instant.
            return nowZonedDateTime.isAfter(expiresAtZonedDateTime)
        }
}
