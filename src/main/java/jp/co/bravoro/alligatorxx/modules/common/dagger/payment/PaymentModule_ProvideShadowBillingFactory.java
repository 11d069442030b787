/*
 * Supplies ShadowBilling to Dagger by calling provideShadowBilling on the held PaymentModule,
 * which returns ShadowBilling.getInstance().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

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
    // Each call goes back to getInstance(); the component keeps the value once under @Singleton.
    return provideShadowBilling(module);
  }

  public static PaymentModule_ProvideShadowBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvideShadowBillingFactory(module);
  }

  public static ShadowBilling provideShadowBilling(PaymentModule instance) {
    // A null from getInstance() fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowBilling());
  }
}
