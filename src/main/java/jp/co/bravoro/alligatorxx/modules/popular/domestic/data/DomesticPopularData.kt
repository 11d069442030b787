/*
 * Room entity for one domestic_popular row. id is never generated, so a REPLACE insert with an id
 * that already exists overwrites that row.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "domestic_popular")
data class DomesticPopularData(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0L,
    val publicKey: String,
    val name: String,
    val thumbnail: Int,
    val country: Int,
    val height: Int,
    val weight: Int,
    val age: Int,
    val isFavoriteFollower: Boolean,
    val isBreedingFollower: Boolean,
    val loginDate: Long,
    val date: Long,
    val count: Int,
    val levelOrder: Int
)
