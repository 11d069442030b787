/*
 * Fills the @Inject field locationModel of a LocationBannerItemViewModel. injectMembers asks the
 * provider for a LocationModel and passes it to injectLocationModel, which assigns the field
 * directly; that works only while the field stays visible within this package.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationBannerItemViewModel_MembersInjector implements MembersInjector<LocationBannerItemViewModel> {
  private final Provider<LocationModel> locationModelProvider;

  public LocationBannerItemViewModel_MembersInjector(Provider<LocationModel> locationModelProvider) {
    this.locationModelProvider = locationModelProvider;
  }

  public static MembersInjector<LocationBannerItemViewModel> create(
      Provider<LocationModel> locationModelProvider) {
    return new LocationBannerItemViewModel_MembersInjector(locationModelProvider);
  }

  @Override
  public void injectMembers(LocationBannerItemViewModel instance) {
    // Each call fetches from the provider, so whether instances share one model depends on how the
    // provider is bound.
    injectLocationModel(instance, locationModelProvider.get());
  }

  public static void injectLocationModel(LocationBannerItemViewModel instance,
      LocationModel locationModel) {
    instance.locationModel = locationModel;
  }
}
