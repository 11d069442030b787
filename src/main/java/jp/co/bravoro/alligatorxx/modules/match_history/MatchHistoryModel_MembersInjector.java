/*
 * Sets the two injected fields of a MatchHistoryModel, the API service and the repository, each
 * from its own Provider.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

public final class MatchHistoryModel_MembersInjector implements MembersInjector<MatchHistoryModel> {
  private final Provider<MatchHistoryApiService> apiServiceProvider;

  private final Provider<MatchHistoryRepository> repositoryProvider;

  public MatchHistoryModel_MembersInjector(Provider<MatchHistoryApiService> apiServiceProvider,
      Provider<MatchHistoryRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MatchHistoryModel> create(
      Provider<MatchHistoryApiService> apiServiceProvider,
      Provider<MatchHistoryRepository> repositoryProvider) {
    return new MatchHistoryModel_MembersInjector(apiServiceProvider, repositoryProvider);
  }

  /**
   * Takes one value from each provider per call, service first, then repository.
   */
  @Override
  public void injectMembers(MatchHistoryModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The static setters assign a field directly. They can do so only because the model's fields are
   * package-visible and this class is in the same package.
   */
  public static void injectApiService(MatchHistoryModel instance,
      MatchHistoryApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRepository(MatchHistoryModel instance,
      MatchHistoryRepository repository) {
    instance.repository = repository;
  }
}
