/*
 * Wraps HowlingApi so callers get a response body or null instead of a Retrofit Response. Each
 * method makes one API call. A non-2xx status or an ApiException turns into null, so callers
 * cannot tell a failure from a successful empty body.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.response.HowlingAppealResponse
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.response.HowlingGetResponse
import jp.co.bravoro.alligatorxx.modules.net.ApiException

/**
 * Howling API サービス
 * - getHowling
 * - appeal（遠吠えを送る）
 */
class HowlingApiService @Inject constructor(
    private val api: HowlingApi
) {
    /**
     * 遠吠え一覧を取得
     */
    suspend fun getHowling(
        start: Int,
        limit: Int,
        howlingFilter: Int,
        locationHowlingType: Int,
        latitude: Double?,
        longitude: Double?
    ): HowlingGetResponse? = try {
        // Null latitude and longitude are passed through unchanged.
        val resp = api.getHowling(
            start, limit, howlingFilter, locationHowlingType, latitude, longitude
        )
        if (resp.isSuccessful) resp.body() else null
    } catch (e: ApiException) {
        // Only ApiException is caught here; any other exception type reaches the caller.
        null
    }

    /**
     * 遠吠えを送る
     */
    suspend fun appeal(publicKey: String): HowlingAppealResponse? = try {
        val resp = api.appeal(publicKey)
        // A 2xx response whose body is null also yields null.
        if (resp.isSuccessful) resp.body() else null
    } catch (e: ApiException) {
        null
    }
}
