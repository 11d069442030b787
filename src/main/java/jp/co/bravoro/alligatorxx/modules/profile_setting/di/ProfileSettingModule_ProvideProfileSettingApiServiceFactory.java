/*
 * Obtains a ProfileSettingApiService for Dagger by handing a ProfileSettingApi from its provider
 * to ProfileSettingModule.provideProfileSettingApiService(). The module instance is held directly
 * rather than through a provider, so every get() calls the same module object, and the static
 * method lets callers that already have an api invoke the module without building a factory.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApi;
import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService;

public final class ProfileSettingModule_ProvideProfileSettingApiServiceFactory implements Factory<ProfileSettingApiService> {
  private final ProfileSettingModule module;

  private final Provider<ProfileSettingApi> profileSettingApiProvider;

  public ProfileSettingModule_ProvideProfileSettingApiServiceFactory(ProfileSettingModule module,
      Provider<ProfileSettingApi> profileSettingApiProvider) {
    this.module = module;
    this.profileSettingApiProvider = profileSettingApiProvider;
  }

  @Override
  public ProfileSettingApiService get() {
    return provideProfileSettingApiService(module, profileSettingApiProvider.get());
  }

  public static ProfileSettingModule_ProvideProfileSettingApiServiceFactory create(
      ProfileSettingModule module, Provider<ProfileSettingApi> profileSettingApiProvider) {
    return new ProfileSettingModule_ProvideProfileSettingApiServiceFactory(module, profileSettingApiProvider);
  }

  public static ProfileSettingApiService provideProfileSettingApiService(
      ProfileSettingModule instance, ProfileSettingApi profileSettingApi) {
    // Throws NullPointerException if the module method returns null, since a @Provides result must
    // be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSettingApiService(profileSettingApi));
  }
}
