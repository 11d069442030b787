/*
 * Supplies a PremiumProductAdapter to Dagger through PaymentModule.providePremiumProductAdapter.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductAdapter;

/**
 * The binding is unscoped, so each get() builds a new adapter, and with it a new PremiumModel from
 * the module's direct call.
 */
public final class PaymentModule_ProvidePremiumProductAdapterFactory implements Factory<PremiumProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvidePremiumProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PremiumProductAdapter get() {
    return providePremiumProductAdapter(module);
  }

  public static PaymentModule_ProvidePremiumProductAdapterFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePremiumProductAdapterFactory(module);
  }

  public static PremiumProductAdapter providePremiumProductAdapter(PaymentModule instance) {
    // A null adapter from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumProductAdapter());
  }
}
