/*
 * Creates FetchPopularTicketProductDetailsUseCase objects wired to a BillingManager. The
 * BillingManager is read from its provider at each get(), so the use case receives whatever
 * instance that provider returns. newInstance lets callers pass a BillingManager directly and skip
 * the provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;

public final class FetchPopularTicketProductDetailsUseCase_Factory implements Factory<FetchPopularTicketProductDetailsUseCase> {
  private final Provider<BillingManager> billingManagerProvider;

  public FetchPopularTicketProductDetailsUseCase_Factory(
      Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public FetchPopularTicketProductDetailsUseCase get() {
    // The provider is resolved here rather than in the constructor, so building the factory does
    // not create a BillingManager.
    return newInstance(billingManagerProvider.get());
  }

  public static FetchPopularTicketProductDetailsUseCase_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new FetchPopularTicketProductDetailsUseCase_Factory(billingManagerProvider);
  }

  public static FetchPopularTicketProductDetailsUseCase newInstance(
      BillingManager billingManager) {
    return new FetchPopularTicketProductDetailsUseCase(billingManager);
  }
}
