/*
 * Builds LocationModel for Dagger from one LocationRepository provider: get() resolves the
 * provider and passes the repository to newInstance, which calls the LocationModel constructor.
 * create() wraps a provider in a new factory, and newInstance takes a repository that is already
 * built.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationModel get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationModel_Factory(locationRepositoryProvider);
  }

  public static LocationModel newInstance(LocationRepository locationRepository) {
    return new LocationModel(locationRepository);
  }
}
