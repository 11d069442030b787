package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModel;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

import retrofit2.Retrofit;

/**
 * Hilt entry point through which MessageModule reaches the app's singletons (the API Retrofit, the
 * database and the badge counts), so the older component shares them with the Hilt screens.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MessageModuleEntryPoint {
    Retrofit retrofit();

    Database database();

    MessageCountModel messageCountModel();

    NotificationCountRepository notificationCountRepository();
}
