/*
 * Creates ContactViewModel instances for Dagger: get() obtains a UserPreferencesRepository from
 * its provider on each call and passes it to newInstance, which calls the constructor. Whether
 * instances share a repository depends on how that provider is scoped.
 */
package jp.co.bravoro.alligatorxx.modules.contact.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ContactViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ContactViewModel get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ContactViewModel_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Static so the graph can build a view model from an already resolved repository without a
   * factory instance.
   */
  public static ContactViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new ContactViewModel(userPreferencesRepository);
  }
}
