/*
 * Wraps the follower API call so callers get the parsed body on a successful response and null on
 * a failed status or an ApiException.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AlbumFollowerApiService @Inject constructor(
    private val albumFollowerApi: AlbumFollowerApi
){

    suspend fun get(offset: Int, limit: Int): AlbumFollowerGetResponse? {
        try {
            val response = albumFollowerApi.get(offset, limit)
            if(response.isSuccessful) return response.body()
        } catch(e: ApiException){
            // Exceptions of other types are not caught here and reach the caller.
            return null
        }
        return null
    }
}
