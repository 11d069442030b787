/*
 * Creates a new MatchRepository on every get() call and wires each one to the Database that the
 * provider returns.
 */
package jp.co.bravoro.alligatorxx.modules.match.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class MatchRepository_Factory implements Factory<MatchRepository> {
  /**
   * Read only inside get() and not in the constructor, so the Database is resolved lazily.
   */
  private final Provider<Database> databaseProvider;

  public MatchRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MatchRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static MatchRepository_Factory create(Provider<Database> databaseProvider) {
    return new MatchRepository_Factory(databaseProvider);
  }

  /**
   * This is the static shortcut when a Database is already in hand.
   */
  public static MatchRepository newInstance(Database database) {
    return new MatchRepository(database);
  }
}
