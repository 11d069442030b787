/*
 * Gives access to the stored followed users, their profile images and a per-key follow count, and
 * builds the Pager that pages through them. The Pager reads only from the database, and
 * LikeFollowRemoteMediator fills it by calling deleteAll, insert and setCount inside its own
 * transaction. Users and profile images sit in separate tables, so each insert or delete changes
 * both.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService

class LikeFollowRepository @Inject constructor(
    private val database: Database,
    private val likeApiService: LikeApiService
) {

    /**
     * pageSize and initialLoadSize are both 80, so the mediator's offset for page n works out to
     * 80 * (n - 1).
     */
    @ExperimentalPagingApi
    fun get(publicKey: String) =
        Pager(
            config = PagingConfig(
                pageSize = 80,
                prefetchDistance = 20,
                enablePlaceholders = true,
                initialLoadSize =  80
            ),
            initialKey = 1,
            remoteMediator = LikeFollowRemoteMediator(publicKey, this, likeApiService, database),
            pagingSourceFactory = { database.likeFollowDao.get() }
        )

    fun deleteAll() {
        database.likeFollowDao.deleteAll()
        database.likeFollowDao.deleteAllProfileImages()
    }

    fun insert(likeFollows: List<LikeFollow>) {
        database.likeFollowDao.insertUsers(likeFollows.map { it.data })
        // The profile images of every follow go into one list so they are saved with a single
        // insert.
        database.likeFollowDao.insertProfileImages(mutableListOf<LikeFollow.ProfileImage>().apply { likeFollows.forEach { addAll(it.profileImages) } })
    }

    fun setCount(publicKey: String, count: Int) {
        database.likeFollowDao.setCount(LikeFollowCount(publicKey, count))
    }

    fun getCount(publicKey: String) =
        database.likeFollowDao.getCount(publicKey)

    /**
     * Deletes one user's row and that user's profile images.
     */
    fun delete(publicKey: String) {
        database.likeFollowDao.delete(publicKey)
        database.likeFollowDao.deleteProfileImages(publicKey)
    }

}
