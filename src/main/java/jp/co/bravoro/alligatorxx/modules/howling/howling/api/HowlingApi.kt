package jp.co.bravoro.alligatorxx.modules.howling.howling.api

import jp.co.bravoro.alligatorxx.modules.howling.howling.api.response.HowlingAppealResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.response.HowlingGetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Howling 関連 API
 * - /howling/get
 * - /howling/appeal
 */
interface HowlingApi {

    // 緯度・経度が null の場合もあるため、Double? で定義
    // Retrofit 的には Field("latitude") latitude: Double? のように nullable を渡す想定
    @FormUrlEncoded
    @POST("howling/get")
    suspend fun getHowling(
        @Field("start") start: Int,
        @Field("limit") limit: Int,
        @Field("howling_filter") howlingFilter: Int,
        @Field("location_howling_type") locationHowlingType: Int,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?
    ): Response<HowlingGetResponse>

    /**
     * 遠吠えを送る API
     * @param publicKey 公開鍵
     */
    @FormUrlEncoded
    @POST("howling/appeal")
    suspend fun appeal(
        @Field("public_key") publicKey: String
    ): Response<HowlingAppealResponse>
}
