/*
 * Exposes KeyModule.provide as a Factory<Boolean>; get boxes the boolean that the static provide
 * forwards from the module.
 */
package jp.co.bravoro.alligatorxx.modules.startup;

import dagger.internal.Factory;

public final class StartupFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupFlowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only on first use of create, and class initialisation
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final StartupFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
