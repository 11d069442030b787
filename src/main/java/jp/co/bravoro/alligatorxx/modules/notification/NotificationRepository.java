package jp.co.bravoro.alligatorxx.modules.notification;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.notification.DaggerNotificationComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.notification.MessageNotification;

/**
 * The message notification records of the older NotificationManager, kept in the
 * message_notification table through the DAO. Each method queries directly and blocks the caller;
 * NotificationManager runs them inside runInTransaction.
 */
public class NotificationRepository {

    private static NotificationRepository instance;

    @Inject
    Database database;

    private NotificationRepository() {
        DaggerNotificationComponent.create().inject(this);
    }

    public static NotificationRepository getInstance() {
        if (instance == null) {
            instance = new NotificationRepository();
        }
        return instance;
    }

    /**
     * Runs the runnable in one Room transaction on the caller's thread.
     */
    public void runInTransaction(Runnable runnable) {
        database.runInTransaction(runnable);
    }

    /**
     * Returns null when no record has this message id.
     */
    public MessageNotification getMessageNotification(long messageId) {
        return database.getLegacyNotificationDao().getMessageNotification(messageId);
    }

    public List<MessageNotification> getActiveMessageNotification(String publicKey) {
        return database.getLegacyNotificationDao().getActiveMessageNotification(publicKey);
    }

    public void saveMessageNotification(MessageNotification messageNotification) {
        database.getLegacyNotificationDao().save(messageNotification);
    }

    /**
     * Marks the record inactive and keeps it, so a later show() for this message id is dropped.
     */
    public void deactivateMessageNotification(long messageId) {
        MessageNotification messageNotification = getMessageNotification(messageId);
        if (messageNotification == null) {
            return;
        }
        messageNotification.setActive(false);
        saveMessageNotification(messageNotification);
    }
}
