/*
 * Dagger factory for the KeyModule boolean entry. It holds no state, so create() returns one
 * shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation;

import dagger.internal.Factory;

public final class AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttributeRateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building that instance until create() first reads INSTANCE, and JVM
   * class-initialisation rules make this thread-safe.
   */
  private static final class InstanceHolder {
    private static final AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
