/*
 * Supplies a BreedingApi on demand: get fetches a Retrofit from the injected provider and passes
 * it, with the held BreedingModule, to the static provideBreedingApi, which delegates to the
 * module's own method and rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApi;

import retrofit2.Retrofit;

public final class BreedingModule_ProvideBreedingApiFactory implements Factory<BreedingApi> {
  private final BreedingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BreedingModule_ProvideBreedingApiFactory(BreedingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BreedingApi get() {
    // A Retrofit is requested anew on each get; sharing across calls comes only from how Retrofit
    // is bound.
    return provideBreedingApi(module, retrofitProvider.get());
  }

  public static BreedingModule_ProvideBreedingApiFactory create(BreedingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BreedingModule_ProvideBreedingApiFactory(module, retrofitProvider);
  }

  public static BreedingApi provideBreedingApi(BreedingModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never get a null BreedingApi.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingApi(retrofit));
  }
}
