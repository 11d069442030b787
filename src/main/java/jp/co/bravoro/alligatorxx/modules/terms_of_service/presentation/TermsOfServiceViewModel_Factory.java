/*
 * Builds TermsOfServiceViewModel from a UserPreferencesRepository provider. create wraps a
 * provider into a factory. get resolves that provider on every call and passes the result to
 * newInstance, which calls the constructor. No instance is kept, so each get returns a new view
 * model.
 */
package jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class TermsOfServiceViewModel_Factory implements Factory<TermsOfServiceViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public TermsOfServiceViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public TermsOfServiceViewModel get() {
    // The repository is fetched when a view model is built, not when the factory is created, so
    // its provider decides whether instances share one repository.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static TermsOfServiceViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new TermsOfServiceViewModel_Factory(userPreferencesRepositoryProvider);
  }

  public static TermsOfServiceViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new TermsOfServiceViewModel(userPreferencesRepository);
  }
}
