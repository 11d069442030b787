/*
 * Builds ManagementShopCouponsModel objects for Dagger from a ShopRepository provider. The
 * provider is stored when the factory is constructed and is read only when get() runs. create()
 * wraps a provider in a new factory. newInstance() is the plain constructor call that get()
 * delegates to, and it can also be called directly with a ready repository.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.ShopRepository;

public final class ManagementShopCouponsModel_Factory implements Factory<ManagementShopCouponsModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  public ManagementShopCouponsModel_Factory(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ManagementShopCouponsModel get() {
    // The provider is asked again on every call. Whether repeated models share one repository
    // therefore depends on how that provider is scoped.
    return newInstance(shopRepositoryProvider.get());
  }

  public static ManagementShopCouponsModel_Factory create(
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ManagementShopCouponsModel_Factory(shopRepositoryProvider);
  }

  public static ManagementShopCouponsModel newInstance(ShopRepository shopRepository) {
    return new ManagementShopCouponsModel(shopRepository);
  }
}
