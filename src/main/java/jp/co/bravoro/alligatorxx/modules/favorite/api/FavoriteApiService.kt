/*
 * Wraps FavoriteApi so callers get a parsed body or null instead of a Response. Every method
 * follows one pattern: make the call, return the body for a 2xx reply, and return null for a
 * non-2xx reply or an ApiException, while other exceptions still propagate. The list methods also
 * turn a ListFilter.Sort into its value before sending it.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.favorite.follow.api.FavoriteFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.favorite.follower.api.FavoriteFollowerGetResponse
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class FavoriteApiService  @Inject constructor(
    private val api: FavoriteApi
) {
    suspend fun add(publicKey: String?): FavoriteAddResponse? {
        return try {
            val response = api.add(publicKey = publicKey)
            if (response.isSuccessful) {
                // Even a 2xx reply yields null here if it carried no body, so callers cannot tell
                // that case apart from an error.
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun remove(publicKey: String?): FavoriteDeleteResponse? {
        return try {
            val response = api.remove(publicKey)
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * offset and limit pass through unchanged as start and limit, and a null sort stays null, so
     * it is left out of the request.
     */
    suspend fun getFollows(offset: Int, limit: Int, keyword: String?, sort: ListFilter.Sort?): FavoriteFollowGetResponse? {
        return try {
            val response = api.getFollows(
                offset = offset,
                limit = limit,
                keyword = keyword,
                sort =  sort?.value,
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun getFollowers(offset: Int, limit: Int, keyword: String?, sort: ListFilter.Sort?): FavoriteFollowerGetResponse? {
        return try {
            val response = api.getFollowers(
                offset = offset,
                limit = limit,
                keyword = keyword,
                sort =  sort?.value,
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * Sends the same favorite/delete request as remove, so both return the same kind of result.
     */
    suspend fun delete(publicKey: String?): FavoriteDeleteResponse? {
        return try {
            val response = api.remove(
                publicKey = publicKey
            )
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            null
        }
    }
}
