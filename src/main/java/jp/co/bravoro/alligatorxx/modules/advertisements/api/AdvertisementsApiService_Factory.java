/*
 * Supplies AdvertisementsApiService objects to Dagger: get() asks the held provider for an
 * AdvertisementsApi and passes it to newInstance, which calls the constructor, while create only
 * wraps a provider in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementsApiService_Factory implements Factory<AdvertisementsApiService> {
  private final Provider<AdvertisementsApi> apiProvider;

  public AdvertisementsApiService_Factory(Provider<AdvertisementsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdvertisementsApiService get() {
    return newInstance(apiProvider.get());
  }

  public static AdvertisementsApiService_Factory create(Provider<AdvertisementsApi> apiProvider) {
    return new AdvertisementsApiService_Factory(apiProvider);
  }

  public static AdvertisementsApiService newInstance(AdvertisementsApi api) {
    return new AdvertisementsApiService(api);
  }
}
