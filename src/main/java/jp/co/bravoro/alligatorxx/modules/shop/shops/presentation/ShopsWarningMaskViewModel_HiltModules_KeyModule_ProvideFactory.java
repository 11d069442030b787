/*
 * Exposes the constant true from ShopsWarningMaskViewModel_HiltModules.KeyModule through the
 * Factory interface. create always returns one shared instance, created lazily when InstanceHolder
 * is first loaded, and get boxes the value returned by the static provide.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import dagger.internal.Factory;

public final class ShopsWarningMaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopsWarningMaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopsWarningMaskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShopsWarningMaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsWarningMaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
