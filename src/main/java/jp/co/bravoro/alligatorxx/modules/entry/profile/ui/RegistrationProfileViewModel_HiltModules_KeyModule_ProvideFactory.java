/*
 * Dagger factory for KeyModule's boolean binding. Both get() and the static provide() forward to
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui;

import dagger.internal.Factory;

public final class RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE lazily on the first create() call, and JVM class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
