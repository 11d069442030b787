/*
 * Builds InformationRepository instances for Dagger from providers of the API service and the
 * database. The constructor stores both providers unresolved. get resolves them and passes the
 * service and then the database to newInstance, which calls the repository constructor. create
 * wraps providers without resolving them.
 */
package jp.co.bravoro.alligatorxx.modules.information.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.information.api.InformationApiService;

public final class InformationRepository_Factory implements Factory<InformationRepository> {
  private final Provider<InformationApiService> informationApiServiceProvider;

  private final Provider<Database> databaseProvider;

  public InformationRepository_Factory(Provider<InformationApiService> informationApiServiceProvider,
      Provider<Database> databaseProvider) {
    this.informationApiServiceProvider = informationApiServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InformationRepository get() {
    // Each call builds a new repository; the service and database are shared between repositories
    // only if their providers are scoped.
    return newInstance(informationApiServiceProvider.get(), databaseProvider.get());
  }

  public static InformationRepository_Factory create(
      Provider<InformationApiService> informationApiServiceProvider,
      Provider<Database> databaseProvider) {
    return new InformationRepository_Factory(informationApiServiceProvider, databaseProvider);
  }

  public static InformationRepository newInstance(InformationApiService informationApiService,
      Database database) {
    return new InformationRepository(informationApiService, database);
  }
}
