/*
 * Writes album follows and their profile images to Room through one DAO. Insert splits each item
 * into its data row and its profile images, and delete clears both tables.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database

class AlbumFollowRepository @Inject constructor(private val database: Database) {
        suspend fun delete() {
            database.albumFollowDao.deleteAll()
            database.albumFollowDao.deleteProfileImages()
        }

        suspend fun insert(albumFollows: List<AlbumFollow>) {
            database.albumFollowDao
                .insert(albumFollows.map { it.data })
            database.albumFollowDao
                .insertProfileImages(albumFollows.flatMap { it.profileImages })
        }
}
