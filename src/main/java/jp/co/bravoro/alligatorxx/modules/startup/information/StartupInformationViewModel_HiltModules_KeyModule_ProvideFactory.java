/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the value that provide()
 * returns, which is always true.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information;

import dagger.internal.Factory;

public final class StartupInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupInformationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one lazily created, shared factory, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StartupInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
