/*
 * Builds FootprintFollowerRepository instances for Dagger. The factory holds providers for the API
 * service and the database. Each get() call asks both providers for an instance and passes them to
 * the repository constructor through newInstance. create() only stores the providers, so no
 * dependency is resolved until get() runs.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.api.FootprintFollowerApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FootprintFollowerRepository_Factory implements Factory<FootprintFollowerRepository> {
  private final Provider<FootprintFollowerApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public FootprintFollowerRepository_Factory(Provider<FootprintFollowerApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FootprintFollowerRepository get() {
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  public static FootprintFollowerRepository_Factory create(
      Provider<FootprintFollowerApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    return new FootprintFollowerRepository_Factory(apiServiceProvider, databaseProvider);
  }

  // Static so that callers already holding both dependencies can build the repository without a
  // factory or providers.
  public static FootprintFollowerRepository newInstance(FootprintFollowerApiService apiService,
      Database database) {
    return new FootprintFollowerRepository(apiService, database);
  }
}
