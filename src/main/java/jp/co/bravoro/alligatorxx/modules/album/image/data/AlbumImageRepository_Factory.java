/*
 * Creates AlbumImageRepository instances for dependency injection from a single Database provider.
 * get resolves the database at call time and passes it to newInstance, so each call builds a new
 * repository. create only wraps the provider, leaving resolution until get is called.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class AlbumImageRepository_Factory implements Factory<AlbumImageRepository> {
  private final Provider<Database> databaseProvider;

  public AlbumImageRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlbumImageRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static AlbumImageRepository_Factory create(Provider<Database> databaseProvider) {
    return new AlbumImageRepository_Factory(databaseProvider);
  }

  public static AlbumImageRepository newInstance(Database database) {
    return new AlbumImageRepository(database);
  }
}
