/*
 * Bridges the module's providePushNotificationApi method into Dagger. get takes a Retrofit from
 * the provider and hands it, with the held module instance, to the static
 * providePushNotificationApi, which calls the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApi;

import retrofit2.Retrofit;

public final class PushNotificationModule_ProvidePushNotificationApiFactory implements Factory<PushNotificationApi> {
  private final PushNotificationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushNotificationModule_ProvidePushNotificationApiFactory(
      PushNotificationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushNotificationApi get() {
    return providePushNotificationApi(module, retrofitProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationApiFactory create(
      PushNotificationModule module, Provider<Retrofit> retrofitProvider) {
    return new PushNotificationModule_ProvidePushNotificationApiFactory(module, retrofitProvider);
  }

  public static PushNotificationApi providePushNotificationApi(PushNotificationModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationApi(retrofit));
  }
}
