/*
 * Stores a shop's coupon as a Room row in shop_coupons, indexed by shop_id, and adds helpers for
 * the UI. The helpers read the used flag, compare the expiry with the current UTC time and build a
 * localized expiry label for Compose.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.coupon

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData

@Entity(tableName = "shop_coupons", indices = [Index(value = ["shop_id"])])
data class ShopCoupon(
    @PrimaryKey
    var id: Int = -1,
    @ColumnInfo(name = "shop_id")
    var shopId: Int = -1,
    @ColumnInfo
    var name: String = "",
    @ColumnInfo(name = "terms_of_use")
    var termsOfUse: String = "",
    @ColumnInfo
    var used: Int = 0,
    @ColumnInfo(name = "expires_at")
    var expiresAt: DateData? = null,
    @ColumnInfo(name = "created_at")
    var createdAt: DateData? = null,
    @ColumnInfo(name = "updated_at")
    var updatedAt: DateData? = null,
    @ColumnInfo(name = "deleted_at")
    var deletedAt: DateData? = null,
) : Serializable {
    /**
     * used is stored as an Int, so any nonzero value (1, -1, 5) counts as used and only 0 means
     * unused.
     */
    fun isUsed() = used != 0

    fun isExpired(): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        // expiresAt must be set, and its text must match the pattern with exactly one
        // fractional-second digit, or parse throws. The text is read as UTC wall-clock time.
        val expirationDateTime = ZonedDateTime.parse(expiresAt?.date, formatter.withZone(ZoneId.of("UTC")))
        // Strictly after: at the exact expiry instant the coupon still counts as not expired.
        return ZonedDateTime.now(ZoneId.of("UTC")).isAfter(expirationDateTime)
    }

    @Composable
    fun expiredText(): String {
        // A null expiry yields an empty string, so callers can show nothing instead of a
        // half-filled label.
        return expiresAt?.let {
            stringResource(R.string.shop_coupon_prefix_expiration_date, it.dateString())
        } ?: ""
    }
}
