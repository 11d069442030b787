/*
 * Dagger factory that builds a CustomLocationRepository from a CustomLocationApiService and a
 * Database. get() asks both providers for a value on every call and passes those values to
 * newInstance, so each call creates a new repository. create only wraps the providers, while
 * newInstance builds a repository from values already in hand.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.location.custom.api.CustomLocationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomLocationRepository_Factory implements Factory<CustomLocationRepository> {
  private final Provider<CustomLocationApiService> customLocationApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public CustomLocationRepository_Factory(
      Provider<CustomLocationApiService> customLocationApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.customLocationApiServiceProvider = customLocationApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomLocationRepository get() {
    // The providers are read here rather than in the constructor, so the dependencies are resolved
    // only when a repository is requested.
    return newInstance(customLocationApiServiceProvider.get(), databaseProvider.get());
  }

  public static CustomLocationRepository_Factory create(
      Provider<CustomLocationApiService> customLocationApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new CustomLocationRepository_Factory(customLocationApiServiceProvider, databaseProvider);
  }

  public static CustomLocationRepository newInstance(
      CustomLocationApiService customLocationApiService, Database database) {
    return new CustomLocationRepository(customLocationApiService, database);
  }
}
