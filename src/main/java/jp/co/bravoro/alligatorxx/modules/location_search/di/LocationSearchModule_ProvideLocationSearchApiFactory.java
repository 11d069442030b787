/*
 * Supplies a LocationSearchApi to the dependency graph. get takes a Retrofit from its provider and
 * passes it, with the module, to the static provideLocationSearchApi. That method calls the
 * module's own provideLocationSearchApi and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_search.api.LocationSearchApi;

import retrofit2.Retrofit;

public final class LocationSearchModule_ProvideLocationSearchApiFactory implements Factory<LocationSearchApi> {
  private final LocationSearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationSearchModule_ProvideLocationSearchApiFactory(LocationSearchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationSearchApi get() {
    // Nothing is cached here: every get calls the module method again with whatever the Retrofit
    // provider returns at that moment.
    return provideLocationSearchApi(module, retrofitProvider.get());
  }

  public static LocationSearchModule_ProvideLocationSearchApiFactory create(
      LocationSearchModule module, Provider<Retrofit> retrofitProvider) {
    return new LocationSearchModule_ProvideLocationSearchApiFactory(module, retrofitProvider);
  }

  public static LocationSearchApi provideLocationSearchApi(LocationSearchModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSearchApi(retrofit));
  }
}
