/*
 * Produces the NotificationRepository from two inputs, a Database and a NotificationApiService,
 * each taken from its own provider when get() runs. The static provideNotificationRepository is
 * where the module is called and the null check is applied. get() only resolves the two providers
 * and forwards their values to it.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.notification.api.NotificationApiService;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationRepository;

public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final NotificationModule module;

  private final Provider<Database> databaseProvider;

  /**
   * Kept as a Provider so that the service, and whatever it depends on, is not resolved until a
   * repository is actually requested.
   */
  private final Provider<NotificationApiService> notificationApiServiceProvider;

  public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module,
      Provider<Database> databaseProvider,
      Provider<NotificationApiService> notificationApiServiceProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.notificationApiServiceProvider = notificationApiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Arguments are evaluated left to right, so the database is resolved first and then the
    // service. Both are resolved again on every call, because this class stores no result.
    return provideNotificationRepository(module, databaseProvider.get(), notificationApiServiceProvider.get());
  }

  public static NotificationModule_ProvideNotificationRepositoryFactory create(
      NotificationModule module, Provider<Database> databaseProvider,
      Provider<NotificationApiService> notificationApiServiceProvider) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(module, databaseProvider, notificationApiServiceProvider);
  }

  public static NotificationRepository provideNotificationRepository(NotificationModule instance,
      Database database, NotificationApiService notificationApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(database, notificationApiService));
  }
}
