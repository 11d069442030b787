/*
 * Supplies a BillingSessionManager per get call, built around a BillingManager taken from the held
 * provider; newInstance builds one directly from a ready BillingManager.
 */
package jp.co.bravoro.alligatorxx.modules.payment.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingSessionManager_Factory implements Factory<BillingSessionManager> {
  private final Provider<BillingManager> billingManagerProvider;

  public BillingSessionManager_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public BillingSessionManager get() {
    // Nothing is cached here, so two get calls yield two separate managers, sharing a
    // BillingManager only if its provider returns the same one.
    return newInstance(billingManagerProvider.get());
  }

  public static BillingSessionManager_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new BillingSessionManager_Factory(billingManagerProvider);
  }

  public static BillingSessionManager newInstance(BillingManager billingManager) {
    return new BillingSessionManager(billingManager);
  }
}
