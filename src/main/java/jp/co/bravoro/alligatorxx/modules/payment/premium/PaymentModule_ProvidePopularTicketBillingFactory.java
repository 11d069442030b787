/*
 * Dagger factory that returns the PopularTicketBilling singleton through the held PaymentModule.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium;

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
    // Goes to the module on every get and stores nothing; sharing depends on the component's
    // @Singleton scope.
    return providePopularTicketBilling(module);
  }

  public static PaymentModule_ProvidePopularTicketBillingFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePopularTicketBillingFactory(module);
  }

  public static PopularTicketBilling providePopularTicketBilling(PaymentModule instance) {
    // A null from getInstance is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePopularTicketBilling());
  }
}
