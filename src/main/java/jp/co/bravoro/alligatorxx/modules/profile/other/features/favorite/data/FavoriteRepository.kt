/*
 * Wraps the shared Database's favorites DAO: it reads the newest state for a key and records new
 * states.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class FavoriteRepository @Inject constructor(private val database:
Database) {

    fun find(publicKey: String): Flow<Favorite?> {
        return database.userProfileFavoriteDao.find(publicKey)
    }

    suspend fun save(publicKey: String, completed: Boolean) {
        // The id stays 0, so each call inserts a new row rather than replacing an existing one.
        database.userProfileFavoriteDao.save(Favorite(publicKey = publicKey, completed = completed))
    }
}
