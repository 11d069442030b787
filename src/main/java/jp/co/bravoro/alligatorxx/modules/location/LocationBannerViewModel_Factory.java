/*
 * Builds LocationBannerViewModel for Dagger from providers of the advertisement model, the
 * location banner model and the premium repository. Every get() resolves the three providers in
 * that order and passes them to newInstance, which calls the constructor with the same argument
 * order. create() is what wires the providers into a factory, and newInstance lets callers build
 * the ViewModel from objects they already hold.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

public final class LocationBannerViewModel_Factory implements Factory<LocationBannerViewModel> {
  private final Provider<AdvertisementModel> advertisementModelProvider;

  private final Provider<LocationBannerModel> locationBannerModelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public LocationBannerViewModel_Factory(
      Provider<AdvertisementModel> advertisementModelProvider,
      Provider<LocationBannerModel> locationBannerModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
    this.locationBannerModelProvider = locationBannerModelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public LocationBannerViewModel get() {
    // Each call makes a new ViewModel, and all three providers are asked again, so any scoping
    // comes from their bindings, not from this factory.
    return newInstance(advertisementModelProvider.get(), locationBannerModelProvider.get(), premiumRepositoryProvider.get());
  }

  public static LocationBannerViewModel_Factory create(
      Provider<AdvertisementModel> advertisementModelProvider,
      Provider<LocationBannerModel> locationBannerModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new LocationBannerViewModel_Factory(advertisementModelProvider, locationBannerModelProvider, premiumRepositoryProvider);
  }

  public static LocationBannerViewModel newInstance(AdvertisementModel advertisementModel,
      LocationBannerModel locationBannerModel, PremiumRepository premiumRepository) {
    return new LocationBannerViewModel(advertisementModel, locationBannerModel, premiumRepository);
  }
}
