/*
 * Room DAO for the stored suggest keywords, with a bulk insert, a full clear and an observable
 * read of the table.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface LocationSearchSuggestKeywordDao {
    /**
     * REPLACE overwrites any row with the same id, while entities left at id 0 get newly generated
     * ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(locationSearchSuggestKeywords: List<LocationSearchSuggestKeyword>)

    @Query("DELETE FROM location_search_suggest_keywords")
    suspend fun deleteAll()

    /**
     * The Flow emits the whole table again each time Room sees the table change.
     */
    @Query("SELECT * FROM location_search_suggest_keywords")
    fun get(): Flow<List<LocationSearchSuggestKeyword>>
}
