/*
 * Dagger factory that builds an AlbumFollowerRepository from the Database supplied by its
 * provider.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AlbumFollowerRepository_Factory implements Factory<AlbumFollowerRepository> {
  private final Provider<Database> databaseProvider;

  public AlbumFollowerRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlbumFollowerRepository get() {
    // Each get() asks the provider again and builds a new repository; whether the Database is
    // shared depends on the provider's scope.
    return newInstance(databaseProvider.get());
  }

  public static AlbumFollowerRepository_Factory create(Provider<Database> databaseProvider) {
    return new AlbumFollowerRepository_Factory(databaseProvider);
  }

  // Static, so a caller that already holds a Database can build the repository without a provider.
  public static AlbumFollowerRepository newInstance(Database database) {
    return new AlbumFollowerRepository(database);
  }
}
