/*
 * Sets the two injected fields of a ShopListModel, the api service and the repository, from
 * providers. injectMembers reads each provider once per call and passes the values to the static
 * setters, which ShopListModel_Factory also calls directly after constructing a model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopListModel_MembersInjector implements MembersInjector<ShopListModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopListModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopListModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopListModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopListModel instance) {
    // The api service is assigned before the repository. Neither setter checks for null, so a
    // provider returning null leaves that field null.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopListModel instance, ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopListModel instance, ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
