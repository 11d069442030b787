/*
 * Room access to the follower cache: a paged follower list, a per-key count, bulk inserts and bulk
 * clears. Images sit in their own table, so deleteAll leaves them in place; clearing everything
 * takes both delete calls.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BreedingFollowerDao {

    @Transaction
    @Query("select * from breeding_followers")
    fun get(): PagingSource<Int, BreedingFollower>

    @Query("select * from breeding_follower_count " +
            "where publicKey = :publicKey")
    /**
     * Emits null while no count row exists for the key.
     */
    fun getCount(publicKey: String): Flow<BreedingFollowerCount?>

    @Query("delete from breeding_followers")
    fun deleteAll()

    @Query("delete from breeding_follower_profile_images")
    fun deleteAllProfileImages()

    @Insert(onConflict = REPLACE)
    fun insertUsers(breedingFollowers: List<BreedingFollower.Data>)

    @Insert(onConflict = REPLACE)
    fun insertProfileImages(breedingFollowerProfileImages: List<BreedingFollower.ProfileImage>)

    @Insert(onConflict = REPLACE)
    fun setCount(breedingFollowerCount: BreedingFollowerCount)

}
