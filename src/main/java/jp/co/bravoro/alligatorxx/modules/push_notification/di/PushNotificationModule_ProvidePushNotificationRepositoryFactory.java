/*
 * Wraps the module's providePushNotificationRepository method as a Dagger factory. get resolves a
 * Database from its provider and passes it, with the stored module, to the static
 * providePushNotificationRepository, which calls the module and rejects a null result. It offers a
 * second route to a repository, alongside the constructor-based
 * PushNotificationRepository_Factory.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.push_notification.data.PushNotificationRepository;

public final class PushNotificationModule_ProvidePushNotificationRepositoryFactory implements Factory<PushNotificationRepository> {
  private final PushNotificationModule module;

  private final Provider<Database> databaseProvider;

  public PushNotificationModule_ProvidePushNotificationRepositoryFactory(
      PushNotificationModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Each call fetches a Database and runs the module method again.
    return providePushNotificationRepository(module, databaseProvider.get());
  }

  public static PushNotificationModule_ProvidePushNotificationRepositoryFactory create(
      PushNotificationModule module, Provider<Database> databaseProvider) {
    return new PushNotificationModule_ProvidePushNotificationRepositoryFactory(module, databaseProvider);
  }

  public static PushNotificationRepository providePushNotificationRepository(
      PushNotificationModule instance, Database database) {
    // A null returned from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRepository(database));
  }
}
