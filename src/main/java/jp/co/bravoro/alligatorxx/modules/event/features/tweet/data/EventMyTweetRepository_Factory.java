/*
 * Dagger factory for EventMyTweetRepository. get takes a Database from databaseProvider and hands
 * it to newInstance, which constructs a new repository on each call. create wraps a provider in a
 * factory.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class EventMyTweetRepository_Factory implements Factory<EventMyTweetRepository> {
  private final Provider<Database> databaseProvider;

  public EventMyTweetRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventMyTweetRepository get() {
    // The provider is resolved on each call, so no Database is held by the factory itself.
    return newInstance(databaseProvider.get());
  }

  public static EventMyTweetRepository_Factory create(Provider<Database> databaseProvider) {
    return new EventMyTweetRepository_Factory(databaseProvider);
  }

  public static EventMyTweetRepository newInstance(Database database) {
    return new EventMyTweetRepository(database);
  }
}
