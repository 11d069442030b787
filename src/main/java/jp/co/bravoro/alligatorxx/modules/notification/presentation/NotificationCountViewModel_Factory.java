/*
 * Creates NotificationCountViewModel instances with their NotificationCountRepository injected.
 * get() resolves the repository provider and hands the result to newInstance, which calls the
 * constructor. newInstance can also be used on its own when a repository is already at hand.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class NotificationCountViewModel_Factory implements Factory<NotificationCountViewModel> {
  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  public NotificationCountViewModel_Factory(
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
  }

  @Override
  public NotificationCountViewModel get() {
    // Each call constructs a new view model. The repository may or may not be the same object each
    // time, depending on how its provider is bound.
    return newInstance(notificationCountRepositoryProvider.get());
  }

  public static NotificationCountViewModel_Factory create(
      Provider<NotificationCountRepository> notificationCountRepositoryProvider) {
    return new NotificationCountViewModel_Factory(notificationCountRepositoryProvider);
  }

  public static NotificationCountViewModel newInstance(
      NotificationCountRepository notificationCountRepository) {
    return new NotificationCountViewModel(notificationCountRepository);
  }
}
