/*
 * Sets PopularTicketViewModel's package-private popularTicketModel field from a provider.
 * injectMembers asks the provider for a model on each call and assigns it through the static
 * injectPopularTicketModel, which can also be called directly with an existing model.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularTicketViewModel_MembersInjector implements MembersInjector<PopularTicketViewModel> {
  /**
   * The provider decides whether each injection receives a new model or a shared one.
   */
  private final Provider<PopularTicketModel> popularTicketModelProvider;

  public PopularTicketViewModel_MembersInjector(Provider<PopularTicketModel> popularTicketModelProvider) {
    this.popularTicketModelProvider = popularTicketModelProvider;
  }

  public static MembersInjector<PopularTicketViewModel> create(
      Provider<PopularTicketModel> popularTicketModelProvider) {
    return new PopularTicketViewModel_MembersInjector(popularTicketModelProvider);
  }

  @Override
  public void injectMembers(PopularTicketViewModel instance) {
    injectPopularTicketModel(instance, popularTicketModelProvider.get());
  }

  public static void injectPopularTicketModel(PopularTicketViewModel instance,
      PopularTicketModel popularTicketModel) {
    instance.popularTicketModel = popularTicketModel;
  }
}
