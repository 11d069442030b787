/*
 * Room access to the social_media table. insert replaces rows that share an id, get emits the
 * whole table again whenever it changes, and deleteAll empties it.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface SocialMediaDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(socialMedia: List<SocialMedia>)
    @Query("SELECT * FROM social_media")
    fun get(): Flow<List<SocialMedia>>
    @Query("DELETE FROM social_media")
    suspend fun deleteAll()
}
