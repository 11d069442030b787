/*
 * Assembles a FetchMatchesUseCase from three dependencies: Database, MatchApiService and
 * MatchRepository. Each dependency comes from its own provider. The constructor and create() only
 * keep the providers, so nothing is resolved until get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchRepository;

public final class FetchMatchesUseCase_Factory implements Factory<FetchMatchesUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<MatchApiService> matchApiServiceProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  public FetchMatchesUseCase_Factory(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.matchApiServiceProvider = matchApiServiceProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public FetchMatchesUseCase get() {
    // The providers are called left to right, Database first. Unless a binding is scoped, each
    // call may build a new object, so this Database need not be the same instance the repository
    // was built with.
    return newInstance(databaseProvider.get(), matchApiServiceProvider.get(), matchRepositoryProvider.get());
  }

  public static FetchMatchesUseCase_Factory create(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new FetchMatchesUseCase_Factory(databaseProvider, matchApiServiceProvider, matchRepositoryProvider);
  }

  /**
   * Arguments must match the FetchMatchesUseCase constructor order: database, then
   * matchApiService, then matchRepository.
   */
  public static FetchMatchesUseCase newInstance(Database database,
      MatchApiService matchApiService, MatchRepository matchRepository) {
    return new FetchMatchesUseCase(database, matchApiService, matchRepository);
  }
}
