/*
 * Creates LocationSettingApiService instances for Dagger, wrapping a LocationSettingApi drawn from
 * a provider. create wires the factory to the provider, get resolves the API and passes it to
 * newInstance, and newInstance can also be called directly with an API that is already resolved.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingApiService_Factory implements Factory<LocationSettingApiService> {
  private final Provider<LocationSettingApi> locationSettingApiProvider;

  public LocationSettingApiService_Factory(
      Provider<LocationSettingApi> locationSettingApiProvider) {
    this.locationSettingApiProvider = locationSettingApiProvider;
  }

  @Override
  public LocationSettingApiService get() {
    // The provider is asked on each call rather than once in the constructor, so the factory
    // itself keeps no API instance.
    return newInstance(locationSettingApiProvider.get());
  }

  public static LocationSettingApiService_Factory create(
      Provider<LocationSettingApi> locationSettingApiProvider) {
    return new LocationSettingApiService_Factory(locationSettingApiProvider);
  }

  public static LocationSettingApiService newInstance(LocationSettingApi locationSettingApi) {
    return new LocationSettingApiService(locationSettingApi);
  }
}
