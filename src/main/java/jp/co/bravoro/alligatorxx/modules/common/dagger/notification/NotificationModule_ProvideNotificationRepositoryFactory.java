/*
 * Supplies a NotificationRepository by calling NotificationModule.provideNotificationRepository on
 * a held module. DaggerNotificationComponent calls the static helper directly from its
 * SwitchingProvider, while get() offers the same path to Factory users.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module);
  }

  public static NotificationModule_ProvideNotificationRepositoryFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(module);
  }

  public static NotificationRepository provideNotificationRepository(NotificationModule instance) {
    // A null from getInstance() surfaces here as an exception instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository());
  }
}
