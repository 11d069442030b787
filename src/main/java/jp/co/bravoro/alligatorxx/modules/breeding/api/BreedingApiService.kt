/*
 * Wraps BreedingApi so callers get a parsed body or null instead of a Retrofit Response. Each
 * method returns the body only on a 2xx status and maps any ApiException to null. The exception is
 * breeding, which rethrows BreedingLimitException and BredException.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.breeding.follow.api.BreedingFollowGetResponse
import jp.co.bravoro.alligatorxx.modules.breeding.follower.api.BreedingFollowerGetResponse
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class BreedingApiService @Inject constructor(
    private val api: BreedingApi,
) {

    suspend fun breeding(publicKey: String?): BreedingAddResponse? {
        return try {
            val response = api.breeding(publicKey)
            // A non-2xx status gives null, and body() may also be null on success.
            if (response.isSuccessful) response.body() else null
        } catch (e: ApiException.BreedingLimitException) {
            // Limit and already-bred errors are passed on to the caller; other API errors yield null.
            throw e
        } catch (e: ApiException.BredException) {
            // Both specific catches must stay above the ApiException catch, which would otherwise
            // take them first and return null.
            throw e
        } catch (_: ApiException) {
            null
        }
    }

    suspend fun getFollows(
        publicKey: String?,
        offset: Int,
        limit: Int,
        keyword: String?,
        sort: ListFilter.Sort?,
    ): BreedingFollowGetResponse? {
        return try {
            // sort?.value sends the sort's wire value, or omits the field when no sort is chosen.
            val response = api.getFollows(publicKey, offset, limit, keyword, sort?.value)
            if (response.isSuccessful) response.body() else null
        } catch (_: ApiException) {
            null
        }
    }

    suspend fun getFollowers(
        publicKey: String?,
        offset: Int,
        limit: Int,
        keyword: String?,
        sort: ListFilter.Sort?,
    ): BreedingFollowerGetResponse? {
        return try {
            val response = api.getFollowers(publicKey, offset, limit, keyword, sort?.value)
            if (response.isSuccessful) response.body() else null
        } catch (_: ApiException) {
            null
        }
    }
}
