/*
 * Supplies a NotificationSettingApi by handing a Retrofit instance from the held provider to the
 * module's provideNotificationSettingApi method. get fetches Retrofit only when it is called. The
 * static helper does the actual work and checks that the module did not return null.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.notification_setting.api.NotificationSettingApi;

import retrofit2.Retrofit;

public final class NotificationSettingModule_ProvideNotificationSettingApiFactory implements Factory<NotificationSettingApi> {
  /**
   * The module is held directly rather than through a provider because
   * provideNotificationSettingApi is an instance method on it.
   */
  private final NotificationSettingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationSettingModule_ProvideNotificationSettingApiFactory(
      NotificationSettingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationSettingApi get() {
    return provideNotificationSettingApi(module, retrofitProvider.get());
  }

  public static NotificationSettingModule_ProvideNotificationSettingApiFactory create(
      NotificationSettingModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationSettingModule_ProvideNotificationSettingApiFactory(module, retrofitProvider);
  }

  public static NotificationSettingApi provideNotificationSettingApi(
      NotificationSettingModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API fails here rather than later inside the service.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingApi(retrofit));
  }
}
