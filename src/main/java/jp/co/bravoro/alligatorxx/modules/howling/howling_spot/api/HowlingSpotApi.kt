/*
 * Declares the Retrofit endpoint that fetches howling spots through a form-encoded POST. Results
 * are paged by start and limit and narrowed by two integer filter codes and an optional position.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api

import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response.HowlingSpotGetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HowlingSpotApi {

    @FormUrlEncoded
    @POST("howling/get")
    suspend fun getHowlingSpot(
        @Field("start") start: Int,
        @Field("limit") limit: Int,
        @Field("howling_filter") howlingFilter: Int,
        @Field("location_howling_type") locationHowlingType: Int,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
    ): Response<HowlingSpotGetResponse>

}
