/*
 * Dagger factory that builds AlbumFollowRepository from a Provider of Database. Each call to get()
 * asks the provider for a Database and hands it to newInstance, so each call constructs a new
 * repository. create wraps a provider in a factory, and newInstance builds a repository directly
 * from a database that is already available.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AlbumFollowRepository_Factory implements Factory<AlbumFollowRepository> {
  // A Provider is kept instead of a Database, so the database is requested only when get() runs.
  private final Provider<Database> databaseProvider;

  public AlbumFollowRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlbumFollowRepository get() {
    // Calls the provider again on every get(), so the repository receives whatever Database the
    // provider returns at that moment.
    return newInstance(databaseProvider.get());
  }

  public static AlbumFollowRepository_Factory create(Provider<Database> databaseProvider) {
    return new AlbumFollowRepository_Factory(databaseProvider);
  }

  // Static, so code that already holds a Database can build the repository without creating a
  // factory.
  public static AlbumFollowRepository newInstance(Database database) {
    return new AlbumFollowRepository(database);
  }
}
