/*
 * Maps each notification kind to an Android notification channel: a channel id, string resources
 * for the channel's name and description, and the numeric id taken from NotificationType. The
 * companion lookup turns a NotificationType id back into its channel entry. The two getters
 * resolve the name and description against a Resources instance the caller passes in, so the text
 * follows that Resources' configuration.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

import android.content.res.Resources

import jp.co.bravoro.alligatorxx.R

/**
 * channelName and channelDescription hold string resource ids, not text. notificationId ties each
 * entry to a distinct NotificationType id.
 */
enum class NotificationChannelType(
    val channelId: String,
    private val channelName: Int,
    private val channelDescription: Int,
    private val notificationId: Int
) {
    MESSAGE(
        channelId = "message",
        channelName = R.string.notification_channel_name_message,
        channelDescription = R.string.notification_channel_description_message,
        notificationId = NotificationType.MESSAGE.id
    ),
    BREEDING(
        channelId = "breeding",
        channelName = R.string.notification_channel_name_breeding,
        channelDescription = R.string.notification_channel_description_breeding,
        notificationId = NotificationType.BREEDING.id
    ),
    MATCHING(
        channelId = "matching",
        channelName = R.string.notification_channel_name_matching,
        channelDescription = R.string.notification_channel_description_matching,
        notificationId = NotificationType.MATCHING.id
    ),
    APPEAL(
        channelId = "appeal",
        channelName = R.string.notification_channel_name_appeal,
        channelDescription = R.string.notification_channel_description_appeal,
        notificationId = NotificationType.APPEAL.id
    ),
    EVENT_APPEAL(
        channelId = "event_appeal",
        channelName = R.string.notification_channel_name_event_appeal,
        channelDescription = R.string.notification_channel_description_event_appeal,
        notificationId = NotificationType.EVENT_APPEAL.id
    ),
    EVENT_MATCHING(
        channelId = "event_matching",
        channelName = R.string.notification_channel_name_event_matching,
        channelDescription = R.string.notification_channel_description_event_matching,
        notificationId = NotificationType.EVENT_MATCHING.id
    ),
    LIKE(
        channelId = "like",
        channelName = R.string.notification_channel_name_like,
        channelDescription = R.string.notification_channel_description_like,
        notificationId = NotificationType.LIKE.id
    ),
    FAVORITES(
        channelId = "favorites",
        channelName = R.string.notification_channel_name_favorites,
        channelDescription = R.string.notification_channel_description_favorites,
        notificationId = NotificationType.FAVORITES.id
    ),
    NEWS(
        channelId = "news",
        channelName = R.string.notification_channel_name_news,
        channelDescription = R.string.notification_channel_description_news,
        notificationId = NotificationType.NEWS.id
    ),
    /**
     * The channel id is signaling, not call, the same string NotificationType.CALL uses as its
     * type.
     */
    CALL(
        channelId = "signaling",
        channelName = R.string.notification_channel_name_call,
        channelDescription = R.string.notification_channel_description_call,
        notificationId = NotificationType.CALL.id
    ),
    /**
     * Shares the message channel id, name and description with MESSAGE, so both kinds post to the
     * same channel. Only notificationId differs, which lets the companion lookup tell them apart.
     */
    MESSAGE_DELETE(
        channelId = "message",
        channelName = R.string.notification_channel_name_message,
        channelDescription = R.string.notification_channel_description_message,
        notificationId = NotificationType.MESSAGE_DELETE.id
    ),
    ALBUM_REQUEST(
        channelId = "album_request",
        channelName = R.string.notification_channel_name_album_request,
        channelDescription = R.string.notification_channel_description_album_request,
        notificationId = NotificationType.ALBUM_REQUEST.id
    ),
    ALBUM_RESPONSE(
        channelId = "album_response",
        channelName = R.string.notification_channel_name_album_response,
        channelDescription = R.string.notification_channel_description_album_response,
        notificationId = NotificationType.ALBUM_RESPONSE.id
    )
    ;

    /**
     * Looks up the stored resource id on each call, so the returned text comes from whatever
     * Resources is passed.
     */
    fun getChannelName(resources: Resources): String {
        return resources.getString(channelName)
    }

    fun getChannelDescription(resources: Resources): String {
        return resources.getString(channelDescription)
    }

    companion object {
        @JvmStatic
        operator fun get(notificationId: Int): NotificationChannelType? {
            // Linear scan over every entry, returning the first match. For example, get(1012)
            // gives MESSAGE_DELETE, and get(1004) gives null because no entry carries that id.
            return NotificationChannelType
                .values()
                .firstOrNull { it.notificationId == notificationId }
        }
    }
}
