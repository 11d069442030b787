/*
 * Room model for a user's album. An embedded album_data row is joined to its album_image_data rows
 * by public key, and Room fills this object for AlbumDao.find.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The Relation collects every image row whose public_key equals data.publicKey. A user can have
 * many images, and an empty list means none are stored.
 */
data class AlbumUser(
    @Embedded
    val data: Data,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key",
        entity = UserProfileAlbumImage::class,
    )
    val userProfileAlbumImages: List<UserProfileAlbumImage>,
) {
    @Entity(tableName = "album_image_data", indices = [Index(value = ["public_key"])])
    data class UserProfileAlbumImage(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        @ColumnInfo(name = "public_key")
        val publicKey: String,
        @ColumnInfo(name = "fileName")
        val fileName: String,
        @ColumnInfo(name = "maskFileName")
        val maskFileName: String,
        @Embedded(prefix = "updated_at_")
        val updatedAt: DateObject
    )

    /**
     * The states are nullable AlbumStatus values, but the DAO updates write them as plain strings
     * from AlbumStatus.value. fileName and maskFileName may be null here, unlike in image rows.
     */
    @Entity(tableName = "album_data", indices = [Index(value = ["public_key"])])
    data class Data(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        @ColumnInfo(name = "public_key")
        val publicKey: String,
        @ColumnInfo(name = "userState")
        val userState: AlbumStatus?,
        @ColumnInfo(name = "targetState")
        val targetState: AlbumStatus?,
        @ColumnInfo(name = "fileName")
        val fileName: String?,
        @ColumnInfo(name = "maskFileName")
        val maskFileName: String?,
        @ColumnInfo(name = "count")
        val count: Int,
    )
}
