/*
 * Fills StartupAdvertisementViewModel's model field for dependency injection. injectMembers takes
 * one model from the held Provider on each call and assigns it through the static
 * injectAdvertisementModel, which can also take a model obtained elsewhere. The view model's
 * constructor reads the startup banner from this field right after its component injection call,
 * so the field must be set by then.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.startup;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel;

public final class StartupAdvertisementViewModel_MembersInjector implements MembersInjector<StartupAdvertisementViewModel> {
  private final Provider<DeprecatedAdvertisementModel> advertisementModelProvider;

  public StartupAdvertisementViewModel_MembersInjector(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
  }

  public static MembersInjector<StartupAdvertisementViewModel> create(
      Provider<DeprecatedAdvertisementModel> advertisementModelProvider) {
    return new StartupAdvertisementViewModel_MembersInjector(advertisementModelProvider);
  }

  @Override
  public void injectMembers(StartupAdvertisementViewModel instance) {
    injectAdvertisementModel(instance, advertisementModelProvider.get());
  }

  public static void injectAdvertisementModel(StartupAdvertisementViewModel instance,
      DeprecatedAdvertisementModel advertisementModel) {
    // The field is written directly, so it must stay non-private and in this package.
    instance.advertisementModel = advertisementModel;
  }
}
