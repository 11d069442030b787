/*
 * Builds LocationBannerModel for Dagger from a single LocationBannerRepository provider. get()
 * resolves the provider and passes the repository to newInstance, which calls the constructor.
 * create() wraps a provider in a new factory, and newInstance serves callers that already hold a
 * repository.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationBannerModel_Factory implements Factory<LocationBannerModel> {
  private final Provider<LocationBannerRepository> locationBannerRepositoryProvider;

  public LocationBannerModel_Factory(
      Provider<LocationBannerRepository> locationBannerRepositoryProvider) {
    this.locationBannerRepositoryProvider = locationBannerRepositoryProvider;
  }

  @Override
  public LocationBannerModel get() {
    return newInstance(locationBannerRepositoryProvider.get());
  }

  public static LocationBannerModel_Factory create(
      Provider<LocationBannerRepository> locationBannerRepositoryProvider) {
    return new LocationBannerModel_Factory(locationBannerRepositoryProvider);
  }

  public static LocationBannerModel newInstance(
      LocationBannerRepository locationBannerRepository) {
    return new LocationBannerModel(locationBannerRepository);
  }
}
