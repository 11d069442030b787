/*
 * Retrofit endpoints for reading and saving app settings. Saving posts a form whose field names
 * match the JSON keys in Data, with flags and enums sent as integers.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingApi {

    @GET("app-setting/get")
    suspend fun get(): Response<SettingGetResponse>

    @FormUrlEncoded()
    @POST("app-setting/save")
    suspend fun save(
        @Field("public_breeding") publicBreeding: Int,
        @Field("is_join_lottery_populars") isJoinPopularUser: Int,
        @Field("match_message") matchMessage: String,
        @Field("show_advertisements") isShowAd: Int,
        @Field("unit") unit: Int,
    ): Response<SettingSaveResponse>

}
