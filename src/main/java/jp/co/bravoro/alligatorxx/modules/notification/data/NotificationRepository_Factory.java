/*
 * Dagger factory that builds a NotificationRepository from a Database and a
 * NotificationApiService. The instance form holds both providers and, on each get call, asks them
 * for their current values and constructs a new repository. The static create and newInstance
 * methods give the same result without a factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<NotificationApiService> notificationApiServiceProvider;

  public NotificationRepository_Factory(Provider<Database> databaseProvider,
      Provider<NotificationApiService> notificationApiServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.notificationApiServiceProvider = notificationApiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Providers are resolved only when get is called, not when the factory is built, so each call
    // may receive whatever instances the providers supply at that moment.
    return newInstance(databaseProvider.get(), notificationApiServiceProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<Database> databaseProvider,
      Provider<NotificationApiService> notificationApiServiceProvider) {
    return new NotificationRepository_Factory(databaseProvider, notificationApiServiceProvider);
  }

  public static NotificationRepository newInstance(Database database,
      NotificationApiService notificationApiService) {
    return new NotificationRepository(database, notificationApiService);
  }
}
