/*
 * Builds NotificationSettingApiService objects for injection by taking a NotificationSettingApi
 * from the held Provider and passing it to the service constructor.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingApiService_Factory implements Factory<NotificationSettingApiService> {
  private final Provider<NotificationSettingApi> notificationSettingApiProvider;

  public NotificationSettingApiService_Factory(
      Provider<NotificationSettingApi> notificationSettingApiProvider) {
    this.notificationSettingApiProvider = notificationSettingApiProvider;
  }

  @Override
  public NotificationSettingApiService get() {
    // The provider is asked for an API on every call, and each get returns a new service; any
    // sharing or scoping depends on the provider itself.
    return newInstance(notificationSettingApiProvider.get());
  }

  public static NotificationSettingApiService_Factory create(
      Provider<NotificationSettingApi> notificationSettingApiProvider) {
    return new NotificationSettingApiService_Factory(notificationSettingApiProvider);
  }

  public static NotificationSettingApiService newInstance(
      NotificationSettingApi notificationSettingApi) {
    return new NotificationSettingApiService(notificationSettingApi);
  }
}
