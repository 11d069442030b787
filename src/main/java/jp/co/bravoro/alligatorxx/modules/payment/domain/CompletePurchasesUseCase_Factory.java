/*
 * Builds CompletePurchasesUseCase from six collaborators: the billing manager, the payment API
 * service, and the premium, shadow, popular ticket and breeding slot repositories. The constructor
 * only stores one provider per dependency, and nothing is resolved until get runs. Each get call
 * then asks all six providers and passes the results to newInstance, which calls the use case
 * constructor. Any sharing or scoping of these objects is therefore decided by the providers, not
 * by this factory.
 */
package jp.co.bravoro.alligatorxx.modules.payment.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;
import jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowRepository;

public final class CompletePurchasesUseCase_Factory implements Factory<CompletePurchasesUseCase> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<ShadowRepository> shadowRepositoryProvider;

  private final Provider<PopularTicketRepository> popularTicketRepositoryProvider;

  private final Provider<BreedingSlotRepository> breedingSlotRepositoryProvider;

  /**
   * Storing providers instead of instances defers creating the repositories and the API service
   * until a use case is actually requested.
   */
  public CompletePurchasesUseCase_Factory(Provider<BillingManager> billingManagerProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.shadowRepositoryProvider = shadowRepositoryProvider;
    this.popularTicketRepositoryProvider = popularTicketRepositoryProvider;
    this.breedingSlotRepositoryProvider = breedingSlotRepositoryProvider;
  }

  @Override
  public CompletePurchasesUseCase get() {
    // Java evaluates these six arguments left to right, so if one provider throws, the build stops
    // and the providers after it are never asked.
    return newInstance(billingManagerProvider.get(), paymentApiServiceProvider.get(), premiumRepositoryProvider.get(), shadowRepositoryProvider.get(), popularTicketRepositoryProvider.get(), breedingSlotRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers; it does nothing beyond calling the
   * constructor with them in the same order.
   */
  public static CompletePurchasesUseCase_Factory create(
      Provider<BillingManager> billingManagerProvider,
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<ShadowRepository> shadowRepositoryProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider) {
    return new CompletePurchasesUseCase_Factory(billingManagerProvider, paymentApiServiceProvider, premiumRepositoryProvider, shadowRepositoryProvider, popularTicketRepositoryProvider, breedingSlotRepositoryProvider);
  }

  /**
   * Builds the use case straight from already resolved objects, skipping providers entirely; the
   * parameter order matches the use case constructor.
   */
  public static CompletePurchasesUseCase newInstance(BillingManager billingManager,
      PaymentApiService paymentApiService, PremiumRepository premiumRepository,
      ShadowRepository shadowRepository, PopularTicketRepository popularTicketRepository,
      BreedingSlotRepository breedingSlotRepository) {
    return new CompletePurchasesUseCase(billingManager, paymentApiService, premiumRepository, shadowRepository, popularTicketRepository, breedingSlotRepository);
  }
}
