/*
 * Dagger factory that returns ShadowBilling through the held PaymentModule's provider method.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowBilling;

public final class PaymentModule_ProvideShadowBillingFactory implements Factory<ShadowBilling> {
  private final PaymentModule module;

  public PaymentModule_ProvideShadowBillingFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public ShadowBilling get() {
    // Calls the module again on each get; this factory does not cache the billing object itself.
    return provideShadowBilling(module);
  }

  public static PaymentModule_ProvideShadowBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvideShadowBillingFactory(module);
  }

  public static ShadowBilling provideShadowBilling(PaymentModule instance) {
    // Throws NullPointerException if getInstance yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowBilling());
  }
}
