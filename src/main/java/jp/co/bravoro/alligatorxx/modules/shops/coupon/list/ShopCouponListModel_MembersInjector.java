/*
 * Fills the two fields of a ShopCouponListModel, shopApiService and shopRepository, from providers
 * given at construction. injectMembers asks each provider for one value and assigns it through a
 * matching static setter. Those setters write the fields directly and can be called on their own
 * to set a single field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopCouponListModel_MembersInjector implements MembersInjector<ShopCouponListModel> {
  private final Provider<IShopApi> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopCouponListModel_MembersInjector(Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopCouponListModel> create(
      Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopCouponListModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopCouponListModel instance) {
    // The API service is assigned before the repository, and each provider is queried once per
    // call.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopCouponListModel instance,
      IShopApi shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopCouponListModel instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
