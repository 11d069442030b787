/*
 * Supplies LocationSearchApiService instances to Dagger: get asks the held provider for a
 * LocationSearchApi on every call and hands it to newInstance, so each call builds a new service.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchApiService_Factory implements Factory<LocationSearchApiService> {
  private final Provider<LocationSearchApi> apiProvider;

  public LocationSearchApiService_Factory(Provider<LocationSearchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LocationSearchApiService get() {
    return newInstance(apiProvider.get());
  }

  public static LocationSearchApiService_Factory create(Provider<LocationSearchApi> apiProvider) {
    return new LocationSearchApiService_Factory(apiProvider);
  }

  /**
   * Builds a service straight from an api that is already in hand, without going through any
   * provider.
   */
  public static LocationSearchApiService newInstance(LocationSearchApi api) {
    return new LocationSearchApiService(api);
  }
}
