/*
 * Builds the notification data chain for Dagger. Retrofit creates the NotificationApi, and
 * NotificationApiService wraps it. The service and the Database then back NotificationRepository.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di

import dagger.Module
import dagger.Provides
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApi
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationRepository
import retrofit2.Retrofit

@Module
class NotificationModule {

    /**
     * Unscoped, so each injection receives a new NotificationRepository rather than a shared one.
     */
    @Provides
    fun provideNotificationRepository(
        database: Database,
        notificationApiService: NotificationApiService
    ): NotificationRepository {
        return NotificationRepository(database, notificationApiService)
    }

    @Provides
    fun provideNotificationApiService(notificationApi: NotificationApi): NotificationApiService {
        return NotificationApiService(notificationApi)
    }

    @Provides
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi {
        // Retrofit generates the implementation at runtime from NotificationApi's annotations, so
        // a Retrofit binding must exist in the same component for this to resolve.
        return retrofit.create(NotificationApi::class.java)
    }
}
