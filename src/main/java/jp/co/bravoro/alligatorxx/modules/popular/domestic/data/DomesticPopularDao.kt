/*
 * Room access for the popular list: a paged query that joins each row to its profile images, plus
 * replace-inserts and table-wide deletes for both tables.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DomesticPopularDao {

    /**
     * Rows with the highest levelOrder come first, and ties are ordered by newest date.
     */
    @Transaction
    @Query("SELECT * FROM domestic_popular ORDER BY levelOrder desc, date DESC")
    fun getPagingSource(): PagingSource<Int, DomesticPopular>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(domesticPopulars: List<DomesticPopularData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImages(talkProfileImages: List<DomesticPopularProfileImage>)

    @Query("DELETE FROM domestic_popular")
    suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM profile_images")
    suspend fun deleteProfileImages()
}
