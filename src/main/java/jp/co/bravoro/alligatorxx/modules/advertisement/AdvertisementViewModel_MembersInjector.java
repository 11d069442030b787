/*
 * Fills AdvertisementViewModel's model field for dependency injection. injectMembers takes one
 * model from the held Provider on each call and passes it to the static injectAdvertisementModel,
 * which can also be called directly with a model obtained elsewhere.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementViewModel_MembersInjector implements MembersInjector<AdvertisementViewModel> {
  private final Provider<DeprecatedAdvertisementModel> advertisementModelProvider;

  public AdvertisementViewModel_MembersInjector(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
  }

  public static MembersInjector<AdvertisementViewModel> create(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    return new AdvertisementViewModel_MembersInjector(advertisementModelProvider);
  }

  @Override
  public void injectMembers(AdvertisementViewModel instance) {
    injectAdvertisementModel(instance, advertisementModelProvider.get());
  }

  public static void injectAdvertisementModel(AdvertisementViewModel instance,
      DeprecatedAdvertisementModel advertisementModel) {
    // The field is written directly, so it must stay non-private and in this package.
    instance.advertisementModel = advertisementModel;
  }
}
