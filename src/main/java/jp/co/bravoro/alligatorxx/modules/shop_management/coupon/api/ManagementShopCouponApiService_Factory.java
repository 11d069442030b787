/*
 * Creates ManagementShopCouponApiService objects around a ManagementShopCouponApi taken from the
 * stored provider. get asks the provider on every call and delegates to newInstance, which simply
 * calls the service constructor. create is a static alias for the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagementShopCouponApiService_Factory implements Factory<ManagementShopCouponApiService> {
  private final Provider<ManagementShopCouponApi> apiProvider;

  public ManagementShopCouponApiService_Factory(Provider<ManagementShopCouponApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ManagementShopCouponApiService get() {
    return newInstance(apiProvider.get());
  }

  public static ManagementShopCouponApiService_Factory create(
      Provider<ManagementShopCouponApi> apiProvider) {
    return new ManagementShopCouponApiService_Factory(apiProvider);
  }

  public static ManagementShopCouponApiService newInstance(ManagementShopCouponApi api) {
    return new ManagementShopCouponApiService(api);
  }
}
