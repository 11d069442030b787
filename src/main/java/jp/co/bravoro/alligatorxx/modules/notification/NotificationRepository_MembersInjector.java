/*
 * Lets a Dagger component fill the database field of a NotificationRepository that already exists,
 * such as the one whose constructor calls inject(this).
 */
package jp.co.bravoro.alligatorxx.modules.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;

/**
 * Sets NotificationRepository's database field. The field is package-private, so this class in
 * the same package assigns it directly.
 */
public final class NotificationRepository_MembersInjector implements MembersInjector<NotificationRepository> {
  private final Provider<Database> databaseProvider;

  public NotificationRepository_MembersInjector(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<NotificationRepository> create(
      Provider<Database> databaseProvider) {
    return new NotificationRepository_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(NotificationRepository instance) {
    // Asks the provider for a Database on each call, so every injection gets whatever instance the
    // provider's scope yields.
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector instance.
   */
  public static void injectDatabase(NotificationRepository instance, Database database) {
    instance.database = database;
  }
}
