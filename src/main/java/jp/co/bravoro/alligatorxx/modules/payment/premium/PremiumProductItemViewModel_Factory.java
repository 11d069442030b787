/*
 * Dagger factory that constructs a new PremiumProductItemViewModel on every get from the
 * PremiumModel the stored provider returns, while newInstance builds one from a model the caller
 * already holds.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumProductItemViewModel_Factory implements Factory<PremiumProductItemViewModel> {
  private final Provider<PremiumModel> premiumModelProvider;

  public PremiumProductItemViewModel_Factory(Provider<PremiumModel> premiumModelProvider) {
    this.premiumModelProvider = premiumModelProvider;
  }

  @Override
  public PremiumProductItemViewModel get() {
    // The model is resolved per call and is not kept in the factory.
    return newInstance(premiumModelProvider.get());
  }

  public static PremiumProductItemViewModel_Factory create(
      Provider<PremiumModel> premiumModelProvider) {
    return new PremiumProductItemViewModel_Factory(premiumModelProvider);
  }

  public static PremiumProductItemViewModel newInstance(PremiumModel premiumModel) {
    return new PremiumProductItemViewModel(premiumModel);
  }
}
