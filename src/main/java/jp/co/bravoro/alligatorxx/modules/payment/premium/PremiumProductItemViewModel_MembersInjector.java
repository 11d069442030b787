/*
 * Fills the premiumModel field of an existing PremiumProductItemViewModel from a provider kept
 * since construction. Each injectMembers call asks the provider once, so whether item view models
 * share one PremiumModel depends on how that provider is bound.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumProductItemViewModel_MembersInjector implements MembersInjector<PremiumProductItemViewModel> {
  private final Provider<PremiumModel> premiumModelProvider;

  public PremiumProductItemViewModel_MembersInjector(Provider<PremiumModel> premiumModelProvider) {
    this.premiumModelProvider = premiumModelProvider;
  }

  public static MembersInjector<PremiumProductItemViewModel> create(
      Provider<PremiumModel> premiumModelProvider) {
    return new PremiumProductItemViewModel_MembersInjector(premiumModelProvider);
  }

  @Override
  public void injectMembers(PremiumProductItemViewModel instance) {
    injectPremiumModel(instance, premiumModelProvider.get());
  }

  /**
   * Can be used on its own to set a known PremiumModel without a provider.
   */
  public static void injectPremiumModel(PremiumProductItemViewModel instance,
      PremiumModel premiumModel) {
    instance.premiumModel = premiumModel;
  }
}
