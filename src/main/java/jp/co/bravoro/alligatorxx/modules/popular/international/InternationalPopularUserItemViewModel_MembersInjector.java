/*
 * Fills the item view model's model field: injectMembers gets one model from the provider and
 * hands it to injectInternationalPopularUserModel, which assigns it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternationalPopularUserItemViewModel_MembersInjector implements MembersInjector<InternationalPopularUserItemViewModel> {
  // Asked for a model once per injectMembers call, so whether item view models share a model
  // depends on how the provider is scoped.
  private final Provider<InternationalPopularUserModel> internationalPopularUserModelProvider;

  public InternationalPopularUserItemViewModel_MembersInjector(
      Provider<InternationalPopularUserModel> internationalPopularUserModelProvider) {
    this.internationalPopularUserModelProvider = internationalPopularUserModelProvider;
  }

  public static MembersInjector<InternationalPopularUserItemViewModel> create(
      Provider<InternationalPopularUserModel> internationalPopularUserModelProvider) {
    return new InternationalPopularUserItemViewModel_MembersInjector(internationalPopularUserModelProvider);
  }

  @Override
  public void injectMembers(InternationalPopularUserItemViewModel instance) {
    injectInternationalPopularUserModel(instance, internationalPopularUserModelProvider.get());
  }

  public static void injectInternationalPopularUserModel(
      InternationalPopularUserItemViewModel instance,
      InternationalPopularUserModel internationalPopularUserModel) {
    // Direct assignment works because the field has package access and this class shares its
    // package.
    instance.internationalPopularUserModel = internationalPopularUserModel;
  }
}
