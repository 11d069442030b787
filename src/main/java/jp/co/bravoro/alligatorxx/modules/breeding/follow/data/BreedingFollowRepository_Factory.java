/*
 * Dagger factory for BreedingFollowRepository. create wraps a database provider and an API service
 * provider. Each get() call takes a fresh value from both and passes them to newInstance, which
 * calls the constructor directly, so nothing is cached here.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowRepository_Factory implements Factory<BreedingFollowRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<BreedingApiService> breedingApiServiceProvider;

  public BreedingFollowRepository_Factory(Provider<Database> databaseProvider,
      Provider<BreedingApiService> breedingApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.breedingApiServiceProvider = breedingApiServiceProvider;
  }

  @Override
  public BreedingFollowRepository get() {
    // The database is requested before the API service, matching the constructor's parameter
    // order.
    return newInstance(databaseProvider.get(), breedingApiServiceProvider.get());
  }

  public static BreedingFollowRepository_Factory create(Provider<Database> databaseProvider,
      Provider<BreedingApiService> breedingApiServiceProvider) {
    return new BreedingFollowRepository_Factory(databaseProvider, breedingApiServiceProvider);
  }

  public static BreedingFollowRepository newInstance(Database database,
      BreedingApiService breedingApiService) {
    return new BreedingFollowRepository(database, breedingApiService);
  }
}
