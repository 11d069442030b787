/*
 * Exposes KeyModule.provide as a Factory of Boolean, so get always returns true, boxed, through
 * one shared factory created on first use.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation;

import dagger.internal.Factory;

public final class BreedingSlotProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingSlotProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingSlotProductViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE on the first create call, once, under JVM
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final BreedingSlotProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingSlotProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
