/*
 * Dagger factory that builds a MappedShopApiService from a provider of MappedShopApi. get asks the
 * provider for the api on every call and passes it to newInstance, so each call constructs a new
 * service.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MappedShopApiService_Factory implements Factory<MappedShopApiService> {
  private final Provider<MappedShopApi> apiProvider;

  public MappedShopApiService_Factory(Provider<MappedShopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MappedShopApiService get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static MappedShopApiService_Factory create(Provider<MappedShopApi> apiProvider) {
    return new MappedShopApiService_Factory(apiProvider);
  }

  public static MappedShopApiService newInstance(MappedShopApi api) {
    return new MappedShopApiService(api);
  }
}
