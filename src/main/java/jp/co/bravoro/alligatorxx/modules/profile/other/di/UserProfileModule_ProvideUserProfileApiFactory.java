/*
 * Exposes UserProfileModule's provideUserProfileApi as a Dagger factory. It keeps the module
 * instance and a Retrofit provider, and on each get resolves Retrofit and asks the module for a
 * UserProfileApi.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.profile.other.api.UserProfileApi;

import retrofit2.Retrofit;

public final class UserProfileModule_ProvideUserProfileApiFactory implements Factory<UserProfileApi> {
  private final UserProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileModule_ProvideUserProfileApiFactory(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileApi get() {
    return provideUserProfileApi(module, retrofitProvider.get());
  }

  public static UserProfileModule_ProvideUserProfileApiFactory create(UserProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileModule_ProvideUserProfileApiFactory(module, retrofitProvider);
  }

  public static UserProfileApi provideUserProfileApi(UserProfileModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module method returns null, so get never hands out
    // a null UserProfileApi.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileApi(retrofit));
  }
}
