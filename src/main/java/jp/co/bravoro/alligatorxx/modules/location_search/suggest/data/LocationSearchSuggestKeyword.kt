/*
 * Room entity storing one suggest keyword per row.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_search_suggest_keywords")
data class LocationSearchSuggestKeyword(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val keyword: String
)
