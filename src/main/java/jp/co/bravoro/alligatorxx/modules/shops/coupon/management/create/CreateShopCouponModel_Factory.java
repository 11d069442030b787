/*
 * Builds CreateShopCouponModel objects for Dagger from two providers, one for ShopApiService and
 * one for ShopRepository. Both providers are kept from construction and read only inside get().
 * create() wraps them in a new factory. newInstance() holds the actual constructor call, and get()
 * and callers that already have both objects can reuse it. The argument order must match the
 * model's constructor: API service first, then repository.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class CreateShopCouponModel_Factory implements Factory<CreateShopCouponModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public CreateShopCouponModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public CreateShopCouponModel get() {
    // Java evaluates arguments from left to right, so the API service is fetched before the
    // repository. Each call takes fresh values from both providers, subject to their scoping.
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static CreateShopCouponModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new CreateShopCouponModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static CreateShopCouponModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    return new CreateShopCouponModel(apiService, shopRepository);
  }
}
