/*
 * Supplies PopularTicketBilling to Dagger by calling providePopularTicketBilling on the held
 * PaymentModule, which returns PopularTicketBilling.getInstance().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketBilling;

public final class PaymentModule_ProvidePopularTicketBillingFactory implements Factory<PopularTicketBilling> {
  private final PaymentModule module;

  public PaymentModule_ProvidePopularTicketBillingFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PopularTicketBilling get() {
    // Each call goes back to getInstance(); keeping one value under @Singleton is the component's
    // job, not this factory's.
    return providePopularTicketBilling(module);
  }

  public static PaymentModule_ProvidePopularTicketBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePopularTicketBillingFactory(module);
  }

  public static PopularTicketBilling providePopularTicketBilling(PaymentModule instance) {
    // A null from getInstance() surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketBilling());
  }
}
