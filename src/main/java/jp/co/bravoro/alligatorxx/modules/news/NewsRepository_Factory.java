/*
 * Builds NewsRepository objects from a Database and a NewsApiService, each drawn from its own
 * provider whenever get is called, while create wraps the providers and newInstance does the
 * construction.
 */
package jp.co.bravoro.alligatorxx.modules.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<NewsApiService> apiServiceProvider;

  public NewsRepository_Factory(Provider<Database> databaseProvider,
      Provider<NewsApiService> apiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewsRepository get() {
    // Arguments follow the constructor's order, with the database first and the API service
    // second, and both providers are queried on every call.
    return newInstance(databaseProvider.get(), apiServiceProvider.get());
  }

  public static NewsRepository_Factory create(Provider<Database> databaseProvider,
      Provider<NewsApiService> apiServiceProvider) {
    return new NewsRepository_Factory(databaseProvider, apiServiceProvider);
  }

  public static NewsRepository newInstance(Database database, NewsApiService apiService) {
    return new NewsRepository(database, apiService);
  }
}
