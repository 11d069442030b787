/*
 * Holds the suggest keyword reply that Moshi parses: a result code and a list of keywords.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class LocationSearchSuggestKeywordResponse(
    val result: Int,
    val data: List<SuggestKeyword>
) {
    data class SuggestKeyword(
        val id: Int,
        @Json(name = "suggest_keyword") val suggestKeyword: String,
        val counter: Int,
        @Json(name = "created_at") val createdAt: DateObject,
        @Json(name = "updated_at") val updatedAt: DateObject
    )
}
