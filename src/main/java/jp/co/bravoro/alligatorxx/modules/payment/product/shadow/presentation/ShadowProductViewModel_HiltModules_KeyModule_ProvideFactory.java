/*
 * Exposes KeyModule's marker value as a Dagger Factory, with one shared factory object held in a
 * lazily initialised holder.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation;

import dagger.internal.Factory;

public final class ShadowProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result is boxed to Boolean because Factory is generic; it is always true, as
    // KeyModule.provide returns a constant.
    return provide();
  }

  public static ShadowProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShadowProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShadowProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShadowProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
