/*
 * Builds the pager for a user's like followers and wraps the DAO calls that the mediator uses.
 * Each follower's data goes into a user table and a profile-image table, so every insert and
 * delete touches both. The follower count is stored per public key and read back as a Flow.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService
import kotlinx.coroutines.flow.Flow

@ExperimentalPagingApi
class LikeFollowerRepository @Inject constructor(
    private val database: Database,
    private val likeApiService: LikeApiService,
) {

    fun get(publicKey: String): Pager<Int, LikeFollower> {
        // The positional arguments give pageSize 80, prefetchDistance 20, placeholders on and
        // initialLoadSize 80. Each call builds a new mediator bound to publicKey.
        return Pager(
            PagingConfig(80, 20, true, 80),
            initialKey = 1,
            remoteMediator = LikeFollowerRemoteMediator(publicKey, this, likeApiService, database = database),
            pagingSourceFactory = { this.database.likeFollowerDao.get() }
        )
    }

    fun deleteAll() {
        database.likeFollowerDao.deleteAll()
        database.likeFollowerDao.deleteAllProfileImages()
    }

    fun insert(likeFollowers: List<LikeFollower>) {
        database.likeFollowerDao.insertUsers(likeFollowers.map { it.data })
        // The profile images of all followers are flattened into one list for a single insert.
        database.likeFollowerDao.insertProfileImages(likeFollowers.flatMap { it.profileImages })
    }

    fun setCount(publicKey: String, count: Int) {
        database.likeFollowerDao.setCount(LikeFollowerCount(publicKey, count))
    }

    fun getCount(publicKey: String): Flow<LikeFollowerCount?> {
        return database.likeFollowerDao.getCount(publicKey)
    }

    fun delete(publicKey: String) {
        database.likeFollowerDao.delete(publicKey)
        database.likeFollowerDao.deleteProfileImages(publicKey)
    }
}
