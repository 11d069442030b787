/*
 * Sets the locationModel field of a LocationUserItemViewModel from a Provider of LocationModel;
 * injectMembers asks the provider at each call, while the static injectLocationModel writes a
 * value it is given.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUserItemViewModel_MembersInjector implements MembersInjector<LocationUserItemViewModel> {
  private final Provider<LocationModel> locationModelProvider;

  public LocationUserItemViewModel_MembersInjector(Provider<LocationModel> locationModelProvider) {
    this.locationModelProvider = locationModelProvider;
  }

  public static MembersInjector<LocationUserItemViewModel> create(
      Provider<LocationModel> locationModelProvider) {
    return new LocationUserItemViewModel_MembersInjector(locationModelProvider);
  }

  @Override
  public void injectMembers(LocationUserItemViewModel instance) {
    injectLocationModel(instance, locationModelProvider.get());
  }

  public static void injectLocationModel(LocationUserItemViewModel instance,
      LocationModel locationModel) {
    // Writes the field directly, so the field must stay visible to this package; no null check is
    // made.
    instance.locationModel = locationModel;
  }
}
