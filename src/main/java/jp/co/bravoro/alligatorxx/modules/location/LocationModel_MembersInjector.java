/*
 * Injects LocationModel with a LocationApiService and a LocationRepository taken from two
 * providers. injectMembers calls each provider's get once per call, api service first, and assigns
 * the results through the static setters. Those setters write the fields directly, so the fields
 * must be reachable from this package, and either can be set alone.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationModel_MembersInjector implements MembersInjector<LocationModel> {
  private final Provider<LocationApiService> locationApiServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationModel_MembersInjector(Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationApiServiceProvider = locationApiServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  // Same as the constructor, returned as the MembersInjector interface.
  public static MembersInjector<LocationModel> create(
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationModel_MembersInjector(locationApiServiceProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationModel instance) {
    injectLocationApiService(instance, locationApiServiceProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectLocationApiService(LocationModel instance,
      LocationApiService locationApiService) {
    instance.locationApiService = locationApiService;
  }

  public static void injectLocationRepository(LocationModel instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
