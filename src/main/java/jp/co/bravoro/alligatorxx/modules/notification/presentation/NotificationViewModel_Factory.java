/*
 * Creates NotificationViewModel objects, injecting six collaborators that are each held as a
 * Provider. They are resolved only inside get(), which passes the six values to newInstance, the
 * one place that calls the constructor. create builds the factory from providers, while
 * newInstance takes resolved values for direct construction.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApiService;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * The six provider fields are final and set only in the constructor. Their order follows
   * NotificationViewModel's constructor parameters.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  private final Provider<AlbumApiService> albumApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  /**
   * The parameter order here, in create and in newInstance must match NotificationViewModel's
   * constructor, because every argument is passed by position. All six types differ, so putting
   * them in the wrong order fails to compile rather than wiring the wrong object.
   */
  public NotificationViewModel_Factory(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
    this.albumApiServiceProvider = albumApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Providers are called in the listed order on every invocation. If one throws, no view model
    // is built and the providers after it are not called.
    return newInstance(notificationRepositoryProvider.get(), pushNotificationModelProvider.get(), albumApiServiceProvider.get(), settingRepositoryProvider.get(), premiumRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<AlbumApiService> albumApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, pushNotificationModelProvider, albumApiServiceProvider, settingRepositoryProvider, premiumRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static NotificationViewModel newInstance(NotificationRepository notificationRepository,
      PushNotificationModel pushNotificationModel, AlbumApiService albumApiService,
      SettingRepository settingRepository, PremiumRepository premiumRepository,
      UserPreferencesRepository userPreferencesRepository) {
    // Unlike the module factories, newInstance makes no null check, so arguments reach the
    // constructor exactly as given.
    return new NotificationViewModel(notificationRepository, pushNotificationModel, albumApiService, settingRepository, premiumRepository, userPreferencesRepository);
  }
}
