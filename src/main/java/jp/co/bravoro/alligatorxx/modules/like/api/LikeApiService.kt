/*
 * Wraps LikeApi so each call yields the parsed body or null instead of a raw Response. Null covers
 * a non-2xx status, an empty body or an ApiException; any other exception still reaches the
 * caller.
 */
package jp.co.bravoro.alligatorxx.modules.like.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.like.follow.api.LikeFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.like.follower.api.LikeFollowerGetResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class LikeApiService @Inject constructor(
    private val api: LikeApi,
) {

    suspend fun like(publicKey: String): LikeSendResponse? =
        try {
            // takeIf drops non-2xx responses before body() is read, so an error status never turns
            // into a parsed result.
            api.like(publicKey).takeIf { it.isSuccessful }?.body()
        } catch (e: ApiException) {
            null
        }

    suspend fun getFollows(offset: Int, limit: Int): LikeFollowGetResponse? =
         try {
            api.getFollows(offset, limit).takeIf { it.isSuccessful }?.body()
        } catch (e: ApiException) {
            null
        }

    suspend fun getFollowers(offset: Int, limit: Int): LikeFollowerGetResponse? =
        try {
            api.getFollowers(offset, limit).takeIf { it.isSuccessful }?.body()
        } catch (e: ApiException) {
            null
        }
}
