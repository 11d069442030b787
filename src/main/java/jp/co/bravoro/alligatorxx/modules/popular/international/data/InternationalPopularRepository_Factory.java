/*
 * Builds InternationalPopularRepository objects from an InternationalPopularApiService and the
 * app's Database, both taken from providers. create() only stores the providers. Each get()
 * resolves both providers and builds a new repository, so whether the service and database are
 * shared depends on how their providers are scoped. newInstance serves callers that already hold
 * both dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.popular.international.api.InternationalPopularApiService;

public final class InternationalPopularRepository_Factory implements Factory<InternationalPopularRepository> {
  private final Provider<InternationalPopularApiService> internationalPopularApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public InternationalPopularRepository_Factory(
      Provider<InternationalPopularApiService> internationalPopularApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.internationalPopularApiServiceProvider = internationalPopularApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InternationalPopularRepository get() {
    // The service is passed first and the database second, matching the order of the repository
    // constructor's parameters.
    return newInstance(internationalPopularApiServiceProvider.get(), databaseProvider.get());
  }

  public static InternationalPopularRepository_Factory create(
      Provider<InternationalPopularApiService> internationalPopularApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new InternationalPopularRepository_Factory(internationalPopularApiServiceProvider, databaseProvider);
  }

  public static InternationalPopularRepository newInstance(
      InternationalPopularApiService internationalPopularApiService, Database database) {
    return new InternationalPopularRepository(internationalPopularApiService, database);
  }
}
