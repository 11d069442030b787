/*
 * Builds the LocationApi for Dagger: each get() pulls a Retrofit from the injected provider and
 * passes it to LocationModule.provideILocationApi through the static helper, which refuses a null
 * result. Whether a new Retrofit or LocationApi comes back each time depends on the provider and
 * the module, not on this class.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location.api.LocationApi;

import retrofit2.Retrofit;

public final class LocationModule_ProvideILocationApiFactory implements Factory<LocationApi> {
  private final LocationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationModule_ProvideILocationApiFactory(LocationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    // The Retrofit is fetched on each call, not stored at construction.
    return provideILocationApi(module, retrofitProvider.get());
  }

  public static LocationModule_ProvideILocationApiFactory create(LocationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LocationModule_ProvideILocationApiFactory(module, retrofitProvider);
  }

  public static LocationApi provideILocationApi(LocationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideILocationApi(retrofit));
  }
}
