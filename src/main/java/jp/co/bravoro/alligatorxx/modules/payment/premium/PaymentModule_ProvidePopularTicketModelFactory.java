/*
 * Dagger factory that returns the PopularTicketModel singleton through the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketModel;

public final class PaymentModule_ProvidePopularTicketModelFactory implements Factory<PopularTicketModel> {
  private final PaymentModule module;

  public PaymentModule_ProvidePopularTicketModelFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PopularTicketModel get() {
    // Stateless apart from the module reference, so concurrent calls just call the module again.
    return providePopularTicketModel(module);
  }

  public static PaymentModule_ProvidePopularTicketModelFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePopularTicketModelFactory(module);
  }

  public static PopularTicketModel providePopularTicketModel(PaymentModule instance) {
    // Fails with NullPointerException if getInstance has no model to return.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketModel());
  }
}
