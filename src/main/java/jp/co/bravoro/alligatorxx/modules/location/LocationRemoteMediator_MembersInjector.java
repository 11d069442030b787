/*
 * Injects LocationRemoteMediator with an api service, a repository and an AdvertisementModel, each
 * from its own provider. injectMembers asks every provider for a value on each call, in
 * declaration order, and hands it to the matching static setter. The setters assign the fields
 * directly, so those fields must be reachable from this package. A caller may also use a setter
 * alone to replace one dependency.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationRemoteMediator_MembersInjector implements MembersInjector<LocationRemoteMediator> {
  private final Provider<LocationApiService> locationApiServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AdvertisementModel> advertisementModelProvider;

  public LocationRemoteMediator_MembersInjector(
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AdvertisementModel> advertisementModelProvider) {
    this.locationApiServiceProvider = locationApiServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.advertisementModelProvider = advertisementModelProvider;
  }

  // Same as the constructor, returned as the MembersInjector interface.
  public static MembersInjector<LocationRemoteMediator> create(
      Provider<LocationApiService> locationApiServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AdvertisementModel> advertisementModelProvider) {
    return new LocationRemoteMediator_MembersInjector(locationApiServiceProvider, locationRepositoryProvider, advertisementModelProvider);
  }

  @Override
  public void injectMembers(LocationRemoteMediator instance) {
    // Values are fetched at injection time, not when this injector is built, so the providers are
    // only used here.
    injectLocationApiService(instance, locationApiServiceProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAdvertisementModel(instance, advertisementModelProvider.get());
  }

  public static void injectLocationApiService(LocationRemoteMediator instance,
      LocationApiService locationApiService) {
    instance.locationApiService = locationApiService;
  }

  public static void injectLocationRepository(LocationRemoteMediator instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAdvertisementModel(LocationRemoteMediator instance,
      AdvertisementModel advertisementModel) {
    instance.advertisementModel = advertisementModel;
  }
}
