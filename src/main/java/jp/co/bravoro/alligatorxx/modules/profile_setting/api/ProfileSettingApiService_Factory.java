/*
 * Builds a ProfileSettingApiService around a ProfileSettingApi taken from its provider. The
 * provider is resolved only when get() runs; create and the constructor merely store it.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingApiService_Factory implements Factory<ProfileSettingApiService> {
  private final Provider<ProfileSettingApi> profileSettingApiProvider;

  public ProfileSettingApiService_Factory(Provider<ProfileSettingApi> profileSettingApiProvider) {
    this.profileSettingApiProvider = profileSettingApiProvider;
  }

  @Override
  public ProfileSettingApiService get() {
    // Each call constructs a new service object around whatever the provider returns.
    return newInstance(profileSettingApiProvider.get());
  }

  public static ProfileSettingApiService_Factory create(
      Provider<ProfileSettingApi> profileSettingApiProvider) {
    return new ProfileSettingApiService_Factory(profileSettingApiProvider);
  }

  public static ProfileSettingApiService newInstance(ProfileSettingApi profileSettingApi) {
    return new ProfileSettingApiService(profileSettingApi);
  }
}
