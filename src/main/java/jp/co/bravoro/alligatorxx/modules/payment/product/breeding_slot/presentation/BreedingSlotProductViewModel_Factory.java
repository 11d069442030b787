/*
 * Assembles BreedingSlotProductViewModel objects from eight dependencies: the billing session and
 * billing managers, the breeding slot repository and five payment use cases. The factory holds one
 * provider per dependency. get resolves all eight in the constructor's parameter order and passes
 * them to newInstance, which calls the constructor; create is the static entry point that wraps a
 * set of providers. The repository also feeds FetchBreedingSlotProductsUseCase, and the
 * BillingManager also feeds FetchBreedingSlotProductDetailsUseCase, so the view model gets each of
 * them both directly and through a use case.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingManager;
import jp.co.bravoro.alligatorxx.modules.payment.billing.BillingSessionManager;
import jp.co.bravoro.alligatorxx.modules.payment.domain.CompletePurchasesUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.domain.MapConsumptionProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.ConvertProductDetailsToBreedingSlotProductsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.FetchBreedingSlotProductDetailsUseCase;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain.FetchBreedingSlotProductsUseCase;

public final class BreedingSlotProductViewModel_Factory implements Factory<BreedingSlotProductViewModel> {
  /**
   * Providers are stored unresolved, so nothing is built until get runs; the field order mirrors
   * the constructor's parameter order.
   */
  private final Provider<BillingSessionManager> billingSessionManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  /**
   * The same repository type also feeds FetchBreedingSlotProductsUseCase, so whether both receive
   * one object depends on how the provider is scoped.
   */
  private final Provider<BreedingSlotRepository> breedingSlotRepositoryProvider;

  private final Provider<FetchBreedingSlotProductsUseCase> fetchBreedingSlotProductsUseCaseProvider;

  private final Provider<FetchBreedingSlotProductDetailsUseCase> fetchBreedingSlotProductDetailsUseCaseProvider;

  /**
   * MapConsumptionProductDetailsUseCase comes from the shared payment domain package, not the
   * breeding slot one, and so does CompletePurchasesUseCase.
   */
  private final Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider;

  /**
   * The ConvertProductDetailsToBreedingSlotProductsUseCase_Factory shown earlier needs no inputs
   * and returns a new converter on each get.
   */
  private final Provider<ConvertProductDetailsToBreedingSlotProductsUseCase> convertProductDetailsToBreedingSlotProductsUseCaseProvider;

  private final Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider;

  /**
   * The constructor only stores the providers and calls none of them, so a provider that throws
   * does so on the first get, not here.
   */
  public BreedingSlotProductViewModel_Factory(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider,
      Provider<FetchBreedingSlotProductsUseCase> fetchBreedingSlotProductsUseCaseProvider,
      Provider<FetchBreedingSlotProductDetailsUseCase> fetchBreedingSlotProductDetailsUseCaseProvider,
      Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToBreedingSlotProductsUseCase> convertProductDetailsToBreedingSlotProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    this.billingSessionManagerProvider = billingSessionManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.breedingSlotRepositoryProvider = breedingSlotRepositoryProvider;
    this.fetchBreedingSlotProductsUseCaseProvider = fetchBreedingSlotProductsUseCaseProvider;
    this.fetchBreedingSlotProductDetailsUseCaseProvider = fetchBreedingSlotProductDetailsUseCaseProvider;
    this.mapConsumptionProductDetailsUseCaseProvider = mapConsumptionProductDetailsUseCaseProvider;
    this.convertProductDetailsToBreedingSlotProductsUseCaseProvider = convertProductDetailsToBreedingSlotProductsUseCaseProvider;
    this.completePurchasesUseCaseProvider = completePurchasesUseCaseProvider;
  }

  @Override
  public BreedingSlotProductViewModel get() {
    // Each call builds a new view model and calls every provider once, left to right. An exception
    // from any provider stops the call before the constructor runs.
    return newInstance(billingSessionManagerProvider.get(), billingManagerProvider.get(), breedingSlotRepositoryProvider.get(), fetchBreedingSlotProductsUseCaseProvider.get(), fetchBreedingSlotProductDetailsUseCaseProvider.get(), mapConsumptionProductDetailsUseCaseProvider.get(), convertProductDetailsToBreedingSlotProductsUseCaseProvider.get(), completePurchasesUseCaseProvider.get());
  }

  /**
   * This static entry point matches the constructor and keeps the same eight-provider order, so
   * callers must pass the providers exactly as listed.
   */
  public static BreedingSlotProductViewModel_Factory create(
      Provider<BillingSessionManager> billingSessionManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider,
      Provider<FetchBreedingSlotProductsUseCase> fetchBreedingSlotProductsUseCaseProvider,
      Provider<FetchBreedingSlotProductDetailsUseCase> fetchBreedingSlotProductDetailsUseCaseProvider,
      Provider<MapConsumptionProductDetailsUseCase> mapConsumptionProductDetailsUseCaseProvider,
      Provider<ConvertProductDetailsToBreedingSlotProductsUseCase> convertProductDetailsToBreedingSlotProductsUseCaseProvider,
      Provider<CompletePurchasesUseCase> completePurchasesUseCaseProvider) {
    return new BreedingSlotProductViewModel_Factory(billingSessionManagerProvider, billingManagerProvider, breedingSlotRepositoryProvider, fetchBreedingSlotProductsUseCaseProvider, fetchBreedingSlotProductDetailsUseCaseProvider, mapConsumptionProductDetailsUseCaseProvider, convertProductDetailsToBreedingSlotProductsUseCaseProvider, completePurchasesUseCaseProvider);
  }

  /**
   * Callers that already hold all eight objects can build the view model here without providers.
   * get delegates here, so a constructor change needs updating only in this call and its
   * parameters.
   */
  public static BreedingSlotProductViewModel newInstance(
      BillingSessionManager billingSessionManager, BillingManager billingManager,
      BreedingSlotRepository breedingSlotRepository,
      FetchBreedingSlotProductsUseCase fetchBreedingSlotProductsUseCase,
      FetchBreedingSlotProductDetailsUseCase fetchBreedingSlotProductDetailsUseCase,
      MapConsumptionProductDetailsUseCase mapConsumptionProductDetailsUseCase,
      ConvertProductDetailsToBreedingSlotProductsUseCase convertProductDetailsToBreedingSlotProductsUseCase,
      CompletePurchasesUseCase completePurchasesUseCase) {
    return new BreedingSlotProductViewModel(billingSessionManager, billingManager, breedingSlotRepository, fetchBreedingSlotProductsUseCase, fetchBreedingSlotProductDetailsUseCase, mapConsumptionProductDetailsUseCase, convertProductDetailsToBreedingSlotProductsUseCase, completePurchasesUseCase);
  }
}
