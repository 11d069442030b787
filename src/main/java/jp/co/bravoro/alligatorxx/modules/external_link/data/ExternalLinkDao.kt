/*
 * Room access for stored external links: a bulk upsert and a live query.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ExternalLinkDao {
    /**
     * REPLACE overwrites rows that have the same id; rows missing from the list stay in the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(externalLinks: List<ExternalLink>)

    @Query("SELECT * FROM ExternalLink")
    fun get(): Flow<List<ExternalLink>>
}
