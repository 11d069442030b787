/*
 * Creates PasswordChangeViewModel instances from the password change API service, the user
 * preferences repository and the password change repository, each held as a Provider. Unlike
 * PasswordChangeConfirmViewModel_Factory, it takes no SavedStateHandle. get resolves the three
 * providers and forwards the results to newInstance.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.password_change.api.PasswordChangeApiService;
import jp.co.bravoro.alligatorxx.modules.password_change.data.PasswordChangeRepository;

public final class PasswordChangeViewModel_Factory implements Factory<PasswordChangeViewModel> {
  private final Provider<PasswordChangeApiService> apiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<PasswordChangeRepository> passwordChangeRepositoryProvider;

  public PasswordChangeViewModel_Factory(Provider<PasswordChangeApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PasswordChangeRepository> passwordChangeRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.passwordChangeRepositoryProvider = passwordChangeRepositoryProvider;
  }

  @Override
  public PasswordChangeViewModel get() {
    // Every get builds a new view model. Providers are resolved in constructor order: service,
    // user preferences, then password change repository.
    return newInstance(apiServiceProvider.get(), userPreferencesRepositoryProvider.get(), passwordChangeRepositoryProvider.get());
  }

  public static PasswordChangeViewModel_Factory create(
      Provider<PasswordChangeApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PasswordChangeRepository> passwordChangeRepositoryProvider) {
    return new PasswordChangeViewModel_Factory(apiServiceProvider, userPreferencesRepositoryProvider, passwordChangeRepositoryProvider);
  }

  /**
   * This is the only call to the constructor here, so adding a dependency means updating this
   * signature, get, create and the constructor together.
   */
  public static PasswordChangeViewModel newInstance(PasswordChangeApiService apiService,
      UserPreferencesRepository userPreferencesRepository,
      PasswordChangeRepository passwordChangeRepository) {
    return new PasswordChangeViewModel(apiService, userPreferencesRepository, passwordChangeRepository);
  }
}
