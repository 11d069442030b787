/*
 * Builds ShopListModel objects. get calls the no-argument constructor, which already injects
 * through the shop component, and then sets shopApiService and shopRepository again from this
 * factory's providers, so the provider values are the ones that remain. create wraps two providers
 * in a new factory, and newInstance only runs the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopListModel_Factory implements Factory<ShopListModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopListModel_Factory(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopListModel get() {
    ShopListModel instance = newInstance();
    ShopListModel_MembersInjector.injectShopApiService(instance, shopApiServiceProvider.get());
    ShopListModel_MembersInjector.injectShopRepository(instance, shopRepositoryProvider.get());
    return instance;
  }

  public static ShopListModel_Factory create(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopListModel_Factory(shopApiServiceProvider, shopRepositoryProvider);
  }

  public static ShopListModel newInstance() {
    return new ShopListModel();
  }
}
