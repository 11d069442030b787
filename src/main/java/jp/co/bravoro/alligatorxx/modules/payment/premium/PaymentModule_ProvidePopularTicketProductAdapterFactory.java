/*
 * Dagger factory for PopularTicketProductAdapter, built through the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductAdapter;

public final class PaymentModule_ProvidePopularTicketProductAdapterFactory implements Factory<PopularTicketProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvidePopularTicketProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PopularTicketProductAdapter get() {
    // The module creates a new adapter each time, so two injection points never share adapter
    // state.
    return providePopularTicketProductAdapter(module);
  }

  /**
   * Used by the component to wire the binding once; the adapters themselves appear only when get
   * is called.
   */
  public static PaymentModule_ProvidePopularTicketProductAdapterFactory create(
      PaymentModule module) {
    return new PaymentModule_ProvidePopularTicketProductAdapterFactory(module);
  }

  public static PopularTicketProductAdapter providePopularTicketProductAdapter(
      PaymentModule instance) {
    // Keeps the same null contract as the other providers, though a constructor result is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketProductAdapter());
  }
}
