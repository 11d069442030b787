/*
 * Builds a ShadowApi by handing a Retrofit from the injected provider to
 * ShadowModule.provideShadowApi. Each get call resolves Retrofit and calls the module again, with
 * no caching here.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shadow.api.ShadowApi;

import retrofit2.Retrofit;

public final class ShadowModule_ProvideShadowApiFactory implements Factory<ShadowApi> {
  private final ShadowModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShadowModule_ProvideShadowApiFactory(ShadowModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShadowApi get() {
    return provideShadowApi(module, retrofitProvider.get());
  }

  public static ShadowModule_ProvideShadowApiFactory create(ShadowModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShadowModule_ProvideShadowApiFactory(module, retrofitProvider);
  }

  public static ShadowApi provideShadowApi(ShadowModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null ShadowApi
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowApi(retrofit));
  }
}
