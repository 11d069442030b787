/*
 * Maps the message-list JSON into Message entities, using Moshi's @Json annotations to match the
 * JSON key names. The outer toEntity passes its argument to each Data item, where it becomes that
 * message's threadKey. Each ProfileImage is tagged with its own message's public_key instead. The
 * resulting list keeps the order of data.
 */
package jp.co.bravoro.alligatorxx.modules.message.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Top-level payload: caution defaults to 0 when the JSON omits it, and message_count may be null.
 */
data class MessageGetResponse(
    val result: Int,
    val data: List<Data>,
    @Json(name = "message_count") val messageCount: Int?,
    val caution: Int = 0
) {
    /**
     * One message row. Its nullable fields may be missing or null in the JSON and pass through to
     * the entity unchanged.
     */
    data class Data(
        val id: Long,
        val date: DateObject,
        val align: Int,
        @Json(name = "public_key") val publicKey: String,
        val thumbnail: Int,
        @Json(name = "profile_images") val profileImages: List<ProfileImage>,
        @Json(name = "deletable") val isDeletable: Boolean,
        @Json(name = "del") val isDelete: Boolean,
        val message: String?,
        @Json(name = "translate_message") val translateMessage: String?,
        val image: String?,
        @Json(name = "mask") val isMask: Boolean?,
        val width: Int?,
        val height: Int?,
        val latitude: Double?,
        val longitude: Double?,
        @Json(name = "call_time") val callTime: String?,
        @Json(name = "call_history_type") val callHistoryType: CallHistoryType?
    ) {
        /**
         * key is stored as threadKey. align is read as a direction: align 0 gives isSend true, and
         * any other value, such as 1, gives false.
         */
        fun toEntity(key: String): Message {
            return Message(
                Message.Data(
                    id = id,
                    threadKey = key,
                    publicKey = publicKey,
                    isSend = align == 0,
                    date = date,
                    thumbnail = thumbnail,
                    isDeletable = isDeletable,
                    isDelete = isDelete,
                    message = message,
                    translateMessage = translateMessage,
                    image = image,
                    isMask = isMask,
                    width = width,
                    height = height,
                    latitude = latitude,
                    longitude = longitude,
                    callTime = callTime,
                    callHistoryType = callHistoryType
                ),
                profileImages = profileImages.map { it.toEntity(publicKey) }
            )
        }
    }

    data class ProfileImage(
        @Json(name = "image_number") val imageNumber: Int,
        @Json(name = "mask") val isMask: Boolean,
        @Json(name = "file_name") val fileName: String,
        @Json(name = "updated_at") val updatedAt: DateObject,
    ) {
        /**
         * Builds Message.ProfileImage with the owning message's publicKey placed first. The
         * arguments are positional, so their order must match that constructor.
         */
        fun toEntity(publicKey: String): Message.ProfileImage {
            return Message.ProfileImage(
                publicKey,
                imageNumber,
                isMask,
                fileName,
                updatedAt
            )
        }
    }

    /**
     * data.map keeps the server's order, and an empty data list yields an empty list.
     */
    fun toEntity(publicKey: String): List<Message> = data.map { it.toEntity(publicKey) }
}
