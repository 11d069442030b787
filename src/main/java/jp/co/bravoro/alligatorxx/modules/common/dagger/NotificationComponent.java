/*
 * Singleton-scoped Dagger component built from ApplicationModule and NotificationModule; its two
 * methods fill the injected fields of objects that already exist.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.notification.NotificationRepository;
import jp.co.bravoro.alligatorxx.notification.NotificationManager;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NotificationModule.class,
})
public interface NotificationComponent {
    void inject(NotificationRepository repository);

    void inject(NotificationManager manager);
}
