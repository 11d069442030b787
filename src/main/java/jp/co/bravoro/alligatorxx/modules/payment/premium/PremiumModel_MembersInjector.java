/*
 * Sets the premiumBilling field of an existing PremiumModel, taking one value from the stored
 * provider on each injectMembers call. The constructor and create only wrap the provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumModel_MembersInjector implements MembersInjector<PremiumModel> {
  private final Provider<PremiumBilling> premiumBillingProvider;

  public PremiumModel_MembersInjector(Provider<PremiumBilling> premiumBillingProvider) {
    this.premiumBillingProvider = premiumBillingProvider;
  }

  public static MembersInjector<PremiumModel> create(
      Provider<PremiumBilling> premiumBillingProvider) {
    return new PremiumModel_MembersInjector(premiumBillingProvider);
  }

  @Override
  public void injectMembers(PremiumModel instance) {
    injectPremiumBilling(instance, premiumBillingProvider.get());
  }

  /**
   * Assigns the field directly, so it needs package-level or wider access in PremiumModel.
   */
  public static void injectPremiumBilling(PremiumModel instance, PremiumBilling premiumBilling) {
    instance.premiumBilling = premiumBilling;
  }
}
