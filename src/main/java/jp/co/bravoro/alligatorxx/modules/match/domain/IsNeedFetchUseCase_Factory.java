/*
 * Produces IsNeedFetchUseCase objects, each built with the Database that the provider returns at
 * the time get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class IsNeedFetchUseCase_Factory implements Factory<IsNeedFetchUseCase> {
  private final Provider<Database> databaseProvider;

  public IsNeedFetchUseCase_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IsNeedFetchUseCase get() {
    return newInstance(databaseProvider.get());
  }

  public static IsNeedFetchUseCase_Factory create(Provider<Database> databaseProvider) {
    return new IsNeedFetchUseCase_Factory(databaseProvider);
  }

  /**
   * get() delegates here once the provider has supplied the Database.
   */
  public static IsNeedFetchUseCase newInstance(Database database) {
    return new IsNeedFetchUseCase(database);
  }
}
