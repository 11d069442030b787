/*
 * Creates Android notification channels from an id, a display name and an importance level;
 * prepare is a no-op called before each create.
 */
package jp.co.bravoro.alligatorxx.notification;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static void prepare() {}

    public static NotificationChannel create(
            String channelId,
            CharSequence name,
            int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

}
