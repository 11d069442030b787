/*
 * Supplies DeleteManagementShopCouponUseCase objects from a coupon repository and a coupon API
 * service. The constructor only saves the two providers. get() resolves them at call time and
 * hands the results to newInstance, which calls the use case constructor. The static newInstance
 * serves callers that already have both dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.api.ManagementShopCouponApiService;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository;

public final class DeleteManagementShopCouponUseCase_Factory implements Factory<DeleteManagementShopCouponUseCase> {
  private final Provider<ManagementShopCouponRepository> repositoryProvider;

  private final Provider<ManagementShopCouponApiService> apiServiceProvider;

  public DeleteManagementShopCouponUseCase_Factory(
      Provider<ManagementShopCouponRepository> repositoryProvider,
      Provider<ManagementShopCouponApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteManagementShopCouponUseCase get() {
    // Both providers are queried on every call, so each caller gets its own use case. If the
    // repository provider throws, the API service provider is never asked.
    return newInstance(repositoryProvider.get(), apiServiceProvider.get());
  }

  public static DeleteManagementShopCouponUseCase_Factory create(
      Provider<ManagementShopCouponRepository> repositoryProvider,
      Provider<ManagementShopCouponApiService> apiServiceProvider) {
    return new DeleteManagementShopCouponUseCase_Factory(repositoryProvider, apiServiceProvider);
  }

  public static DeleteManagementShopCouponUseCase newInstance(
      ManagementShopCouponRepository repository, ManagementShopCouponApiService apiService) {
    return new DeleteManagementShopCouponUseCase(repository, apiService);
  }
}
