/*
 * Builds LocationApiService around a LocationApi. get resolves the API from its provider and
 * passes it to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationApiService_Factory implements Factory<LocationApiService> {
  private final Provider<LocationApi> locationApiProvider;

  public LocationApiService_Factory(Provider<LocationApi> locationApiProvider) {
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationApiService get() {
    // A new service is created on every call, so any sharing has to come from how this binding is
    // scoped.
    return newInstance(locationApiProvider.get());
  }

  public static LocationApiService_Factory create(Provider<LocationApi> locationApiProvider) {
    return new LocationApiService_Factory(locationApiProvider);
  }

  /**
   * Static, so a caller that already has a LocationApi can build the service without a provider.
   */
  public static LocationApiService newInstance(LocationApi locationApi) {
    return new LocationApiService(locationApi);
  }
}
