/*
 * Describes the JSON bodies the call API returns, for Moshi to parse: each response pairs a
 * CallApiResult with a data payload for authentication, outgoing calls and incoming calls.
 */
package jp.co.bravoro.alligatorxx.modules.call.api

import com.squareup.moshi.Json

sealed interface CallApiResponse{

    data class AuthData(
        @Json(name = "identity_id") val identityId: String,
        val token: String
    )

    /**
     * The JSON key "channel" fills channelArn, here and in IncomingData.
     */
    data class OutgoingData(
        @Json(name = "channel") val channelArn: String,
        @Json(name = "session_id") val sessionId: String
    )

    data class IncomingData(
        @Json(name = "channel") val channelArn: String,
    )

    data class AuthResponse(val result: CallApiResult, val data: AuthData)
    /**
     * Unlike AuthResponse, data may be null here and in IncomingResponse, so callers must handle a
     * response without a payload.
     */
    data class OutgoingResponse(val result: CallApiResult, val data: OutgoingData?)
    data class IncomingResponse(val result: CallApiResult, val data: IncomingData?)
    data class AnswerResponse(val result: CallApiResult)
    data class HangResponse(val result: CallApiResult)
}
