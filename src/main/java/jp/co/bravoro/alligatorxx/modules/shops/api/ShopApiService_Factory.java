/*
 * Wraps a ShopApi from its provider in a new ShopApiService on each get. The ShopRepository,
 * ShopsModel and ShopCouponsModel factories all take ShopApiService providers.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopApiService_Factory implements Factory<ShopApiService> {
  private final Provider<ShopApi> apiProvider;

  public ShopApiService_Factory(Provider<ShopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopApiService get() {
    // The ShopApi is resolved at call time, not at factory construction.
    return newInstance(apiProvider.get());
  }

  public static ShopApiService_Factory create(Provider<ShopApi> apiProvider) {
    return new ShopApiService_Factory(apiProvider);
  }

  public static ShopApiService newInstance(ShopApi api) {
    return new ShopApiService(api);
  }
}
