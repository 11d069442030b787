/*
 * Dagger factory for BreedingSlotProductAdapter, built through the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductAdapter;

public final class PaymentModule_ProvideBreedingSlotProductAdapterFactory implements Factory<BreedingSlotProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvideBreedingSlotProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public BreedingSlotProductAdapter get() {
    // Because the module method calls new, every get yields a separate adapter, which matches the
    // unscoped binding.
    return provideBreedingSlotProductAdapter(module);
  }

  public static PaymentModule_ProvideBreedingSlotProductAdapterFactory create(PaymentModule module) {
    return new PaymentModule_ProvideBreedingSlotProductAdapterFactory(module);
  }

  public static BreedingSlotProductAdapter provideBreedingSlotProductAdapter(PaymentModule instance) {
    // The null check cannot fail here, since a constructor call never returns null, yet it runs on
    // every call like the others.
    return Preconditions.checkNotNullFromProvides(instance.provideBreedingSlotProductAdapter());
  }
}
