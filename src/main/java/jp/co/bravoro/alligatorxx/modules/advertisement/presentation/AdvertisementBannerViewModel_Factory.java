/*
 * Builds AdvertisementBannerViewModel from three dependencies: an AdvertisementModel, an
 * AdvertisementBannerModel and a PremiumRepository. Each dependency arrives as a Provider stored
 * in a final field, and get resolves all three, then hands them to newInstance, which calls the
 * view model constructor in that same argument order. No instance is cached here, so each get
 * yields a new view model.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementModel;
import jp.co.bravoro.alligatorxx.modules.advertisement.domain.AdvertisementBannerModel;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

public final class AdvertisementBannerViewModel_Factory implements Factory<AdvertisementBannerViewModel> {
  private final Provider<AdvertisementModel> advertisementModelProvider;

  private final Provider<AdvertisementBannerModel> advertisementBannerModelProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  public AdvertisementBannerViewModel_Factory(Provider<AdvertisementModel> advertisementModelProvider,
      Provider<AdvertisementBannerModel> advertisementBannerModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    this.advertisementModelProvider = advertisementModelProvider;
    this.advertisementBannerModelProvider = advertisementBannerModelProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  @Override
  public AdvertisementBannerViewModel get() {
    // All three Providers are queried on every call, so any of them backed by an unscoped binding
    // yields a fresh dependency for each view model.
    return newInstance(advertisementModelProvider.get(), advertisementBannerModelProvider.get(), premiumRepositoryProvider.get());
  }

  public static AdvertisementBannerViewModel_Factory create(
      Provider<AdvertisementModel> advertisementModelProvider,
      Provider<AdvertisementBannerModel> advertisementBannerModelProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    return new AdvertisementBannerViewModel_Factory(advertisementModelProvider, advertisementBannerModelProvider, premiumRepositoryProvider);
  }

  /**
   * Static entry point that lets callers construct the view model directly from ready dependencies
   * without going through Providers.
   */
  public static AdvertisementBannerViewModel newInstance(AdvertisementModel advertisementModel,
      AdvertisementBannerModel advertisementBannerModel, PremiumRepository premiumRepository) {
    return new AdvertisementBannerViewModel(advertisementModel, advertisementBannerModel, premiumRepository);
  }
}
