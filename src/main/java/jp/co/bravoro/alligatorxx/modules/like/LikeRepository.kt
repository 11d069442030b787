/*
 * Connects public keys to stored count records through LikeDao. The getters return flows of
 * nullable follow or follower count records for a key, and the setters wrap a count in a record
 * and save it.
 */
package jp.co.bravoro.alligatorxx.modules.like

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LikeRepository @Inject constructor(
    private val likeDao: LikeDao
) {

    fun getFollowCount(publicKey: String): Flow<LikeFollowCount?> = likeDao.getLikeFollowCount(publicKey)

    fun getFollowerCount(publicKey: String): Flow<LikeFollowerCount?> = likeDao.getLikeFollowerCount(publicKey)

    /**
     * Each save builds a new record holding only the key and the count.
     */
    suspend fun setFollowCount(publicKey: String, count: Int) {
        likeDao.save(LikeFollowCount(publicKey, count))
    }

    suspend fun setFollowerCount(publicKey: String, count: Int) {
        likeDao.save(LikeFollowerCount(publicKey, count))
    }
}
