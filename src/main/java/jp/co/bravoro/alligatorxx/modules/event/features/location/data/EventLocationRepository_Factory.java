/*
 * Builds EventLocationRepository for Dagger from two providers: the Database and an
 * EventLocationApiService. The providers are only stored until get() is called. Each get() then
 * reads both providers, database first, and passes them to newInstance, which calls the repository
 * constructor. Every get() returns a new repository, while the database and service are whatever
 * their bindings give.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.event.features.location.api.EventLocationApiService;

public final class EventLocationRepository_Factory implements Factory<EventLocationRepository> {
  /**
   * Read on every get(), so this factory keeps no database reference of its own.
   */
  private final Provider<Database> databaseProvider;

  private final Provider<EventLocationApiService> eventLocationApiServiceProvider;

  public EventLocationRepository_Factory(Provider<Database> databaseProvider,
      Provider<EventLocationApiService> eventLocationApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.eventLocationApiServiceProvider = eventLocationApiServiceProvider;
  }

  @Override
  public EventLocationRepository get() {
    // Arguments are evaluated left to right, so the database is obtained before the api service.
    return newInstance(databaseProvider.get(), eventLocationApiServiceProvider.get());
  }

  public static EventLocationRepository_Factory create(Provider<Database> databaseProvider,
      Provider<EventLocationApiService> eventLocationApiServiceProvider) {
    return new EventLocationRepository_Factory(databaseProvider, eventLocationApiServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without providers.
   */
  public static EventLocationRepository newInstance(Database database,
      EventLocationApiService eventLocationApiService) {
    return new EventLocationRepository(database, eventLocationApiService);
  }
}
