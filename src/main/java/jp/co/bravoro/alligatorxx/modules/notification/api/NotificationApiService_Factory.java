/*
 * Builds NotificationApiService instances for Dagger. Each get() draws a NotificationApi from its
 * provider and passes it to the constructor. create() only wraps the provider, and newInstance()
 * builds directly from an instance.
 */
package jp.co.bravoro.alligatorxx.modules.notification.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationApiService_Factory implements Factory<NotificationApiService> {
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationApiService_Factory(Provider<NotificationApi> notificationApiProvider) {
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationApiService get() {
    // The provider is resolved here rather than in the constructor, so the API is fetched only
    // when a service is requested.
    return newInstance(notificationApiProvider.get());
  }

  public static NotificationApiService_Factory create(
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationApiService_Factory(notificationApiProvider);
  }

  public static NotificationApiService newInstance(NotificationApi notificationApi) {
    return new NotificationApiService(notificationApi);
  }
}
