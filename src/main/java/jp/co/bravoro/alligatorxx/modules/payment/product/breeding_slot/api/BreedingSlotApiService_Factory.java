/*
 * Builds BreedingSlotApiService objects for the dependency graph: get pulls a BreedingSlotApi from
 * the held provider and hands it to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreedingSlotApiService_Factory implements Factory<BreedingSlotApiService> {
  private final Provider<BreedingSlotApi> breedingSlotApiProvider;

  public BreedingSlotApiService_Factory(Provider<BreedingSlotApi> breedingSlotApiProvider) {
    this.breedingSlotApiProvider = breedingSlotApiProvider;
  }

  @Override
  public BreedingSlotApiService get() {
    // The provider is consulted on every call, and each get yields a new service.
    return newInstance(breedingSlotApiProvider.get());
  }

  public static BreedingSlotApiService_Factory create(
      Provider<BreedingSlotApi> breedingSlotApiProvider) {
    return new BreedingSlotApiService_Factory(breedingSlotApiProvider);
  }

  public static BreedingSlotApiService newInstance(BreedingSlotApi breedingSlotApi) {
    return new BreedingSlotApiService(breedingSlotApi);
  }
}
