/*
 * Builds InformationRemoteMediator instances for Dagger from providers of the API service, the
 * information repository and the database. The constructor stores the three providers unresolved.
 * get resolves each provider once and hands the values to newInstance, which calls the mediator
 * constructor with the service, repository and database in that order. create is a static way to
 * wrap providers without resolving them.
 */
package jp.co.bravoro.alligatorxx.modules.information.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.information.api.InformationApiService;

public final class InformationRemoteMediator_Factory implements Factory<InformationRemoteMediator> {
  private final Provider<InformationApiService> informationApiServiceProvider;

  private final Provider<InformationRepository> informationRepositoryProvider;

  private final Provider<Database> databaseProvider;

  public InformationRemoteMediator_Factory(
      Provider<InformationApiService> informationApiServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<Database> databaseProvider) {
    this.informationApiServiceProvider = informationApiServiceProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InformationRemoteMediator get() {
    // Resolution happens on each call. Each mediator gets whatever instance each provider returns
    // at that moment, and those instances are shared between mediators only if the provider is
    // scoped.
    return newInstance(informationApiServiceProvider.get(), informationRepositoryProvider.get(), databaseProvider.get());
  }

  public static InformationRemoteMediator_Factory create(
      Provider<InformationApiService> informationApiServiceProvider,
      Provider<InformationRepository> informationRepositoryProvider,
      Provider<Database> databaseProvider) {
    return new InformationRemoteMediator_Factory(informationApiServiceProvider, informationRepositoryProvider, databaseProvider);
  }

  public static InformationRemoteMediator newInstance(
      InformationApiService informationApiService, InformationRepository informationRepository,
      Database database) {
    return new InformationRemoteMediator(informationApiService, informationRepository, database);
  }
}
