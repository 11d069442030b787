/*
 * Dagger factory that constructs a new PremiumViewModel on each get from the PremiumModel its
 * stored provider returns; newInstance does the construction and can be called directly with a
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<PremiumModel> premiumModelProvider;

  public PremiumViewModel_Factory(Provider<PremiumModel> premiumModelProvider) {
    this.premiumModelProvider = premiumModelProvider;
  }

  @Override
  public PremiumViewModel get() {
    return newInstance(premiumModelProvider.get());
  }

  public static PremiumViewModel_Factory create(Provider<PremiumModel> premiumModelProvider) {
    return new PremiumViewModel_Factory(premiumModelProvider);
  }

  public static PremiumViewModel newInstance(PremiumModel premiumModel) {
    return new PremiumViewModel(premiumModel);
  }
}
