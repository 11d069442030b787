/*
 * Builds PushNotificationModel instances for Dagger. The factory holds one provider for the
 * repository and one for the API service. Each get() pulls a value from both providers and passes
 * them to the model's constructor. create() wraps the two providers, and newInstance() does the
 * construction directly when the caller already has both dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.push_notification.api.PushNotificationApiService;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationRepository;

public final class PushNotificationModel_Factory implements Factory<PushNotificationModel> {
  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<PushNotificationApiService> pushNotificationApiServiceProvider;

  public PushNotificationModel_Factory(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<PushNotificationApiService> pushNotificationApiServiceProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.pushNotificationApiServiceProvider = pushNotificationApiServiceProvider;
  }

  @Override
  public PushNotificationModel get() {
    // The repository provider is asked first, then the API service provider. Whether either
    // returns a shared or a new object depends on how that binding is scoped, so each call yields
    // a new model, possibly over shared dependencies.
    return newInstance(pushNotificationRepositoryProvider.get(), pushNotificationApiServiceProvider.get());
  }

  public static PushNotificationModel_Factory create(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<PushNotificationApiService> pushNotificationApiServiceProvider) {
    return new PushNotificationModel_Factory(pushNotificationRepositoryProvider, pushNotificationApiServiceProvider);
  }

  public static PushNotificationModel newInstance(
      PushNotificationRepository pushNotificationRepository,
      PushNotificationApiService pushNotificationApiService) {
    // Static, so it needs no factory instance. The argument order must match the model
    // constructor's parameter order: repository first, then API service.
    return new PushNotificationModel(pushNotificationRepository, pushNotificationApiService);
  }
}
