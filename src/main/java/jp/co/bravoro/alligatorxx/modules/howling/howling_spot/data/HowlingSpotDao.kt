/*
 * Room data access for howling spot users and their profile images: a paging source reads the
 * users table, inserts overwrite rows whose keys already exist, and deletes clear one owner's rows
 * or whole tables. resetUsersTable runs both full-table deletes in one transaction, so either both
 * tables are emptied or neither is.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HowlingSpotDao {
    @Query("SELECT * FROM howling_spot_users")
    fun getPagingSource(): PagingSource<Int, HowlingSpot>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(howlingSpotUsers: List<HowlingSpot.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(howlingSpotProfileImages: List<HowlingSpot.ProfileImage>)

    /**
     * Rows are matched on the uid column, so the given public key must equal the stored uid.
     */
    @Query("DELETE FROM howling_spot_users WHERE uid = :publicKey")
    suspend fun deleteUser(publicKey: String)

    @Query("DELETE FROM howling_spot_users")
    suspend fun deleteUsers()

    /**
     * Removes only the images whose owner column equals the key, leaving the user row in place.
     */
    @Query("DELETE FROM howling_spot_profile_image WHERE owner = :publicKey")
    suspend fun deleteImages(publicKey: String)

    @Query("DELETE FROM howling_spot_profile_image")
    suspend fun deleteImages()

    /**
     * Because of the transaction, a failure in the second delete rolls back the first.
     */
    @Transaction
    suspend fun resetUsersTable() {
        deleteUsers()
        deleteImages()
    }
}
