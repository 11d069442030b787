/*
 * Dagger factory that constructs a new PremiumProductAdapter on each get, passing it the
 * PremiumModel the stored provider returns at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumProductAdapter_Factory implements Factory<PremiumProductAdapter> {
  private final Provider<PremiumModel> premiumModelProvider;

  public PremiumProductAdapter_Factory(Provider<PremiumModel> premiumModelProvider) {
    this.premiumModelProvider = premiumModelProvider;
  }

  @Override
  public PremiumProductAdapter get() {
    // The model is resolved on every call, so adapters share a model only if the provider itself
    // returns the same one.
    return newInstance(premiumModelProvider.get());
  }

  public static PremiumProductAdapter_Factory create(Provider<PremiumModel> premiumModelProvider) {
    return new PremiumProductAdapter_Factory(premiumModelProvider);
  }

  public static PremiumProductAdapter newInstance(PremiumModel premiumModel) {
    return new PremiumProductAdapter(premiumModel);
  }
}
