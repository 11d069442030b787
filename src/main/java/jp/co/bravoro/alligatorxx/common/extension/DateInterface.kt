package jp.co.bravoro.alligatorxx.common.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

interface DateInterface {
    fun Date.getFormattedDateText(
        pattern: String = "yyyy-MM-dd HH:mm",
        timeZoneId: String? = null
    ): String {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return with(SimpleDateFormat(pattern)) {
            // A null or blank zone ID keeps the device default zone.
            if (!timeZoneId.isNullOrBlank()) {
                timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            format(this@getFormattedDateText)
        }
    }

    /**
     * The server's PHP DateTime text as a Date, read as DateData.convertString reads it; null when
     * there is no date.
     */
    fun jp.co.bravoro.alligatorxx.modules.database.DateData.convertDate(pattern: String = "yyyy-MM-dd HH:mm:ss.SSSSSSSSS"): Date? =
        date?.let { parseDate(pattern) }

    fun jp.co.bravoro.alligatorxx.modules.common.DateData.convertDate(): Date? = toEntity().convertDate()
}
