/*
 * Dagger factory that builds a MatchHistoryRemoteMediator from four injected dependencies: the
 * Database, the MatchHistoryRepository, the MatchHistoryApiService and a set of EvaluationType
 * filters. get() resolves each Provider at call time and passes the results to newInstance, which
 * calls the constructor directly. The factory does no caching, so every get() call produces a new
 * mediator with whatever the providers return at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchHistoryRemoteMediator_Factory implements Factory<MatchHistoryRemoteMediator> {
  private final Provider<Database> databaseProvider;

  private final Provider<MatchHistoryRepository> matchHistoryRepositoryProvider;

  private final Provider<MatchHistoryApiService> matchHistoryApiServiceProvider;

  // Evaluation types that are passed to the mediator as its filter set.
  private final Provider<Set<? extends EvaluationType>> filtersProvider;

  public MatchHistoryRemoteMediator_Factory(Provider<Database> databaseProvider,
      Provider<MatchHistoryRepository> matchHistoryRepositoryProvider,
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider,
      Provider<Set<? extends EvaluationType>> filtersProvider) {
    this.databaseProvider = databaseProvider;
    this.matchHistoryRepositoryProvider = matchHistoryRepositoryProvider;
    this.matchHistoryApiServiceProvider = matchHistoryApiServiceProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public MatchHistoryRemoteMediator get() {
    // Providers are resolved in constructor order on every call; nothing is kept between calls.
    return newInstance(databaseProvider.get(), matchHistoryRepositoryProvider.get(), matchHistoryApiServiceProvider.get(), filtersProvider.get());
  }

  public static MatchHistoryRemoteMediator_Factory create(Provider<Database> databaseProvider,
      Provider<MatchHistoryRepository> matchHistoryRepositoryProvider,
      Provider<MatchHistoryApiService> matchHistoryApiServiceProvider,
      Provider<Set<? extends EvaluationType>> filtersProvider) {
    return new MatchHistoryRemoteMediator_Factory(databaseProvider, matchHistoryRepositoryProvider, matchHistoryApiServiceProvider, filtersProvider);
  }

  // Builds the mediator without Providers, for callers that already hold the four dependencies.
  public static MatchHistoryRemoteMediator newInstance(Database database,
      MatchHistoryRepository matchHistoryRepository,
      MatchHistoryApiService matchHistoryApiService,
      Set<? extends EvaluationType> filters) {
    return new MatchHistoryRemoteMediator(database, matchHistoryRepository, matchHistoryApiService, filters);
  }
}
