/*
 * Exposes KeyModule.provide as a Dagger factory; create always returns one shared instance, and
 * get() boxes the constant true from provide.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui;

import dagger.internal.Factory;

public final class OtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final OtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
