/*
 * Supplies a NotificationCountRepository by calling the module's provider method and passing the
 * result through a null check. get() is the route the dependency graph uses. The static create and
 * provideNotificationCountRepository methods let callers build the factory, or get a repository
 * directly from a module instance.
 */
package jp.co.bravoro.alligatorxx.modules.notification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class NotificationCountModule_ProvideNotificationCountRepositoryFactory implements Factory<NotificationCountRepository> {
  private final NotificationCountModule module;

  public NotificationCountModule_ProvideNotificationCountRepositoryFactory(
      NotificationCountModule module) {
    this.module = module;
  }

  @Override
  public NotificationCountRepository get() {
    // Nothing is cached here, so every get() calls the module method again. Whether the same
    // repository comes back depends on that method.
    return provideNotificationCountRepository(module);
  }

  public static NotificationCountModule_ProvideNotificationCountRepositoryFactory create(
      NotificationCountModule module) {
    return new NotificationCountModule_ProvideNotificationCountRepositoryFactory(module);
  }

  public static NotificationCountRepository provideNotificationCountRepository(
      NotificationCountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCountRepository());
  }
}
