/*
 * Room access for the popular list: a paging source that reads rows with their images, REPLACE
 * inserts for rows and images, and a separate delete for each table.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface InternationalPopularDao {

    /**
     * Transaction makes each row and its images load in one consistent read; rows with a null
     * publicKey or name are left out, levelOrder ascending sorts first, and id ascending breaks
     * any ties left.
     */
    @Transaction
    @Query("SELECT * FROM international_populars WHERE publicKey IS NOT NULL AND name IS NOT NULL ORDER BY levelOrder ASC, country + 0 DESC, count DESC, loginDate DESC, date DESC, id ASC")
    fun getPagingSource(): PagingSource<Int, InternationalPopular>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(internationalPopulars: List<InternationalPopularData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImages(talkProfileImages: List<InternationalPopularProfileImage>)

    @Query("DELETE FROM international_populars")
    suspend fun deleteAll()

    @Query("DELETE FROM international_popular_profile_images")
    suspend fun deleteProfileImages()
}
