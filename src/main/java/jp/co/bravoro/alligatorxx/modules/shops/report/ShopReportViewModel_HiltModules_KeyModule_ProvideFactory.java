/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean, with create returning one shared,
 * stateless instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report;

import dagger.internal.Factory;

public final class ShopReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating this instance until create is first called, and class
     * initialization keeps that thread-safe.
     */
    private static final ShopReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
