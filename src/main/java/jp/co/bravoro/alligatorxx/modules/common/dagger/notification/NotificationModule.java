/*
 * Binds NotificationRepository to whatever NotificationRepository.getInstance() returns, and the
 * Singleton scope means a component calls this at most once.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.notification;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;

@Module
public class NotificationModule {
    @Singleton
    @Provides
    NotificationRepository provideNotificationRepository(){
        return NotificationRepository.getInstance();
    }
}
