/*
 * Room type converters that store three enums as text and Date as epoch milliseconds, then turn
 * the stored value back on read. Each converter passes null straight through, so a null column
 * gives a null property and the reverse.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.room.TypeConverter

import java.util.Date

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType
import jp.co.bravoro.alligatorxx.modules.video_link.LiveState

object DatabaseTypeConverter {
    @TypeConverter
    fun fromStringToEvaluationType(typeName: String?): EvaluationType? {
        // Only non-null text reaches getEnum, and its result is returned unchanged.
        return typeName?.let { EvaluationType.getEnum(typeName) }
    }

    @TypeConverter
    fun fromEvaluationTypeToString(evaluationType: EvaluationType?): String? {
        return evaluationType?.getName()
    }

    @TypeConverter
    fun fromStringToAlbumState(albumState: String?): AlbumStatus? {
        // As with evaluation types, null skips the AlbumStatus.get lookup entirely.
        return albumState?.let { AlbumStatus.get(it) }
    }

    @TypeConverter
    fun fromAlbumStateToString(albumState: AlbumStatus?): String? {
        return albumState?.value
    }

    /**
     * LiveState persists as its state text ("none", "upcoming", "live"); unknown text reads as null.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToLiveState(state: String?): LiveState? {
        return state?.let { LiveState.getEnum(it) }
    }

    @JvmStatic
    @TypeConverter
    fun fromLiveStateToString(liveState: LiveState?): String? {
        return liveState?.state
    }

    @TypeConverter
    fun fromLongToDate(timestamp: Long?): Date? {
        // Date(ms) and Date.time are inverses, so Date(1000) is stored as 1000 and read back as
        // the same instant.
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun fromDateToLong(date: Date?): Long? {
        return date?.time
    }
}
