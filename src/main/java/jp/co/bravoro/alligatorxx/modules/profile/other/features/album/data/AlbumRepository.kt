/*
 * Wraps the album DAOs from the shared Database so callers use one entry point. Saves and clears
 * act on both the album row and its image rows, and status changes write AlbumStatus.value
 * strings.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.database.Database

class AlbumRepository @Inject constructor(
    private val database: Database
){
    fun find(publicKey: String) = database.userProfileAlbumDao.find(publicKey)

    /**
     * The parent row is written first, then the image list, as two separate inserts.
     */
    suspend fun save(albumUser: AlbumUser) {
        database.userProfileAlbumDao.save(albumUser.data)
        database.userProfileAlbumImageDao.save(albumUser.userProfileAlbumImages)
    }

    /**
     * The same status string is also passed to albumFollowerDao, so follower data tracks the
     * user's album state.
     */
    suspend fun setUserAlbumStatus(publicKey: String, albumState: AlbumStatus) {
        database.userProfileAlbumDao.setUserAlbumStatus(publicKey, albumState.value)
        database.albumFollowerDao.update(albumState.value, publicKey)
    }

    suspend fun setTargetAlbumStatus(publicKey: String, albumState: AlbumStatus) {
        database.userProfileAlbumDao.setTargetAlbumStatus(publicKey, albumState.value)
    }

    /**
     * Returns only image rows, without the album_data row that find loads.
     */
    fun get(publicKey: String) = database.userProfileAlbumImageDao.get(publicKey)

    /**
     * Both tables are cleared by key, since nothing shown deletes image rows when the album row
     * goes.
     */
    suspend fun clear(publicKey: String) {
        database.userProfileAlbumDao.clear(publicKey)
        database.userProfileAlbumImageDao.clear(publicKey)
    }
}
