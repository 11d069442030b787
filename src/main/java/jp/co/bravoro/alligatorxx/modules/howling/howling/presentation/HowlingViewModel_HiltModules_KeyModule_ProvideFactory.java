/*
 * Supplies the Boolean key-set entry for HowlingViewModel by delegating to KeyModule.provide,
 * which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation;

import dagger.internal.Factory;

public final class HowlingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so InstanceHolder keeps one shared instance, created when the
    // holder class is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HowlingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
