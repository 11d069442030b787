/*
 * Builds FootprintFollowRepository instances from a FootprintFollowApiService provider and a
 * Database provider, so Dagger can supply the repository's two dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FootprintFollowRepository_Factory implements Factory<FootprintFollowRepository> {
  private final Provider<FootprintFollowApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public FootprintFollowRepository_Factory(
      Provider<FootprintFollowApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FootprintFollowRepository get() {
    // Each call asks both providers for a value and constructs a new repository; this factory
    // itself caches nothing.
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  // Wraps the two providers without calling them; they are only queried when get runs.
  public static FootprintFollowRepository_Factory create(
      Provider<FootprintFollowApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    return new FootprintFollowRepository_Factory(apiServiceProvider, databaseProvider);
  }

  // Constructs the repository directly from ready dependencies, without going through the
  // providers.
  public static FootprintFollowRepository newInstance(FootprintFollowApiService apiService,
      Database database) {
    return new FootprintFollowRepository(apiService, database);
  }
}
