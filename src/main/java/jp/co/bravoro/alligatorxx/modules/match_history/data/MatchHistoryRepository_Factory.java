/*
 * Dagger factory for MatchHistoryRepository, whose only dependency is the Database. get() resolves
 * the provider and calls the constructor through newInstance each time, so every call yields a new
 * repository.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchHistoryRepository_Factory implements Factory<MatchHistoryRepository> {
  private final Provider<Database> databaseProvider;

  public MatchHistoryRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MatchHistoryRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static MatchHistoryRepository_Factory create(Provider<Database> databaseProvider) {
    return new MatchHistoryRepository_Factory(databaseProvider);
  }

  // Direct construction for callers that already hold a Database, without going through a
  // Provider.
  public static MatchHistoryRepository newInstance(Database database) {
    return new MatchHistoryRepository(database);
  }
}
