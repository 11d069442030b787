/*
 * Supplies a BreedingSlotProductAdapter to Dagger through
 * PaymentModule.provideBreedingSlotProductAdapter.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductAdapter;

/**
 * The module binding is unscoped, so each get() on this factory yields a new adapter unless the
 * caller caches it.
 */
public final class PaymentModule_ProvideBreedingSlotProductAdapterFactory implements Factory<BreedingSlotProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvideBreedingSlotProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public BreedingSlotProductAdapter get() {
    return provideBreedingSlotProductAdapter(module);
  }

  public static PaymentModule_ProvideBreedingSlotProductAdapterFactory create(PaymentModule module) {
    return new PaymentModule_ProvideBreedingSlotProductAdapterFactory(module);
  }

  public static BreedingSlotProductAdapter provideBreedingSlotProductAdapter(PaymentModule instance) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so an injected adapter is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotProductAdapter());
  }
}
