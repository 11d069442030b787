/*
 * Builds EditShopCouponModel objects for Dagger from a ShopApiService provider and a
 * ShopRepository provider. The factory stores the providers and resolves them only inside get().
 * It then forwards the two results to newInstance(), which calls the constructor. create() is the
 * static way to build the factory. newInstance() expects the service and the repository in that
 * order, matching the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;

public final class EditShopCouponModel_Factory implements Factory<EditShopCouponModel> {
  private final Provider<ShopApiService> apiServiceProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public EditShopCouponModel_Factory(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public EditShopCouponModel get() {
    // Left-to-right evaluation fetches the API service first and then the repository. Both are
    // requested again on every get().
    return newInstance(apiServiceProvider.get(), shopRepositoryProvider.get());
  }

  public static EditShopCouponModel_Factory create(Provider<ShopApiService> apiServiceProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new EditShopCouponModel_Factory(apiServiceProvider, shopRepositoryProvider);
  }

  public static EditShopCouponModel newInstance(ShopApiService apiService,
      ShopRepository shopRepository) {
    return new EditShopCouponModel(apiService, shopRepository);
  }
}
