/*
 * Produces a ProfileSettingModel through ProfileSettingModule.provideProfileSettingModel(),
 * feeding it a ProfileSettingRepository and a ProfileSettingApiService resolved from two
 * providers. get() fetches both dependencies on each call and forwards them with the held module;
 * the static provideProfileSettingModel() performs the module call and null check so it can also
 * be used directly.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService;
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository;
import jp.co.bravoro.alligatorxx.modules.profile_setting.domain.ProfileSettingModel;

public final class ProfileSettingModule_ProvideProfileSettingModelFactory implements Factory<ProfileSettingModel> {
  /**
   * The same module object serves every call; it is never replaced.
   */
  private final ProfileSettingModule module;

  private final Provider<ProfileSettingRepository> profileSettingRepositoryProvider;

  private final Provider<ProfileSettingApiService> profileSettingApiServiceProvider;

  public ProfileSettingModule_ProvideProfileSettingModelFactory(ProfileSettingModule module,
      Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> profileSettingApiServiceProvider) {
    this.module = module;
    this.profileSettingRepositoryProvider = profileSettingRepositoryProvider;
    this.profileSettingApiServiceProvider = profileSettingApiServiceProvider;
  }

  @Override
  public ProfileSettingModel get() {
    // The repository is resolved before the api service, and each provider is asked afresh on
    // every get().
    return provideProfileSettingModel(module, profileSettingRepositoryProvider.get(), profileSettingApiServiceProvider.get());
  }

  public static ProfileSettingModule_ProvideProfileSettingModelFactory create(
      ProfileSettingModule module,
      Provider<ProfileSettingRepository> profileSettingRepositoryProvider,
      Provider<ProfileSettingApiService> profileSettingApiServiceProvider) {
    return new ProfileSettingModule_ProvideProfileSettingModelFactory(module, profileSettingRepositoryProvider, profileSettingApiServiceProvider);
  }

  public static ProfileSettingModel provideProfileSettingModel(ProfileSettingModule instance,
      ProfileSettingRepository profileSettingRepository,
      ProfileSettingApiService profileSettingApiService) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingModel(profileSettingRepository, profileSettingApiService));
  }
}
