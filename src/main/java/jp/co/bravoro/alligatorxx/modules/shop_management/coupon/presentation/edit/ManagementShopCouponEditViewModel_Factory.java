/*
 * Builds the coupon-edit view model from four providers: a saved-state handle, the coupon
 * repository, and the update and delete coupon use cases. It matches the create-screen factory
 * except that the repository takes the place of the create use case. The constructor only stores
 * the providers. Each get() call resolves all four in constructor order and hands them to
 * newInstance, so every call makes a new view model. The static create and newInstance methods let
 * callers build the factory or the view model directly.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.DeleteManagementShopCouponUseCase;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.UpdateManagementShopCouponUseCase;

public final class ManagementShopCouponEditViewModel_Factory implements Factory<ManagementShopCouponEditViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider;

  private final Provider<UpdateManagementShopCouponUseCase> updateCouponProvider;

  private final Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider;

  public ManagementShopCouponEditViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider,
      Provider<UpdateManagementShopCouponUseCase> updateCouponProvider,
      Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.managementShopCouponRepositoryProvider = managementShopCouponRepositoryProvider;
    this.updateCouponProvider = updateCouponProvider;
    this.deleteCouponProvider = deleteCouponProvider;
  }

  @Override
  public ManagementShopCouponEditViewModel get() {
    // Resolving the providers here, not when the factory is built, delays creating the repository
    // and the use cases until a view model is requested.
    return newInstance(savedStateHandleProvider.get(), managementShopCouponRepositoryProvider.get(), updateCouponProvider.get(), deleteCouponProvider.get());
  }

  /**
   * Same as calling the constructor. Nothing is cached, so each call yields a new factory over the
   * given providers.
   */
  public static ManagementShopCouponEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ManagementShopCouponRepository> managementShopCouponRepositoryProvider,
      Provider<UpdateManagementShopCouponUseCase> updateCouponProvider,
      Provider<DeleteManagementShopCouponUseCase> deleteCouponProvider) {
    return new ManagementShopCouponEditViewModel_Factory(savedStateHandleProvider, managementShopCouponRepositoryProvider, updateCouponProvider, deleteCouponProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them to the constructor without
   * checks, so a null argument reaches the view model as null.
   */
  public static ManagementShopCouponEditViewModel newInstance(SavedStateHandle savedStateHandle,
      ManagementShopCouponRepository managementShopCouponRepository,
      UpdateManagementShopCouponUseCase updateCoupon,
      DeleteManagementShopCouponUseCase deleteCoupon) {
    return new ManagementShopCouponEditViewModel(savedStateHandle, managementShopCouponRepository, updateCoupon, deleteCoupon);
  }
}
