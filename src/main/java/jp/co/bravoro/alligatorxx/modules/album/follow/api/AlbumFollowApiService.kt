/*
 * Wraps AlbumFollowApi so callers get the parsed body or null, turning unsuccessful responses and
 * ApiException into null.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AlbumFollowApiService @Inject constructor(

    private val albumFollowApi: AlbumFollowApi
) {

    suspend fun get(offset: Int, limit: Int): AlbumFollowGetResponse? {

        return try {
            val response = albumFollowApi.get(offset, limit)
            if (response.isSuccessful) response.body()
            else null
        } catch (e: ApiException) {
            // Only ApiException is caught, so other exception types propagate to the caller.
            null
        }
    }
}
