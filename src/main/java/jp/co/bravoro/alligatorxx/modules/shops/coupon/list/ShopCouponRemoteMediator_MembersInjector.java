/*
 * Fills a ShopCouponRemoteMediator's shopApiService and shopRepository fields from two providers
 * held since construction. injectMembers calls each provider once and passes the result to a
 * static setter per field. The setters assign directly and can also set either field alone,
 * without the providers.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;

public final class ShopCouponRemoteMediator_MembersInjector implements MembersInjector<ShopCouponRemoteMediator> {
  private final Provider<IShopApi> shopApiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopCouponRemoteMediator_MembersInjector(Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.shopApiServiceProvider = shopApiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  public static MembersInjector<ShopCouponRemoteMediator> create(
      Provider<IShopApi> shopApiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopCouponRemoteMediator_MembersInjector(shopApiServiceProvider, shopRepositoryProvider);
  }

  @Override
  public void injectMembers(ShopCouponRemoteMediator instance) {
    // The API service is set first, then the repository. A provider that throws stops injection
    // before any later field is set.
    injectShopApiService(instance, shopApiServiceProvider.get());
    injectShopRepository(instance, shopRepositoryProvider.get());
  }

  public static void injectShopApiService(ShopCouponRemoteMediator instance,
      IShopApi shopApiService) {
    instance.shopApiService = shopApiService;
  }

  public static void injectShopRepository(ShopCouponRemoteMediator instance,
      ShopRepository shopRepository) {
    instance.shopRepository = shopRepository;
  }
}
