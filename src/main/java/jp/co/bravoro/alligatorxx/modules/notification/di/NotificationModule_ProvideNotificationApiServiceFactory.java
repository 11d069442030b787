/*
 * Produces a NotificationApiService by giving the module a NotificationApi that is fetched from a
 * provider at call time. The static provideNotificationApiService does the same step with an API
 * that is already resolved. Both paths pass through the null check, so a module that returns null
 * fails here.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApi;
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService;

public final class NotificationModule_ProvideNotificationApiServiceFactory implements Factory<NotificationApiService> {
  private final NotificationModule module;

  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationModule_ProvideNotificationApiServiceFactory(NotificationModule module,
      Provider<NotificationApi> notificationApiProvider) {
    this.module = module;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationApiService get() {
    return provideNotificationApiService(module, notificationApiProvider.get());
  }

  public static NotificationModule_ProvideNotificationApiServiceFactory create(
      NotificationModule module, Provider<NotificationApi> notificationApiProvider) {
    return new NotificationModule_ProvideNotificationApiServiceFactory(module, notificationApiProvider);
  }

  public static NotificationApiService provideNotificationApiService(NotificationModule instance,
      NotificationApi notificationApi) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. A
    // missing service therefore shows up at injection rather than later, when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationApiService(notificationApi));
  }
}
