/*
 * Room entity for user_profile_favorites, storing one recorded favorite state per row for a public
 * key.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at 0 lets Room assign the next id on insert.
 */
@Entity(tableName = "user_profile_favorites")
data class Favorite(
    @PrimaryKey(autoGenerate = true) val id: Int=0,
    @ColumnInfo(name = "public_key") val publicKey: String,
    @ColumnInfo(name = "completed") val completed: Boolean
)
