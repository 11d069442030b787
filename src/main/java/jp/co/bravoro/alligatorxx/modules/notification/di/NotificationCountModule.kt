/*
 * Supplies one NotificationCountRepository per singleton-scoped Dagger component, so every place
 * that injects it shares the same instance and count.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository

@Module
class NotificationCountModule {

    @Singleton
    @Provides
    fun provideNotificationCountRepository(): NotificationCountRepository {
        return NotificationCountRepository()
    }


}
