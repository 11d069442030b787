/*
 * Supplies DomesticPopularRepository objects for Dagger by pulling an API service and a Database
 * from two Providers and passing them to the repository constructor. Each get() calls both
 * providers and builds a new repository, so any sharing of instances must come from the providers
 * or the component, not from this factory.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.api.DomesticPopularApiService;

public final class DomesticPopularRepository_Factory implements Factory<DomesticPopularRepository> {
  private final Provider<DomesticPopularApiService> domesticPopularApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public DomesticPopularRepository_Factory(
      Provider<DomesticPopularApiService> domesticPopularApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.domesticPopularApiServiceProvider = domesticPopularApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DomesticPopularRepository get() {
    // The arguments follow the repository constructor: API service first, then database.
    return newInstance(domesticPopularApiServiceProvider.get(), databaseProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DomesticPopularRepository_Factory create(
      Provider<DomesticPopularApiService> domesticPopularApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new DomesticPopularRepository_Factory(domesticPopularApiServiceProvider, databaseProvider);
  }

  public static DomesticPopularRepository newInstance(
      DomesticPopularApiService domesticPopularApiService, Database database) {
    return new DomesticPopularRepository(domesticPopularApiService, database);
  }
}
