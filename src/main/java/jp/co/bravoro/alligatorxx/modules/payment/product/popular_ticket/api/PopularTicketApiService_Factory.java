/*
 * Builds PopularTicketApiService objects: the factory keeps a Provider of PopularTicketApi and, on
 * each get(), takes one API instance from it and passes it to the service constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for
 * {@link jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApiService}.
 */
public final class PopularTicketApiService_Factory implements Factory<PopularTicketApiService> {
  private final Provider<PopularTicketApi> popularTicketApiProvider;

  public PopularTicketApiService_Factory(Provider<PopularTicketApi> popularTicketApiProvider) {
    this.popularTicketApiProvider = popularTicketApiProvider;
  }

  @Override
  public PopularTicketApiService get() {
    // A new service is built on every call. Whether callers share one PopularTicketApi depends on
    // how its provider is scoped.
    return newInstance(popularTicketApiProvider.get());
  }

  public static PopularTicketApiService_Factory create(
      Provider<PopularTicketApi> popularTicketApiProvider) {
    return new PopularTicketApiService_Factory(popularTicketApiProvider);
  }

  public static PopularTicketApiService newInstance(PopularTicketApi popularTicketApi) {
    return new PopularTicketApiService(popularTicketApi);
  }
}
