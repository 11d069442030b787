/*
 * Builds MessageLocationPickerViewModel objects for dependency injection from a stored provider of
 * UserPreferencesRepository. get fetches a repository and hands it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.message.location.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;

public final class MessageLocationPickerViewModel_Factory implements Factory<MessageLocationPickerViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public MessageLocationPickerViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public MessageLocationPickerViewModel get() {
    // The provider is asked again on every call, so each get yields a new view model; whether the
    // repository is shared depends on how that provider is scoped.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static MessageLocationPickerViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new MessageLocationPickerViewModel_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without going through a
   * provider.
   */
  public static MessageLocationPickerViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new MessageLocationPickerViewModel(userPreferencesRepository);
  }
}
