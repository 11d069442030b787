/*
 * Builds the InformationApi for the dependency graph: get pulls a Retrofit from its provider on
 * each call and hands it, together with the held InformationModule, to the static
 * provideInformationApi, which delegates to the module and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.information.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.information.api.InformationApi;

import retrofit2.Retrofit;

public final class InformationModule_ProvideInformationApiFactory implements Factory<InformationApi> {
  private final InformationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InformationModule_ProvideInformationApiFactory(InformationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InformationApi get() {
    return provideInformationApi(module, retrofitProvider.get());
  }

  public static InformationModule_ProvideInformationApiFactory create(InformationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InformationModule_ProvideInformationApiFactory(module, retrofitProvider);
  }

  public static InformationApi provideInformationApi(InformationModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module's method returns null, so callers never
    // receive a null InformationApi.
    return Preconditions.checkNotNullFromProvides(instance.provideInformationApi(retrofit));
  }
}
