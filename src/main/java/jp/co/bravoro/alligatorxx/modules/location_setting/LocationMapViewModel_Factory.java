/*
 * Builds a LocationMapViewModel for Dagger, taking its LocationSettingRepository from a provider
 * at the moment get is called rather than when the factory is created.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMapViewModel_Factory implements Factory<LocationMapViewModel> {
  private final Provider<LocationSettingRepository> locationSettingRepositoryProvider;

  public LocationMapViewModel_Factory(
      Provider<LocationSettingRepository> locationSettingRepositoryProvider) {
    this.locationSettingRepositoryProvider = locationSettingRepositoryProvider;
  }

  @Override
  public LocationMapViewModel get() {
    // The repository is fetched on every call, so two view models share a repository only if its
    // provider is scoped.
    return newInstance(locationSettingRepositoryProvider.get());
  }

  public static LocationMapViewModel_Factory create(
      Provider<LocationSettingRepository> locationSettingRepositoryProvider) {
    return new LocationMapViewModel_Factory(locationSettingRepositoryProvider);
  }

  public static LocationMapViewModel newInstance(
      LocationSettingRepository locationSettingRepository) {
    // Builds the view model straight from an already resolved repository, so it can be called
    // without a factory instance.
    return new LocationMapViewModel(locationSettingRepository);
  }
}
