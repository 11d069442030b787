/*
 * Maps two Room tables, followers per event and their numbered profile images, into one read
 * model. EventAppealFollow embeds a follower row and loads the ProfileImage rows whose public_key
 * equals that follower's, matching on public_key alone.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Images are matched to a follower on public_key within its event_id (the DAO's relation query
 * skips other events' rows), so the list holds only that event's images of the key.
 */
data class EventAppealFollow(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key"
    )
    val profileImages: List<ProfileImage>
) {
    @Entity(tableName = "table_event_appeal_followers")
    data class Data(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "username") val username: String,
        @ColumnInfo(name = "type_number") val thumbnail: Int,
        @ColumnInfo(name = "country") val country: Country,
        @ColumnInfo(name = "height") val height: Int,
        @ColumnInfo(name = "weight") val weight: Int,
        @ColumnInfo(name = "age") val age: Int,
        @Embedded val loginAt: DateObject,
        @ColumnInfo(name = "is_favorite_following") val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_breeding_following") val isBreedingFollower: Boolean,
        @ColumnInfo(defaultValue = "2") val howlingType: HowlingType,
        @ColumnInfo(name = "status") val status: EventAppealState
    )

    /**
     * The composite key allows one row per image number for a key within an event. An IGNORE
     * insert of an existing triple keeps the old file_name and updatedAt.
     */
    @Entity(
        tableName = "table_event_appeal_follower_images",
        primaryKeys = ["event_id", "public_key", "number"]
    )
    data class ProfileImage(
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "number") val imageNumber: Int,
        @ColumnInfo(name = "is_mask") val isMask: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @Embedded val updatedAt: DateObject
    )
}
