/*
 * Declares the Retrofit GET endpoint that fetches another user's profile, identified by a public
 * key.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserProfileApi {
    @GET("other/get")
    suspend fun get(@Query("public_key") publicKey: String): Response<OtherGetResponse>
}
