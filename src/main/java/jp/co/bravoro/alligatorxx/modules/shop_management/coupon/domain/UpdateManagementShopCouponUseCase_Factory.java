/*
 * Supplies UpdateManagementShopCouponUseCase objects from a coupon repository and a coupon API
 * service. The stored providers are resolved only when get() runs. The results are passed to
 * newInstance, which calls the use case constructor. Callers with ready dependencies can use
 * newInstance and bypass the providers entirely.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository;

public final class UpdateManagementShopCouponUseCase_Factory implements Factory<UpdateManagementShopCouponUseCase> {
  private final Provider<ManagementShopCouponRepository> repositoryProvider;

  private final Provider<ManagementShopCouponApiService> apiServiceProvider;

  public UpdateManagementShopCouponUseCase_Factory(
      Provider<ManagementShopCouponRepository> repositoryProvider,
      Provider<ManagementShopCouponApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdateManagementShopCouponUseCase get() {
    // Fetches the repository first and the API service second, then builds a new use case. No
    // earlier instance is reused.
    return newInstance(repositoryProvider.get(), apiServiceProvider.get());
  }

  public static UpdateManagementShopCouponUseCase_Factory create(
      Provider<ManagementShopCouponRepository> repositoryProvider,
      Provider<ManagementShopCouponApiService> apiServiceProvider) {
    return new UpdateManagementShopCouponUseCase_Factory(repositoryProvider, apiServiceProvider);
  }

  public static UpdateManagementShopCouponUseCase newInstance(
      ManagementShopCouponRepository repository, ManagementShopCouponApiService apiService) {
    return new UpdateManagementShopCouponUseCase(repository, apiService);
  }
}
