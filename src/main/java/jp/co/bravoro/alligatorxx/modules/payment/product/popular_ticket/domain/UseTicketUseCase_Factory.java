/*
 * Creates UseTicketUseCase objects backed by PopularTicketApiService. get() takes the service from
 * its provider and hands it to newInstance, which calls the use case constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApiService;

public final class UseTicketUseCase_Factory implements Factory<UseTicketUseCase> {
  private final Provider<PopularTicketApiService> popularTicketApiServiceProvider;

  public UseTicketUseCase_Factory(
      Provider<PopularTicketApiService> popularTicketApiServiceProvider) {
    this.popularTicketApiServiceProvider = popularTicketApiServiceProvider;
  }

  @Override
  public UseTicketUseCase get() {
    // The provider is read on every call, so each use case receives whatever service instance the
    // provider's scope yields, either shared or new.
    return newInstance(popularTicketApiServiceProvider.get());
  }

  public static UseTicketUseCase_Factory create(
      Provider<PopularTicketApiService> popularTicketApiServiceProvider) {
    return new UseTicketUseCase_Factory(popularTicketApiServiceProvider);
  }

  public static UseTicketUseCase newInstance(PopularTicketApiService popularTicketApiService) {
    return new UseTicketUseCase(popularTicketApiService);
  }
}
