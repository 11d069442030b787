/*
 * Room schema for each event's location rows and their profile images. EventLocation embeds one
 * location_events row (Data), and Room fills profileImages with the location_images rows whose
 * public_key equals that row's public_key. Each Data row gets its own generated id, while a
 * ProfileImage row is identified by its event, key and file name. DateObject values are flattened
 * into columns with prefixes.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Images are matched on public_key within the row's event_id (the DAO's relation query skips
 * other events' rows), so each location receives only its own user's images for that event.
 */
data class EventLocation(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key"
    )
    val profileImages: List<ProfileImage>
) {
    /**
     * The id defaults to 0, so Room assigns a new value on insert. No unique rule covers event_id
     * plus public_key, so one user can be stored twice for the same event.
     */
    @Entity(tableName = "location_events")
    data class Data constructor(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "thumbnail") val thumbnail: Int,
        @Embedded(prefix = "login_") val loginAt: DateObject,
        @ColumnInfo(name = "distance") val distance: Int,
        @ColumnInfo(name = "favorite_follower") val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "breeding_follower") val isBreedingFollower: Boolean,
        @ColumnInfo(name = "type") val howlingType: HowlingType,
    )

    /**
     * The three-column key lets one user have several images per event, one per file name.
     * Inserting the same triple again replaces the old row under the DAO's REPLACE strategy.
     */
    @Entity(
        tableName = "location_images",
        primaryKeys = ["event_id", "public_key", "file_name"]
    )
    data class ProfileImage constructor(
        @ColumnInfo(name = "event_id") val eventId: Int,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "image_number") val imageNumber: Int,
        @ColumnInfo(name = "is_mask") val isMask: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @Embedded(prefix = "update_") val updatedAt: DateObject
    )
}
