/*
 * Creates NotificationSettingsViewModel instances from two dependencies, a
 * NotificationSettingApiService and a UserPreferencesRepository, each obtained through its own
 * Provider. get resolves both providers and delegates to the static newInstance, which is the only
 * place here that calls the view model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.notification_setting.api.NotificationSettingApiService;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingApiService> notificationSettingApiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<NotificationSettingApiService> notificationSettingApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.notificationSettingApiServiceProvider = notificationSettingApiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Providers are resolved in constructor order, service first and then repository. Each call
    // builds a fresh view model, so nothing is cached in this factory.
    return newInstance(notificationSettingApiServiceProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingApiService> notificationSettingApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(notificationSettingApiServiceProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Takes ready dependencies rather than providers, so a caller that already holds both can build
   * the view model directly. A change to the constructor's parameters needs matching edits here,
   * in get and in create.
   */
  public static NotificationSettingsViewModel newInstance(
      NotificationSettingApiService notificationSettingApiService,
      UserPreferencesRepository userPreferencesRepository) {
    return new NotificationSettingsViewModel(notificationSettingApiService, userPreferencesRepository);
  }
}
