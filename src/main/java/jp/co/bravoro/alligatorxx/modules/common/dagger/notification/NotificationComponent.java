/*
 * Declares the notification graph over ApplicationModule and NotificationModule, with Singleton
 * scope. Its two inject methods fill fields of existing objects rather than creating them.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.notification;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;

@Component(
    modules = {
        ApplicationModule.class,
        NotificationModule.class
    }
)
@Singleton
public interface NotificationComponent {
  void inject(NotificationRepository notificationRepository);

  void inject(NotificationManager notificationManager);
}
