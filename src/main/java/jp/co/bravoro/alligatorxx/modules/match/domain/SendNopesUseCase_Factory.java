/*
 * Builds SendNopesUseCase instances from a Database, a MatchApiService and a MatchRepository, each
 * taken from its own provider when get() is called. The constructor and create() only store the
 * providers, so resolution waits until a use case is needed.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService;
import jp.co.bravoro.alligatorxx.modules.match.data.MatchRepository;

public final class SendNopesUseCase_Factory implements Factory<SendNopesUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<MatchApiService> matchApiServiceProvider;

  /**
   * Like the other providers, this one is queried only in get().
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  public SendNopesUseCase_Factory(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.matchApiServiceProvider = matchApiServiceProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public SendNopesUseCase get() {
    // Dependencies are resolved left to right, and unscoped bindings yield a new object on each
    // call.
    return newInstance(databaseProvider.get(), matchApiServiceProvider.get(), matchRepositoryProvider.get());
  }

  public static SendNopesUseCase_Factory create(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<MatchRepository> matchRepositoryProvider) {
    return new SendNopesUseCase_Factory(databaseProvider, matchApiServiceProvider, matchRepositoryProvider);
  }

  /**
   * Parameter order mirrors the SendNopesUseCase constructor: database, then matchApiService, then
   * matchRepository.
   */
  public static SendNopesUseCase newInstance(Database database, MatchApiService matchApiService,
      MatchRepository matchRepository) {
    return new SendNopesUseCase(database, matchApiService, matchRepository);
  }
}
