/*
 * Wraps KeyModule.provide as a stateless Dagger factory for the AttributeRateViewModel key-set
 * entry. create returns a single instance kept in a nested holder class, which the JVM initializes
 * lazily on first access.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate;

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

  private static final class InstanceHolder {
    private static final AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttributeRateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
