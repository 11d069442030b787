/*
 * Fills the paymentApi and appStatus fields of an existing PaymentApiService from Dagger
 * providers. injectMembers takes one value from each provider per call and assigns the fields
 * directly, so they must be reachable from this package. The static inject methods can set either
 * field on its own.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;

public final class PaymentApiService_MembersInjector implements MembersInjector<PaymentApiService> {
  /**
   * Asked for a value on every injectMembers call, so an unscoped binding yields a new IPaymentApi
   * per injection.
   */
  private final Provider<IPaymentApi> paymentApiProvider;

  private final Provider<AppStatus> appStatusProvider;

  public PaymentApiService_MembersInjector(Provider<IPaymentApi> paymentApiProvider,
      Provider<AppStatus> appStatusProvider) {
    this.paymentApiProvider = paymentApiProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<PaymentApiService> create(Provider<IPaymentApi> paymentApiProvider,
      Provider<AppStatus> appStatusProvider) {
    return new PaymentApiService_MembersInjector(paymentApiProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(PaymentApiService instance) {
    // paymentApi is set before appStatus.
    injectPaymentApi(instance, paymentApiProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  public static void injectPaymentApi(PaymentApiService instance, IPaymentApi paymentApi) {
    instance.paymentApi = paymentApi;
  }

  public static void injectAppStatus(PaymentApiService instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
