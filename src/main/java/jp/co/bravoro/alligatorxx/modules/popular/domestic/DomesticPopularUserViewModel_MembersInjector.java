/*
 * Sets the ViewModel's one injected field, the model, from a provider. Each injectMembers call
 * asks the provider once.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DomesticPopularUserViewModel_MembersInjector implements MembersInjector<DomesticPopularUserViewModel> {
  private final Provider<DomesticPopularUserModel> domesticPopularUserModelProvider;

  public DomesticPopularUserViewModel_MembersInjector(
      Provider<DomesticPopularUserModel> domesticPopularUserModelProvider) {
    this.domesticPopularUserModelProvider = domesticPopularUserModelProvider;
  }

  public static MembersInjector<DomesticPopularUserViewModel> create(
      Provider<DomesticPopularUserModel> domesticPopularUserModelProvider) {
    return new DomesticPopularUserViewModel_MembersInjector(domesticPopularUserModelProvider);
  }

  @Override
  public void injectMembers(DomesticPopularUserViewModel instance) {
    injectDomesticPopularUserModel(instance, domesticPopularUserModelProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field in the ViewModel cannot be private.
   */
  public static void injectDomesticPopularUserModel(DomesticPopularUserViewModel instance,
      DomesticPopularUserModel domesticPopularUserModel) {
    instance.domesticPopularUserModel = domesticPopularUserModel;
  }
}
