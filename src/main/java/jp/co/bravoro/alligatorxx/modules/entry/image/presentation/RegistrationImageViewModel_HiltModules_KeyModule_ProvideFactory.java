/*
 * Exposes RegistrationImageViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get()
 * and the static provide() both return that method's result, and create() always hands out the one
 * shared instance kept in InstanceHolder.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation;

import dagger.internal.Factory;

public final class RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationImageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads it, so the single instance is
   * built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
