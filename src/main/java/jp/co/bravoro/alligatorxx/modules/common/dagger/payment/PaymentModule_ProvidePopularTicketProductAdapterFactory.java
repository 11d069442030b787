/*
 * Supplies a PopularTicketProductAdapter to Dagger through
 * PaymentModule.providePopularTicketProductAdapter, which builds the adapter with no arguments.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductAdapter;

/**
 * The binding is unscoped, so each get() returns a new adapter and two injection sites never share
 * one.
 */
public final class PaymentModule_ProvidePopularTicketProductAdapterFactory implements Factory<PopularTicketProductAdapter> {
  private final PaymentModule module;

  public PaymentModule_ProvidePopularTicketProductAdapterFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PopularTicketProductAdapter get() {
    return providePopularTicketProductAdapter(module);
  }

  public static PaymentModule_ProvidePopularTicketProductAdapterFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePopularTicketProductAdapterFactory(module);
  }

  public static PopularTicketProductAdapter providePopularTicketProductAdapter(PaymentModule instance) {
    // A null return from the module method is rejected with a NullPointerException before
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketProductAdapter());
  }
}
