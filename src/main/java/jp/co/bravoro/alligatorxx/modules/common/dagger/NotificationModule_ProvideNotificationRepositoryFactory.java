/*
 * Supplies NotificationRepository by calling provideNotificationRepository() on the stored
 * NotificationModule, which returns NotificationRepository.getInstance(); get() delegates to the
 * static helper, which does the same for callers holding only a module.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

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
    // If getInstance() yields null, this throws NullPointerException with the quoted message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideNotificationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
