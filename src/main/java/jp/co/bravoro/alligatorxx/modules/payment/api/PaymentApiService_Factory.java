/*
 * Supplies a new PaymentApiService each time get is called, wiring in the PaymentApi taken from
 * the stored provider.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi;

public final class PaymentApiService_Factory implements Factory<PaymentApiService> {
  private final Provider<PaymentApi> apiProvider;

  public PaymentApiService_Factory(Provider<PaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentApiService get() {
    // The provider is asked on every call, so whether services share one PaymentApi depends on
    // that provider's scope.
    return newInstance(apiProvider.get());
  }

  public static PaymentApiService_Factory create(Provider<PaymentApi> apiProvider) {
    return new PaymentApiService_Factory(apiProvider);
  }

  public static PaymentApiService newInstance(PaymentApi api) {
    return new PaymentApiService(api);
  }
}
