/*
 * Fills the shopApiService and shopRepository fields of a ShopCouponUseDialogModel from two
 * Providers, using Dagger's MembersInjector contract. The constructor and create only store the
 * Providers. injectMembers fetches the values later and sets the API service before the
 * repository. The static inject methods set one field directly for callers that already hold the
 * value.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.use;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopCouponUseDialogModel_MembersInjector implements MembersInjector<ShopCouponUseDialogModel> {
  private final Provider<ShopApiService> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopCouponUseDialogModel_MembersInjector(Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopCouponUseDialogModel> create(
      Provider<ShopApiService> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopCouponUseDialogModel_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopCouponUseDialogModel instance) {
    // Each get() runs at injection time, not at construction, so the Provider decides whether the
    // same instance is handed out again.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopCouponUseDialogModel instance,
      ShopApiService shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopCouponUseDialogModel instance,
      ShopRepository shopRepository) {
    // A plain field write, so shopRepository must be visible from this package.
    instance.shopRepository = shopRepository;
  }
}
