/*
 * Maps each push notification type id to the Android notification channel it is posted on, holding
 * the channel id string plus string resource ids for the channel's name and description.
 * NotificationManager walks all constants to register channels and looks one up by notification id
 * when posting. The name and description are resolved through Resources at call time, so they
 * follow the device locale.
 */
package jp.co.bravoro.alligatorxx.notification;

import android.content.res.Resources;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType;

public enum NotificationChannelType {
    MESSAGE("message", R.string.notification_channel_name_message, R.string.notification_channel_description_message, NotificationType.MESSAGE.getId()),
    BREEDING("breeding", R.string.notification_channel_name_breeding, R.string.notification_channel_description_breeding, NotificationType.BREEDING.getId()),
    MATCHING("matching", R.string.notification_channel_name_matching, R.string.notification_channel_description_matching, NotificationType.MATCHING.getId()),
    APPEAL("appeal", R.string.notification_channel_name_appeal, R.string.notification_channel_description_appeal, NotificationType.APPEAL.getId()),
    EVENT_APPEAL("event_appeal", R.string.notification_channel_name_event_appeal, R.string.notification_channel_description_event_appeal, NotificationType.EVENT_APPEAL.getId()),
    EVENT_MATCHING("event_matching", R.string.notification_channel_name_event_matching, R.string.notification_channel_description_event_matching, NotificationType.EVENT_MATCHING.getId()),
    LIKE("like", R.string.notification_channel_name_like, R.string.notification_channel_description_like, NotificationType.LIKE.getId()),
    FAVORITES("favorites", R.string.notification_channel_name_favorites, R.string.notification_channel_description_favorites, NotificationType.FAVORITES.getId()),
    NEWS("news", R.string.notification_channel_name_news, R.string.notification_channel_description_news, NotificationType.NEWS.getId()),
    /**
     * The SIGNALING channel, id "signaling", carries NotificationType.CALL; the constant names
     * differ, so lookups must go through get rather than by name.
     */
    SIGNALING("signaling", R.string.notification_channel_name_call, R.string.notification_channel_description_call, NotificationType.CALL.getId()),
    ALBUM_REQUEST("album_request", R.string.notification_channel_name_album_request, R.string.notification_channel_description_album_request, NotificationType.ALBUM_REQUEST.getId()),
    ALBUM_RESPONSE("album_response", R.string.notification_channel_name_album_response, R.string.notification_channel_description_album_response, NotificationType.ALBUM_RESPONSE.getId()),
    ;
    /**
     * Id registered with the system for this channel; it must stay stable, because posted
     * notifications and the user's channel settings are keyed by it.
     */
    private final String channelId;
    private final int channelName;
    private final int channelDescription;
    private final int notificationId;

    NotificationChannelType(String channelId, int channelName, int channelDescription, int notificationId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.notificationId = notificationId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose notificationId equals
     * the argument, or null when none matches; for example, passing NotificationType.CALL.getId()
     * yields SIGNALING.
     */
    public static NotificationChannelType get(int notificationId) {
        for(NotificationChannelType type: NotificationChannelType.values()) {
            if(type.getNotificationId() == notificationId) {
                return type;
            }
        }
        return null;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Looks the stored string resource id up in the given Resources on each call, so the text
     * follows the current configuration.
     */
    public String getChannelName(Resources resources) {
        return resources.getString(channelName);
    }

    public String getChannelDescription(Resources resources) {
        return resources.getString(channelDescription);
    }

    private int getNotificationId() {
        return notificationId;
    }
}
