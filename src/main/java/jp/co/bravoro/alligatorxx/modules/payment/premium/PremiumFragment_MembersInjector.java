/*
 * Injects a PremiumProductAdapter into the premiumProductAdapter field of a PremiumFragment,
 * taking a value from the stored provider on each injectMembers call.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<PremiumProductAdapter> premiumProductAdapterProvider;

  public PremiumFragment_MembersInjector(
      Provider<PremiumProductAdapter> premiumProductAdapterProvider) {
    this.premiumProductAdapterProvider = premiumProductAdapterProvider;
  }

  public static MembersInjector<PremiumFragment> create(
      Provider<PremiumProductAdapter> premiumProductAdapterProvider) {
    return new PremiumFragment_MembersInjector(premiumProductAdapterProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    injectPremiumProductAdapter(instance, premiumProductAdapterProvider.get());
  }

  public static void injectPremiumProductAdapter(PremiumFragment instance,
      PremiumProductAdapter premiumProductAdapter) {
    // Assigns the field directly, so it must be non-private and visible from this package, and it
    // is set only after the fragment has been constructed.
    instance.premiumProductAdapter = premiumProductAdapter;
  }
}
