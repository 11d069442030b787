/*
 * Supplies ExternalLinkRepository instances for Dagger by taking a Database from the stored
 * provider and passing it to the repository constructor. Each get builds a new repository, so any
 * sharing of the Database is decided by the provider.
 */
package jp.co.bravoro.alligatorxx.modules.external_link.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExternalLinkRepository_Factory implements Factory<ExternalLinkRepository> {
  private final Provider<Database> databaseProvider;

  public ExternalLinkRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExternalLinkRepository get() {
    // The Database is fetched at call time rather than at construction, so the factory can exist
    // before the database is ready.
    return newInstance(databaseProvider.get());
  }

  public static ExternalLinkRepository_Factory create(Provider<Database> databaseProvider) {
    return new ExternalLinkRepository_Factory(databaseProvider);
  }

  public static ExternalLinkRepository newInstance(Database database) {
    return new ExternalLinkRepository(database);
  }
}
