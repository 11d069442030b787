/*
 * Exposes KeyModule's constant true as a Factory<Boolean>; create hands out one shared instance,
 * held in a nested holder class so it is built lazily on first use.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation;

import dagger.internal.Factory;

public final class InformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
