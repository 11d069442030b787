/*
 * Creates ContactViewModel instances for Hilt by asking its provider for a
 * UserPreferencesRepository on every get call. Each get therefore yields a new view model, built
 * with whatever repository the provider returns at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ContactViewModel_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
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
   * Builds the view model directly from a repository the caller already holds, with no null check
   * on it.
   */
  public static ContactViewModel newInstance(UserPreferencesRepository userPreferencesRepository) {
    return new ContactViewModel(userPreferencesRepository);
  }
}
