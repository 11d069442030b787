/*
 * Fills the @Inject field locationModel of a LocationEventBannerItemViewModel. injectMembers takes
 * one LocationModel from the provider for each instance and hands it to injectLocationModel, which
 * writes the package-visible field directly.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationEventBannerItemViewModel_MembersInjector implements MembersInjector<LocationEventBannerItemViewModel> {
  private final Provider<LocationModel> locationModelProvider;

  public LocationEventBannerItemViewModel_MembersInjector(
      Provider<LocationModel> locationModelProvider) {
    this.locationModelProvider = locationModelProvider;
  }

  public static MembersInjector<LocationEventBannerItemViewModel> create(
      Provider<LocationModel> locationModelProvider) {
    return new LocationEventBannerItemViewModel_MembersInjector(locationModelProvider);
  }

  @Override
  public void injectMembers(LocationEventBannerItemViewModel instance) {
    injectLocationModel(instance, locationModelProvider.get());
  }

  public static void injectLocationModel(LocationEventBannerItemViewModel instance,
      LocationModel locationModel) {
    // Direct assignment needs the field to stay non-private and in this package, so making it
    // private breaks injection.
    instance.locationModel = locationModel;
  }
}
