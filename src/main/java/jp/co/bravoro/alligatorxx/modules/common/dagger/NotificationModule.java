/*
 * Binds NotificationRepository to the object returned by NotificationRepository.getInstance(),
 * kept once per component by @Singleton.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Provides;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;

@dagger.Module
public class NotificationModule {
    @Provides
    @Singleton
    NotificationRepository provideNotificationRepository(){
        return NotificationRepository.getInstance();
    }
}
