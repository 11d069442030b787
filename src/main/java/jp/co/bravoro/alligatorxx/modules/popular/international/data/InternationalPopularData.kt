/*
 * Room row for one popular user in international_populars; id is the primary key, so saving a row
 * whose id exists replaces it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "international_populars"
)
data class InternationalPopularData(
    @PrimaryKey
    val id: Long = 0,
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
    val levelOrder: Int,
)
