/*
 * Wraps the AlbumApi album calls as suspend functions that each return the response body on a
 * successful status, and null otherwise. An ApiException is caught and also becomes null, so
 * callers cannot tell it from a failed status; other exceptions still propagate.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AlbumApiService @Inject constructor(
    private val albumApi: AlbumApi
) {
    suspend fun request(publicKey: String): AlbumRequestResponse? {
        try {
            val response = albumApi.request(publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {}
        // Reached on a non-successful status or after a caught ApiException.
        return null
    }

    suspend fun allow(publicKey: String): AlbumAllowRequestResponse? {
        try {
            val response = albumApi.allow(publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {}
        return null
    }

    suspend fun deny(publicKey: String): AlbumDenyRequestResponse? {
        try {
            val response = albumApi.deny(publicKey)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {}
        return null
    }

    /**
     * notify is passed to the API unchanged; this method checks no range for it.
     */
    suspend fun setNotify(notify: Int): AlbumSetNotifyResponse? {
        try {
            val response = albumApi.setNotify(notify)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {}
        return null
    }
}
