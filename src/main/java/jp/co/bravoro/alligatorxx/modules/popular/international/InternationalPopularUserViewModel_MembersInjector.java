/*
 * Fills the view model's single injected field. injectMembers takes a model from the provider and
 * assigns it through a static helper that writes the package-private field directly.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternationalPopularUserViewModel_MembersInjector implements MembersInjector<InternationalPopularUserViewModel> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<InternationalPopularUserModel> internationalPopularUserModelProvider;

  public InternationalPopularUserViewModel_MembersInjector(
      Provider<InternationalPopularUserModel> internationalPopularUserModelProvider) {
    this.internationalPopularUserModelProvider = internationalPopularUserModelProvider;
  }

  public static MembersInjector<InternationalPopularUserViewModel> create(
      Provider<InternationalPopularUserModel> internationalPopularUserModelProvider) {
    return new InternationalPopularUserViewModel_MembersInjector(internationalPopularUserModelProvider);
  }

  @Override
  public void injectMembers(InternationalPopularUserViewModel instance) {
    // Called from the view model's constructor through the component, so the model is set before
    // init or any getter runs.
    injectInternationalPopularUserModel(instance, internationalPopularUserModelProvider.get());
  }

  public static void injectInternationalPopularUserModel(
      InternationalPopularUserViewModel instance,
      InternationalPopularUserModel internationalPopularUserModel) {
    instance.internationalPopularUserModel = internationalPopularUserModel;
  }
}
