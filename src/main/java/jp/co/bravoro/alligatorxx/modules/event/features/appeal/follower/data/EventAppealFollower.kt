/*
 * Models one event's appeal followers as Room rows. Each Data row is a follower listed under an
 * event_id, and each ProfileImage row holds one of that user's pictures. EventAppealFollower
 * bundles one Data with the ProfileImage rows whose user_public_key equals its public_key, and
 * Room fills these in when a query returns this type.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data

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
 * Images are matched on public_key within the follower's event_id (the DAO's relation query skips
 * other events' rows).
 */
data class EventAppealFollower(
    @Embedded val data: Data,
    @Relation(parentColumn = "public_key", entityColumn = "user_public_key")
    val profileImages: List<ProfileImage>
) {
    /**
     * The id default of 0 lets Room assign a fresh key on insert. Because public_key is indexed
     * but not unique, the same follower inserted twice for an event gives two rows unless that
     * event's rows are deleted first.
     */
    @Entity(tableName = "event_appeal_follower_tbl")
    data class Data(
        @PrimaryKey(true) val id: Int = 0,
        @ColumnInfo(name = "event_id", index = true)
        val eventId: Int,
        @ColumnInfo(name = "public_key", index = true)
        val publicKey: String,
        val username: String,
        val thumbnail: Int,
        @ColumnInfo(name = "country_id")
        val country: Country,
        val height: Int,
        val weight: Int,
        val age: Int,
        @ColumnInfo(name = "login_at")
        val loginAt: DateObject,
        @ColumnInfo(name = "is_favorite_follower")
        val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_breeding_follower")
        val isBreedingFollower: Boolean,
        @ColumnInfo(name = "howling_type")
        val howlingType: HowlingType,
        val status: EventAppealState
    )

    /**
     * The composite key allows one row per image_number for a user in an event, so inserting the
     * same triple again replaces that slot.
     */
    @Entity(tableName = "event_appeal_profile_image_tbl", primaryKeys = ["event_id", "user_public_key", "image_number"])
    data class ProfileImage(
        @ColumnInfo(name = "event_id")
        val eventId: Int,
        @ColumnInfo(name = "user_public_key")
        val publicKey: String,
        @ColumnInfo(name = "image_number")
        val imageNumber: Int,
        @ColumnInfo(name = "is_mask")
        val isMask: Boolean,
        @ColumnInfo(name = "file_name")
        val fileName: String,
        @ColumnInfo(name = "updated_at")
        val updatedAt: DateObject
    )
}
