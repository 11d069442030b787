/*
 * Maps follow and follower counts keyed by public key onto favoriteDao. Reads return Flows of
 * nullable rows, and writes wrap the count in an entity before saving it.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

import kotlinx.coroutines.flow.Flow

class FavoriteRepository @Inject constructor(
    private val database: Database
) {
    fun getFollowCount(publicKey: String): Flow<FavoriteFollowCount?> = database.favoriteDao.getFavoriteFollowCount(publicKey)

    fun getFollowerCount(publicKey: String): Flow<FavoriteFollowerCount?> = database.favoriteDao.getFavoriteFollowerCount(publicKey)

    /**
     * Builds a new FavoriteFollowCount from the key and count, with no check on the count.
     */
    suspend fun setFollowCount(publicKey: String, count: Int) {
        database.favoriteDao.save(
            FavoriteFollowCount(
                publicKey,
                count
            )
        )
    }

    suspend fun setFollowerCount(publicKey: String, count: Int) {
        database.favoriteDao.save(
            FavoriteFollowerCount(
                publicKey,
                count
            )
        )
    }
}
