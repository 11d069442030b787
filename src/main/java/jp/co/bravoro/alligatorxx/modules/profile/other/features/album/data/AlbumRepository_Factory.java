/*
 * Dagger factory that builds an AlbumRepository from a Database provider; get asks the provider
 * for the Database on each call and hands it to newInstance, so each get yields a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data;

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
public final class AlbumRepository_Factory implements Factory<AlbumRepository> {
  private final Provider<Database> databaseProvider;

  public AlbumRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlbumRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static AlbumRepository_Factory create(Provider<Database> databaseProvider) {
    return new AlbumRepository_Factory(databaseProvider);
  }

  // Builds a repository directly from a Database, with no provider involved.
  public static AlbumRepository newInstance(Database database) {
    return new AlbumRepository(database);
  }
}
