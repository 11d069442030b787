/*
 * Builds SendLikeUseCase instances from a Database and a MatchApiService, both pulled from their
 * providers inside get(). The factory keeps no state beyond the two providers, so each call may
 * produce a use case with newly resolved dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService;

public final class SendLikeUseCase_Factory implements Factory<SendLikeUseCase> {
  private final Provider<Database> databaseProvider;

  private final Provider<MatchApiService> matchApiServiceProvider;

  public SendLikeUseCase_Factory(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.matchApiServiceProvider = matchApiServiceProvider;
  }

  @Override
  public SendLikeUseCase get() {
    // Database is resolved before MatchApiService, which follows the constructor's parameter
    // order.
    return newInstance(databaseProvider.get(), matchApiServiceProvider.get());
  }

  public static SendLikeUseCase_Factory create(Provider<Database> databaseProvider,
      Provider<MatchApiService> matchApiServiceProvider) {
    return new SendLikeUseCase_Factory(databaseProvider, matchApiServiceProvider);
  }

  /**
   * Argument order must stay database, then matchApiService, to match the SendLikeUseCase
   * constructor.
   */
  public static SendLikeUseCase newInstance(Database database, MatchApiService matchApiService) {
    return new SendLikeUseCase(database, matchApiService);
  }
}
