package jp.co.bravoro.alligatorxx.modules.location_search.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The default id of 0 makes Room assign a fresh key on insert, so each save adds a new row.
 */
@Entity(tableName = "location_search_histories")
data class LocationSearchHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val keyword: String,
    val date: DateObject
)
