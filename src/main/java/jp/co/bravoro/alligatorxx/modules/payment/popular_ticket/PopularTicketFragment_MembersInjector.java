/*
 * Sets the fragment's adapter field from a Provider: injectMembers fetches one adapter with get()
 * and passes it to the static injectPopularTicketProductAdapter, which writes the package-private
 * field directly. create is a factory with the same effect as the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularTicketFragment_MembersInjector implements MembersInjector<PopularTicketFragment> {
  private final Provider<PopularTicketProductAdapter> popularTicketProductAdapterProvider;

  public PopularTicketFragment_MembersInjector(
      Provider<PopularTicketProductAdapter> popularTicketProductAdapterProvider) {
    this.popularTicketProductAdapterProvider = popularTicketProductAdapterProvider;
  }

  public static MembersInjector<PopularTicketFragment> create(
      Provider<PopularTicketProductAdapter> popularTicketProductAdapterProvider) {
    return new PopularTicketFragment_MembersInjector(popularTicketProductAdapterProvider);
  }

  @Override
  public void injectMembers(PopularTicketFragment instance) {
    // get() is called once per injection, so whether two fragments share an adapter depends on the
    // provider's scope.
    injectPopularTicketProductAdapter(instance, popularTicketProductAdapterProvider.get());
  }

  public static void injectPopularTicketProductAdapter(PopularTicketFragment instance,
      PopularTicketProductAdapter popularTicketProductAdapter) {
    instance.popularTicketProductAdapter = popularTicketProductAdapter;
  }
}
