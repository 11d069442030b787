/*
 * Supplies UseShopCouponUseCase instances to Dagger. It builds each use case from a
 * ShopCouponRepository and a ShopCouponApiService, taking each from its own provider every time
 * get() is called, so a new use case is made on each call.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop.coupon.api.ShopCouponApiService;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.data.ShopCouponRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseShopCouponUseCase_Factory implements Factory<UseShopCouponUseCase> {
  private final Provider<ShopCouponRepository> repositoryProvider;

  private final Provider<ShopCouponApiService> apiServiceProvider;

  public UseShopCouponUseCase_Factory(Provider<ShopCouponRepository> repositoryProvider,
      Provider<ShopCouponApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UseShopCouponUseCase get() {
    // The repository is resolved before the API service, matching the order of the constructor
    // parameters that newInstance forwards to.
    return newInstance(repositoryProvider.get(), apiServiceProvider.get());
  }

  public static UseShopCouponUseCase_Factory create(
      Provider<ShopCouponRepository> repositoryProvider,
      Provider<ShopCouponApiService> apiServiceProvider) {
    return new UseShopCouponUseCase_Factory(repositoryProvider, apiServiceProvider);
  }

  public static UseShopCouponUseCase newInstance(ShopCouponRepository repository,
      ShopCouponApiService apiService) {
    return new UseShopCouponUseCase(repository, apiService);
  }
}
