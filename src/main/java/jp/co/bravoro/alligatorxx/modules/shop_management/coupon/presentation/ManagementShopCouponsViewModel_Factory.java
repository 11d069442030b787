/*
 * Builds ManagementShopCouponsViewModel from a SavedStateHandle and the coupon pager use case.
 * get() fetches both from their providers and hands them to newInstance, which calls the view
 * model's constructor. create() only wraps the providers. Each get() returns a separate view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.GetManagementShopCouponPagerUseCase;

public final class ManagementShopCouponsViewModel_Factory implements Factory<ManagementShopCouponsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetManagementShopCouponPagerUseCase> getCouponPagerProvider;

  public ManagementShopCouponsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetManagementShopCouponPagerUseCase> getCouponPagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCouponPagerProvider = getCouponPagerProvider;
  }

  @Override
  public ManagementShopCouponsViewModel get() {
    // Both providers are queried on every call, so this factory shares nothing between the view
    // models it builds.
    return newInstance(savedStateHandleProvider.get(), getCouponPagerProvider.get());
  }

  public static ManagementShopCouponsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetManagementShopCouponPagerUseCase> getCouponPagerProvider) {
    return new ManagementShopCouponsViewModel_Factory(savedStateHandleProvider, getCouponPagerProvider);
  }

  public static ManagementShopCouponsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetManagementShopCouponPagerUseCase getCouponPager) {
    return new ManagementShopCouponsViewModel(savedStateHandle, getCouponPager);
  }
}
