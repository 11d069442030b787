/*
 * Fills the domesticPopularUserModel field of a DomesticPopularUserItemViewModel. create wraps a
 * Provider in a new injector. injectMembers takes one model from the provider per call and passes
 * it to injectDomesticPopularUserModel, which assigns the package-private field directly.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomesticPopularUserItemViewModel_MembersInjector implements MembersInjector<DomesticPopularUserItemViewModel> {
  private final Provider<DomesticPopularUserModel> domesticPopularUserModelProvider;

  public DomesticPopularUserItemViewModel_MembersInjector(
      Provider<DomesticPopularUserModel> domesticPopularUserModelProvider) {
    this.domesticPopularUserModelProvider = domesticPopularUserModelProvider;
  }

  public static MembersInjector<DomesticPopularUserItemViewModel> create(
      Provider<DomesticPopularUserModel> domesticPopularUserModelProvider) {
    return new DomesticPopularUserItemViewModel_MembersInjector(domesticPopularUserModelProvider);
  }

  @Override
  public void injectMembers(DomesticPopularUserItemViewModel instance) {
    // Because get is called on every injection, each row's view model receives whatever instance
    // the provider yields at that moment, shared or new.
    injectDomesticPopularUserModel(instance, domesticPopularUserModelProvider.get());
  }

  public static void injectDomesticPopularUserModel(DomesticPopularUserItemViewModel instance,
      DomesticPopularUserModel domesticPopularUserModel) {
    instance.domesticPopularUserModel = domesticPopularUserModel;
  }
}
