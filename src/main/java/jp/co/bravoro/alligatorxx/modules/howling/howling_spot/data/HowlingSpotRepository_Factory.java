/*
 * Dagger factory for HowlingSpotRepository: it holds providers for the API service and the
 * Database, and resolves both each time it builds a repository.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.HowlingSpotApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HowlingSpotRepository_Factory implements Factory<HowlingSpotRepository> {
  private final Provider<HowlingSpotApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public HowlingSpotRepository_Factory(Provider<HowlingSpotApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingSpotRepository get() {
    // Each call resolves both providers and constructs a new repository; whether the service and
    // database are shared depends on how those providers are bound.
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  public static HowlingSpotRepository_Factory create(
      Provider<HowlingSpotApiService> apiServiceProvider, Provider<Database> databaseProvider) {
    return new HowlingSpotRepository_Factory(apiServiceProvider, databaseProvider);
  }

  // Calls the constructor directly with ready instances, so callers that already hold both
  // dependencies need no providers.
  public static HowlingSpotRepository newInstance(HowlingSpotApiService apiService,
      Database database) {
    return new HowlingSpotRepository(apiService, database);
  }
}
