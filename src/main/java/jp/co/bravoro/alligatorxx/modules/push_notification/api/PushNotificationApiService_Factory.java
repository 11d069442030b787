/*
 * Supplies PushNotificationApiService instances to the Dagger graph. It pulls a
 * PushNotificationApi from the held provider and passes it to the service constructor; create
 * builds the factory, and newInstance builds a service from an API the caller already holds.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationApiService_Factory implements Factory<PushNotificationApiService> {
  private final Provider<PushNotificationApi> pushNotificationApiProvider;

  public PushNotificationApiService_Factory(Provider<PushNotificationApi> pushNotificationApiProvider) {
    this.pushNotificationApiProvider = pushNotificationApiProvider;
  }

  @Override
  public PushNotificationApiService get() {
    // Asks the provider again on every call, so whether the API instance is shared depends on the
    // provider's scope.
    return newInstance(pushNotificationApiProvider.get());
  }

  public static PushNotificationApiService_Factory create(
      Provider<PushNotificationApi> pushNotificationApiProvider) {
    return new PushNotificationApiService_Factory(pushNotificationApiProvider);
  }

  public static PushNotificationApiService newInstance(PushNotificationApi pushNotificationApi) {
    return new PushNotificationApiService(pushNotificationApi);
  }
}
