/*
 * Room access for the users table of Howling rows and the howling_profile_image table. The paging
 * source reads every users row, the inserts replace conflicting rows, and each table can be
 * cleared either for one publicKey or entirely.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import androidx.annotation.Keep
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Keep
@Dao
interface HowlingDao {

    @Query("SELECT * FROM users")
    fun getPagingSource(): PagingSource<Int, Howling>

    /**
     * With REPLACE, a row whose key already exists is removed and the new one is inserted in its
     * place, so inserts never fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(howlings: List<Howling.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfileImages(howlingProfileImage: List<Howling.ProfileImage>)

    @Query("DELETE FROM users WHERE publicKey = :publicKey")
    suspend fun deleteUser(publicKey: String)

    @Query("DELETE FROM users")
    suspend fun deleteUsers()

    @Query("DELETE FROM howling_profile_image WHERE publicKey = :publicKey")
    suspend fun deleteImages(publicKey: String)

    @Query("DELETE FROM howling_profile_image")
    suspend fun deleteImages()

    /**
     * Runs both deletes in one transaction, so the users and image tables are cleared together or
     * not at all.
     */
    @Transaction
    suspend fun resetUsersTable() {
        deleteUsers()
        deleteImages()
    }
}
