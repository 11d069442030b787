/*
 * Supplies PremiumBilling to Dagger by calling providePremiumBilling on the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumBilling;

public final class PaymentModule_ProvidePremiumBillingFactory implements Factory<PremiumBilling> {
  private final PaymentModule module;

  public PaymentModule_ProvidePremiumBillingFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PremiumBilling get() {
    // Each uncached call builds a new PremiumBilling, with its own repository and its own
    // PaymentApiService stack.
    return providePremiumBilling(module);
  }

  public static PaymentModule_ProvidePremiumBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePremiumBillingFactory(module);
  }

  public static PremiumBilling providePremiumBilling(PaymentModule instance) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumBilling());
  }
}
