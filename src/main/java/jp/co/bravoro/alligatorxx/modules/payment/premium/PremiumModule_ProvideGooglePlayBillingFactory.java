/*
 * Dagger factory for GooglePlayBilling, which depends only on the PremiumModule instance and asks
 * it for a value on each get call.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;

public final class PremiumModule_ProvideGooglePlayBillingFactory implements Factory<GooglePlayBilling> {
  private final PremiumModule module;

  public PremiumModule_ProvideGooglePlayBillingFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public GooglePlayBilling get() {
    // No caching happens here, so every get calls provideGooglePlayBilling again.
    return provideGooglePlayBilling(module);
  }

  public static PremiumModule_ProvideGooglePlayBillingFactory create(PremiumModule module) {
    return new PremiumModule_ProvideGooglePlayBillingFactory(module);
  }

  public static GooglePlayBilling provideGooglePlayBilling(PremiumModule instance) {
    // A null from the module fails here at once, instead of reaching the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayBilling());
  }
}
