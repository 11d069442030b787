/*
 * Supplies ShopReportViewModel instances to Dagger, built on the ShopModel from the shop detail
 * package. Each get call takes that model from its provider and passes it to newInstance, which
 * calls the view model's constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.shops.detail.ShopModel;

public final class ShopReportViewModel_Factory implements Factory<ShopReportViewModel> {
  private final Provider<ShopModel> modelProvider;

  public ShopReportViewModel_Factory(Provider<ShopModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopReportViewModel get() {
    // Every call yields a new view model; whether the ShopModel is shared depends on the provider.
    return newInstance(modelProvider.get());
  }

  public static ShopReportViewModel_Factory create(Provider<ShopModel> modelProvider) {
    return new ShopReportViewModel_Factory(modelProvider);
  }

  public static ShopReportViewModel newInstance(ShopModel model) {
    return new ShopReportViewModel(model);
  }
}
