/*
 * Room models for followed album profiles and their images. AlbumFollow is a query result, not a
 * table: Room reads one album_follow row into Data and then fills profileImages with every
 * album_follow_images row whose profile_id equals that row's public_key. The two tables are linked
 * only by that key, with no foreign key, so each table is written and cleared on its own.
 * Timestamps are embedded DateObject columns, with prefixes where one table holds more than one.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Room fills profileImages with a second lookup per row, matching Data.publicKey against
 * ProfileImage.publicKey; if no image rows match, the list is empty.
 */
data class AlbumFollow(
    @Embedded val data: Data,
    @Relation(
        parentColumn = "public_key", entityColumn = "profile_id"
    ) val profileImages: List<ProfileImage>
) {
    companion object {
        /**
         * A sample for the previews.
         */
        fun testData() = AlbumFollow(
            data = Data(
                publicKey = "sample",
                thumbnail = 1,
                loginAt = DateObject(),
                isFavoriteFollower = false,
                isBreedingFollower = false,
                howlingType = HowlingType.NONE,
                name = "Sample",
                height = 170,
                weight = 65,
                age = 30,
                country = Country.JAPAN,
                state = AlbumStatus.OK,
                createdAt = DateObject(),
                updatedAt = DateObject()
            ),
            profileImages = emptyList()
        )
    }

    @Entity(
        tableName = "album_follow",
        primaryKeys = ["id", "public_key"]
    )
    data class Data(
        val id: Int = 0,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "thumbnail") val thumbnail: Int,
        @Embedded(prefix = "login_at_") val loginAt: DateObject,
        @ColumnInfo(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_breeding_follower") val isBreedingFollower: Boolean,
        @ColumnInfo(name = "howling_type") val howlingType: HowlingType,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "height") val height: Int,
        @ColumnInfo(name = "weight") val weight: Int,
        @ColumnInfo(name = "age") val age: Int,
        @ColumnInfo(name = "country") val country: Country,
        @ColumnInfo(name = "state") val state: AlbumStatus,
        @Embedded(prefix = "created_at_") val createdAt: DateObject,
        @Embedded(prefix = "updated_at_") val updatedAt: DateObject
    )

    /**
     * An id of 0 lets SQLite assign the key, so repeated image rows never collide. updatedAt has
     * no prefix, so DateObject's own column names are used here as they are.
     */
    @Entity(tableName = "album_follow_images")
    data class ProfileImage(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        @ColumnInfo(name = "profile_id") val publicKey: String,
        @ColumnInfo(name = "image_number") val imageNumber: Int,
        @ColumnInfo(name = "is_mask") val isMask: Boolean,
        @ColumnInfo(name = "file_name") val fileName: String,
        @Embedded val updatedAt: DateObject
    )
}
