/*
 * Adapts ApplicationModule.provideNotification to a Factory. Its get() and its static
 * provideNotification both go to the module, which returns Notification.getInstance().
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.bravoro.alligatorxx.modules.common.Notification;

public final class ApplicationModule_ProvideNotificationFactory implements Factory<Notification> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Notification get() {
    return provideNotification(module);
  }

  public static ApplicationModule_ProvideNotificationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationFactory(module);
  }

  public static Notification provideNotification(ApplicationModule instance) {
    // checkNotNull turns a null from the accessor into an immediate NullPointerException with this
    // message, instead of leaving an empty field to be found later.
    return Preconditions.checkNotNull(instance.provideNotification(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
