/*
 * Supplies PushNotificationViewModel instances. get() reads an AppStatus and a
 * PushNotificationModel from its two providers and hands them to the view model's constructor.
 * create() and newInstance() offer the same wiring, with providers or with ready values.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;

public final class PushNotificationViewModel_Factory implements Factory<PushNotificationViewModel> {
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  public PushNotificationViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
  }

  @Override
  public PushNotificationViewModel get() {
    // Both providers are read on every call, so two calls give two distinct view models even if
    // the providers return shared dependencies.
    return newInstance(appStatusModelProvider.get(), pushNotificationModelProvider.get());
  }

  public static PushNotificationViewModel_Factory create(
      Provider<AppStatus> appStatusModelProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider) {
    return new PushNotificationViewModel_Factory(appStatusModelProvider, pushNotificationModelProvider);
  }

  public static PushNotificationViewModel newInstance(AppStatus appStatusModel,
      PushNotificationModel pushNotificationModel) {
    // The AppStatus argument must come first, matching the constructor's parameter order.
    return new PushNotificationViewModel(appStatusModel, pushNotificationModel);
  }
}
