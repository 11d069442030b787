/*
 * Fills the API service and repository fields of a ManageShopCouponRemoteMediator, the same two
 * dependencies the list model takes. The constructor or create stores two providers. injectMembers
 * fetches from each provider once, API service before repository, and hands each value to its
 * static setter. Either setter can also be used alone.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ManageShopCouponRemoteMediator_MembersInjector implements MembersInjector<ManageShopCouponRemoteMediator> {
  private final Provider<IShopApi> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ManageShopCouponRemoteMediator_MembersInjector(
      Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    // Providers are not checked for null here; a null provider only fails when injectMembers calls
    // get on it.
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ManageShopCouponRemoteMediator> create(
      Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ManageShopCouponRemoteMediator_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageShopCouponRemoteMediator instance) {
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ManageShopCouponRemoteMediator instance,
      IShopApi shopApiService) {
    // The fields are assigned directly, so the mediator's fields must not be private.
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ManageShopCouponRemoteMediator instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
