/*
 * Room access to custom location rows and their profile images, paged with the newest login first.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CustomLocationDao {

    @Transaction
    @Query("SELECT * from location_custom_data ORDER By login_date desc, id desc")
    fun getPagingSource(): PagingSource<Int, CustomLocation>

    /**
     * REPLACE lets a row with an existing id overwrite it, while rows with id 0 get generated
     * keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(customLocationData: List<CustomLocationData>)

    @Query("DELETE FROM location_custom_data")
    suspend fun deleteAll()

    /**
     * IGNORE skips images whose public_key and image_number pair already exists, so stored file
     * names stay unless deleteProfileImages runs first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveProfileImages(customLocationProfileImage: List<CustomLocationProfileImage>)

    @Query("DELETE FROM location_custom_profile_image")
    suspend fun deleteProfileImages()
}
