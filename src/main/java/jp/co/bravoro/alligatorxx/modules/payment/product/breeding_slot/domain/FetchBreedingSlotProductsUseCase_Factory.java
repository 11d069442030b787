/*
 * Builds FetchBreedingSlotProductsUseCase objects from two inputs: the BreedingSlotApiService,
 * which sits over the Retrofit-made BreedingSlotApi, and the BreedingSlotRepository, which sits
 * over the UserPreferences DataStore. get resolves both from their providers and passes them by
 * position to newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api.BreedingSlotApiService;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.data.BreedingSlotRepository;

public final class FetchBreedingSlotProductsUseCase_Factory implements Factory<FetchBreedingSlotProductsUseCase> {
  private final Provider<BreedingSlotApiService> breedingSlotApiServiceProvider;

  private final Provider<BreedingSlotRepository> breedingSlotRepositoryProvider;

  public FetchBreedingSlotProductsUseCase_Factory(
      Provider<BreedingSlotApiService> breedingSlotApiServiceProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider) {
    this.breedingSlotApiServiceProvider = breedingSlotApiServiceProvider;
    this.breedingSlotRepositoryProvider = breedingSlotRepositoryProvider;
  }

  @Override
  public FetchBreedingSlotProductsUseCase get() {
    // Java evaluates arguments left to right, so the API service provider is resolved before the
    // repository provider. The order must match the constructor's parameter order.
    return newInstance(breedingSlotApiServiceProvider.get(), breedingSlotRepositoryProvider.get());
  }

  public static FetchBreedingSlotProductsUseCase_Factory create(
      Provider<BreedingSlotApiService> breedingSlotApiServiceProvider,
      Provider<BreedingSlotRepository> breedingSlotRepositoryProvider) {
    return new FetchBreedingSlotProductsUseCase_Factory(breedingSlotApiServiceProvider, breedingSlotRepositoryProvider);
  }

  /**
   * Callers that already hold both dependencies can use this to build the use case without
   * providers.
   */
  public static FetchBreedingSlotProductsUseCase newInstance(
      BreedingSlotApiService breedingSlotApiService,
      BreedingSlotRepository breedingSlotRepository) {
    return new FetchBreedingSlotProductsUseCase(breedingSlotApiService, breedingSlotRepository);
  }
}
