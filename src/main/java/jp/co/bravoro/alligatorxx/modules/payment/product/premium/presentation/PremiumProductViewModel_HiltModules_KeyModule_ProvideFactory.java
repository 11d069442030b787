/*
 * Wraps KeyModule.provide() as a stateless Factory of Boolean, shared through a lazily initialised
 * single instance.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation;

import dagger.internal.Factory;

public final class PremiumProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide() is autoboxed to Boolean here, since Factory's type parameter
    // cannot be a primitive.
    return provide();
  }

  public static PremiumProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumProductViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PremiumProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
