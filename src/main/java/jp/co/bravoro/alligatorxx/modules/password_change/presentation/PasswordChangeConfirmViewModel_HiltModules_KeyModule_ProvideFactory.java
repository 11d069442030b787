/*
 * Wraps KeyModule.provide, which always returns true, as a Boolean Factory. create hands out one
 * shared instance because the factory holds no state.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

import dagger.internal.Factory;

public final class PasswordChangeConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordChangeConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordChangeConfirmViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder keeps the singleton unbuilt until create first reads it, using class
   * initialization for lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final PasswordChangeConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordChangeConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
