/*
 * Declares storage for favorite followers: user rows and profile images are inserted and cleared
 * through separate calls, and read back together as paged FavoriteFollower values.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

interface FavoriteFollowerDao {
    fun insertUsers(favoriteFollowers: List<FavoriteFollower.Data>)

    fun insertProfileImages(favoriteFollowerProfileImages: List<FavoriteFollower.ProfileImage>)

    fun get(): PagingSource<Int, FavoriteFollower>

    fun deleteAll()

    fun deleteAllProfileImages()

    /**
     * The count is observed as a Flow whose emitted value may be null.
     */
    fun getCount(publicKey: String): Flow<FavoriteFollowerCount?>

    fun setCount(favoriteFollowerCount: FavoriteFollowerCount)
}
