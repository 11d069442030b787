/*
 * Produces GetMatchUsersUseCase objects, each built with the Database that the provider returns
 * when get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.match.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class GetMatchUsersUseCase_Factory implements Factory<GetMatchUsersUseCase> {
  private final Provider<Database> databaseProvider;

  public GetMatchUsersUseCase_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GetMatchUsersUseCase get() {
    return newInstance(databaseProvider.get());
  }

  public static GetMatchUsersUseCase_Factory create(Provider<Database> databaseProvider) {
    return new GetMatchUsersUseCase_Factory(databaseProvider);
  }

  /**
   * This static shortcut takes a ready Database, and get() delegates here after resolving one.
   */
  public static GetMatchUsersUseCase newInstance(Database database) {
    return new GetMatchUsersUseCase(database);
  }
}
