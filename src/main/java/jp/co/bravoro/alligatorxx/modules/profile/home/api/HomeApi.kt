/*
 * Retrofit interface with two bodiless POST calls, for home data and notification counts, each
 * returning the raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.api

import retrofit2.Response
import retrofit2.http.POST

interface HomeApi {

    @POST("home/get")
    suspend fun get(): Response<HomeGetResponse>

    @POST("home/getnotify")
    suspend fun getNotifies(): Response<HomeGetNotifyResponse>

}
