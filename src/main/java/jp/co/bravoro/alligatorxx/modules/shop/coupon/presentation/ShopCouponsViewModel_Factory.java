/*
 * Builds ShopCouponsViewModel instances from four providers held since construction. Each get()
 * call pulls a value from every provider and passes them to newInstance, which calls the
 * view-model constructor directly. The static create method is the entry point that wraps the
 * providers. newInstance can also be called on its own when a caller already holds the four
 * dependencies. No instance is cached here, so whether dependencies are shared depends on the
 * providers' own scopes.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.domain.GetShopCouponPagerUseCase;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.domain.UseShopCouponUseCase;

public final class ShopCouponsViewModel_Factory implements Factory<ShopCouponsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<GetShopCouponPagerUseCase> getShopCouponPagerProvider;

  private final Provider<UseShopCouponUseCase> useShopCouponProvider;

  public ShopCouponsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<GetShopCouponPagerUseCase> getShopCouponPagerProvider,
      Provider<UseShopCouponUseCase> useShopCouponProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.getShopCouponPagerProvider = getShopCouponPagerProvider;
    this.useShopCouponProvider = useShopCouponProvider;
  }

  @Override
  public ShopCouponsViewModel get() {
    // Providers are read in constructor-argument order, and that order must match
    // ShopCouponsViewModel's constructor. Each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), premiumRepositoryProvider.get(), getShopCouponPagerProvider.get(), useShopCouponProvider.get());
  }

  public static ShopCouponsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<GetShopCouponPagerUseCase> getShopCouponPagerProvider,
      Provider<UseShopCouponUseCase> useShopCouponProvider) {
    return new ShopCouponsViewModel_Factory(savedStateHandleProvider, premiumRepositoryProvider, getShopCouponPagerProvider, useShopCouponProvider);
  }

  public static ShopCouponsViewModel newInstance(SavedStateHandle savedStateHandle,
      PremiumRepository premiumRepository, GetShopCouponPagerUseCase getShopCouponPager,
      UseShopCouponUseCase useShopCoupon) {
    return new ShopCouponsViewModel(savedStateHandle, premiumRepository, getShopCouponPager, useShopCoupon);
  }
}
