/*
 * Supplies the boolean from KeyModule.provide as a Boolean factory. It needs no inputs, so one
 * shared instance serves every caller.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation;

import dagger.internal.Factory;

public final class MappedShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MappedShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MappedShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create() first runs. Class
   * initialization guarantees that creation happens once.
   */
  private static final class InstanceHolder {
    private static final MappedShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MappedShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
