/*
 * A plain holder for one shop coupon's fields, with defaults that make a blank coupon, that also
 * turns its expiry date into text.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class ShopCouponData (
    var shopId: Int? = null,
    var shopCouponId: Int? = null,
    var name: String = "",
    var termsOfUse: String = "",
    var expiresDate: Date = Date()
) {

    fun getFormattedDateText(pattern: String = "yyyy-MM-dd HH:mm", timeZoneId: String? = null): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        // A null or blank zone id keeps the formatter's default zone; the locale is always the
        // device default.
        if (!timeZoneId.isNullOrBlank()) {
            formatter.timeZone = TimeZone.getTimeZone(timeZoneId)
        }
        return formatter.format(expiresDate)
    }
}
