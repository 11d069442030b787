/*
 * Supplies ShopCouponApiService instances to Dagger. Each get() call takes a ShopCouponApi from
 * the held provider and constructs a new service around it, so services are never reused, while
 * whether the api object is shared depends on how that provider is bound.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.api;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShopCouponApiService_Factory implements Factory<ShopCouponApiService> {
  private final Provider<ShopCouponApi> apiProvider;

  public ShopCouponApiService_Factory(Provider<ShopCouponApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopCouponApiService get() {
    return newInstance(apiProvider.get());
  }

  public static ShopCouponApiService_Factory create(Provider<ShopCouponApi> apiProvider) {
    return new ShopCouponApiService_Factory(apiProvider);
  }

  public static ShopCouponApiService newInstance(ShopCouponApi api) {
    return new ShopCouponApiService(api);
  }
}
