/*
 * Dagger module that provides each piece of the push notification stack once per component as a
 * singleton. Retrofit builds the HTTP interface, the API service wraps it, the repository wraps
 * the Database, and the model combines the repository and API service. Dagger resolves these
 * parameters from each other, so the order of the methods here does not matter.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApi
import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApiService
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationRepository
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import retrofit2.Retrofit

@Module
class PushNotificationModule {
    @Singleton
    @Provides
    fun providePushNotificationModel(
        pushNotificationRepository: PushNotificationRepository,
        pushNotificationApiService: PushNotificationApiService
    ): PushNotificationModel {
        return PushNotificationModel(pushNotificationRepository, pushNotificationApiService)
    }

    @Singleton
    @Provides
    fun providePushNotificationRepository(database: Database): PushNotificationRepository {
        return PushNotificationRepository(database)
    }

    @Singleton
    @Provides
    fun providePushNotificationApiService(pushNotificationApi: PushNotificationApi): PushNotificationApiService {
        return PushNotificationApiService(pushNotificationApi)
    }

    @Singleton
    @Provides
    fun providePushNotificationApi(retrofit: Retrofit): PushNotificationApi {
        // Retrofit generates the implementation at runtime from the annotations on the
        // PushNotificationApi interface. Every provider that needs it shares this one instance.
        return retrofit.create(PushNotificationApi::class.java)
    }
}
