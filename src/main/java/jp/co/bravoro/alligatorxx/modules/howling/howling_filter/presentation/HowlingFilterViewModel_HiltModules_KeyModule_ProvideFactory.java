/*
 * Supplies the Boolean key-set entry for HowlingFilterViewModel by delegating to
 * KeyModule.provide, which returns true.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation;

import dagger.internal.Factory;

public final class HowlingFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every caller gets the single instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HowlingFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
