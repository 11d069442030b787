/*
 * Defines the signaling messages sent to and received from a web server as Moshi-serializable
 * classes. Each Request subclass turns itself into a JSON string through toJson(). Each one builds
 * its own Moshi instance and registers its payload's Adapter ahead of the reflective factory. As a
 * result, messagePayload is written as a URL-safe, unpadded, unwrapped Base64 string of the
 * payload's own JSON, not as a nested object. Response subclasses hold incoming messages tagged
 * with a MessageType, and the same Adapter classes turn a Base64 payload string back into a
 * payload object.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

import android.util.Base64

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.UUID

/**
 * シグナリングバレル
 */
sealed class Signaling {

    enum class MessageType {
        SDP_OFFER,
        SDP_ANSWER,
        ICE_CANDIDATE,
        GO_AWAY,
        RECONNECT_ICE_SERVER,
        STATUS_RESPONSE
    }

    /**
     * webサーバへ送るJSON
     */
    sealed class Request {

        /**
         * Unless passed in, correlationId gets a fresh random UUID for each new instance, while
         * copy() keeps the current id because it reuses the existing property values.
         */
        data class SdpOffer(
            val action: String = "SDP_OFFER",
            val recipientClientId: String?,
            val messagePayload: MessagePayload.SdpOffer,
            val correlationId: String = UUID.randomUUID().toString()
        ) : Request() {
            override fun toJson(): String {
                // A new Moshi is built on every call. The payload Adapter is added before
                // KotlinJsonAdapterFactory because Moshi asks adapters in the order they were
                // added. A null recipientClientId is left out, since Moshi skips nulls by default.
                return Moshi.Builder().add(MessagePayload.SdpOffer.Adapter()).add(KotlinJsonAdapterFactory()).build()
                    .adapter(SdpOffer::class.java).toJson(this)
            }
        }

        data class SdpAnswer(
            val action: String = "SDP_ANSWER",
            val recipientClientId: String?,
            val messagePayload: MessagePayload.SdpAnswer,
            val correlationId: String = UUID.randomUUID().toString()
        ) : Request() {
            override fun toJson(): String {
                return Moshi.Builder().add(MessagePayload.SdpAnswer.Adapter()).add(KotlinJsonAdapterFactory()).build()
                    .adapter(SdpAnswer::class.java).toJson(this)
            }
        }

        data class IceCandidate(
            val action: String = "ICE_CANDIDATE",
            val recipientClientId: String?,
            val messagePayload: MessagePayload.IceCandidate,
            val correlationId: String = UUID.randomUUID().toString()
        ) : Request() {
            override fun toJson(): String {
                return Moshi.Builder().add(MessagePayload.IceCandidate.Adapter()).add(KotlinJsonAdapterFactory()).build()
                    .adapter(IceCandidate::class.java).toJson(this)
            }
        }

        /**
         * Each subclass returns the complete message: action, recipient, encoded payload and
         * correlation id.
         */
        abstract fun toJson(): String
    }

    /**
     * webサーバから受け取るJSON
     */
    sealed class Response {

        /**
         * Each response carries its MessageType as a field, so callers can read the kind of
         * message without checking the subclass.
         */
        abstract val messageType: MessageType

        data class SdpOffer(
            val senderClientId: String?,
            override val messageType: MessageType,
            val messagePayload: MessagePayload.SdpOffer
        ) : Response()

        data class SdpAnswer(
            val senderClientId: String?,
            override val messageType: MessageType,
            val messagePayload: MessagePayload.SdpAnswer
        ) : Response()

        data class IceCandidate(
            val senderClientId: String?,
            override val messageType: MessageType,
            val messagePayload: MessagePayload.IceCandidate
        ) : Response()

        /**
         * GoAway and ReconnectIceServer carry no data beyond their type.
         */
        data class GoAway(override val messageType: MessageType) : Response()

        data class ReconnectIceServer(override val messageType: MessageType) : Response()

        /**
         * Because statusResponse is nullable with no default, a message that lacks that field
         * parses with null here instead of failing.
         */
        data class StatusResponse(
            override val messageType: MessageType,
            val statusResponse: MessagePayload.StatusResponse?
        ) : Response()
    }

    /**
     * MessagePayload only groups the payload types and their adapters.
     */
    class MessagePayload {
        data class SdpOffer(
            val type: String = "offer",
            val sdp: String
        ) {
            /**
             * Encoding example: a 10-byte JSON payload becomes 14 Base64 characters, because
             * NO_PADDING drops the two trailing '=' signs that would make it 16.
             */
            class Adapter {
                @ToJson
                fun toJson(sdpOffer: SdpOffer): String {
                    // The inner Moshi has no Adapter registered, so the offer is written as a
                    // plain {"type","sdp"} object. Registering this Adapter there would make it
                    // call this method again.
                    return Base64.encodeToString(
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SdpOffer::class.java)
                            .toJson(sdpOffer).toByteArray(),
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                }

                @FromJson
                fun fromJson(sdpOffer: String): SdpOffer {
                    // Decoding must use the same flags as encoding. The !! throws if the decoded
                    // text is the JSON literal null, and bad Base64 input makes Base64.decode
                    // throw IllegalArgumentException.
                    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SdpOffer::class.java)
                        .fromJson(String(Base64.decode(sdpOffer, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))!!
                }
            }
        }

        /**
         * Uses the same Base64-wrapped JSON scheme as SdpOffer, with type defaulting to "answer".
         */
        data class SdpAnswer(val type: String = "answer", val sdp: String) {
            class Adapter {
                @ToJson
                fun toJson(sdpAnswer: SdpAnswer): String {
                    return Base64.encodeToString(
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SdpAnswer::class.java)
                            .toJson(sdpAnswer).toByteArray(),
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                }

                @FromJson
                fun fromJson(sdpAnswer: String): SdpAnswer {
                    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SdpAnswer::class.java)
                        .fromJson(String(Base64.decode(sdpAnswer, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))!!
                }
            }
        }

        data class IceCandidate(
            val candidate: String,
            @Json(name = "sdpMid") val sdpMid: String,
            @Json(name = "sdpMLineIndex") val sdpMLineIndex: Int
        ) {
            class Adapter {
                @ToJson
                fun toJson(iceCandidate: IceCandidate): String {
                    return Base64.encodeToString(
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(IceCandidate::class.java)
                            .toJson(iceCandidate).toByteArray(),
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                }

                @FromJson
                fun fromJson(iceCandidate: String): IceCandidate {
                    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(IceCandidate::class.java)
                        .fromJson(String(Base64.decode(iceCandidate, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))!!
                }
            }
        }

        /**
         * No field has a default or is nullable, so a status payload missing any of them fails to
         * parse. Note that statusCode is read as a string, not a number.
         */
        data class StatusResponse(
            val correlationId: String,
            val errorType: String,
            val statusCode: String,
            val description: String,
            val success: Boolean
        )
    }

}
