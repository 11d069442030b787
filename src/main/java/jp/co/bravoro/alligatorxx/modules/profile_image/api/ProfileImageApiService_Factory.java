/*
 * Builds ProfileImageApiService instances from a ProfileImageApi provider. get resolves the API on
 * each call and passes it to newInstance, which runs the constructor. Nothing is cached here, so
 * whether the API is shared depends on how its provider is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileImageApiService_Factory implements Factory<ProfileImageApiService> {
  private final Provider<ProfileImageApi> profileImageApiProvider;

  public ProfileImageApiService_Factory(Provider<ProfileImageApi> profileImageApiProvider) {
    this.profileImageApiProvider = profileImageApiProvider;
  }

  @Override
  public ProfileImageApiService get() {
    return newInstance(profileImageApiProvider.get());
  }

  public static ProfileImageApiService_Factory create(
      Provider<ProfileImageApi> profileImageApiProvider) {
    return new ProfileImageApiService_Factory(profileImageApiProvider);
  }

  public static ProfileImageApiService newInstance(ProfileImageApi profileImageApi) {
    return new ProfileImageApiService(profileImageApi);
  }
}
