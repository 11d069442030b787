/*
 * Defines the Room tables for liked followers: one likeFollower row per publicKey, and image rows
 * in likeFollowerProfileImage. LikeFollower is not a table itself. Room builds it by reading a
 * Data row and then attaching every ProfileImage whose publicKey equals that row's publicKey. The
 * two tables are linked only by that shared key.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Used only as a query result, and writes go through Data and ProfileImage separately. A follower
 * with no image rows still loads, with an empty profileImages list.
 */
data class LikeFollower(
    @Embedded
    val data: Data,

    @Relation(parentColumn = "publicKey", entityColumn = "publicKey")
    val profileImages: List<ProfileImage>,
) {

    /**
     * The key is publicKey plus imageNumber, so a user has one row per image, and a replacing
     * insert overwrites only the same image slot.
     */
    @Entity(tableName = "likeFollowerProfileImage", primaryKeys = ["publicKey", "imageNumber"])
    data class ProfileImage(
        @ColumnInfo(name = "publicKey")
        val publicKey: String,

        @ColumnInfo(name = "imageNumber")
        val imageNumber: Int,

        @ColumnInfo(name = "isMask")
        val isMask: Boolean,

        @ColumnInfo(name = "fileName")
        val fileName: String,

        @Embedded
        val updatedAt: DateObject
    )

    /**
     * publicKey, not id, is the primary key, so a replacing insert with the same publicKey
     * overwrites the whole row. The loginAt_ and date_ prefixes keep the two embedded DateObject
     * column sets from clashing.
     */
    @Entity(tableName = "likeFollower")
    data class Data(
        val id: Int = 0,

        @PrimaryKey
        @ColumnInfo(name = "publicKey")
        val publicKey: String,

        @ColumnInfo(name = "name")
        val name: String,

        @ColumnInfo(name = "country")
        val country: Country,

        @ColumnInfo(name = "height")
        val height: Int,

        @ColumnInfo(name = "weight")
        val weight: Int,

        @ColumnInfo(name = "age")
        val age: Int,

        @ColumnInfo(name = "thumbnail")
        val thumbnail: Int,

        @Embedded(prefix = "loginAt_")
        val loginAt: DateObject,

        @ColumnInfo(name = "isFavoriteFollower")
        val isFavoriteFollower: Boolean,

        @ColumnInfo(name = "isBreedingFollower")
        val isBreedingFollower: Boolean,

        @ColumnInfo(name = "howlingType")
        val howlingType: HowlingType,

        @Embedded(prefix = "date_")
        val date: DateObject
    )
}
