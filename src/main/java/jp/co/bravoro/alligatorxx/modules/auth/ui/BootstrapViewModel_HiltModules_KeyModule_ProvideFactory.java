/*
 * Factory that returns the KeyModule's constant true as a Boolean, with one shared instance.
 */
package jp.co.bravoro.alligatorxx.modules.auth.ui;

import dagger.internal.Factory;

public final class BootstrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BootstrapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BootstrapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class the first time create() touches it, so INSTANCE is built
   * once and only when first needed.
   */
  private static final class InstanceHolder {
    private static final BootstrapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BootstrapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
