/*
 * Supplies PremiumModel to Dagger by calling providePremiumModel on the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModel;

public final class PaymentModule_ProvidePremiumModelFactory implements Factory<PremiumModel> {
  private final PaymentModule module;

  public PaymentModule_ProvidePremiumModelFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PremiumModel get() {
    // Each uncached call builds a model together with a fresh PremiumBilling, repository and API
    // service.
    return providePremiumModel(module);
  }

  public static PaymentModule_ProvidePremiumModelFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePremiumModelFactory(module);
  }

  public static PremiumModel providePremiumModel(PaymentModule instance) {
    // checkNotNullFromProvides rejects a null model with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumModel());
  }
}
