/*
 * Turns the module's providePushNotificationModel method into a Dagger factory that assembles the
 * model from a PushNotificationRepository and a PushNotificationApiService. get resolves both from
 * their providers and passes them, with the stored module, to the static
 * providePushNotificationModel, which calls the module and rejects a null result. The constructor
 * and create only store references; nothing is resolved until get runs.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApiService;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationRepository;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;

public final class PushNotificationModule_ProvidePushNotificationModelFactory implements Factory<PushNotificationModel> {
  private final PushNotificationModule module;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<PushNotificationApiService> pushNotificationApiServiceProvider;

  public PushNotificationModule_ProvidePushNotificationModelFactory(PushNotificationModule module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<PushNotificationApiService> pushNotificationApiServiceProvider) {
    this.module = module;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.pushNotificationApiServiceProvider = pushNotificationApiServiceProvider;
  }

  @Override
  public PushNotificationModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the API
    // service provider. Neither value is cached here, so every call resolves both again.
    return providePushNotificationModel(module, pushNotificationRepositoryProvider.get(), pushNotificationApiServiceProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationModelFactory create(
      PushNotificationModule module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<PushNotificationApiService> pushNotificationApiServiceProvider) {
    return new PushNotificationModule_ProvidePushNotificationModelFactory(module, pushNotificationRepositoryProvider, pushNotificationApiServiceProvider);
  }

  public static PushNotificationModel providePushNotificationModel(PushNotificationModule instance,
      PushNotificationRepository pushNotificationRepository,
      PushNotificationApiService pushNotificationApiService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationModel(pushNotificationRepository, pushNotificationApiService));
  }
}
