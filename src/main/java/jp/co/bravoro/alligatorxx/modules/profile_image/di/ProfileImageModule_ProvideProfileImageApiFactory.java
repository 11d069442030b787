/*
 * Resolves a ProfileImageApi by calling ProfileImageModule.provideProfileImageApi with a Retrofit
 * instance from the graph. get fetches Retrofit from its provider on each call and passes it, with
 * the stored module, to the static helper, which returns the module's result.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile_image.api.ProfileImageApi;

import retrofit2.Retrofit;

public final class ProfileImageModule_ProvideProfileImageApiFactory implements Factory<ProfileImageApi> {
  private final ProfileImageModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileImageModule_ProvideProfileImageApiFactory(ProfileImageModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileImageApi get() {
    // The module instance given at create time is reused on every call, while Retrofit is asked
    // for again each time.
    return provideProfileImageApi(module, retrofitProvider.get());
  }

  public static ProfileImageModule_ProvideProfileImageApiFactory create(ProfileImageModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileImageModule_ProvideProfileImageApiFactory(module, retrofitProvider);
  }

  public static ProfileImageApi provideProfileImageApi(ProfileImageModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module method returns null, so a missing API fails
    // at resolution instead of later, where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileImageApi(retrofit));
  }
}
