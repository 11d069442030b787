/*
 * Creates PasswordChangeConfirmViewModel instances from four dependencies: the password change API
 * service, a SavedStateHandle, the user preferences repository and the password change repository.
 * Unlike PasswordChangeViewModel_Factory, this factory also takes a SavedStateHandle. get resolves
 * each provider and passes the results to newInstance, which calls the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApiService;
import jp.co.bravoro.alligatorxx.modules.password_change.data.PasswordChangeRepository;

public final class PasswordChangeConfirmViewModel_Factory implements Factory<PasswordChangeConfirmViewModel> {
  private final Provider<PasswordChangeApiService> apiServiceProvider;

  /**
   * The handle is resolved on each get like the other dependencies, so every view model built here
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<PasswordChangeRepository> passwordChangeRepositoryProvider;

  public PasswordChangeConfirmViewModel_Factory(
      Provider<PasswordChangeApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PasswordChangeRepository> passwordChangeRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.passwordChangeRepositoryProvider = passwordChangeRepositoryProvider;
  }

  @Override
  public PasswordChangeConfirmViewModel get() {
    // Providers are resolved in constructor parameter order: service, saved state handle, user
    // preferences, then password change repository. Each call returns a new view model.
    return newInstance(apiServiceProvider.get(), savedStateHandleProvider.get(), userPreferencesRepositoryProvider.get(), passwordChangeRepositoryProvider.get());
  }

  public static PasswordChangeConfirmViewModel_Factory create(
      Provider<PasswordChangeApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PasswordChangeRepository> passwordChangeRepositoryProvider) {
    return new PasswordChangeConfirmViewModel_Factory(apiServiceProvider, savedStateHandleProvider, userPreferencesRepositoryProvider, passwordChangeRepositoryProvider);
  }

  /**
   * This is the only call to the constructor in this file. Adding or removing a dependency needs
   * matching edits here, in get, in create and in the constructor's provider list.
   */
  public static PasswordChangeConfirmViewModel newInstance(PasswordChangeApiService apiService,
      SavedStateHandle savedStateHandle, UserPreferencesRepository userPreferencesRepository,
      PasswordChangeRepository passwordChangeRepository) {
    return new PasswordChangeConfirmViewModel(apiService, savedStateHandle, userPreferencesRepository, passwordChangeRepository);
  }
}
