/*
 * Creates BreedingFollowerRepository objects for Dagger from a database provider and a breeding
 * API service provider. Both are resolved only when get is called and handed to newInstance, the
 * direct constructor call.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.breeding.api.BreedingApiService;
import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BreedingFollowerRepository_Factory implements Factory<BreedingFollowerRepository> {
  // The providers are held unresolved; the database is passed first and the API service second
  // throughout.
  private final Provider<Database> databaseProvider;

  private final Provider<BreedingApiService> breedingApiServiceProvider;

  public BreedingFollowerRepository_Factory(Provider<Database> databaseProvider,
      Provider<BreedingApiService> breedingApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.breedingApiServiceProvider = breedingApiServiceProvider;
  }

  @Override
  public BreedingFollowerRepository get() {
    return newInstance(databaseProvider.get(), breedingApiServiceProvider.get());
  }

  // create only wraps the providers; it resolves neither.
  public static BreedingFollowerRepository_Factory create(Provider<Database> databaseProvider,
      Provider<BreedingApiService> breedingApiServiceProvider) {
    return new BreedingFollowerRepository_Factory(databaseProvider, breedingApiServiceProvider);
  }

  // Builds a repository from already resolved values with no provider involved.
  public static BreedingFollowerRepository newInstance(Database database,
      BreedingApiService breedingApiService) {
    return new BreedingFollowerRepository(database, breedingApiService);
  }
}
