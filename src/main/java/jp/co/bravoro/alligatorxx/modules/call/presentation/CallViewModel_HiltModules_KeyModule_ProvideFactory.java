/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance from a
 * lazily loaded holder, and get() boxes the constant true the module returns.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import dagger.internal.Factory;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route to the module method for callers that do not need the factory object.
   */
  public static boolean provide() {
    return CallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
