/*
 * Wraps OutgoingCallViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. create()
 * returns one shared instance held in a lazily loaded holder, and get() boxes the constant true
 * the module returns.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation;

import dagger.internal.Factory;

public final class OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static delegation to the module method, callable without the factory object.
   */
  public static boolean provide() {
    return OutgoingCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutgoingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
