/*
 * Dagger factory that returns GooglePlayBilling from the held PaymentModule's provider method.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;

public final class PaymentModule_ProvideGooglePlayBillingFactory implements Factory<GooglePlayBilling> {
  private final PaymentModule module;

  public PaymentModule_ProvideGooglePlayBillingFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public GooglePlayBilling get() {
    // Calls the module on every get; this factory keeps no instance between calls.
    return provideGooglePlayBilling(module);
  }

  public static PaymentModule_ProvideGooglePlayBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGooglePlayBillingFactory(module);
  }

  public static GooglePlayBilling provideGooglePlayBilling(PaymentModule instance) {
    // A null from getInstance becomes a NullPointerException here instead of a later failure at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayBilling());
  }
}
