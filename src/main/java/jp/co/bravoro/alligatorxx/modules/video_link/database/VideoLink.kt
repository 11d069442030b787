/*
 * A Room row for one video link, keyed by the pair of id and categoryId. It also turns its
 * publishedAt timestamp into a localized "time ago" label for Compose. That label takes the gap in
 * seconds between the current time and publishedAt, both read in the device's default time zone,
 * and picks the largest unit that fits.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.room.Entity
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jp.co.bravoro.alligatorxx.R
import kotlin.math.floor
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * Because the key is composite, the same id can be stored once in each category, and a REPLACE
 * insert overwrites only the row with the same id and category pair.
 */
@Entity(tableName = "video_links", primaryKeys = ["id", "categoryId"])
data class VideoLink(
    var id: Int = -1,
    var categoryId: Int = -1,
    var thumbnail: String = "",
    var title: String = "",
    var description: String = "",
    var duration: String = "",
    var url: String = "",
    var authorId: Int = -1,
    var authorType: String = "",
    var pickup: Boolean = false,
    var publishedAt: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var deletedAt: String = "",
    var isWatched: Boolean = false
) : Serializable {

    @Composable
    fun publishedAtText(): String {
        val timeZone = TimeZone.currentSystemDefault()
        // publishedAt must match "yyyy-MM-dd HH:mm:ss" exactly. Any other format makes
        // LocalDateTime.parse throw, and the exception is not caught here.
        val date = LocalDateTime.parse(
            publishedAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        ).toKotlinLocalDateTime()
        val now = Clock.System.now().toLocalDateTime(timeZone)
        val target = date.toInstant(timeZone)
        // Both times are converted to instants in the same zone, so the difference is a plain
        // count of elapsed seconds.
        var elapsedTime = now.toInstant(timeZone).epochSeconds - target.epochSeconds
        // A negative gap means publishedAt is in the future, and it gets the same label as a gap
        // under one minute.
        if (elapsedTime < 0) {
            return stringResource(R.string.about_in_minute)
        }
        // オーバーフロー対応
        if (elapsedTime > Int.MAX_VALUE.toLong()) elapsedTime = Int.MAX_VALUE.toLong()
        // Each branch is tried in order, so a gap lands in the first unit whose upper bound it is
        // below. For example, 5,400 seconds is under a day, so it shows floor(5400/3600) = 1 hour.
        return when {
            elapsedTime < 1.toDuration(DurationUnit.MINUTES).inWholeSeconds -> {
                stringResource(R.string.about_in_minute)
            }
            elapsedTime < 1.toDuration(DurationUnit.HOURS).inWholeSeconds -> {
                val minutes = (floor(elapsedTime / 60.0) % 60).toInt()
                stringResource(R.string.about_minutes, minutes)
            }
            elapsedTime < 1.toDuration(DurationUnit.DAYS).inWholeSeconds -> {
                val hours = (floor((elapsedTime / 60.0) / 60) % 24).toInt()
                stringResource(R.string.about_hours, hours)
            }
            elapsedTime < 7.toDuration(DurationUnit.DAYS).inWholeSeconds -> {
                val days = (floor((elapsedTime / 60.0) / 60 / 24) % 7).toInt()
                stringResource(R.string.about_days, days)
            }
            elapsedTime < 31.toDuration(DurationUnit.DAYS).inWholeSeconds -> {
                // The gap is first floored to whole days, then divided by 7. For example, 20 days
                // gives floor(20/7) = 2 weeks, so 7 to 30 days shows 1 to 4 weeks.
                val weeks = floor(floor((elapsedTime / 60.0) / 60 / 24) % 31 / 7).toInt()
                stringResource(R.string.about_weeks, weeks)
            }
            elapsedTime < 365.toDuration(DurationUnit.DAYS).inWholeSeconds -> {
                // Months are counted as 31-day blocks of whole days. For example, 100 days gives
                // floor(100/31) = 3 months.
                val months = floor(floor((elapsedTime / 60.0) / 60 / 24) % 365 / 31).toInt()
                stringResource(R.string.about_months, months)
            }
            else -> {
                // Years are counted as 365-day spans. For example, 800 days gives 2 years.
                val years = floor(elapsedTime / 60.0 / 60 / 24 / 365).toInt()
                stringResource(R.string.about_years, years)
            }
        }
    }
}
