/*
 * Fills the API service and repository fields of a ManageShopCouponListModel. The constructor or
 * create stores two providers. injectMembers then calls each provider once and passes the result
 * to the matching static setter, API service first and repository second. Either static setter can
 * also be called alone to set just its field.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ManageShopCouponListModel_MembersInjector implements MembersInjector<ManageShopCouponListModel> {
  private final Provider<IShopApi> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ManageShopCouponListModel_MembersInjector(Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ManageShopCouponListModel> create(
      Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ManageShopCouponListModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageShopCouponListModel instance) {
    // Each get runs before its setter, so with a null instance the API provider is still asked
    // before the NullPointerException is thrown.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ManageShopCouponListModel instance,
      IShopApi shopApiService) {
    // Plain field writes with no null check: the model's fields must not be private.
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ManageShopCouponListModel instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
