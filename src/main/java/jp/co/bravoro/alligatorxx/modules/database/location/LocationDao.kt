/*
 * Hands Paging a Room-generated PagingSource with Int keys over every row of search_location.
 */
package jp.co.bravoro.alligatorxx.modules.database.location

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query

@Dao
interface LocationDao {
    @Query("SELECT * FROM search_location")
    fun getPagingSource(): PagingSource<Int, Location>
}
