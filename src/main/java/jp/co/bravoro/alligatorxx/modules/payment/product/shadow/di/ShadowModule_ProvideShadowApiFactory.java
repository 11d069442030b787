/*
 * Adapts ShadowModule's provideShadowApi method to Dagger's Factory interface: get() obtains a
 * Retrofit from the provider and hands it, along with the module instance, to the static
 * provideShadowApi, which calls the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.api.ShadowApi;

import retrofit2.Retrofit;

public final class ShadowModule_ProvideShadowApiFactory
    implements Factory<ShadowApi> {
  private final ShadowModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShadowModule_ProvideShadowApiFactory(ShadowModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShadowApi get() {
    // A Retrofit is fetched on each call; whether it is the same instance every time depends only
    // on the provider passed in.
    return provideShadowApi(module, retrofitProvider.get());
  }

  public static ShadowModule_ProvideShadowApiFactory create(ShadowModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShadowModule_ProvideShadowApiFactory(module, retrofitProvider);
  }

  public static ShadowApi provideShadowApi(ShadowModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ShadowApi.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowApi(retrofit));
  }
}
