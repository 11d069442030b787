/*
 * Defines how album followers are stored with Room: each follower row in tbl_Album_Follow_User is
 * read together with every tbl_Profile_Images row that has the same public_key, through the
 * @Relation on AlbumFollower. Data is the follower entity and ProfileImage holds one image per
 * follower and image number. The two tables are linked only by public_key, never by their
 * generated ids. The companion supplies a fixed instance for previews.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data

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
 * Room builds this by loading a Data row and then collecting the profileImages whose public_key
 * matches; a follower with no stored images gets an empty list.
 */
data class AlbumFollower(
    @Embedded val data: Data,

    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key"
    )
    val profileImages: List<ProfileImage>,
) {
    companion object {
        /**
         * A sample for the previews.
         */
        fun testData() = AlbumFollower(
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
                state = AlbumStatus.REQUEST,
                createdAt = DateObject(),
                updatedAt = DateObject()
            ),
            profileImages = emptyList()
        )
    }

    /**
     * Since id defaults to 0 and is autoGenerate, Room assigns a fresh id on each insert, so
     * public_key is the value other queries use to find a follower.
     */
    @Entity(tableName = "tbl_Album_Follow_User")
    data class Data(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int = 0,
        @ColumnInfo(name = "public_key") val publicKey: String,
        @ColumnInfo(name = "image_number") val thumbnail: Int,
        @ColumnInfo(name = "login_at") val loginAt: DateObject,
        @ColumnInfo(name = "is_airo") val isFavoriteFollower: Boolean,
        @ColumnInfo(name = "is_dog") val isBreedingFollower: Boolean,
        @ColumnInfo(name = "type_of_howling") val howlingType: HowlingType,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "height") val height: Int,
        @ColumnInfo(name = "weight") val weight: Int,
        @ColumnInfo(name = "age") val age: Int,
        @ColumnInfo(name = "country") val country: Country,
        @ColumnInfo(name = "ng_status") val state: AlbumStatus,
        @ColumnInfo(name = "created_at") val createdAt: DateObject,
        @ColumnInfo(name = "updated_at") val updatedAt: DateObject,

        )

    /**
     * The unique index on (public_key, image_number) makes a second image with the same key and
     * number a conflict; the DAO inserts images with IGNORE, so the row already stored is kept.
     */
    @Entity(
        tableName = "tbl_Profile_Images",
        indices = [
            androidx.room.Index(value = ["public_key", "image_number"], unique = true)
        ]
    )
    data class ProfileImage(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int = 0,
        @ColumnInfo(name = "public_key")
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
