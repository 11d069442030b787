/*
 * Wraps the Retrofit call so the caller gets either the parsed body or null. A non-success status
 * and an ApiException both become null, so the reason for a failure is lost.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.advertisements.api.response.AdvertisementGetResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException

class AdvertisementsApiService @Inject constructor(private val api: AdvertisementsApi){
    suspend fun get(offset: Int, limit: Int): AdvertisementGetResponse?{
        return try {
            val response = api.get(offset, limit);
            if(response.isSuccessful){
                // This can still be null when a successful response has no body.
                response.body();
            }
            else {
                null;
            }
        }
        catch (e: ApiException){
            null;
        }
    }
}
