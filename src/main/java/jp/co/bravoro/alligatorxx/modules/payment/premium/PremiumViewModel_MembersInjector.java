/*
 * Sets the premiumModel field of an existing PremiumViewModel. injectMembers takes one value from
 * the provider stored at construction and passes it to the static setter.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumViewModel_MembersInjector implements MembersInjector<PremiumViewModel> {
  private final Provider<PremiumModel> premiumModelProvider;

  public PremiumViewModel_MembersInjector(Provider<PremiumModel> premiumModelProvider) {
    this.premiumModelProvider = premiumModelProvider;
  }

  public static MembersInjector<PremiumViewModel> create(
      Provider<PremiumModel> premiumModelProvider) {
    return new PremiumViewModel_MembersInjector(premiumModelProvider);
  }

  @Override
  public void injectMembers(PremiumViewModel instance) {
    injectPremiumModel(instance, premiumModelProvider.get());
  }

  /**
   * Plain field write with no null check, so a null model is stored as given.
   */
  public static void injectPremiumModel(PremiumViewModel instance, PremiumModel premiumModel) {
    instance.premiumModel = premiumModel;
  }
}
