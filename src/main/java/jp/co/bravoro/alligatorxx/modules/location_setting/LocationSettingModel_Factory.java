/*
 * Assembles a LocationSettingModel from a LocationSettingApiService and a
 * LocationSettingRepository, both resolved through providers only when get runs. The constructor
 * and create just store the two providers. newInstance is the one place where the model's
 * constructor is called, whether it is reached through get or called directly with values already
 * resolved.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingModel_Factory implements Factory<LocationSettingModel> {
  private final Provider<LocationSettingApiService> locationSettingApiServiceProvider;

  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  public LocationSettingModel_Factory(
      Provider<LocationSettingApiService> locationSettingApiServiceProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider) {
    this.locationSettingApiServiceProvider = locationSettingApiServiceProvider;
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
  }

  @Override
  public LocationSettingModel get() {
    // Java evaluates arguments left to right, so the service provider is asked before the
    // repository provider; an exception from the first stops the second from being queried.
    return newInstance(locationSettingApiServiceProvider.get(), locationSettingRepositoryProvider.get());
  }

  public static LocationSettingModel_Factory create(
      Provider<LocationSettingApiService> locationSettingApiServiceProvider,
      Provider<LocationSettingRepository> locationSettingRepositoryProvider) {
    return new LocationSettingModel_Factory(locationSettingApiServiceProvider, locationSettingRepositoryProvider);
  }

  public static LocationSettingModel newInstance(LocationSettingApiService locationSettingApiService,
      LocationSettingRepository locationSettingRepository) {
    // The parameter order must match the LocationSettingModel constructor: service first, then
    // repository.
    return new LocationSettingModel(locationSettingApiService, locationSettingRepository);
  }
}
