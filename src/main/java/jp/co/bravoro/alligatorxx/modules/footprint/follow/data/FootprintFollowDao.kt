/*
 * Writes, clears and pages the stored follow list and its profile images with Room. Follow rows
 * and their image rows are inserted through separate calls. Reads come back as FootprintFollow
 * values that join the two tables.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FootprintFollowDao {

    /**
     * A row whose publicKey already exists is replaced. Because id defaults to 0 and is generated,
     * the replaced row gets a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(footprintFollows: List<FootprintFollowData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(footprintFollows: List<FootprintFollowProfileImage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(footprintFollow: FootprintFollowData)

    /**
     * Image rows with this publicKey are removed too, through the cascading foreign key on the
     * image table.
     */
    @Query("Delete from footprint_follows where publicKey = :publicKey")
    suspend fun delete(publicKey: String)

    @Query("Delete from footprint_follows")
    suspend fun deleteAll()

    @Query("Delete from footprint_follow_profile_image where publicKey = :publicKey")
    suspend fun deleteProfileImage(publicKey: String)

    @Query("Delete from footprint_follow_profile_image")
    suspend fun deleteProfileImages()

    // Resets the autoincrement counter of the follows table
    @Query("DELETE FROM sqlite_sequence WHERE name = 'footprint_follows'")
    suspend fun resetFollowsTable()

    /**
     * Room fills profileImages with a second query, so the transaction keeps the two reads
     * consistent for each page.
     */
    @Transaction
    @Query("Select * from footprint_follows")
    fun getPagingSource(): PagingSource<Int, FootprintFollow>
}
