/*
 * Supplies PushNotificationRepository instances for Dagger. It takes a Database from the held
 * provider and passes it to the repository constructor; newInstance builds a repository from a
 * Database the caller already holds.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  private final Provider<Database> databaseProvider;

  public PushNotificationRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Fetches the database from the provider on each call.
    return newInstance(databaseProvider.get());
  }

  public static PushNotificationRepository_Factory create(Provider<Database> databaseProvider) {
    return new PushNotificationRepository_Factory(databaseProvider);
  }

  public static PushNotificationRepository newInstance(Database database) {
    return new PushNotificationRepository(database);
  }
}
