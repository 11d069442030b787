package jp.co.bravoro.alligatorxx.modules.withdrawal.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.withdrawal.api.WithdrawalApiService;

public final class WithdrawalViewModel_Factory implements Factory<WithdrawalViewModel> {
  private final Provider<WithdrawalApiService> apiServiceProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public WithdrawalViewModel_Factory(Provider<WithdrawalApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public WithdrawalViewModel get() {
    return newInstance(apiServiceProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static WithdrawalViewModel_Factory create(
      Provider<WithdrawalApiService> apiServiceProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new WithdrawalViewModel_Factory(apiServiceProvider, userPreferencesRepositoryProvider);
  }

  public static WithdrawalViewModel newInstance(WithdrawalApiService apiService,
      UserPreferencesRepository userPreferencesRepository) {
    return new WithdrawalViewModel(apiService, userPreferencesRepository);
  }
}
