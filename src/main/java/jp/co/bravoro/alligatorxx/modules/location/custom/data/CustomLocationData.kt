/*
 * Room entity for one custom location entry, keyed by a generated id and indexed on public_key for
 * the image relation.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "location_custom_data",indices = [Index(value = ["public_key"])])
data class CustomLocationData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "public_key") val publicKey: String,
    val thumbnail: Int,
    @ColumnInfo(name = "login_date") val loginDate: Long,
    val distance: Int,
    @ColumnInfo(name = "is_favorite_follower") val isFavoriteFollower: Boolean,
    @ColumnInfo(name = "is_breeding_follower") val isBreedingFollower: Boolean,
    @ColumnInfo(name = "howling_type") val howlingType: Int
)
