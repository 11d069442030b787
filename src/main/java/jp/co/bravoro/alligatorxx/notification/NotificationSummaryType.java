/*
 * Maps each push notification type id to the notification id and group suffix used for that type's
 * group summary. NotificationManager appends summaryGroup to the sender's publicKey to form the
 * group key and posts the summary under summaryId with publicKey as tag, so each sender gets one
 * summary per type. For example, MESSAGE from sender "abc" uses group "abcmessage" and id 2001.
 */
package jp.co.bravoro.alligatorxx.notification;

import jp.co.bravoro.alligatorxx.modules.push_notification.data.NotificationType;

public enum NotificationSummaryType {

    MESSAGE(2001, "message", NotificationType.MESSAGE.getId()),
    BREEDING(2002, "breeding", NotificationType.BREEDING.getId()),
    MATCHING(2003, "matching", NotificationType.MATCHING.getId()),
    APPEAL(2005, "appeal", NotificationType.APPEAL.getId()),
    EVENT_APPEAL(2006, "event_appeal", NotificationType.EVENT_APPEAL.getId()),
    EVENT_MATCHING(2007, "event_matching", NotificationType.EVENT_MATCHING.getId()),
    LIKE(2008, "like", NotificationType.LIKE.getId()),
    FAVORITES(2009, "favorite", NotificationType.FAVORITES.getId()),
    NEWS(2010, "news", NotificationType.NEWS.getId()),
    SIGNALING(2011, "signaling", NotificationType.CALL.getId()),
    ALBUM_REQUEST(2012, "album_request", NotificationType.ALBUM_REQUEST.getId()),
    ALBUM_RESPONSE(2013, "album_response", NotificationType.ALBUM_RESPONSE.getId()),
    ;

    private final int summaryId;
    private final String summaryGroup;
    private final int notificationId;

    NotificationSummaryType(int summaryId, String summaryGroup, int notificationId) {
        this.summaryId = summaryId;
        this.summaryGroup = summaryGroup;
        this.notificationId = notificationId;
    }

    /**
     * Linear scan returning the first constant whose notificationId matches, or null; callers in
     * NotificationManager use the result directly, so they expect ids listed here.
     */
    public static NotificationSummaryType get(int notificationId) {
        for(NotificationSummaryType type: NotificationSummaryType.values()) {
            if(type.getNotificationId() == notificationId) {
                return type;
            }
        }
        return null;
    }

    public int getSummaryId() {
        return summaryId;
    }

    public String getSummaryGroup() {
        return summaryGroup;
    }

    private int getNotificationId() {
        return notificationId;
    }
}
