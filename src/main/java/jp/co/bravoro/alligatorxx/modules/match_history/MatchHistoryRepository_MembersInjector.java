/*
 * Sets the AppStatus and Database fields of a MatchHistoryRepository, each from its own Provider.
 * injectMembers takes one value from each provider per call, AppStatus first.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class MatchHistoryRepository_MembersInjector implements MembersInjector<MatchHistoryRepository> {
  private final Provider<AppStatus> appStatusProvider;

  private final Provider<Database> databaseProvider;

  public MatchHistoryRepository_MembersInjector(Provider<AppStatus> appStatusProvider,
      Provider<Database> databaseProvider) {
    this.appStatusProvider = appStatusProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<MatchHistoryRepository> create(
      Provider<AppStatus> appStatusProvider, Provider<Database> databaseProvider) {
    return new MatchHistoryRepository_MembersInjector(appStatusProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MatchHistoryRepository instance) {
    injectAppStatus(instance, appStatusProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppStatus(MatchHistoryRepository instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }

  /**
   * Must be set before clear, insert, update or getMatchHistories run, since each of them reads
   * database.
   */
  public static void injectDatabase(MatchHistoryRepository instance, Database database) {
    instance.database = database;
  }
}
