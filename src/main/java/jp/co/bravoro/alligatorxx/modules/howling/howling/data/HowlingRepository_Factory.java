/*
 * Builds HowlingRepository instances for the dependency injector. The two providers are stored
 * when the factory is created, and each get() asks them for an API service and a database and
 * passes both to newInstance, so every call returns a new repository.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.howling.howling.api.HowlingApiService;

public final class HowlingRepository_Factory implements Factory<HowlingRepository> {
  private final Provider<HowlingApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public HowlingRepository_Factory(Provider<HowlingApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HowlingRepository get() {
    // Both providers are asked again on every call instead of caching their values.
    return newInstance(apiServiceProvider.get(), databaseProvider.get());
  }

  public static HowlingRepository_Factory create(Provider<HowlingApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    return new HowlingRepository_Factory(apiServiceProvider, databaseProvider);
  }

  public static HowlingRepository newInstance(HowlingApiService apiService, Database database) {
    return new HowlingRepository(apiService, database);
  }
}
