/*
 * Fills the advertisementModel field of a DeprecatedAdvertisementViewModel. injectMembers asks the
 * stored provider for a value on each call. The static injectAdvertisementModel lets a component
 * set the field with an instance it already holds.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import dagger.MembersInjector;

import javax.inject.Provider;

/**@noinspection removal*/
public final class DeprecatedAdvertisementViewModel_MembersInjector implements MembersInjector<DeprecatedAdvertisementViewModel> {
  private final Provider<DeprecatedAdvertisementModel> advertisementModelProvider;

  public DeprecatedAdvertisementViewModel_MembersInjector(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
  }

  public static MembersInjector<DeprecatedAdvertisementViewModel> create(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    return new DeprecatedAdvertisementViewModel_MembersInjector(advertisementModelProvider);
  }

  @Override
  public void injectMembers(DeprecatedAdvertisementViewModel instance) {
    injectAdvertisementModel(instance, advertisementModelProvider.get());
  }

  public static void injectAdvertisementModel(DeprecatedAdvertisementViewModel instance,
      DeprecatedAdvertisementModel advertisementModel) {
    // Assigns the package-private field directly, which only works because this class is in the
    // same package as the ViewModel.
    instance.advertisementModel = advertisementModel;
  }
}
