/*
 * Builds EventTweetRepository instances for Dagger from a Database provider and an
 * EventTweetApiService provider. get asks both providers for a value on each call and passes the
 * two values to newInstance, which calls the repository constructor. create only wraps the two
 * providers in a new factory.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EventTweetRepository_Factory implements Factory<EventTweetRepository> {
  private final Provider<Database> databaseProvider;

  // Holds the EventTweetApiService provider; its value becomes the repository's second constructor
  // argument.
  private final Provider<EventTweetApiService> eventLocationApiServiceProvider;

  public EventTweetRepository_Factory(Provider<Database> databaseProvider,
      Provider<EventTweetApiService> eventLocationApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.eventLocationApiServiceProvider = eventLocationApiServiceProvider;
  }

  @Override
  public EventTweetRepository get() {
    // Nothing is cached here: each get call builds a new repository from whatever instances the
    // providers return.
    return newInstance(databaseProvider.get(), eventLocationApiServiceProvider.get());
  }

  public static EventTweetRepository_Factory create(Provider<Database> databaseProvider,
      Provider<EventTweetApiService> eventLocationApiServiceProvider) {
    return new EventTweetRepository_Factory(databaseProvider, eventLocationApiServiceProvider);
  }

  public static EventTweetRepository newInstance(Database database,
      EventTweetApiService eventLocationApiService) {
    return new EventTweetRepository(database, eventLocationApiService);
  }
}
