/*
 * Creates FetchPopularTicketProductsUseCase objects from two inputs: a PopularTicketApiService and
 * a PopularTicketRepository. The factory stores one provider for each and resolves them only
 * inside get(), so constructing the factory creates no service or repository. Both values are
 * passed on in the order the use case constructor expects: API service first, then repository.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApiService;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository;

public final class FetchPopularTicketProductsUseCase_Factory implements Factory<FetchPopularTicketProductsUseCase> {
  private final Provider<PopularTicketApiService> popularTicketApiServiceProvider;

  private final Provider<PopularTicketRepository> popularTicketRepositoryProvider;

  public FetchPopularTicketProductsUseCase_Factory(
      Provider<PopularTicketApiService> popularTicketApiServiceProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider) {
    this.popularTicketApiServiceProvider = popularTicketApiServiceProvider;
    this.popularTicketRepositoryProvider = popularTicketRepositoryProvider;
  }

  @Override
  public FetchPopularTicketProductsUseCase get() {
    // Both providers are queried on every call, the service before the repository, and each call
    // returns a new use case instance. If the first provider throws, the repository provider is
    // never asked.
    return newInstance(popularTicketApiServiceProvider.get(), popularTicketRepositoryProvider.get());
  }

  public static FetchPopularTicketProductsUseCase_Factory create(
      Provider<PopularTicketApiService> popularTicketApiServiceProvider,
      Provider<PopularTicketRepository> popularTicketRepositoryProvider) {
    return new FetchPopularTicketProductsUseCase_Factory(popularTicketApiServiceProvider, popularTicketRepositoryProvider);
  }

  /**
   * Builds the use case from already resolved objects, without touching any provider.
   */
  public static FetchPopularTicketProductsUseCase newInstance(
      PopularTicketApiService popularTicketApiService,
      PopularTicketRepository popularTicketRepository) {
    return new FetchPopularTicketProductsUseCase(popularTicketApiService, popularTicketRepository);
  }
}
