/*
 * Wraps KeyModule.provide in a single shared factory so the graph can ask for the key-set marker;
 * get boxes the boolean that provide returns, which is always true.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation;

import dagger.internal.Factory;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
