/*
 * Produces VideoLinkRepository objects from two dependencies, a Database and a
 * VideoLinkApiService, which gives the repository both local storage and the remote API. get()
 * resolves both providers in constructor order and builds a new repository each time.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class VideoLinkRepository_Factory implements Factory<VideoLinkRepository> {
  private final Provider<Database> databaseProvider;

  /**
   * This provider yields the service built by VideoLinkApiService_Factory when the graph wires it
   * that way.
   */
  private final Provider<VideoLinkApiService> apiServiceProvider;

  public VideoLinkRepository_Factory(Provider<Database> databaseProvider,
      Provider<VideoLinkApiService> apiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoLinkRepository get() {
    // Database is resolved before the API service. Any exception from either provider aborts
    // construction.
    return newInstance(databaseProvider.get(), apiServiceProvider.get());
  }

  public static VideoLinkRepository_Factory create(Provider<Database> databaseProvider,
      Provider<VideoLinkApiService> apiServiceProvider) {
    return new VideoLinkRepository_Factory(databaseProvider, apiServiceProvider);
  }

  public static VideoLinkRepository newInstance(Database database,
      VideoLinkApiService apiService) {
    return new VideoLinkRepository(database, apiService);
  }
}
