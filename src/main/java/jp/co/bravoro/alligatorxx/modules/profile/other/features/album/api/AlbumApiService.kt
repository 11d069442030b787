/*
 * Wraps the album access calls, each keyed by another user's public key, and returns the parsed
 * body on success or null otherwise. Unlike UserProfileApiService, it turns every ApiException
 * into null, whatever its subtype, so callers cannot tell a failed response from a thrown error.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api

import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumAllowRequestResponse
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApi
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumDenyRequestResponse
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumRequestResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import javax.inject.Inject

class AlbumApiService @Inject constructor(
    private val api: AlbumApi
) {
    suspend fun allow(publicKey: String) : AlbumAllowRequestResponse? {
        try {
            val response = api.allow(publicKey = publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            // Any ApiException subtype ends up here, and a response that is not successful falls
            // through to the final null.
            return null
        }
        return null
    }

    suspend fun deny(publicKey: String) : AlbumDenyRequestResponse? {
        try {
            val response = api.deny(publicKey = publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            return null
        }
        return null
    }

    suspend fun request(publicKey: String) : AlbumRequestResponse? {
        try {
            val response = api.request(publicKey = publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
            return null
        }
        return null
    }
}
