/*
 * Creates ConvertProductDetailsToBreedingSlotProductsUseCase objects, which need no dependencies,
 * through one shared factory that create hands out.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.domain;

import dagger.internal.Factory;

public final class ConvertProductDetailsToBreedingSlotProductsUseCase_Factory implements Factory<ConvertProductDetailsToBreedingSlotProductsUseCase> {
  @Override
  public ConvertProductDetailsToBreedingSlotProductsUseCase get() {
    // Each call builds a new use case; only the factory is shared.
    return newInstance();
  }

  public static ConvertProductDetailsToBreedingSlotProductsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertProductDetailsToBreedingSlotProductsUseCase newInstance() {
    return new ConvertProductDetailsToBreedingSlotProductsUseCase();
  }

  /**
   * Holder-class initialisation creates INSTANCE lazily on the first create call, and only once,
   * even across threads.
   */
  private static final class InstanceHolder {
    private static final ConvertProductDetailsToBreedingSlotProductsUseCase_Factory INSTANCE = new ConvertProductDetailsToBreedingSlotProductsUseCase_Factory();
  }
}
