/*
 * Produces ShopCouponsModel for Dagger from a ShopApiService and a ShopRepository. Providers are
 * stored at construction and resolved only on get, in the same shape as ShopsModel_Factory.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ShopCouponsModel_Factory implements Factory<ShopCouponsModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopCouponsModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopCouponsModel get() {
    // Providers are read in constructor-parameter order, api service then repository, and a new
    // model is built on each call. Nothing is cached here.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static ShopCouponsModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopCouponsModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  /**
   * Takes plain values, so the model can be built without going through providers.
   */
  public static ShopCouponsModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    return new ShopCouponsModel(apiService, shopRepository);
  }
}
