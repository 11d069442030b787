/*
 * Turns the flat string map of an FCM data payload into typed notification content. A sealed
 * hierarchy separates message deletions, incoming calls and chat messages. The chat messages have
 * four variants (text, image, location and call record) that share id, date, thumbnail and profile
 * image fields. Each variant's companion parse reads fixed keys from the map and decodes the
 * JSON-valued keys with Moshi. Missing or non-numeric numbers get defaults: 0 for ids and dates, 1
 * for thumbnail. The caller picks which parse to invoke, since nothing here dispatches between
 * variants.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.bravoro.alligatorxx.modules.BooleanAdapter
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

/**
 * Being sealed, a when over this type can cover every variant without an else branch.
 */
sealed class PushNotificationContent {
    /**
     * Carries only the id and date of a message to remove; no parse function is defined for it
     * here.
     */
    data class DeleteMessage(val messageId: Long, val messageDate: Long): PushNotificationContent()
    /**
     * The abstract members let callers read id, date, thumbnail and profile images from any chat
     * variant without knowing which one it is.
     */
    sealed class Message: PushNotificationContent() {
        abstract val messageId: Long
        abstract val messageDate: Long
        /**
         * The parsers set this to 1 when content-thumbnail is absent or not an integer.
         */
        abstract val thumbnail: Int
        abstract val profileImages: List<ProfileImage>

        data class Message(override val messageId: Long,
                        override val messageDate: Long,
                        override val thumbnail: Int,
                        override val profileImages: List<ProfileImage>,
                        val message: String, val messageTranslated: String): PushNotificationContent.Message() {
            companion object {
                fun parse(data: Map<String, String>): Message {
                    // A missing key becomes the text "null" through toString, which Moshi decodes
                    // to null, so the list falls back to empty. Malformed JSON throws instead of
                    // falling back.
                    val contentProfileImages: List<ProfileImage> =
                        Moshi.Builder().add(BooleanAdapter())
                            .add(KotlinJsonAdapterFactory()).build()
                            .adapter<List<ProfileImage>>(
                                Types.newParameterizedType(List::class.java, ProfileImage::class.java)
                            )
                            .fromJson(
                                data["content-profile-images"].toString()
                            ) ?: listOf()


                    // A missing content-message or content-translated yields the literal string
                    // "null", not an empty string, because toString is called on the nullable
                    // lookup. For example, content-id "abc" gives messageId 0, since toLongOrNull
                    // returns null.
                    return Message(
                        messageId = data["content-id"]?.toLongOrNull() ?: 0L,
                        message = data["content-message"].toString(),
                        messageTranslated = data["content-translated"].toString(),
                        messageDate = data["content-date"]?.toLongOrNull() ?: 0L,
                        thumbnail = data["content-thumbnail"]?.toIntOrNull() ?: 1,
                        profileImages = contentProfileImages
                    )
                }
            }
        }
        data class Image(override val messageId: Long,
                         override val messageDate: Long,
                         override val thumbnail: Int,
                         override val profileImages: List<ProfileImage>,
                         val fileName: String): PushNotificationContent.Message() {
            companion object {
                /**
                 * Returns null when content-image is absent or decodes to JSON null. That early
                 * return also skips the profile image decoding below.
                 */
                fun parse(data: Map<String, String>): Image? {
                    val contentLocation = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(ContentImage::class.java)
                        .fromJson(data["content-image"].toString())
                        ?: return null

                    val contentProfileImages: List<ProfileImage> =
                        Moshi.Builder().add(BooleanAdapter())
                            .add(KotlinJsonAdapterFactory()).build()
                            .adapter<List<ProfileImage>>(
                                Types.newParameterizedType(List::class.java, ProfileImage::class.java)
                            )
                            .fromJson(
                                data["content-profile-images"].toString()
                            ) ?: listOf()


                    // fileName is the only field taken from the decoded image object.
                    return Image(
                        messageId = data["content-id"]?.toLongOrNull() ?: 0L,
                        messageDate = data["content-date"]?.toLongOrNull() ?: 0L,
                        thumbnail = data["content-thumbnail"]?.toIntOrNull() ?: 1,
                        profileImages = contentProfileImages,
                        fileName = contentLocation.fileName
                        )
                }
            }
        }
        data class Location(override val messageId: Long,
                            override val messageDate: Long,
                            override val thumbnail: Int,
                            override val profileImages: List<ProfileImage>,
                            val latitude: Double,
                            val longitude: Double): PushNotificationContent.Message() {
            companion object {
                /**
                 * Returns null when content-location is absent or decodes to JSON null, so the
                 * caller must handle a missing location.
                 */
                fun parse(data: Map<String, String>): Location? {
                    val contentLocation = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(ContentLocation::class.java)
                        .fromJson(data["content-location"].toString())
                        ?: return null

                    val contentProfileImages: List<ProfileImage> =
                        Moshi.Builder().add(BooleanAdapter())
                            .add(KotlinJsonAdapterFactory()).build()
                            .adapter<List<ProfileImage>>(
                                Types.newParameterizedType(List::class.java, ProfileImage::class.java)
                            )
                            .fromJson(
                                data["content-profile-images"].toString()
                            ) ?: listOf()


                    // The coordinates are copied from the decoded location object without any
                    // range check.
                    return Location(
                        messageId = data["content-id"]?.toLongOrNull() ?: 0L,
                        messageDate = data["content-date"]?.toLongOrNull() ?: 0L,
                        thumbnail = data["content-thumbnail"]?.toIntOrNull() ?: 1,
                        profileImages = contentProfileImages,
                        latitude = contentLocation.latitude,
                        longitude = contentLocation.longitude
                    )
                }
            }
        }
        data class Call(override val messageId: Long,
                        override val messageDate: Long,
                        override val thumbnail: Int,
                        override val profileImages: List<ProfileImage>,
                        val callTime: String,
                        val callHistoryType: CallHistoryType): PushNotificationContent.Message() {

            companion object {
                /**
                 * Declared to return the Message supertype even though it always builds a Call or
                 * throws, so callers need a cast to reach callTime or callHistoryType.
                 */
                fun parse(data: Map<String, String>): PushNotificationContent.Message {
                    val contentProfileImages: List<ProfileImage> =
                        Moshi.Builder().add(BooleanAdapter())
                            .add(KotlinJsonAdapterFactory()).build()
                            .adapter<List<ProfileImage>>(
                                Types.newParameterizedType(List::class.java, ProfileImage::class.java)
                            )
                            .fromJson(data["content-profile-images"].toString()) ?: listOf()


                    // If CallHistoryType.get returns null for the value, the !! throws
                    // NullPointerException and parsing fails rather than using a default. This
                    // includes the text "null" produced by a missing key. A missing
                    // content-call-time gives callTime the string "null".
                    return Call(
                        messageId = data["content-id"]?.toLongOrNull() ?: 0L,
                        messageDate = data["content-date"]?.toLongOrNull() ?: 0L,
                        thumbnail = data["content-thumbnail"]?.toIntOrNull() ?: 1,
                        profileImages = contentProfileImages,
                        callTime = data["content-call-time"].toString(),
                        callHistoryType = CallHistoryType.get(
                            data["content-call-history-type"].toString()
                        )!!,
                    )
                }
            }
        }
    }
    /**
     * Describes an incoming call offer rather than a stored message, so it sits outside Message
     * and names its timestamp date instead of messageDate.
     */
    data class IncomingCall(
        val callType: CallType,
        val sessionId: String,
        val initialMode: String,
        val profileImages: List<ProfileImage>,
        val thumbnail: Int,
        val date: Long
    ) : PushNotificationContent() {
        companion object {
            /**
             * Never returns null: a null from CallType.get makes the !! throw. The profile image
             * decoding still falls back to an empty list.
             */
            fun parse(data: Map<String, String>): IncomingCall {
                val contentProfileImages: List<ProfileImage> =
                    Moshi.Builder().add(BooleanAdapter())
                        .add(KotlinJsonAdapterFactory()).build()
                        .adapter<List<ProfileImage>>(
                            Types.newParameterizedType(List::class.java, ProfileImage::class.java)
                        )
                        .fromJson(data["content-profile-images"].toString()) ?: listOf()


                // sessionId and initialMode become the text "null" when their keys are absent, so
                // a caller checking for emptiness will not catch a missing session.
                return IncomingCall(
                    callType = CallType.get(data["content-type"].toString())!!,
                    sessionId = data["content-session-id"].toString(),
                    initialMode = data["content-initial-mode"].toString(),
                    date = data["content-date"]?.toLongOrNull() ?: 0L,
                    thumbnail = data["content-thumbnail"]?.toIntOrNull() ?: 1,
                    profileImages = contentProfileImages,
                    )
            }
        }
    }
}
