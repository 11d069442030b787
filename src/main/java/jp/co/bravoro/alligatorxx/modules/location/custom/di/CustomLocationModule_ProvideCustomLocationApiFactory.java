/*
 * Supplies a CustomLocationApi to Dagger. On each get(), it takes a Retrofit from the held
 * provider and passes it to the module's provideCustomLocationApi method, and a null result is
 * rejected.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location.custom.api.CustomLocationApi;

import retrofit2.Retrofit;

public final class CustomLocationModule_ProvideCustomLocationApiFactory implements Factory<CustomLocationApi> {
  private final CustomLocationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomLocationModule_ProvideCustomLocationApiFactory(CustomLocationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomLocationApi get() {
    // The provider is asked for a Retrofit on every call, so whether callers share one instance is
    // decided by that provider's binding, not here.
    return provideCustomLocationApi(module, retrofitProvider.get());
  }

  public static CustomLocationModule_ProvideCustomLocationApiFactory create(
      CustomLocationModule module, Provider<Retrofit> retrofitProvider) {
    return new CustomLocationModule_ProvideCustomLocationApiFactory(module, retrofitProvider);
  }

  public static CustomLocationApi provideCustomLocationApi(CustomLocationModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller of this path
    // ever receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomLocationApi(retrofit));
  }
}
