/*
 * Data access for the breeding follower tables, with paging reads, bulk replace-inserts, deletes
 * and an observable count.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedingFollowDao {
    /**
     * Room loads the attached images in a separate query, and the transaction keeps that query and
     * the follower rows in step; rows come out in descending loginAt order.
     */
    @Transaction
    @Query("SELECT * FROM breeding_followers ORDER BY loginAt DESC")
    fun get(): PagingSource<Int, BreedingFollow>

    /**
     * Each image row needs its follower row to exist first, so call this after insertUsers.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfileImages(breedingFollowProfileImages: List<BreedingFollow.ProfileImage>)

    /**
     * Replacing an existing follower deletes the old row, which cascades to its images.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(breedingFollows: List<BreedingFollow.Data>)

    @Query("DELETE FROM breeding_followers WHERE publicKey = :publicKey")
    fun delete(publicKey: String)

    @Query("DELETE FROM breeding_follower_profile_images WHERE publicKey = :publicKey")
    fun deleteProfileImages(publicKey: String)

    @Query("DELETE FROM breeding_follower_profile_images")
    fun deleteAllProfileImages()

    @Query("DELETE FROM breeding_followers")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setCount(breedingFollowCount: BreedingFollowCount)

    /**
     * Emits null while no count row exists for the key.
     */
    @Query("SELECT * FROM breeding_follower_count WHERE publicKey = :publicKey")
    fun getCount(publicKey: String): Flow<BreedingFollowCount?>
}
