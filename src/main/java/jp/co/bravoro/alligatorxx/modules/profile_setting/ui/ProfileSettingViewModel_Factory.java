/*
 * Assembles ProfileSettingViewModel from three dependencies: a profile setting repository, the
 * profile setting API service, and the user preferences repository. The providers are stored at
 * construction and resolved only inside get(). get() forwards the three resolved values to
 * newInstance, which passes them to the view model constructor. create is a static shortcut for
 * the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService;
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository;

public final class ProfileSettingViewModel_Factory implements Factory<ProfileSettingViewModel> {
  /**
   * This provider is resolved on every get(), and how many repository instances exist depends on
   * how it is bound.
   */
  private final Provider<ProfileSettingRepository> profileSettingRepositoryProvider;

  private final Provider<ProfileSettingApiService> profileSettingApiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ProfileSettingViewModel_Factory(
      Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> profileSettingApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.profileSettingRepositoryProvider = profileSettingRepositoryProvider;
    this.profileSettingApiServiceProvider = profileSettingApiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ProfileSettingViewModel get() {
    // Providers are resolved in constructor-argument order on each call, and a new view model is
    // returned every time.
    return newInstance(profileSettingRepositoryProvider.get(), profileSettingApiServiceProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ProfileSettingViewModel_Factory create(
      Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> profileSettingApiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ProfileSettingViewModel_Factory(profileSettingRepositoryProvider, profileSettingApiServiceProvider, userPreferencesRepositoryProvider);
  }

  public static ProfileSettingViewModel newInstance(
      ProfileSettingRepository profileSettingRepository,
      ProfileSettingApiService profileSettingApiService,
      UserPreferencesRepository userPreferencesRepository) {
    // Lets callers with resolved dependencies skip the providers; it adds no checks of its own.
    return new ProfileSettingViewModel(profileSettingRepository, profileSettingApiService, userPreferencesRepository);
  }
}
