/*
 * Builds the NotificationApi by giving a Retrofit instance to the module, and rejects a null
 * result. The factory keeps a Retrofit provider rather than a Retrofit value, so Retrofit is only
 * resolved when get() runs, not when the factory is created.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApi;

import retrofit2.Retrofit;

public final class NotificationModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final NotificationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NotificationModule_ProvideNotificationApiFactory(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    // Each call asks retrofitProvider again before calling the module. Whether that returns the
    // same Retrofit depends on how that provider is bound.
    return provideNotificationApi(module, retrofitProvider.get());
  }

  public static NotificationModule_ProvideNotificationApiFactory create(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }

  public static NotificationApi provideNotificationApi(NotificationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationApi(retrofit));
  }
}
