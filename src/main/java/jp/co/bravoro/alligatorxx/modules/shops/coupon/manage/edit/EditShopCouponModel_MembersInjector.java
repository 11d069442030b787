/*
 * Fills the API service and repository fields of an EditShopCouponModel in the same way as the
 * create model's injector. The constructor or create keeps two providers. injectMembers asks each
 * provider once, API service then repository, and hands the values to the static setters. The
 * setters can also be called on their own.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class EditShopCouponModel_MembersInjector implements MembersInjector<EditShopCouponModel> {
  /**
   * This holds ShopApiService, not IShopApi, which matches the create model rather than the list
   * model.
   */
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public EditShopCouponModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<EditShopCouponModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new EditShopCouponModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(EditShopCouponModel instance) {
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(EditShopCouponModel instance,
      ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(EditShopCouponModel instance,
      ShopRepository shopRepository) {
    // The field is assigned directly, so the model's field must not be private, and a null
    // instance throws NullPointerException.
    instance.shopRepository = shopRepository;
  }
}
