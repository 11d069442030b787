/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. Because the factory holds no state,
 * one instance is shared.
 */
package jp.co.bravoro.alligatorxx.modules.shops;

import dagger.internal.Factory;

public final class ShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from KeyModule.provide is autoboxed to Boolean here.
    return provide();
  }

  public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create call, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
