/*
 * Produces ShopsModel for Dagger by combining a ShopApiService and a ShopRepository. Both are
 * taken from providers only when get runs.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ShopsModel_Factory implements Factory<ShopsModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopsModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopsModel get() {
    // Each call fetches values from both providers, the api service first, and constructs a new
    // ShopsModel. The factory itself keeps no instance.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static ShopsModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopsModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  /**
   * Direct construction path for code that already has both dependencies and needs no provider
   * lookup.
   */
  public static ShopsModel newInstance(ShopApiService apiService, ShopRepository shopRepository) {
    return new ShopsModel(apiService, shopRepository);
  }
}
