/*
 * Serves the module's IPopularUserApi as a Dagger Factory whose one input is a Retrofit instance.
 * get first resolves Retrofit from its provider, then hands it with the module to the static
 * method, which calls the module and rejects null.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.popular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;

import retrofit2.Retrofit;

public final class PopularModule_ProvidePopularUserApiFactory implements Factory<IPopularUserApi> {
  private final PopularModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PopularModule_ProvidePopularUserApiFactory(PopularModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPopularUserApi get() {
    // Retrofit is requested from its provider on each get, not once when the factory is
    // constructed.
    return providePopularUserApi(module, retrofitProvider.get());
  }

  public static PopularModule_ProvidePopularUserApiFactory create(PopularModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PopularModule_ProvidePopularUserApiFactory(module, retrofitProvider);
  }

  public static IPopularUserApi providePopularUserApi(PopularModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePopularUserApi(retrofit));
  }
}
