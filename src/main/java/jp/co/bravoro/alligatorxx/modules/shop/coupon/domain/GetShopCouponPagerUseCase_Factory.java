/*
 * Supplies GetShopCouponPagerUseCase instances to Dagger. The use case needs three things: the
 * Database, the ShopCouponRepository and the ShopCouponApiService. The factory holds one provider
 * for each and resolves all three on every get() call, so each call builds a new use case. Whether
 * the three objects are shared between use cases depends on how their providers are scoped.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApiService;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetShopCouponPagerUseCase_Factory implements Factory<GetShopCouponPagerUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<ShopCouponRepository> shopCouponRepositoryProvider;

  private final Provider<ShopCouponApiService> shopCouponApiServiceProvider;

  public GetShopCouponPagerUseCase_Factory(Provider<Database> databaseProvider,
      Provider<ShopCouponRepository> shopCouponRepositoryProvider,
      Provider<ShopCouponApiService> shopCouponApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.shopCouponRepositoryProvider = shopCouponRepositoryProvider;
    this.shopCouponApiServiceProvider = shopCouponApiServiceProvider;
  }

  @Override
  public GetShopCouponPagerUseCase get() {
    // The providers are resolved in constructor-parameter order: database, then repository, then
    // API service.
    return newInstance(databaseProvider.get(), shopCouponRepositoryProvider.get(), shopCouponApiServiceProvider.get());
  }

  public static GetShopCouponPagerUseCase_Factory create(Provider<Database> databaseProvider,
      Provider<ShopCouponRepository> shopCouponRepositoryProvider,
      Provider<ShopCouponApiService> shopCouponApiServiceProvider) {
    return new GetShopCouponPagerUseCase_Factory(databaseProvider, shopCouponRepositoryProvider, shopCouponApiServiceProvider);
  }

  public static GetShopCouponPagerUseCase newInstance(Database database,
      ShopCouponRepository shopCouponRepository, ShopCouponApiService shopCouponApiService) {
    // Static so callers can build the use case from objects they already hold, without going
    // through providers.
    return new GetShopCouponPagerUseCase(database, shopCouponRepository, shopCouponApiService);
  }
}
