/*
 * Builds the shop API service from a provider of the shop API. The constructor only stores the
 * provider. Each get() call resolves it and passes the result to newInstance, which constructs a
 * new service every time.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagementShopApiService_Factory implements Factory<ManagementShopApiService> {
  private final Provider<ManagementShopApi> apiProvider;

  public ManagementShopApiService_Factory(Provider<ManagementShopApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ManagementShopApiService get() {
    // The API is fetched from its provider on every call, not once at construction.
    return newInstance(apiProvider.get());
  }

  public static ManagementShopApiService_Factory create(Provider<ManagementShopApi> apiProvider) {
    return new ManagementShopApiService_Factory(apiProvider);
  }

  public static ManagementShopApiService newInstance(ManagementShopApi api) {
    return new ManagementShopApiService(api);
  }
}
