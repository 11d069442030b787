/*
 * Builds the coupon-create view model from four providers: a saved-state handle and the create,
 * update and delete coupon use cases. The constructor only stores the providers. Each get() call
 * asks every provider for its value and passes the four results to newInstance, so every call
 * constructs a new view model. The static create and newInstance methods let callers build the
 * factory, or the view model from already-resolved dependencies, without going through get().
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.CreateManagementShopCouponUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.DeleteManagementShopCouponUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.UpdateManagementShopCouponUseCase;

public final class ManagementShopCouponCreateViewModel_Factory implements Factory<ManagementShopCouponCreateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreateManagementShopCouponUseCase> createCouponProvider;

  private final Provider<UpdateManagementShopCouponUseCase> updateCouponProvider;

  private final Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider;

  public ManagementShopCouponCreateViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateManagementShopCouponUseCase> createCouponProvider,
      Provider<UpdateManagementShopCouponUseCase> updateCouponProvider,
      Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createCouponProvider = createCouponProvider;
    this.updateCouponProvider = updateCouponProvider;
    this.deleteCouponProvider = deleteCouponProvider;
  }

  @Override
  public ManagementShopCouponCreateViewModel get() {
    // The providers are resolved here rather than in the constructor, so no dependency is
    // requested until a view model is actually asked for.
    return newInstance(savedStateHandleProvider.get(), createCouponProvider.get(), updateCouponProvider.get(), deleteCouponProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It does no caching, so each call returns a separate
   * factory.
   */
  public static ManagementShopCouponCreateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateManagementShopCouponUseCase> createCouponProvider,
      Provider<UpdateManagementShopCouponUseCase> updateCouponProvider,
      Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider) {
    return new ManagementShopCouponCreateViewModel_Factory(savedStateHandleProvider, createCouponProvider, updateCouponProvider, deleteCouponProvider);
  }

  /**
   * Calls the view model constructor directly and adds no checks, so whatever values the caller
   * passes reach the view model unchanged.
   */
  public static ManagementShopCouponCreateViewModel newInstance(
      SavedStateHandle savedStateHandle, CreateManagementShopCouponUseCase createCoupon,
      UpdateManagementShopCouponUseCase updateCoupon, DeleteManagementShopCouponUseCase deleteCoupon) {
    return new ManagementShopCouponCreateViewModel(savedStateHandle, createCoupon, updateCoupon, deleteCoupon);
  }
}
