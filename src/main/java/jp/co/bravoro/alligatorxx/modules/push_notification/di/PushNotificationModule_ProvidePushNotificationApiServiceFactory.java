/*
 * Exposes the module's providePushNotificationApiService method as a Dagger factory. get resolves
 * a PushNotificationApi from its provider and passes it, with the stored module, to the static
 * method, which calls the module and fails on a null result. The service is built through the
 * module method rather than through PushNotificationApiService_Factory.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApi;
import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApiService;

public final class PushNotificationModule_ProvidePushNotificationApiServiceFactory implements Factory<PushNotificationApiService> {
  private final PushNotificationModule module;

  private final Provider<PushNotificationApi> pushNotificationApiProvider;

  public PushNotificationModule_ProvidePushNotificationApiServiceFactory(
      PushNotificationModule module, Provider<PushNotificationApi> pushNotificationApiProvider) {
    this.module = module;
    this.pushNotificationApiProvider = pushNotificationApiProvider;
  }

  @Override
  public PushNotificationApiService get() {
    // Each call requests the API from the provider again and invokes the module method again.
    return providePushNotificationApiService(module, pushNotificationApiProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationApiServiceFactory create(
      PushNotificationModule module, Provider<PushNotificationApi> pushNotificationApiProvider) {
    return new PushNotificationModule_ProvidePushNotificationApiServiceFactory(module, pushNotificationApiProvider);
  }

  public static PushNotificationApiService providePushNotificationApiService(
      PushNotificationModule instance, PushNotificationApi pushNotificationApi) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationApiService(pushNotificationApi));
  }
}
