/*
 * Writes album followers and their profile images through albumFollowerDao. The remote mediator
 * calls delete and insert inside its own transaction.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.database.Database

class AlbumFollowerRepository @Inject constructor(private val database: Database) {
    /**
     * Both tables are cleared, so a refresh starts from empty.
     */
    suspend fun delete() {
        database.albumFollowerDao.deleteAll()
        database.albumFollowerDao.deleteProfileImages()
    }

    suspend fun insert(albumFollowers: List<AlbumFollower>) {
        database.albumFollowerDao
            .insert(albumFollowers.map { follower -> follower.data })
        // Flattens every follower's images into one list so they are inserted in a single call.
        val profileImages = mutableListOf<AlbumFollower.ProfileImage>()
        albumFollowers.forEach { follower ->
            profileImages.addAll(follower.profileImages)
        }
        database.albumFollowerDao.insertProfileImages(profileImages)
    }

    /**
     * Sets the status value on the row matched by public key, passing updatedAt, then writes that
     * follower's profile images again.
     */
    suspend fun update(albumFollower: AlbumFollower, state: AlbumStatus) {
        database.albumFollowerDao
            .update(
                state.value,
                albumFollower.data.publicKey,
                albumFollower.data.updatedAt
            )
        val profileImages = albumFollower.profileImages
        database.albumFollowerDao
            .insertProfileImages(profileImages)
    }
}
