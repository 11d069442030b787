/*
 * Creates BreedingRepository instances by passing a Database from the supplied provider to the
 * BreedingRepository constructor.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class BreedingRepository_Factory implements Factory<BreedingRepository> {
  private final Provider<Database> databaseProvider;

  public BreedingRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each get fetches a Database from the provider and builds a new repository; whether the
   * database is shared depends on the provider's scope.
   */
  @Override
  public BreedingRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static BreedingRepository_Factory create(Provider<Database> databaseProvider) {
    return new BreedingRepository_Factory(databaseProvider);
  }

  public static BreedingRepository newInstance(Database database) {
    return new BreedingRepository(database);
  }
}
