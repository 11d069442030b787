/*
 * Fills a LocationViewModel's locationModel field: the constructor or create keeps the provider,
 * and each injectMembers call gets a LocationModel from it and passes it to injectLocationModel.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationViewModel_MembersInjector implements MembersInjector<LocationViewModel> {
  private final Provider<LocationModel> locationModelProvider;

  public LocationViewModel_MembersInjector(Provider<LocationModel> locationModelProvider) {
    this.locationModelProvider = locationModelProvider;
  }

  public static MembersInjector<LocationViewModel> create(
      Provider<LocationModel> locationModelProvider) {
    return new LocationViewModel_MembersInjector(locationModelProvider);
  }

  @Override
  public void injectMembers(LocationViewModel instance) {
    // The provider is asked once per injection, so whether two view models share one LocationModel
    // depends on how that provider is scoped.
    injectLocationModel(instance, locationModelProvider.get());
  }

  public static void injectLocationModel(LocationViewModel instance, LocationModel locationModel) {
    instance.locationModel = locationModel;
  }
}
