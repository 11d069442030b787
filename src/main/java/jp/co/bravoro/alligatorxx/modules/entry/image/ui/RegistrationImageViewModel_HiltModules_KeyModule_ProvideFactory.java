/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean>, and create always hands back the
 * single instance held in InstanceHolder.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui;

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
   * The JVM initialises this holder class once, on first access from create, so the shared
   * instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
