/*
 * Moshi model of the message list reply, where talks maps each data entry to a Talk on every read.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.talk.data.Talk

data class TalkGetResponse(
    val result: Int,
    val data: List<TalkResponse.Data>,
    @Json(name = "message_count") val messageCount: Int?
) {
    val talks: List<Talk>
        get() = data.map { it.toRecord() }
}
