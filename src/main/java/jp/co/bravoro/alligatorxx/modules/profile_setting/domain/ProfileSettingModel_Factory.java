/*
 * Builds ProfileSettingModel by calling its constructor directly with a ProfileSettingRepository
 * and a ProfileSettingApiService taken from two providers. This constructor path is separate from
 * ProfileSettingModule's provideProfileSettingModel(). create() stores the providers, get()
 * resolves them on every call, and newInstance() does the construction.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService;
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository;

public final class ProfileSettingModel_Factory implements Factory<ProfileSettingModel> {
  private final Provider<ProfileSettingRepository> profileSettingRepositoryProvider;

  private final Provider<ProfileSettingApiService> apiServiceProvider;

  public ProfileSettingModel_Factory(Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> apiServiceProvider) {
    this.profileSettingRepositoryProvider = profileSettingRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileSettingModel get() {
    // No null check is needed here, because a constructor result cannot be null, unlike a module
    // method's return.
    return newInstance(profileSettingRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static ProfileSettingModel_Factory create(
      Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> apiServiceProvider) {
    return new ProfileSettingModel_Factory(profileSettingRepositoryProvider, apiServiceProvider);
  }

  public static ProfileSettingModel newInstance(
      ProfileSettingRepository profileSettingRepository, ProfileSettingApiService apiService) {
    return new ProfileSettingModel(profileSettingRepository, apiService);
  }
}
