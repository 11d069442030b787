/*
 * Creates AccountChangeViewModel instances for Dagger. It resolves three providers, for the API
 * service, the user-preferences repository and the account-change repository, and passes them to
 * the constructor through newInstance. create() only stores the providers, so no dependency is
 * built until a view model is requested.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.account_change.api.AccountChangeApiService;
import jp.co.bravoro.alligatorxx.modules.account_change.data.AccountChangeRepository;

public final class AccountChangeViewModel_Factory implements Factory<AccountChangeViewModel> {
  private final Provider<AccountChangeApiService> apiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AccountChangeRepository> accountChangeRepositoryProvider;

  public AccountChangeViewModel_Factory(Provider<AccountChangeApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AccountChangeRepository> accountChangeRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.accountChangeRepositoryProvider = accountChangeRepositoryProvider;
  }

  @Override
  public AccountChangeViewModel get() {
    // Providers are resolved in constructor-argument order on every call, and each call yields a
    // new view model. Dependencies are shared between view models only if their providers are
    // scoped.
    return newInstance(apiServiceProvider.get(), userPreferencesRepositoryProvider.get(), accountChangeRepositoryProvider.get());
  }

  public static AccountChangeViewModel_Factory create(
      Provider<AccountChangeApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AccountChangeRepository> accountChangeRepositoryProvider) {
    return new AccountChangeViewModel_Factory(apiServiceProvider, userPreferencesRepositoryProvider, accountChangeRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model directly, bypassing
   * the providers.
   */
  public static AccountChangeViewModel newInstance(AccountChangeApiService apiService,
      UserPreferencesRepository userPreferencesRepository,
      AccountChangeRepository accountChangeRepository) {
    return new AccountChangeViewModel(apiService, userPreferencesRepository, accountChangeRepository);
  }
}
