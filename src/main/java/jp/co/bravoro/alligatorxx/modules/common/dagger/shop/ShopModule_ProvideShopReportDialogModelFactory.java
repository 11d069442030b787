/*
 * Supplies ShopReportDialogModel by calling ShopModule.provideShopReportDialogModel. The
 * constructor stores the module, and get() forwards to the static method, which a component can
 * also call directly without building this factory.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogModel;

public final class ShopModule_ProvideShopReportDialogModelFactory implements Factory<ShopReportDialogModel> {
  private final ShopModule module;

  public ShopModule_ProvideShopReportDialogModelFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopReportDialogModel get() {
    return provideShopReportDialogModel(module);
  }

  public static ShopModule_ProvideShopReportDialogModelFactory create(ShopModule module) {
    return new ShopModule_ProvideShopReportDialogModelFactory(module);
  }

  public static ShopReportDialogModel provideShopReportDialogModel(ShopModule instance) {
    // Rejects a null return with NullPointerException so the dialog never receives a missing
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideShopReportDialogModel());
  }
}
