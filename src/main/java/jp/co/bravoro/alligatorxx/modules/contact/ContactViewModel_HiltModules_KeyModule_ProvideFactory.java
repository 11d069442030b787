/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean>, and create always returns the one
 * shared instance held in InstanceHolder.
 */
package jp.co.bravoro.alligatorxx.modules.contact;

import dagger.internal.Factory;

public final class ContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on its first access from create, so the instance is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final ContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
