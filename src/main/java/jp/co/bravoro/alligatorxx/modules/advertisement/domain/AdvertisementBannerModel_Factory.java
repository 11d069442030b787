/*
 * Builds AdvertisementBannerModel objects, each wired to an AdvertisementBannerRepository. The
 * factory holds a Provider for the repository; get asks that Provider for a repository on every
 * call and passes it to newInstance, so whether models share one repository depends on how the
 * Provider's binding is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBannerRepository;

public final class AdvertisementBannerModel_Factory implements Factory<AdvertisementBannerModel> {
  private final Provider<AdvertisementBannerRepository> advertisementBannerRepositoryProvider;

  public AdvertisementBannerModel_Factory(
      Provider<AdvertisementBannerRepository> advertisementBannerRepositoryProvider) {
    this.advertisementBannerRepositoryProvider = advertisementBannerRepositoryProvider;
  }

  @Override
  public AdvertisementBannerModel get() {
    // The repository is fetched here, when a model is requested, not when the factory is built.
    return newInstance(advertisementBannerRepositoryProvider.get());
  }

  public static AdvertisementBannerModel_Factory create(
      Provider<AdvertisementBannerRepository> advertisementBannerRepositoryProvider) {
    return new AdvertisementBannerModel_Factory(advertisementBannerRepositoryProvider);
  }

  public static AdvertisementBannerModel newInstance(
      AdvertisementBannerRepository advertisementBannerRepository) {
    return new AdvertisementBannerModel(advertisementBannerRepository);
  }
}
