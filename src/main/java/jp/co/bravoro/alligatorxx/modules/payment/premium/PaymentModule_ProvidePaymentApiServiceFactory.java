package jp.co.bravoro.alligatorxx.modules.payment.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

/**
 * Produces PaymentApiService through PaymentModule on every get(). It keeps no instance, so reuse
 * depends on component scoping.
 */
public final class PaymentModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final PaymentModule module;

  public PaymentModule_ProvidePaymentApiServiceFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentApiService get() {
    return providePaymentApiService(module);
  }

  public static PaymentModule_ProvidePaymentApiServiceFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePaymentApiServiceFactory(module);
  }

  public static PaymentApiService providePaymentApiService(PaymentModule instance) {
    // A null result from PaymentApiService.getInstance() fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService());
  }
}
