/*
 * Exposes the key module's provide method as a Dagger Factory of Boolean, and every get call
 * delegates to it.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation;

import dagger.internal.Factory;

public final class BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in a nested class that loads on first use, which needs no
    // locking because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreedingFollowerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreedingFollowerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
