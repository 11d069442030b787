/*
 * Builds a ShadowRepository from the Database. get() resolves the database provider each time and
 * newInstance calls the constructor, so every get() yields a new repository even when the database
 * itself is shared. create() only stores the provider.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class ShadowRepository_Factory implements Factory<ShadowRepository> {
  private final Provider<Database> databaseProvider;

  public ShadowRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShadowRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static ShadowRepository_Factory create(Provider<Database> databaseProvider) {
    return new ShadowRepository_Factory(databaseProvider);
  }

  public static ShadowRepository newInstance(Database database) {
    return new ShadowRepository(database);
  }
}
