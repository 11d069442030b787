/*
 * Exposes KeyModule's true flag as a Dagger Factory through one shared, stateless instance.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation;

import dagger.internal.Factory;

public final class RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance from InstanceHolder, which the JVM creates when the holder class
    // is first used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
