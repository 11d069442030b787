/*
 * Fills ShopModel's two injected fields. injectMembers gets one object from each provider per call
 * and hands them to the static setters, which assign the package-private fields directly.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class ShopModel_MembersInjector implements MembersInjector<ShopModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopModel instance) {
    // Provider get runs on each injection, so the binding's scoping decides whether injected
    // objects are shared.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopModel instance, ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopModel instance, ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
