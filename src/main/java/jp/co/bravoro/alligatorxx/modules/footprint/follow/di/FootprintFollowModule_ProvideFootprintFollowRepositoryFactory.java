/*
 * Builds FootprintFollowRepository by passing an API service and a Database, each taken from its
 * own provider, to the module's provide method. The constructor and create() only store the module
 * and the providers, and nothing is resolved until get() runs. The static helper rejects a null
 * return from the module through checkNotNullFromProvides, which throws NullPointerException.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.api.FootprintFollowApiService;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowRepository;

public final class FootprintFollowModule_ProvideFootprintFollowRepositoryFactory implements Factory<FootprintFollowRepository> {
  private final FootprintFollowModule module;

  private final Provider<FootprintFollowApiService> apiServiceProvider;

  private final Provider<Database> databaseProvider;

  public FootprintFollowModule_ProvideFootprintFollowRepositoryFactory(
      FootprintFollowModule module, Provider<FootprintFollowApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FootprintFollowRepository get() {
    // The providers are queried in argument order, API service first and then database, on every
    // call. If the first lookup throws, the database is never requested.
    return provideFootprintFollowRepository(module, apiServiceProvider.get(), databaseProvider.get());
  }

  public static FootprintFollowModule_ProvideFootprintFollowRepositoryFactory create(
      FootprintFollowModule module, Provider<FootprintFollowApiService> apiServiceProvider,
      Provider<Database> databaseProvider) {
    return new FootprintFollowModule_ProvideFootprintFollowRepositoryFactory(module, apiServiceProvider, databaseProvider);
  }

  public static FootprintFollowRepository provideFootprintFollowRepository(
      FootprintFollowModule instance, FootprintFollowApiService apiService, Database database) {
    // Use this directly when both dependencies are already at hand; the same null check applies.
    return Preconditions.checkNotNullFromProvides(instance.provideFootprintFollowRepository(apiService, database));
  }
}
