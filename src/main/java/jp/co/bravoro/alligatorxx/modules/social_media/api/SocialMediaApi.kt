/*
 * Retrofit endpoint that returns the raw response, so callers can check its status.
 */
package jp.co.bravoro.alligatorxx.modules.social_media.api

import retrofit2.Response
import retrofit2.http.GET

interface SocialMediaApi {
    @GET("social-media/get")
    suspend fun fetch(): Response<SocialMediaFetchResponse>
}
