/*
 * Room entity for the lives table. It holds a live's scheduled and actual start times and its
 * state, linked to a video link through videoLinkId.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * state is stored as a LiveState and defaults to NONE. Times are kept as plain strings, and unset
 * ids stay at -1.
 */
@Entity(tableName = "lives")
data class Live(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = -1,
    @ColumnInfo(name = "video_link_id") var videoLinkId: Int = -1,
    @ColumnInfo(name = "scheduled_start_time") var scheduledStartTime: String = "",
    @ColumnInfo(name = "state") var state: LiveState = LiveState.NONE,
    @ColumnInfo(name = "actual_start_time") var actualStartTime: String = "",
    @ColumnInfo(name = "created_at") var createdAt: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: String = "",
    @ColumnInfo(name = "deleted_at") var deletedAt: String = ""
) : Serializable
