/*
 * A Dagger Factory that builds HowlingRepository instances from a provided Database.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HowlingRepository_Factory implements Factory<HowlingRepository> {
  // Not resolved until get() is called.
  private final Provider<Database> databaseProvider;

  public HowlingRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingRepository get() {
    // Each call asks the provider for a Database and builds a new repository; nothing is cached
    // here.
    return newInstance(databaseProvider.get());
  }

  public static HowlingRepository_Factory create(Provider<Database> databaseProvider) {
    return new HowlingRepository_Factory(databaseProvider);
  }

  // Constructs the repository directly without a Provider, for callers that already hold a
  // Database.
  public static HowlingRepository newInstance(Database database) {
    return new HowlingRepository(database);
  }
}
