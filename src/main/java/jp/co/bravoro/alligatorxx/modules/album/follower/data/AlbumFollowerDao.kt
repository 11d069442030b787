/*
 * Room DAO for the follower and image tables: rows are written in bulk, followers are read back as
 * a paged source joined with their images, and status or login time is changed by public_key.
 * Follower inserts replace on conflict, while image inserts keep existing rows.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Dao
interface AlbumFollowerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(albumFollower: List<AlbumFollower.Data>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProfileImages(albumFollower: List<AlbumFollower.ProfileImage>)

    /**
     * Hides followers whose ng_status equals NG's value and lists the most recent login first.
     */
    @Query("SELECT * FROM tbl_Album_Follow_User WHERE ng_status != :ngStatus ORDER BY login_at DESC")
    fun getPagingSource(ngStatus:String = AlbumStatus.NG.value): PagingSource<Int, AlbumFollower>

    @Query("DELETE FROM tbl_Album_Follow_User")
    suspend fun deleteAll()

    /**
     * Unlike the two-argument overload, this also sets login_at, which moves the follower in the
     * paged order.
     */
    @Query("UPDATE tbl_Album_Follow_User SET ng_status = :albumStatus, login_at = :date WHERE public_key = :publicKey")
    suspend fun update(albumStatus: String, publicKey: String, date: DateObject)

    @Query("DELETE FROM tbl_Profile_Images")
    suspend fun deleteProfileImages()

    @Query("UPDATE tbl_Album_Follow_User SET ng_status = :albumStatus WHERE public_key = :publicKey")
    suspend fun update(albumStatus: String, publicKey: String)
}
