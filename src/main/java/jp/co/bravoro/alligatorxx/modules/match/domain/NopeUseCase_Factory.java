/*
 * Produces NopeUseCase objects, each built with the Database that the provider returns whenever
 * get() is called.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class NopeUseCase_Factory implements Factory<NopeUseCase> {
  private final Provider<Database> databaseProvider;

  public NopeUseCase_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NopeUseCase get() {
    return newInstance(databaseProvider.get());
  }

  public static NopeUseCase_Factory create(Provider<Database> databaseProvider) {
    return new NopeUseCase_Factory(databaseProvider);
  }

  /**
   * This static path serves callers that already have a Database.
   */
  public static NopeUseCase newInstance(Database database) {
    return new NopeUseCase(database);
  }
}
