/*
 * Exposes KeyModule's marker value as a Factory: get() boxes the result of the static provide(),
 * which delegates to KeyModule.provide(), and create() always returns the one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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

  // The holder class gives lazy, thread-safe creation of INSTANCE on first use of create().
  private static final class InstanceHolder {
    private static final ShopReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
