/*
 * Declares a Retrofit call that posts the keyword as a form field and suspends until the suggest
 * keyword response arrives.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocationSearchSuggestKeywordApi {
    @FormUrlEncoded
    @POST("location-search/suggest/get")
    suspend fun get(@Field("keyword") keyword: String): Response<LocationSearchSuggestKeywordResponse>
}
