/*
 * Exposes KeyModule's constant key-set entry as a Dagger factory that has a single shared
 * instance.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

public final class BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingFollowerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class on the first create call, so INSTANCE is built lazily
   * and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
