/*
 * Dagger factory that builds an EventAppealFollowRepository from a Database provider and an
 * EventAppealFollowApiService provider. The get method asks each provider for a value and passes
 * both to newInstance, so every get call constructs a new repository. create wraps the providers,
 * and newInstance builds a repository directly from ready values.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api.EventAppealFollowApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventAppealFollowRepository_Factory implements Factory<EventAppealFollowRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<EventAppealFollowApiService> eventAppealFollowApiServiceProvider;

  public EventAppealFollowRepository_Factory(Provider<Database> databaseProvider,
      Provider<EventAppealFollowApiService> eventAppealFollowApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.eventAppealFollowApiServiceProvider = eventAppealFollowApiServiceProvider;
  }

  @Override
  public EventAppealFollowRepository get() {
    // The providers are read on every call, not when the factory is constructed.
    return newInstance(databaseProvider.get(), eventAppealFollowApiServiceProvider.get());
  }

  public static EventAppealFollowRepository_Factory create(
      Provider<Database> databaseProvider,
      Provider<EventAppealFollowApiService> eventAppealFollowApiServiceProvider) {
    return new EventAppealFollowRepository_Factory(databaseProvider, eventAppealFollowApiServiceProvider);
  }

  public static EventAppealFollowRepository newInstance(Database database,
      EventAppealFollowApiService eventAppealFollowApiService) {
    return new EventAppealFollowRepository(database, eventAppealFollowApiService);
  }
}
