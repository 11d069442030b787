/*
 * Room entity for one news article, where the is_pickup flag splits rows into pickup and latest
 * lists. publishedAt is held in epoch milliseconds, and the start and end times are held as
 * DateData. isMask is excluded from the table by @Ignore, so it lives only in memory.
 * publishedAtText is a composable that turns the gap between now and publishedAt into a rough
 * relative-time string resource. It picks minutes, hours, days, weeks, months or years by the size
 * of that gap.
 */
package jp.co.bravoro.alligatorxx.modules.news.database

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.math.floor
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

@Keep
@Entity(tableName = "news_article")
data class NewsArticle(
    @PrimaryKey
    @ColumnInfo(name = "media_id")
    var id: Int,

    @ColumnInfo(name = "media_name")
    var mediaName: String = "",

    @ColumnInfo(name = "link")
    var link: String = "",

    @ColumnInfo(name = "title")
    var title: String = "",

    @ColumnInfo(name = "file_name")
    var fileName: String = "",

    @ColumnInfo(name = "link_type")
    var linkType: LinkType?,

    @ColumnInfo(name = "published_at")
    var publishedAt: Long = 0,


    @ColumnInfo(name = "started_at")
    var startedAt: DateData?,

    @ColumnInfo(name = "ended_at")
    var endedAt: DateData?,

    @ColumnInfo(name = "is_pickup")
    var pickup: Boolean = false,

    @ColumnInfo(name = "is_read")
    var isRead: Boolean = false,

    /**
     * マスキング用のフラグ
     */
    @Ignore
    var isMask: Boolean = false
) {
    @Composable
    fun publishedAtText(): String {
        val timeZone = kotlinx.datetime.TimeZone.currentSystemDefault()
        val localDateTime = Clock.System.now().toLocalDateTime(timeZone)
        val publishedAt = Instant.fromEpochMilliseconds(publishedAt)
        // Elapsed whole seconds between now and publishedAt; for example, 150 means two and a half
        // minutes ago.
        var time: Long = localDateTime.toInstant(timeZone).epochSeconds - publishedAt.epochSeconds


        //経過秒数が負の場合は1分以内として扱う
        if (time < 0) {
           return stringResource(id = R.string.about_in_minute)
        }
        // Caps the gap at Int.MAX_VALUE seconds, about 68 years, so the year count below never
        // exceeds 68.
        if (time > Int.MAX_VALUE) {
            time = Int.MAX_VALUE.toLong()
        }

        val text: Int
        val publishedText: String
        when {
            time < 1.minutes.inWholeSeconds -> {
                text = R.string.about_in_minute
                publishedText = stringResource(id = text)
            }

            time < 1.hours.inWholeSeconds -> {
                // Whole minutes; for example, 150 s gives floor(2.5) = 2, and the modulo by 60
                // leaves values under an hour unchanged.
                val t = (floor((time / 1.minutes.inWholeSeconds.toDouble()))
                        % 1.minutes.inWholeSeconds).toInt()
                text = R.string.about_minutes
                publishedText = stringResource(id = text, t)
            }

            time < 1.days.inWholeSeconds -> {
                // Whole hours; for example, 7200 s gives 2.
                val t = (floor((time / 1.hours.inWholeSeconds.toDouble()))
                        % 1.hours.inWholeSeconds).toInt()
                text = R.string.about_hours
                publishedText = stringResource(id = text, t)
            }

            // Whole days for gaps of 1 to 6 days; for example, 200000 s gives floor(2.31) = 2.
            time < 7.days.inWholeSeconds -> {
                //何日か計算
                val t = (floor(time / 1.days.inWholeSeconds.toDouble())
                        % 1.hours.inWholeSeconds).toInt()
                text = R.string.about_days
                publishedText = stringResource(id = text, t)
            }

            // Weeks from whole days; for example, 20 days gives floor(20 / 7) = 2, so this branch
            // yields 1 to 4.
            time < 31.days.inWholeSeconds -> {
                //何日か計算
                val days = floor(time / 1.days.inWholeSeconds.toDouble()) % 31
                //週に変換
                val t = (floor(days / 7)).toInt()
                text = R.string.about_weeks
                publishedText = stringResource(id = text, t)
            }

            // Months counted as 31-day blocks; for example, 100 days gives floor(100 / 31) = 3, so
            // this branch yields 1 to 11.
            time < 365.days.inWholeSeconds -> {
                //何月か計算
                val months = floor(floor(time / 1.days.inWholeSeconds.toDouble()) % 365 / 31)
                text = R.string.about_months
                publishedText = stringResource(id = text, months.toInt())
            }

            else -> {
                // Years as 365-day blocks; for example, 800 days gives floor(2.19) = 2.
                val t = floor(time / 1.days.inWholeSeconds.toDouble() / 365)
                text = R.string.about_years
                publishedText = stringResource(id = text, t.toInt())
            }
        }
        return publishedText
    }
}
