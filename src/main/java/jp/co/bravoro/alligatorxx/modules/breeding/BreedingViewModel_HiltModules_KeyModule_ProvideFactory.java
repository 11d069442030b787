/*
 * Supplies the true key-set marker from BreedingViewModel_HiltModules.KeyModule as a Dagger
 * Factory, sharing one stateless instance through a holder class.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

public final class BreedingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, on first use of create(), by JVM class initialization, which is
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BreedingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
