/*
 * Builds the coupon API object for injection by handing a Retrofit instance, taken from its
 * provider, to the module's provideManagementShopCouponApi method. The factory instance defers
 * that work until get() is called. The static method lets callers invoke the module directly with
 * a Retrofit they already hold.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApi;

import retrofit2.Retrofit;

public final class ManagementShopCouponModule_ProvideManagementShopCouponApiFactory implements Factory<ManagementShopCouponApi> {
  private final ManagementShopCouponModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ManagementShopCouponModule_ProvideManagementShopCouponApiFactory(
      ManagementShopCouponModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManagementShopCouponApi get() {
    // Each call asks the provider for Retrofit and the module for the API again, because this
    // class keeps no result.
    return provideManagementShopCouponApi(module, retrofitProvider.get());
  }

  public static ManagementShopCouponModule_ProvideManagementShopCouponApiFactory create(
      ManagementShopCouponModule module, Provider<Retrofit> retrofitProvider) {
    return new ManagementShopCouponModule_ProvideManagementShopCouponApiFactory(module, retrofitProvider);
  }

  public static ManagementShopCouponApi provideManagementShopCouponApi(
      ManagementShopCouponModule instance, Retrofit retrofit) {
    // Throws instead of returning if the module method yields null, so a caller never receives a
    // null API.
    return Preconditions.checkNotNullFromProvides(instance.provideManagementShopCouponApi(retrofit));
  }
}
