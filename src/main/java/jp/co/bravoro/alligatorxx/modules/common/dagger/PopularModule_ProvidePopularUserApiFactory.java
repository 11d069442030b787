/*
 * Wraps PopularModule.providePopularUserApi as a Factory. It resolves a Retrofit from the injected
 * provider, asks the module to create the API proxy from it, and rejects a null proxy with a
 * NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.popular.api.IPopularUserApi;

import retrofit2.Retrofit;

/**
 * Provide {@link IPopularUserApi}
 */
public final class PopularModule_ProvidePopularUserApiFactory implements Factory<IPopularUserApi> {
  private final PopularModule module;

  /**
   * Read on each get, so the proxy is built from whichever Retrofit that provider returns at that
   * moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PopularModule_ProvidePopularUserApiFactory(PopularModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The proxy carries the Retrofit settings, including the base URL, the Gson converter and the
   * intercepting OkHttp client.
   */
  @Override
  public IPopularUserApi get() {
    return Preconditions.checkNotNull(
        module.providePopularUserApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PopularModule_ProvidePopularUserApiFactory create(PopularModule module, Provider<Retrofit> retrofitProvider) {
    return new PopularModule_ProvidePopularUserApiFactory(module, retrofitProvider);
  }

  public static IPopularUserApi providePopularUserApi(PopularModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.providePopularUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
