/*
 * Room DAO for the footprint follower cache that inserts rows with REPLACE, pages them back in id
 * order with their images, and clears both tables together.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FootprintFollowerDao {
    @Query("SELECT * FROM table_footprint_followers ORDER BY id")
    fun getPagingSource(): PagingSource<Int, FootprintFollower>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(footprintFollowers: List<FootprintFollowerData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(footprintFollowers: List<FootprintFollowerProfileImage>)

    @Query("DELETE FROM table_footprint_followers")
    suspend fun deleteAll()

    @Query("DELETE FROM table_footprint_follower_profile_images")
    suspend fun deleteProfileImages()

    @Transaction
    suspend fun resetFollowersTable() {
        // Both deletes run in one transaction, so a reader never sees followers without their
        // images or images without their followers.
        deleteAll()
        deleteProfileImages()
    }
}
