/*
 * Creates StartupAdvertisementViewModel instances from an advertisement model, the startup
 * advertisement model and the premium repository. It holds one Provider per dependency, resolves
 * all three each time get runs, and passes them in order to newInstance, which calls the view
 * model constructor. The static create is the entry point that wraps a set of providers in a new
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

public final class StartupAdvertisementViewModel_Factory implements Factory<StartupAdvertisementViewModel> {
  private final Provider<AdvertisementModel> advertisementModelProvider;

  private final Provider<StartupAdvertisementModel> startupAdvertisementModelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public StartupAdvertisementViewModel_Factory(
      Provider<AdvertisementModel> advertisementModelProvider,
      Provider<StartupAdvertisementModel> startupAdvertisementModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
    this.startupAdvertisementModelProvider = startupAdvertisementModelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public StartupAdvertisementViewModel get() {
    // The three providers are asked in constructor order on every call, and each call returns a
    // separate view model.
    return newInstance(advertisementModelProvider.get(), startupAdvertisementModelProvider.get(), premiumRepositoryProvider.get());
  }

  public static StartupAdvertisementViewModel_Factory create(
      Provider<AdvertisementModel> advertisementModelProvider,
      Provider<StartupAdvertisementModel> startupAdvertisementModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new StartupAdvertisementViewModel_Factory(advertisementModelProvider, startupAdvertisementModelProvider, premiumRepositoryProvider);
  }

  /**
   * Lets a view model be built from values already resolved, with no Dagger providers involved.
   */
  public static StartupAdvertisementViewModel newInstance(
      AdvertisementModel advertisementModel,
      StartupAdvertisementModel startupAdvertisementModel,
      PremiumRepository premiumRepository) {
    return new StartupAdvertisementViewModel(advertisementModel, startupAdvertisementModel, premiumRepository);
  }
}
