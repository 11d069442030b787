/*
 * Supplies VideoLinkCategoriesRepository objects by fetching a Database from the held provider and
 * passing it to the repository constructor. Nothing is cached here, so each get() call yields a
 * new repository.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class VideoLinkCategoriesRepository_Factory implements Factory<VideoLinkCategoriesRepository> {
  private final Provider<Database> databaseProvider;

  public VideoLinkCategoriesRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoLinkCategoriesRepository get() {
    // Any failure or null in the database provider passes straight into the constructor call.
    return newInstance(databaseProvider.get());
  }

  public static VideoLinkCategoriesRepository_Factory create(Provider<Database> databaseProvider) {
    return new VideoLinkCategoriesRepository_Factory(databaseProvider);
  }

  public static VideoLinkCategoriesRepository newInstance(Database database) {
    return new VideoLinkCategoriesRepository(database);
  }
}
