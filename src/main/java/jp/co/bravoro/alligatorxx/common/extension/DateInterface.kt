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
}
