/*
 * Dagger factory that builds EventAppealFollowerRepository from a Database and an
 * EventAppealFollowerApiService. create stores the two providers. Each get call asks both
 * providers for a value and passes them to newInstance, so every call constructs a new repository;
 * whether the database and API service are shared depends on the providers. newInstance builds a
 * repository directly from objects the caller already holds.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api.EventAppealFollowerApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventAppealFollowerRepository_Factory implements Factory<EventAppealFollowerRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<EventAppealFollowerApiService> eventAppealFollowerApiServiceProvider;

  public EventAppealFollowerRepository_Factory(Provider<Database> databaseProvider,
      Provider<EventAppealFollowerApiService> eventAppealFollowerApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.eventAppealFollowerApiServiceProvider = eventAppealFollowerApiServiceProvider;
  }

  @Override
  public EventAppealFollowerRepository get() {
    // The database is resolved before the API service on each call.
    return newInstance(databaseProvider.get(), eventAppealFollowerApiServiceProvider.get());
  }

  public static EventAppealFollowerRepository_Factory create(
      Provider<Database> databaseProvider,
      Provider<EventAppealFollowerApiService> eventAppealFollowerApiServiceProvider) {
    return new EventAppealFollowerRepository_Factory(databaseProvider, eventAppealFollowerApiServiceProvider);
  }

  public static EventAppealFollowerRepository newInstance(Database database,
      EventAppealFollowerApiService eventAppealFollowerApiService) {
    return new EventAppealFollowerRepository(database, eventAppealFollowerApiService);
  }
}
