/*
 * Builds an EventRepository for dependency injection, asking its Provider for a Database each time
 * get is called.
 */
package jp.co.bravoro.alligatorxx.modules.event.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventRepository_Factory implements Factory<EventRepository> {
  // Consulted on every get, so each call may receive whatever Database the provider returns at
  // that moment.
  private final Provider<Database> databaseProvider;

  public EventRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static EventRepository_Factory create(Provider<Database> databaseProvider) {
    return new EventRepository_Factory(databaseProvider);
  }

  // Used by get, and usable directly when a Database is already at hand.
  public static EventRepository newInstance(Database database) {
    return new EventRepository(database);
  }
}
