/*
 * Dagger MembersInjector that fills BreedingSlotFragment's package-private adapter field from a
 * Provider, calling get() again on each inject.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreedingSlotFragment_MembersInjector implements MembersInjector<BreedingSlotFragment> {
  private final Provider<BreedingSlotProductAdapter> breedingSlotProductAdapterProvider;

  public BreedingSlotFragment_MembersInjector(
      Provider<BreedingSlotProductAdapter> breedingSlotProductAdapterProvider) {
    this.breedingSlotProductAdapterProvider = breedingSlotProductAdapterProvider;
  }

  public static MembersInjector<BreedingSlotFragment> create(
      Provider<BreedingSlotProductAdapter> breedingSlotProductAdapterProvider) {
    return new BreedingSlotFragment_MembersInjector(breedingSlotProductAdapterProvider);
  }

  @Override
  public void injectMembers(BreedingSlotFragment instance) {
    // A fresh provider lookup per call, so whether fragments share one adapter depends on the
    // provider's scope.
    injectBreedingSlotProductAdapter(instance, breedingSlotProductAdapterProvider.get());
  }

  public static void injectBreedingSlotProductAdapter(BreedingSlotFragment instance,
      BreedingSlotProductAdapter breedingSlotProductAdapter) {
    instance.breedingSlotProductAdapter = breedingSlotProductAdapter;
  }
}
