/*
 * Exposes the constant true from ShopsViewModel_HiltModules.KeyModule through the Factory
 * interface. create returns one shared instance, built lazily by InstanceHolder on first access,
 * and get boxes the result of the static provide.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation;

import dagger.internal.Factory;

public final class ShopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
