/*
 * Wraps the API call so callers get the parsed body, or null when the response is unsuccessful or
 * an ApiException is thrown.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException

class SocialMediaApiService @Inject constructor(
    private val api: SocialMediaApi,
) {
    suspend fun fetch(): SocialMediaFetchResponse? {
        try {
            val res = api.fetch()
            if(res.isSuccessful) return res.body()
        }catch (e: ApiException){
            return null
        }
        return null
    }
}
