/*
 * Supplies PaymentApiService to Dagger by calling providePaymentApiService on the PaymentModule it
 * holds.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;

public final class PaymentModule_ProvidePaymentApiServiceFactory implements Factory<PaymentApiService> {
  private final PaymentModule module;

  public PaymentModule_ProvidePaymentApiServiceFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentApiService get() {
    // The module method builds its own Gson, OkHttpClient and Retrofit, so each uncached get()
    // creates a full new network stack.
    return providePaymentApiService(module);
  }

  public static PaymentModule_ProvidePaymentApiServiceFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePaymentApiServiceFactory(module);
  }

  public static PaymentApiService providePaymentApiService(PaymentModule instance) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApiService());
  }
}
