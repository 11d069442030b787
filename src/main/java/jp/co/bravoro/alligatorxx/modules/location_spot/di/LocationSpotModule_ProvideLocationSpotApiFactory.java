/*
 * Supplies a LocationSpotApi to Dagger by passing a Retrofit instance to
 * LocationSpotModule.provideLocationSpotApi. get() takes a Retrofit from its provider on each call
 * and hands it to the static helper, which rejects a null result.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location_spot.api.LocationSpotApi;

import retrofit2.Retrofit;

public final class LocationSpotModule_ProvideLocationSpotApiFactory implements Factory<LocationSpotApi> {
  private final LocationSpotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationSpotModule_ProvideLocationSpotApiFactory(LocationSpotModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationSpotApi get() {
    return provideLocationSpotApi(module, retrofitProvider.get());
  }

  public static LocationSpotModule_ProvideLocationSpotApiFactory create(LocationSpotModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocationSpotModule_ProvideLocationSpotApiFactory(module, retrofitProvider);
  }

  public static LocationSpotApi provideLocationSpotApi(LocationSpotModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API fails here
    // rather than where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSpotApi(retrofit));
  }
}
