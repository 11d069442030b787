/*
 * Gives access to both tables: clearing them, bulk inserting, and paged reading of profiles joined
 * with their images. Each delete clears only its own table, so a full reset needs both.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationSpotDao {
    @Query("DELETE FROM location_spot_profiles")
    suspend fun deleteAll()

    /**
     * Because the result type is LocationSpot, Room also runs the image relation query for each
     * loaded page.
     */
    @Query("SELECT * FROM location_spot_profiles")
    fun getPagingSource(): PagingSource<Int, LocationSpot>

    @Query("DELETE FROM location_spot_profile_images")
    suspend fun deleteProfileImages()

    /**
     * Uses the default abort strategy, so a duplicate nonzero id makes the insert throw.
     */
    @Insert
    suspend fun save(locationSpotData: List<LocationSpot.Data>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveProfileImages(locationSpotProfileImage: List<LocationSpot.ProfileImage>)
}
