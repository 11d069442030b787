/*
 * Produces LocationSpotApiService objects for the injection framework: create stores a
 * LocationSpotApi provider, and each get call resolves that provider and passes the result to
 * newInstance, which only calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSpotApiService_Factory implements Factory<LocationSpotApiService> {
  private final Provider<LocationSpotApi> locationSpotApiProvider;

  public LocationSpotApiService_Factory(Provider<LocationSpotApi> locationSpotApiProvider) {
    this.locationSpotApiProvider = locationSpotApiProvider;
  }

  @Override
  public LocationSpotApiService get() {
    return newInstance(locationSpotApiProvider.get());
  }

  public static LocationSpotApiService_Factory create(
      Provider<LocationSpotApi> locationSpotApiProvider) {
    return new LocationSpotApiService_Factory(locationSpotApiProvider);
  }

  /**
   * Static, so a caller holding an API object can build the service directly without a provider.
   */
  public static LocationSpotApiService newInstance(LocationSpotApi locationSpotApi) {
    return new LocationSpotApiService(locationSpotApi);
  }
}
