/*
 * Supplies GooglePlayBilling to Dagger by calling provideGooglePlayBilling on the PaymentModule
 * instance it holds.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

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
    // No caching here: each get() calls getInstance() through the module again, and @Singleton
    // reuse comes from the component.
    return provideGooglePlayBilling(module);
  }

  public static PaymentModule_ProvideGooglePlayBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvideGooglePlayBillingFactory(module);
  }

  public static GooglePlayBilling provideGooglePlayBilling(PaymentModule instance) {
    // Rejects a null result with a NullPointerException before it can reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayBilling());
  }
}
