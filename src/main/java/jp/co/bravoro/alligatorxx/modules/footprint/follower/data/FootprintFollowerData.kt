/*
 * Room entity for one follower footprint row, holding the follower's public key, profile numbers,
 * embedded login date and follower flags.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Inserts leave id at 0 so Room generates it, and the empty embedded prefix stores the DateObject
 * fields of loginAt as columns under their own names.
 */
@Entity(tableName = "table_footprint_followers")
data class FootprintFollowerData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "public_key")
    val publicKey: String,
    val name: String,
    val thumbnail: Int,
    val country: Int,
    val height: Int,
    val weight: Int,
    val age: Int,
    @Embedded(prefix = "")
    @ColumnInfo(name = "footprint_login_at")
    val loginAt: DateObject,
    @ColumnInfo(name = "is_favorite_follower")
    val isFavoriteFollower: Boolean,
    @ColumnInfo(name = "is_breeding_follower")
    val isBreedingFollower: Boolean,
    @ColumnInfo(name = "howling_type")
    val howlingType: Int,
    val date: Long
)
