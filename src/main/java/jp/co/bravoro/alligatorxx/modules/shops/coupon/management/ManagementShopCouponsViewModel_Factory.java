/*
 * Creates ManagementShopCouponsViewModel objects for Dagger. get() pulls a
 * ManagementShopCouponsModel from the stored provider and passes it to newInstance(), which calls
 * the constructor. The model provider is usually the factory in
 * ManagementShopCouponsModel_Factory, so asking for a view model also builds a model.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagementShopCouponsViewModel_Factory implements Factory<ManagementShopCouponsViewModel> {
  private final Provider<ManagementShopCouponsModel> modelProvider;

  public ManagementShopCouponsViewModel_Factory(Provider<ManagementShopCouponsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ManagementShopCouponsViewModel get() {
    // Every call builds a new view model around whatever model the provider returns at that
    // moment.
    return newInstance(modelProvider.get());
  }

  public static ManagementShopCouponsViewModel_Factory create(
      Provider<ManagementShopCouponsModel> modelProvider) {
    return new ManagementShopCouponsViewModel_Factory(modelProvider);
  }

  public static ManagementShopCouponsViewModel newInstance(ManagementShopCouponsModel model) {
    return new ManagementShopCouponsViewModel(model);
  }
}
