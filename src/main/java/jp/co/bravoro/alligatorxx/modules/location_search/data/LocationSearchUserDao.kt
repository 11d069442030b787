/*
 * Gives Room access to the cached location search users: a pageable read of users with their
 * images, plus a bulk insert and a clear for each table.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LocationSearchUserDao {
    /**
     * Room's PagingSource is invalidated when the queried tables change, so clearing or inserting
     * reloads the pages.
     */
    @Query("SELECT * FROM location_search_users ORDER BY login_date DESC")
    fun get(): PagingSource<Int, LocationSearchUser>

    @Query("DELETE FROM location_search_users")
    suspend fun deleteAll()

    @Query("DELETE FROM location_search_users_profile_images")
    suspend fun deleteProfileImages()

    @Insert
    suspend fun save(locationSearchUsers: List<LocationSearchUser.Data>)

    @Insert
    suspend fun saveProfileImages(profileImages: List<LocationSearchUser.ProfileImage>)
}
