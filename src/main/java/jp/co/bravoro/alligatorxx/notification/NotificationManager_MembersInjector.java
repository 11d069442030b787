/*
 * Dagger member injector for NotificationManager: injectMembers takes a NotificationRepository
 * from the provider and assigns it to the package-private notificationRepository field, which is
 * why that field is not private. The static create and injectNotificationRepository let a
 * component build the injector or set the field directly.
 */
package jp.co.bravoro.alligatorxx.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;

public final class NotificationManager_MembersInjector implements MembersInjector<NotificationManager> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationManager_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static MembersInjector<NotificationManager> create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationManager_MembersInjector(notificationRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationManager instance) {
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
  }

  public static void injectNotificationRepository(
      NotificationManager instance, NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }
}
